package com.belvinex.shejiao.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

import io.objectbox.annotation.apihint.Internal;

/**
 * Writes PublishDynamicTable rows. The property ids are cached from PublishDynamicTable_.
 */
public final class PublishDynamicTableCursor extends Cursor<PublishDynamicTable> {
    private static final PublishDynamicTable_.PublishDynamicTableIdGetter ID_GETTER = PublishDynamicTable_.__ID_GETTER;

    private static final int __ID_content = PublishDynamicTable_.content.id;
    private static final int __ID_createTime = PublishDynamicTable_.createTime.id;
    private static final int __ID_pictureNum = PublishDynamicTable_.pictureNum.id;
    private static final int __ID_releaseAddressTitle = PublishDynamicTable_.releaseAddressTitle.id;
    private static final int __ID_releaseAddress = PublishDynamicTable_.releaseAddress.id;
    private static final int __ID_releaseCity = PublishDynamicTable_.releaseCity.id;
    private static final int __ID_longitude = PublishDynamicTable_.longitude.id;
    private static final int __ID_latitude = PublishDynamicTable_.latitude.id;
    private static final int __ID_publicLocation = PublishDynamicTable_.publicLocation.id;
    private static final int __ID_type = PublishDynamicTable_.type.id;
    private static final int __ID_status = PublishDynamicTable_.status.id;
    private static final int __ID_publish_id = PublishDynamicTable_.publish_id.id;
    private static final int __ID_user_id = PublishDynamicTable_.user_id.id;

    public PublishDynamicTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PublishDynamicTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PublishDynamicTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PublishDynamicTable entity) {
        String content = entity.content;
        int __id_content = content != null ? __ID_content : 0;
        String releaseAddressTitle = entity.releaseAddressTitle;
        int __id_releaseAddressTitle = releaseAddressTitle != null ? __ID_releaseAddressTitle : 0;
        String releaseAddress = entity.releaseAddress;
        int __id_releaseAddress = releaseAddress != null ? __ID_releaseAddress : 0;
        // Five strings and two doubles take two calls: flag 1 opens the put, flag 2 completes it.
        collect313311(this.cursor, 0, 1, __id_content, content, __id_releaseAddressTitle, releaseAddressTitle,
                __id_releaseAddress, releaseAddress, 0, null,
                __ID_createTime, entity.createTime, __ID_pictureNum, entity.pictureNum,
                __ID_publicLocation, entity.publicLocation, __ID_type, entity.type, __ID_status, entity.status,
                __ID_user_id, entity.user_id, 0, 0, __ID_longitude, entity.longitude);
        String releaseCity = entity.releaseCity;
        int __id_releaseCity = releaseCity != null ? __ID_releaseCity : 0;
        String publish_id = entity.publish_id;
        int __id_publish_id = publish_id != null ? __ID_publish_id : 0;
        long __assignedId = collect313311(this.cursor, entity.id, 2, __id_releaseCity, releaseCity,
                __id_publish_id, publish_id, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, __ID_latitude, entity.latitude);
        entity.id = __assignedId;
        attachEntity(entity);
        // After the id is known: the picture rows saved for the backlink must point at it.
        checkApplyToManyToDb(entity.pictures, PublishDynamicPictureTable.class);
        return __assignedId;
    }

    private void attachEntity(PublishDynamicTable entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    public static final class Factory implements CursorFactory<PublishDynamicTable> {
        @Override
        public Cursor<PublishDynamicTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PublishDynamicTableCursor(tx, cursor, boxStore);
        }
    }
}
