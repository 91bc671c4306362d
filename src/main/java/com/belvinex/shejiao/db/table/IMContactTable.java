package com.belvinex.shejiao.db.table;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 聊天联系人资料
 */
@Entity
public class IMContactTable {
    @Id
    public long id;
    public long uid;
    public String nickname;
    public String avatarUrl;
    public int sex;
    public int UType;
    public boolean isMember;
    public long birthday;
}
