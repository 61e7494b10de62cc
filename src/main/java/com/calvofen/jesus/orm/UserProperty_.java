/*
 * Describes the UserProperty entity to ObjectBox: its names, entity id, the cursor factory, the id
 * getter and one Property object per stored field. The Property constants double as query handles
 * and as the source of the property ids that UserPropertyCursor passes to the store, and every
 * EntityInfo getter simply returns one of the static constants. Static fields initialize in
 * textual order, which the declarations below depend on.
 */
package com.calvofen.jesus.orm;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "UserProperty". Can be used for QueryBuilder and for referencing DB names.
 */
public final class UserProperty_ implements EntityInfo<UserProperty> {

    public final static String __DB_NAME = "UserProperty";

    public final static int __ENTITY_ID = 10;

    public final static String __ENTITY_NAME = "UserProperty";

    public final static Class<UserProperty> __ENTITY_CLASS = UserProperty.class;

    public final static CursorFactory<UserProperty> __CURSOR_FACTORY = new UserPropertyCursor.Factory();

    public final static UserPropertyIdGetter __ID_GETTER = new UserPropertyIdGetter();

    /**
     * __INSTANCE must be assigned before the Property fields below, because each of them receives
     * it as its entity argument; moving it further down would hand them null.
     */
    public final static UserProperty_ __INSTANCE = new UserProperty_();

    /**
     * The arguments are the entity, the position in __ALL_PROPERTIES, the property id, the Java
     * type and the name; the extra true marks this one as the id property.
     */
    public final static Property<UserProperty> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Position 1 but property id 7: the cursor reads .id, so swapping the two numbers would make
     * put write videoToken under the wrong property.
     */
    public final static Property<UserProperty> videoToken = new Property<>(__INSTANCE, 1, 7, int.class, "videoToken");

    public final static Property<UserProperty> hint = new Property<>(__INSTANCE, 2, 2, int.class, "hint");

    public final static Property<UserProperty> bucket = new Property<>(__INSTANCE, 3, 3, int.class, "bucket");

    public final static Property<UserProperty> diamond = new Property<>(__INSTANCE, 4, 4, int.class, "diamond");

    public final static Property<UserProperty> gold = new Property<>(__INSTANCE, 5, 5, int.class, "gold");

    public final static Property<UserProperty> vip = new Property<>(__INSTANCE, 6, 6, int.class, "vip");

    /**
     * The array order must match the position argument of each Property, from 0 for id to 6 for
     * vip.
     */
    @SuppressWarnings("unchecked")
    public final static Property<UserProperty>[] __ALL_PROPERTIES = new Property[]{
            id,
            videoToken,
            hint,
            bucket,
            diamond,
            gold,
            vip
    };

    public final static Property<UserProperty> __ID_PROPERTY = id;

    @Override
    public Property<UserProperty>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<UserProperty> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<UserProperty> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<UserProperty> getIdGetter() {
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

    /**
     * Used by UserPropertyCursor.getId, which reads the id straight from the entity's getter.
     */
    public static final class UserPropertyIdGetter implements IdGetter<UserProperty> {
        @Override
        public long getId(UserProperty object) {
            return object.getId();
        }
    }

}
