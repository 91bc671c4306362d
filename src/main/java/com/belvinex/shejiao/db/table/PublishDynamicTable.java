package com.belvinex.shejiao.db.table;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Backlink;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;

/**
 * 待发布的动态
 */
@Entity
public class PublishDynamicTable {
    @Id
    public long id;
    public String content;
    public long createTime;
    public int pictureNum;
    public String releaseAddressTitle;
    public String releaseAddress;
    public String releaseCity;
    public double longitude;
    public double latitude;
    public int publicLocation; // 1=>公开地理位置  0=>保密
    public int type;
    public int status;
    public String publish_id;
    public int user_id;

    @Backlink
    public ToMany<PublishDynamicPictureTable> pictures = new ToMany<>(this, PublishDynamicTable_.pictures);

    transient BoxStore __boxStore;
}
