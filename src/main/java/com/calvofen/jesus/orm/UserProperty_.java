package com.calvofen.jesus.orm;

import gh.c_2;
import gh.f_2;

import ih.a_2;
import ih.b_2;

/**
 * Properties for entity "UserProperty". Can be used for QueryBuilder and for referencing DB names.
 */
public final class UserProperty_ implements c_2<UserProperty> {

    public final static String __DB_NAME = "UserProperty";

    public final static int __ENTITY_ID = 10;

    public final static String __ENTITY_NAME = "UserProperty";

    public final static Class<UserProperty> __ENTITY_CLASS = UserProperty.class;

    public final static a_2<UserProperty> __CURSOR_FACTORY = new UserPropertyCursor.Factory();

    public final static UserPropertyIdGetter __ID_GETTER = new UserPropertyIdGetter();

    /**
     * Static fields initialise in textual order, and every property below passes __INSTANCE. If
     * this line moved below them, they would receive null.
     */
    public final static UserProperty_ __INSTANCE = new UserProperty_();

    public final static f_2<UserProperty> id = new f_2<>(__INSTANCE, long.class);

    /**
     * Here the two numbers differ (1 and 7), while every other property repeats one number. Keep
     * them unchanged, since the cursor reads the id of each property from these fields.
     */
    public final static f_2<UserProperty> videoToken = new f_2<>(__INSTANCE, 1, 7, int.class, "videoToken");

    public final static f_2<UserProperty> hint = new f_2<>(__INSTANCE, 2, 2, int.class, "hint");

    public final static f_2<UserProperty> bucket = new f_2<>(__INSTANCE, 3, 3, int.class, "bucket");

    public final static f_2<UserProperty> diamond = new f_2<>(__INSTANCE, 4, 4, int.class, "diamond");

    public final static f_2<UserProperty> gold = new f_2<>(__INSTANCE, 5, 5, int.class, "gold");

    public final static f_2<UserProperty> vip = new f_2<>(__INSTANCE, 6, 6, int.class, "vip");

    /**
     * Lists the id first, then every persisted property. A new property must be added here and in
     * the cursor's put call.
     */
    @SuppressWarnings("unchecked")
    public final static f_2<UserProperty>[] __ALL_PROPERTIES = new f_2[]{
            id,
            videoToken,
            hint,
            bucket,
            diamond,
            gold,
            vip
    };

    /**
     * The id property is the same object as the first entry of __ALL_PROPERTIES.
     */
    public final static f_2<UserProperty> __ID_PROPERTY = id;

    @Override
    public f_2<UserProperty>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public f_2<UserProperty> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public a_2<UserProperty> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public b_2<UserProperty> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName(){
        return __DB_NAME;
    }

    @Override
    public int getEntityId(){
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName(){
        return __ENTITY_NAME;
    }

    @Override
    public Class<UserProperty> getEntityClass(){
        return __ENTITY_CLASS;
    }

    public static final class UserPropertyIdGetter implements b_2<UserProperty> {
        @Override
        public long getId(UserProperty object) {
            return object.getId();
        }
    }

}
