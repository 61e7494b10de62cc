/*
 * Describes the MyArt entity to ObjectBox: its name, entity id 1, the cursor factory that writes
 * rows, the getter that reads ids, and one Property per field. MyArtCursor refers to fields
 * through these Property constants. Each one's id must stay equal to the property id that
 * MyObjectBox gives the same field in the model.
 */
package com.calvofen.jesus.orm;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MyArt", in the style of UserProperty_.
 */
public final class MyArt_ implements EntityInfo<MyArt> {

    public final static String __DB_NAME = "MyArt";

    public final static int __ENTITY_ID = 1;

    public final static String __ENTITY_NAME = "MyArt";

    public final static Class<MyArt> __ENTITY_CLASS = MyArt.class;

    public final static CursorFactory<MyArt> __CURSOR_FACTORY = new MyArtCursor.Factory();

    public final static MyArtIdGetter __ID_GETTER = new MyArtIdGetter();

    /**
     * Must be created before the Property constants below, which pass it as their entity. Static
     * fields initialise in order, so declaring it after them would leave their entity null.
     */
    public final static MyArt_ __INSTANCE = new MyArt_();

    /**
     * The arguments are the ordinal (the property's index in __ALL_PROPERTIES), the model property
     * id, the Java type and the name. Only id passes true for being the id property, along with
     * its database name.
     */
    public final static Property<MyArt> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<MyArt> itemId = new Property<>(__INSTANCE, 1, 2, String.class, "itemId");

    public final static Property<MyArt> status = new Property<>(__INSTANCE, 2, 3, String.class, "status");

    public final static Property<MyArt> filledIds = new Property<>(__INSTANCE, 3, 4, String.class, "filledIds");

    public final static Property<MyArt> pickColor = new Property<>(__INSTANCE, 4, 5, String.class, "pickColor");

    public final static Property<MyArt> allSortColor = new Property<>(__INSTANCE, 5, 6, String.class, "allSortColor");

    public final static Property<MyArt> pic_version = new Property<>(__INSTANCE, 6, 7, String.class, "pic_version");

    public final static Property<MyArt> flag = new Property<>(__INSTANCE, 7, 8, String.class, "flag");

    public final static Property<MyArt> xtag = new Property<>(__INSTANCE, 8, 9, String.class, "xtag");

    public final static Property<MyArt> percent = new Property<>(__INSTANCE, 9, 10, int.class, "percent");

    public final static Property<MyArt> like = new Property<>(__INSTANCE, 10, 11, boolean.class, "like");

    /**
     * Listed in ordinal order, from 0 for id to 10 for like, so each Property's ordinal matches
     * its index in this array.
     */
    @SuppressWarnings("unchecked")
    public final static Property<MyArt>[] __ALL_PROPERTIES = new Property[]{
            id,
            itemId,
            status,
            filledIds,
            pickColor,
            allSortColor,
            pic_version,
            flag,
            xtag,
            percent,
            like
    };

    public final static Property<MyArt> __ID_PROPERTY = id;

    @Override
    public Property<MyArt>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MyArt> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<MyArt> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<MyArt> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<MyArt> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final class MyArtIdGetter implements IdGetter<MyArt> {
        @Override
        public long getId(MyArt object) {
            return object.getId();
        }
    }
}
