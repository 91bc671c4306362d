package com.belvinex.shejiao.db.table;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 关注
 */
@Entity
public class FollowTable {
    /**
     * The follow's id from the server is stored as given.
     */
    @Id(assignable = true)
    public long id;
    public int from_uid; //自己id
    public int to_uid; //对方id
    public boolean isFollow;
    public long createTime;
    public String nickname;
    public String avatarUrl;
    public String signature;
    public int sex;
    public int UType;
    public long birthday;
    public long loginTime;
}
