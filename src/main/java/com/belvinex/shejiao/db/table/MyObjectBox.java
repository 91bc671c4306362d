package com.belvinex.shejiao.db.table;

import io.objectbox.BoxStoreBuilder;

/**
 * The store's model: every entity of this package, by its `_` class.
 */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder();
        builder.entity(ConversationTable_.__INSTANCE);
        builder.entity(StickersTable_.__INSTANCE);
        builder.entity(UsersContactTable_.__INSTANCE);
        builder.entity(IMessageTable_.__INSTANCE);
        builder.entity(IMContactTable_.__INSTANCE);
        builder.entity(FollowTable_.__INSTANCE);
        builder.entity(NoticeMessageTable_.__INSTANCE);
        builder.entity(PublishDynamicTable_.__INSTANCE);
        builder.entity(StickerPacksTable_.__INSTANCE);
        builder.entity(BeBlacklistTable_.__INSTANCE);
        builder.entity(PublishDynamicPictureTable_.__INSTANCE);
        builder.entity(IMConversationLineTable_.__INSTANCE);
        return builder;
    }
}
