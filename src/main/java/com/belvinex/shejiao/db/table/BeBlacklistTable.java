/*
 * ObjectBox entity for a blacklist entry between suid and ruid, both indexed, where isBlack marks
 * blocking set or lifted and ids are assignable.
 */
package com.belvinex.shejiao.db.table;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import io.objectbox.annotation.Index;

/**
 * 黑名单
 */
@Entity
public class BeBlacklistTable {
    @Id(assignable = true)
    public long id;
    public long createTime;
    public long mtime;
    @Index
    public int suid;
    @Index
    public int ruid;
    public boolean isBlack; //拉黑或解除关系
}
