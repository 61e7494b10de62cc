package com.calvofen.jesus.orm;

import gh.c_2;
import gh.f_2;

import ih.a_2;
import ih.b_2;

/**
 * Properties for entity "MyArt", in the style of UserProperty_.
 */
public final class MyArt_ implements c_2<MyArt> {

    public final static String __DB_NAME = "MyArt";

    public final static int __ENTITY_ID = 1;

    public final static String __ENTITY_NAME = "MyArt";

    public final static Class<MyArt> __ENTITY_CLASS = MyArt.class;

    public final static a_2<MyArt> __CURSOR_FACTORY = new MyArtCursor.Factory();

    public final static MyArtIdGetter __ID_GETTER = new MyArtIdGetter();

    public final static MyArt_ __INSTANCE = new MyArt_();

    public final static f_2<MyArt> id = new f_2<>(__INSTANCE, long.class);

    public final static f_2<MyArt> itemId = new f_2<>(__INSTANCE, 1, 2, String.class, "itemId");

    public final static f_2<MyArt> status = new f_2<>(__INSTANCE, 2, 3, String.class, "status");

    public final static f_2<MyArt> filledIds = new f_2<>(__INSTANCE, 3, 4, String.class, "filledIds");

    public final static f_2<MyArt> pickColor = new f_2<>(__INSTANCE, 4, 5, String.class, "pickColor");

    public final static f_2<MyArt> allSortColor = new f_2<>(__INSTANCE, 5, 6, String.class, "allSortColor");

    public final static f_2<MyArt> pic_version = new f_2<>(__INSTANCE, 6, 7, String.class, "pic_version");

    public final static f_2<MyArt> flag = new f_2<>(__INSTANCE, 7, 8, String.class, "flag");

    public final static f_2<MyArt> xtag = new f_2<>(__INSTANCE, 8, 9, String.class, "xtag");

    public final static f_2<MyArt> percent = new f_2<>(__INSTANCE, 9, 10, int.class, "percent");

    public final static f_2<MyArt> like = new f_2<>(__INSTANCE, 10, 11, boolean.class, "like");

    @SuppressWarnings("unchecked")
    public final static f_2<MyArt>[] __ALL_PROPERTIES = new f_2[]{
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

    public final static f_2<MyArt> __ID_PROPERTY = id;

    @Override
    public f_2<MyArt>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public f_2<MyArt> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public a_2<MyArt> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public b_2<MyArt> getIdGetter() {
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

    public static final class MyArtIdGetter implements b_2<MyArt> {
        @Override
        public long getId(MyArt object) {
            return object.getId();
        }
    }
}
