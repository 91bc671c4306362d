/*
 * ObjectBox entity for a contact row between two users, with profile fields and no relations;
 * fromUid and toUid are indexed for lookups by either user id.
 */
package com.belvinex.shejiao.db.table;

import io.objectbox.annotation.Entity;

import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

@Entity
public class UsersContactTable {
    /**
     * assignable = true lets the caller supply the id instead of taking one from the store.
     */
    @Id(assignable = true)
    public long id;

    @Index
    public long fromUid;//自己id

    @Index
    public long toUid;//对方id

    public int UType;//与对方的关系
    public String nickname;
    public String signature;//简介
    public String avatarUrl;//头像
    public int sex;//性别
    public long birthday;//出生年月日
    public boolean isDelete;//是否删除好友
    public String remark;//备注
    public int friendFrom;//好友来源
    public long createTime;//创建时间
}
