package com.belvinex.shejiao.db.table;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import o0O0o000.OooOOO_2;

/**
 * 黑名单
 */
@Entity
public class BeBlacklistTable {
    /**
     * Because the id is assignable, an id set by the caller is stored as given.
     */
    @Id(assignable = true)
    public long id;
    public long createTime;
    public long mtime;
    @OooOOO_2
    public int suid;
    @OooOOO_2
    public int ruid;
    public boolean isBlack; //拉黑或解除关系
}
