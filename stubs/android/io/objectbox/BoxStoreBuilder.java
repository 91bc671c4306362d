// Stand-in for ObjectBox's BoxStoreBuilder (io.objectbox): MyObjectBox.builder() registers the entities here.
package io.objectbox;

import java.util.LinkedHashMap;
import java.util.Map;

public class BoxStoreBuilder {
    final Map<Class<?>, EntityInfo<?>> entities = new LinkedHashMap<>();

    public BoxStoreBuilder entity(EntityInfo<?> entityInfo) {
        entities.put(entityInfo.getEntityClass(), entityInfo);
        return this;
    }

    /** The stand-in keeps its data in memory, so the context names no directory here. */
    public BoxStoreBuilder androidContext(Object context) {
        return this;
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}
