package com.belvinex.shejiao.db.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

import io.objectbox.BoxStore;

/** The entities' own Cursor and `_` rules, through the store MyObjectBox builds. */
public class TableRelationsTest {
    private final BoxStore store = MyObjectBox.builder().build();

    @Test
    public void stickerPutWithANewPackStoresThePackFirstAndWritesBothIdsBack() {
        StickerPacksTable pack = new StickerPacksTable();
        pack.name = "Cats";
        StickersTable sticker = new StickersTable();
        sticker.uri = "cat.webp";
        sticker.stickerPacks.setTarget(pack);

        long id = store.boxFor(StickersTable.class).put(sticker);

        assertEquals(id, sticker.id);
        assertNotEquals(0, pack.id);
        StickersTable read = store.boxFor(StickersTable.class).get(id);
        assertEquals(pack.id, read.stickerPacks.getTargetId());
        assertEquals("Cats", read.stickerPacks.getTarget().name);
    }

    @Test
    public void picturesAddedToADynamicAreStoredPointingAtIt() {
        PublishDynamicTable dynamic = new PublishDynamicTable();
        dynamic.pictureNum = 2;
        for (String path : new String[]{"/a.jpg", "/b.jpg"}) {
            PublishDynamicPictureTable photo = new PublishDynamicPictureTable();
            photo.localPath = path;
            dynamic.pictures.add(photo);
        }

        store.boxFor(PublishDynamicTable.class).put(dynamic);

        List<PublishDynamicPictureTable> pictures = store.boxFor(PublishDynamicPictureTable.class).query()
                .equal(PublishDynamicPictureTable_.dynamicId, dynamic.id).build().find();
        assertEquals(2, pictures.size());
        assertEquals(2, pictures.get(1).dynamic.getTarget().pictureNum);
        assertEquals("/b.jpg", store.boxFor(PublishDynamicTable.class).get(dynamic.id).pictures.get(1).localPath);
    }

    @Test
    public void conversationKeepsItsFieldsAndMessagesAcrossItsThreeCollectCalls() {
        ConversationTable conversation = new ConversationTable();
        conversation.session_id = "10001";
        conversation.to_account = 10001;
        conversation.unread_count = 3;
        conversation.is_sticky = true;
        conversation.isTipsPublishDynamic = true;
        IMessageTable message = new IMessageTable();
        message.content = "hi";
        conversation.imessage.add(message);

        store.boxFor(ConversationTable.class).put(conversation);

        ConversationTable read = store.boxFor(ConversationTable.class).get(conversation.id);
        assertEquals("10001", read.session_id);
        assertNull(read.content);
        assertEquals(10001, read.to_account);
        assertEquals(3, read.unread_count);
        assertTrue(read.is_sticky && read.isTipsPublishDynamic && !read.isRecall);
        assertEquals("hi", read.imessage.get(0).content);
        assertEquals(conversation.id, read.imessage.get(0).conversation.getTargetId());
    }

    @Test
    public void messageItemTypePairsReceivedAndSentLayouts() {
        IMessageTable message = new IMessageTable();
        message.msgType = 2;
        assertEquals(8, message.getItemType());
        message.isSend = true;
        assertEquals(9, message.getItemType());
        message.msgType = 7;
        assertEquals(14, message.getItemType());
        message.msgType = 42;
        assertEquals(101, message.getItemType());
    }
}
