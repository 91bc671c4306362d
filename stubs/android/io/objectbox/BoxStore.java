// Stand-in for ObjectBox's BoxStore (io.objectbox): its native library runs on x86_64 only and tests must
// pass on Arm too (GUIDE.md), so this store keeps every entity's rows in memory, one Box per entity class.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

public class BoxStore {
    private final Map<Class<?>, EntityInfo<?>> entities;
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(BoxStoreBuilder builder) {
        entities = new HashMap<>(builder.entities);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
            if (info == null) {
                throw new IllegalArgumentException(entityClass + " is not an entity of this store");
            }
            box = new Box<>(this, info);
            boxes.put(entityClass, box);
        }
        return box;
    }
}
