package com.belvinex.shejiao.db.table;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

/**
 * 待发布动态的图片
 */
@Entity
public class PublishDynamicPictureTable {
    @Id
    public long id;
    public String localPath;
    public String serverPath;
    public String pathMd5;
    public int status;
    public long size;
    public int width;
    public int height;
    public String format;

    /**
     * Stored through the dynamicId property; PublishDynamicTable.pictures is its backlink.
     */
    public ToOne<PublishDynamicTable> dynamic = new ToOne<>(this, PublishDynamicPictureTable_.dynamic);

    transient BoxStore __boxStore;
}
