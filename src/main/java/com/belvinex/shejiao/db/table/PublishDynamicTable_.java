/*
 * Describes the PublishDynamicTable entity to ObjectBox: its class, the cursor factory that writes
 * it, how to read its id, and one Property per stored field for building queries. __INSTANCE is
 * created before the Property fields because each Property takes it as its owner, so the order of
 * these static initializers matters. The EntityInfo getters at the end only return these static
 * values. The pictures relation links each dynamic to the picture rows that point back at it.
 */
package com.belvinex.shejiao.db.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.relation.RelationInfo;

/**
 * Properties for entity "PublishDynamicTable".
 */
public final class PublishDynamicTable_ implements EntityInfo<PublishDynamicTable> {

    public static final Class<PublishDynamicTable> __ENTITY_CLASS = PublishDynamicTable.class;

    public static final CursorFactory<PublishDynamicTable> __CURSOR_FACTORY = new PublishDynamicTableCursor.Factory();

    /**
     * Package-private id reader that the entity's cursor uses to get ids; it reads the public id
     * field directly.
     */
    @Internal
    static final PublishDynamicTableIdGetter __ID_GETTER = new PublishDynamicTableIdGetter();

    public static final PublishDynamicTable_ __INSTANCE = new PublishDynamicTable_();

    /**
     * Arguments are owner, ordinal in __ALL_PROPERTIES, model property id, Java type and name; the
     * trailing true and "id" mark this as the id property and give its database name.
     */
    public static final Property<PublishDynamicTable> id =
            new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    public static final Property<PublishDynamicTable> content =
            new Property<>(__INSTANCE, 1, 2, String.class, "content");

    public static final Property<PublishDynamicTable> createTime =
            new Property<>(__INSTANCE, 2, 3, Long.TYPE, "createTime");

    /**
     * Model property ids need not be contiguous: pictureNum has ordinal 3 but id 5, so 4 is not
     * used here, and status below has ordinal 11 but id 14, skipping 13.
     */
    public static final Property<PublishDynamicTable> pictureNum =
            new Property<>(__INSTANCE, 3, 5, Integer.TYPE, "pictureNum");

    public static final Property<PublishDynamicTable> releaseAddressTitle =
            new Property<>(__INSTANCE, 4, 6, String.class, "releaseAddressTitle");

    public static final Property<PublishDynamicTable> releaseAddress =
            new Property<>(__INSTANCE, 5, 7, String.class, "releaseAddress");

    public static final Property<PublishDynamicTable> releaseCity =
            new Property<>(__INSTANCE, 6, 8, String.class, "releaseCity");

    public static final Property<PublishDynamicTable> longitude =
            new Property<>(__INSTANCE, 7, 9, Double.TYPE, "longitude");

    public static final Property<PublishDynamicTable> latitude =
            new Property<>(__INSTANCE, 8, 10, Double.TYPE, "latitude");

    public static final Property<PublishDynamicTable> publicLocation =
            new Property<>(__INSTANCE, 9, 11, Integer.TYPE, "publicLocation");

    public static final Property<PublishDynamicTable> type =
            new Property<>(__INSTANCE, 10, 12, Integer.TYPE, "type");

    public static final Property<PublishDynamicTable> status =
            new Property<>(__INSTANCE, 11, 14, Integer.TYPE, "status");

    public static final Property<PublishDynamicTable> publish_id =
            new Property<>(__INSTANCE, 12, 15, String.class, "publish_id");

    public static final Property<PublishDynamicTable> user_id =
            new Property<>(__INSTANCE, 13, 16, Integer.TYPE, "user_id");

    /**
     * Each Property's ordinal equals its index in this array, from 0 for id up to 13 for user_id,
     * so entries must stay in this order.
     */
    public static final Property<PublishDynamicTable>[] __ALL_PROPERTIES = new Property[]{
            id,
            content,
            createTime,
            pictureNum,
            releaseAddressTitle,
            releaseAddress,
            releaseCity,
            longitude,
            latitude,
            publicLocation,
            type,
            status,
            publish_id,
            user_id
    };

    public static final Property<PublishDynamicTable> __ID_PROPERTY = id;

    /**
     * Entity id in the ObjectBox model; the store identifies entities and properties by these ids
     * rather than by the name strings below.
     */
    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "PublishDynamicTable";

    public static final String __DB_NAME = "PublishDynamicTable";

    /**
     * Backlink: pictures is filled from PublishDynamicPictureTable rows whose dynamicId equals
     * this entity's id. The first lambda gives the list on this side, the last one gives the
     * dynamic ToOne on the picture side that holds the link.
     */
    public static final RelationInfo<PublishDynamicTable, PublishDynamicPictureTable> pictures =
            new RelationInfo<>(__INSTANCE, PublishDynamicPictureTable_.__INSTANCE, t -> {
                return t.pictures;
            }
                    , PublishDynamicPictureTable_.dynamicId
                    , t -> {
                return t.dynamic;
            });

    @Override
    public Property<PublishDynamicTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PublishDynamicTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PublishDynamicTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PublishDynamicTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<PublishDynamicTable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    public static final class PublishDynamicTableIdGetter implements IdGetter<PublishDynamicTable> {
        @Override
        public long getId(PublishDynamicTable object) {
            return object.id;
        }
    }
}
