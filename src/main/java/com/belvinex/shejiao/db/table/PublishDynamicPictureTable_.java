package com.belvinex.shejiao.db.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.relation.RelationInfo;

/**
 * Properties for entity "PublishDynamicPictureTable". PublishDynamicPictureTableCursor reads its
 * property ids from here.
 */
public final class PublishDynamicPictureTable_ implements EntityInfo<PublishDynamicPictureTable> {

    public static final Class<PublishDynamicPictureTable> __ENTITY_CLASS = PublishDynamicPictureTable.class;

    public static final CursorFactory<PublishDynamicPictureTable> __CURSOR_FACTORY = new PublishDynamicPictureTableCursor.Factory();

    @Internal
    static final PublishDynamicPictureTableIdGetter __ID_GETTER = new PublishDynamicPictureTableIdGetter();

    /**
     * Created before the Property fields below, which pass __INSTANCE during static initialization.
     */
    public static final PublishDynamicPictureTable_ __INSTANCE = new PublishDynamicPictureTable_();

    public static final Property<PublishDynamicPictureTable> id =
            new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    public static final Property<PublishDynamicPictureTable> localPath =
            new Property<>(__INSTANCE, 1, 2, String.class, "localPath");

    public static final Property<PublishDynamicPictureTable> serverPath =
            new Property<>(__INSTANCE, 2, 3, String.class, "serverPath");

    public static final Property<PublishDynamicPictureTable> pathMd5 =
            new Property<>(__INSTANCE, 3, 4, String.class, "pathMd5");

    public static final Property<PublishDynamicPictureTable> status =
            new Property<>(__INSTANCE, 4, 5, Integer.TYPE, "status");

    public static final Property<PublishDynamicPictureTable> size =
            new Property<>(__INSTANCE, 5, 6, Long.TYPE, "size");

    public static final Property<PublishDynamicPictureTable> width =
            new Property<>(__INSTANCE, 6, 7, Integer.TYPE, "width");

    public static final Property<PublishDynamicPictureTable> height =
            new Property<>(__INSTANCE, 7, 8, Integer.TYPE, "height");

    public static final Property<PublishDynamicPictureTable> format =
            new Property<>(__INSTANCE, 8, 9, String.class, "format");

    /**
     * Virtual: the target id of the dynamic ToOne; PublishDynamicPictureTable has no such field.
     */
    public static final Property<PublishDynamicPictureTable> dynamicId =
            new Property<>(__INSTANCE, 9, 10, Long.TYPE, "dynamicId", true);

    public static final Property<PublishDynamicPictureTable>[] __ALL_PROPERTIES = new Property[]{
            id,
            localPath,
            serverPath,
            pathMd5,
            status,
            size,
            width,
            height,
            format,
            dynamicId
    };

    public static final Property<PublishDynamicPictureTable> __ID_PROPERTY = id;

    public static final int __ENTITY_ID = 11;

    public static final String __ENTITY_NAME = "PublishDynamicPictureTable";

    public static final String __DB_NAME = "PublishDynamicPictureTable";

    /**
     * To-one relation resolved through dynamicId. PublishDynamicTable_.pictures is the reverse
     * backlink over the same property.
     */
    public static final RelationInfo<PublishDynamicPictureTable, PublishDynamicTable> dynamic =
            new RelationInfo<>(__INSTANCE, PublishDynamicTable_.__INSTANCE, dynamicId
                    , t -> {
                return t.dynamic;
            });

    @Override
    public Property<PublishDynamicPictureTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PublishDynamicPictureTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PublishDynamicPictureTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PublishDynamicPictureTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<PublishDynamicPictureTable> getEntityClass() {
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
    public static final class PublishDynamicPictureTableIdGetter implements IdGetter<PublishDynamicPictureTable> {
        @Override
        public long getId(PublishDynamicPictureTable object) {
            return object.id;
        }
    }
}
