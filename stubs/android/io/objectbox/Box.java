// Stand-in for ObjectBox's Box (io.objectbox): the rows of one entity class, kept in memory (GUIDE.md).
// A put goes through the entity's own Cursor class; a read builds a fresh entity from the stored row.
package io.objectbox;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.query.QueryBuilder;
import io.objectbox.relation.ToOne;

public class Box<T> {
    private final BoxStore store;
    final EntityInfo<T> info;
    /** Rows by id; a row maps property ids to values (numbers as Long, booleans as 1 or 0). */
    private final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    public long put(T entity) {
        synchronized (store) {
            Cursor<T> cursor = new Transaction(store).createCursor(info.getEntityClass());
            try {
                return cursor.put(entity);
            } finally {
                cursor.close();
            }
        }
    }

    public void put(Collection<T> entities) {
        synchronized (store) {
            Cursor<T> cursor = new Transaction(store).createCursor(info.getEntityClass());
            try {
                for (T entity : entities) {
                    cursor.put(entity);
                }
            } finally {
                cursor.close();
            }
        }
    }

    public T get(long id) {
        synchronized (store) {
            Map<Integer, Object> row = rows.get(id);
            return row == null ? null : internalRead(row);
        }
    }

    public boolean remove(long id) {
        synchronized (store) {
            return rows.remove(id) != null;
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this, info.getIdProperty());
    }

    /** Lets the entity's relations reach this store (its __boxStore field), as a read or a put does. */
    public void attach(T entity) {
        try {
            Field field = info.getEntityClass().getDeclaredField("__boxStore");
            field.setAccessible(true);
            field.set(entity, store);
        } catch (NoSuchFieldException e) {
            // an entity without relations keeps no store
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores a completed put: key 0 takes the next id, any other key is stored as given. */
    long internalPut(long keyId, Map<Integer, Object> row) {
        synchronized (store) {
            long id = keyId != 0 ? keyId : lastId + 1;
            lastId = Math.max(lastId, id);
            row.put(info.getIdProperty().id, id);
            rows.put(id, row);
            return id;
        }
    }

    /** The rows in id order, for queries. */
    @Internal
    public List<Map<Integer, Object>> internalRows() {
        synchronized (store) {
            return new ArrayList<>(rows.values());
        }
    }

    @Internal
    public T internalRead(Map<Integer, Object> row) {
        try {
            Class<T> entityClass = info.getEntityClass();
            T entity = entityClass.getDeclaredConstructor().newInstance();
            for (Property<T> property : info.getAllProperties()) {
                Object value = row.get(property.id);
                if (property.isVirtual) {
                    // the target id of the ToOne named by the property without its "Id" ending
                    Field field = entityClass.getDeclaredField(property.name.substring(0, property.name.length() - 2));
                    field.setAccessible(true);
                    ((ToOne<?>) field.get(entity)).setTargetId(value == null ? 0 : ((Number) value).longValue());
                } else if (value != null) {
                    Field field = entityClass.getDeclaredField(property.name);
                    field.setAccessible(true);
                    field.set(entity, fieldValue(field.getType(), value));
                }
            }
            attach(entity);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object fieldValue(Class<?> type, Object value) {
        if (type == boolean.class) {
            return ((Number) value).longValue() != 0;
        } else if (type == int.class) {
            return ((Number) value).intValue();
        } else if (type == long.class) {
            return ((Number) value).longValue();
        } else if (type == float.class) {
            return ((Number) value).floatValue();
        } else if (type == double.class) {
            return ((Number) value).doubleValue();
        }
        return value;
    }
}
