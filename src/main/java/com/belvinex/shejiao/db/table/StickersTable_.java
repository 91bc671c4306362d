/*
 * Describes StickersTable to ObjectBox: its class, cursor factory, id reader, and one Property per
 * stored column, including stickerPacksId, which backs the to-one link to a pack.
 * StickersTableCursor takes its property ids from here. StickerPacksTable_ uses stickerPacksId for
 * its backlink. __INSTANCE is created before the Properties and the relation because they take it
 * as their owner.
 */
package com.belvinex.shejiao.db.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.relation.RelationInfo;

/**
 * Properties for entity "StickersTable".
 */
public final class StickersTable_ implements EntityInfo<StickersTable> {

    public static final Class<StickersTable> __ENTITY_CLASS = StickersTable.class;

    public static final CursorFactory<StickersTable> __CURSOR_FACTORY = new StickersTableCursor.Factory();

    @Internal
    static final StickersTableIdGetter __ID_GETTER = new StickersTableIdGetter();

    public static final StickersTable_ __INSTANCE = new StickersTable_();

    public static final Property<StickersTable> id =
            new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    public static final Property<StickersTable> uri =
            new Property<>(__INSTANCE, 1, 2, String.class, "uri");

    public static final Property<StickersTable> animatedUri =
            new Property<>(__INSTANCE, 2, 3, String.class, "animatedUri");

    public static final Property<StickersTable> title =
            new Property<>(__INSTANCE, 3, 4, String.class, "title");

    /**
     * The trailing true marks a property with no Java field in StickersTable; the cursor fills it
     * from the stickerPacks ToOne's target id.
     */
    public static final Property<StickersTable> stickerPacksId =
            new Property<>(__INSTANCE, 4, 5, Long.TYPE, "stickerPacksId", true);

    /**
     * Ordinals match the array index, 0 for id through 4 for stickerPacksId.
     */
    public static final Property<StickersTable>[] __ALL_PROPERTIES = new Property[]{
            id,
            uri,
            animatedUri,
            title,
            stickerPacksId
    };

    public static final Property<StickersTable> __ID_PROPERTY = id;

    /**
     * Entity id in the ObjectBox model; the store matches entities by this id rather than by name.
     */
    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "StickersTable";

    public static final String __DB_NAME = "StickersTable";

    /**
     * To-one relation: stickerPacksId holds the target pack's id, and the lambda returns the ToOne
     * object used to read and set it.
     */
    public static final RelationInfo<StickersTable, StickerPacksTable> stickerPacks =
            new RelationInfo<>(__INSTANCE, StickerPacksTable_.__INSTANCE, stickerPacksId
                    , t -> {
                return t.stickerPacks;
            });

    @Override
    public Property<StickersTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<StickersTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<StickersTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<StickersTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<StickersTable> getEntityClass() {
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
    public static final class StickersTableIdGetter implements IdGetter<StickersTable> {
        @Override
        public long getId(StickersTable object) {
            return object.id;
        }
    }
}
