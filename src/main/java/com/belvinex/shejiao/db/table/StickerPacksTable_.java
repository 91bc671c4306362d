/*
 * Describes StickerPacksTable to ObjectBox: the class, the cursor factory, an id reader and one
 * Property per stored field. StickerPacksTableCursor reads the property ids from here when it
 * writes an entity, and queries use the same Property objects. __INSTANCE must be built before the
 * Properties and the relation, since they all take it as their owner. The sticker RelationInfo
 * connects the pack's ToMany with the ToOne on each sticker.
 */
package com.belvinex.shejiao.db.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.relation.RelationInfo;

/**
 * Properties for entity "StickerPacksTable".
 */
public final class StickerPacksTable_ implements EntityInfo<StickerPacksTable> {

    public static final Class<StickerPacksTable> __ENTITY_CLASS = StickerPacksTable.class;

    public static final CursorFactory<StickerPacksTable> __CURSOR_FACTORY = new StickerPacksTableCursor.Factory();

    /**
     * Shared with StickerPacksTableCursor, which uses it in getId.
     */
    @Internal
    static final StickerPacksTableIdGetter __ID_GETTER = new StickerPacksTableIdGetter();

    public static final StickerPacksTable_ __INSTANCE = new StickerPacksTable_();

    /**
     * Owner, ordinal, model property id, type and name; true and "id" mark the id property and its
     * database name.
     */
    public static final Property<StickerPacksTable> id =
            new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    public static final Property<StickerPacksTable> name =
            new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public static final Property<StickerPacksTable> artist =
            new Property<>(__INSTANCE, 2, 3, String.class, "artist");

    public static final Property<StickerPacksTable> description =
            new Property<>(__INSTANCE, 3, 4, String.class, "description");

    public static final Property<StickerPacksTable> iconUrl =
            new Property<>(__INSTANCE, 4, 5, String.class, "iconUrl");

    /**
     * Stored as a boolean property; the cursor passes the Java value as 1 or 0.
     */
    public static final Property<StickerPacksTable> isDefault =
            new Property<>(__INSTANCE, 5, 6, Boolean.TYPE, "isDefault");

    public static final Property<StickerPacksTable> isMember =
            new Property<>(__INSTANCE, 6, 7, Boolean.TYPE, "isMember");

    public static final Property<StickerPacksTable> mtime =
            new Property<>(__INSTANCE, 7, 8, Long.TYPE, "mtime");

    public static final Property<StickerPacksTable> coverUrl =
            new Property<>(__INSTANCE, 8, 9, String.class, "coverUrl");

    public static final Property<StickerPacksTable> isAnim =
            new Property<>(__INSTANCE, 9, 10, Boolean.TYPE, "isAnim");

    /**
     * Each ordinal equals its index here, 0 for id through 9 for isAnim, so the order must match
     * the Property fields above.
     */
    public static final Property<StickerPacksTable>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            artist,
            description,
            iconUrl,
            isDefault,
            isMember,
            mtime,
            coverUrl,
            isAnim
    };

    public static final Property<StickerPacksTable> __ID_PROPERTY = id;

    /**
     * Entity id in the ObjectBox model; the store matches entities by this id rather than by name.
     */
    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "StickerPacksTable";

    public static final String __DB_NAME = "StickerPacksTable";

    /**
     * Backlink for the sticker ToMany: it finds StickersTable rows through their stickerPacksId
     * property. The first lambda gives the pack's list, the last one gives the stickerPacks ToOne
     * on each sticker, which holds the link.
     */
    public static final RelationInfo<StickerPacksTable, StickersTable> sticker =
            new RelationInfo<>(__INSTANCE, StickersTable_.__INSTANCE, t -> {
                return t.sticker;
            }
                    , StickersTable_.stickerPacksId
                    , t -> {
                return t.stickerPacks;
            });

    @Override
    public Property<StickerPacksTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<StickerPacksTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<StickerPacksTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<StickerPacksTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<StickerPacksTable> getEntityClass() {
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
    public static final class StickerPacksTableIdGetter implements IdGetter<StickerPacksTable> {
        @Override
        public long getId(StickerPacksTable object) {
            return object.id;
        }
    }
}
