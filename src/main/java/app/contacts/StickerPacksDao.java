/*
 * Keeps sticker packs in ObjectBox and turns them into StickerPacksModel lists that include their
 * stickers. getAllStickerPacks, existsStickerPack and deleteStickerPack have no catch, so store
 * exceptions reach the caller. The other methods print exceptions and return an empty list, 0 or
 * nothing. getStickerPackModels is built on getAllStickerPacks.
 */
package app.contacts;

import com.belvinex.library.chattoolbar.model.StickerPacksModel;
import com.belvinex.library.chattoolbar.model.StickersModel;
import com.belvinex.shejiao.db.table.StickerPacksTable;
import com.belvinex.shejiao.db.table.StickerPacksTable_;
import com.belvinex.shejiao.db.table.StickersTable;

import java.util.ArrayList;
import java.util.List;

import app.db.store.BoxStoreHolder;

public class StickerPacksDao {

    /**
     * 获取所有表情包
     *
     * @return 表情包列表
     */
    public static List<StickerPacksTable> getAllStickerPacks() {
        // No filter or sort is applied, so every stored pack is returned, and a store error is
        // thrown to the caller.
        return BoxStoreHolder.getStore().boxFor(StickerPacksTable.class).query().build().find();
    }

    /**
     * 获取所有表情包及表情
     *
     * @return 表情包模型列表
     */
    public static List<StickerPacksModel> getStickerPackModels() {
        // Created before the try, so a failure still returns the packs converted so far, which may
        // be none.
        List<StickerPacksModel> stickerPackModels = new ArrayList<>();
        try {
            List<StickerPacksTable> stickerPacksTables = getAllStickerPacks();
            for (StickerPacksTable stickerPacksTable : stickerPacksTables) {
                StickerPacksModel stickerPacksModel = new StickerPacksModel();
                // Only id and iconUrl are copied from the pack row; the model's stickers are set
                // after the inner loop.
                stickerPacksModel.id = stickerPacksTable.id;
                stickerPacksModel.iconUrl = stickerPacksTable.iconUrl;
                List<StickersModel> stickers = new ArrayList<>();
                // A null sticker collection gives the pack an empty sticker list, never null.
                if (stickerPacksTable.sticker != null) {
                    for (StickersTable stickersTable : stickerPacksTable.sticker) {
                        StickersModel stickersModel = new StickersModel();
                        stickersModel.stickerId = stickersTable.id;
                        stickersModel.stickerUri = stickersTable.uri;
                        stickersModel.stickerAnimatedUri = stickersTable.animatedUri;
                        stickersModel.title = stickersTable.title;
                        stickers.add(stickersModel);
                    }
                }
                stickerPacksModel.stickers = stickers;
                stickerPackModels.add(stickerPacksModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stickerPackModels;
    }

    /**
     * 统计表情包数量
     *
     * @return 数量
     */
    public static long countStickerPacks() {
        try {
            // Returns 0 both for an empty store and when the count fails.
            return BoxStoreHolder.getStore().boxFor(StickerPacksTable.class).query().build().count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * 判断表情包是否存在
     *
     * @param id 表情包ID
     * @return 是否存在
     */
    public static boolean existsStickerPack(long id) {
        // Has no catch, unlike countStickerPacks, so a store error reaches the caller instead of
        // turning into false.
        return BoxStoreHolder.getStore().boxFor(StickerPacksTable.class).query()
                .equal(StickerPacksTable_.id, id)
                .build().count() > 0;
    }

    /**
     * 保存表情包
     *
     * @param stickerPacksTable 表情包实体类
     */
    public static void saveStickerPack(StickerPacksTable stickerPacksTable) {
        try {
            // put inserts or overwrites by id; on error the exception is printed and the pack is
            // not saved.
            BoxStoreHolder.getStore().boxFor(StickerPacksTable.class).put(stickerPacksTable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除表情包
     *
     * @param id 表情包ID
     */
    public static void deleteStickerPack(long id) {
        // Has no catch, so store errors from the removal reach the caller.
        BoxStoreHolder.getStore().boxFor(StickerPacksTable.class).remove(id);
    }

    /**
     * 保存多个表情包
     *
     * @param list 表情包列表
     */
    public static void saveStickerPacks(List<StickerPacksTable> list) {
        try {
            // Writes the whole list in a single put; a failure is printed and stops that put.
            BoxStoreHolder.getStore().boxFor(StickerPacksTable.class).put(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
