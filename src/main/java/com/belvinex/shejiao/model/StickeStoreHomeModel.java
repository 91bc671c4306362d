package com.belvinex.shejiao.model;

import java.util.List;
import com.belvinex.shejiao.db.table.StickerPacksTable;

/**
 * <pre>
 *      表情商店首页
 * </pre>
 */
public class StickeStoreHomeModel {
    /**
     * 专题
     */
    public List<StickerPacksTable> toptic;

    /**
     * 热门
     */
    public List<StickerPacksTable> hot;
}
