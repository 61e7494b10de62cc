/*
 * Builds the binary ObjectBox model for both entities and returns a BoxStoreBuilder; the caller
 * sets the directory and calls build. getModel records the highest entity, index and relation ids,
 * then adds each entity with its properties. builder pairs the model with the EntityInfo instances
 * MyArt_ and UserProperty_. Their entity and property ids must match the ones declared here, or
 * the store cannot map rows to objects.
 */
package com.calvofen.jesus.orm;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * The app's ObjectBox model, as ObjectBox's generated MyObjectBox gives it: the entities MyArt
 * (entity 1) and UserProperty (entity 10), each property with the id its properties class names.
 * An id or uid, once used, stays with its entity or property.
 */
public final class MyObjectBox {
    private MyObjectBox() {
    }

    /** A builder of the store with both entities; the caller gives the directory. */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(MyArt_.__INSTANCE);
        builder.entity(UserProperty_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity id 10 is the highest in use, belonging to UserProperty. Its uid is the same one
        // buildEntityUserProperty declares, and the two must agree.
        modelBuilder.lastEntityId(10, 7925377634577662338L);
        // Zero for both means the model has no indexes and no relations.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityMyArt(modelBuilder);
        buildEntityUserProperty(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityMyArt(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("MyArt");
        // lastPropertyId names the highest property id, 11, with the same uid that like declares
        // below.
        entityBuilder.id(1, 5052683818883219275L).lastPropertyId(11, 8882683712508559886L);
        // ObjectBox creates each MyArt with its no-arg constructor before filling in the
        // properties.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 5865455829927055868L).flags(PropertyFlags.ID);
        entityBuilder.property("itemId", PropertyType.String).id(2, 8319791814697910503L);
        entityBuilder.property("status", PropertyType.String).id(3, 7700604428318735511L);
        entityBuilder.property("filledIds", PropertyType.String).id(4, 8849115231641475922L);
        entityBuilder.property("pickColor", PropertyType.String).id(5, 2460224930623757069L);
        entityBuilder.property("allSortColor", PropertyType.String).id(6, 3310813238213486262L);
        entityBuilder.property("pic_version", PropertyType.String).id(7, 6575996353778408444L);
        entityBuilder.property("flag", PropertyType.String).id(8, 7166343795486459401L);
        entityBuilder.property("xtag", PropertyType.String).id(9, 5277272267181357578L);
        // NOT_NULL marks the primitive fields, which always hold a value, 0 or false when unset.
        entityBuilder.property("percent", PropertyType.Int).id(10, 8167523359980633973L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("like", PropertyType.Bool).id(11, 8882683712508559886L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    private static void buildEntityUserProperty(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("UserProperty");
        entityBuilder.id(10, 7925377634577662338L).lastPropertyId(7, 6302748700182427198L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 7687102638112118811L).flags(PropertyFlags.ID);
        // Property ids need not follow declaration order. videoToken comes first but holds id 7,
        // the highest, which lastPropertyId above names with the same uid.
        entityBuilder.property("videoToken", PropertyType.Int).id(7, 6302748700182427198L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("hint", PropertyType.Int).id(2, 3895870931450520241L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("bucket", PropertyType.Int).id(3, 6924318549250976453L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("diamond", PropertyType.Int).id(4, 8605488280529457066L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("gold", PropertyType.Int).id(5, 6321728068033906149L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("vip", PropertyType.Int).id(6, 8655622529601536996L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }
}
