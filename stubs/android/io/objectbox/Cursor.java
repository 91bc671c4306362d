// Stand-in for ObjectBox's Cursor (io.objectbox): the base of the project's generated Cursor classes.
// Their put() hands the entity's values over in one or more static collect calls; here these gather the
// values under their property ids and, on the call that completes the put, store them as one row of the
// entity's Box (in memory: the native library runs on x86_64 only, GUIDE.md).
package io.objectbox;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.objectbox.relation.ToMany;

public abstract class Cursor<T> implements Closeable {
    /** Flag bits of the collect calls: the first call of a put, and the call that completes it. */
    private static final int PUT_FIRST = 1, PUT_LAST = 2;
    private static final Map<Long, Cursor<?>> openCursors = new ConcurrentHashMap<>();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    private final Map<Integer, Object> collected = new HashMap<>();

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
        openCursors.put(cursor, this);
    }

    protected abstract long getId(T entity);

    /** Stores the entity and returns its id (the new one when its id was 0). */
    public abstract long put(T entity);

    @Override
    public void close() {
        openCursors.remove(cursor);
    }

    protected <TARGET> Cursor<TARGET> getRelationTargetCursor(Class<TARGET> targetClass) {
        return tx.createCursor(targetClass);
    }

    /** Puts the targets added to or removed from a backlink ToMany since it was loaded. */
    protected <TARGET> void checkApplyToManyToDb(List<TARGET> relation, Class<TARGET> targetClass) {
        if (relation instanceof ToMany && ((ToMany<TARGET>) relation).internalCheckApplyToDbRequired()) {
            Cursor<TARGET> targetCursor = getRelationTargetCursor(targetClass);
            try {
                ((ToMany<TARGET>) relation).internalApplyToDb(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
    }

    // The collect calls: three strings, a byte array, six numbers, a float and a double. The "int" slots
    // take longs, as some Cursor classes pass them (long).
    protected static long collect313311(long cursor, long keyId, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, long valueInt1,
                                        int idInt2, long valueInt2, int idInt3, long valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        Cursor<?> c = begin(cursor, flags);
        c.collect(idStr1, valueStr1).collect(idStr2, valueStr2).collect(idStr3, valueStr3).collect(idBA1, valueBA1)
                .collect(idLong1, valueLong1).collect(idLong2, valueLong2).collect(idLong3, valueLong3)
                .collect(idInt1, valueInt1).collect(idInt2, valueInt2).collect(idInt3, valueInt3)
                .collect(idFloat1, valueFloat1).collect(idDouble1, valueDouble1);
        return c.end(keyId, flags);
    }

    /** Four strings. */
    protected static long collect400000(long cursor, long keyId, int flags, int idStr1, String valueStr1,
                                        int idStr2, String valueStr2, int idStr3, String valueStr3,
                                        int idStr4, String valueStr4) {
        Cursor<?> c = begin(cursor, flags);
        c.collect(idStr1, valueStr1).collect(idStr2, valueStr2).collect(idStr3, valueStr3).collect(idStr4, valueStr4);
        return c.end(keyId, flags);
    }

    /** Four numbers. */
    protected static long collect004000(long cursor, long keyId, int flags, int idLong1, long valueLong1,
                                        int idLong2, long valueLong2, int idLong3, long valueLong3,
                                        int idLong4, long valueLong4) {
        Cursor<?> c = begin(cursor, flags);
        c.collect(idLong1, valueLong1).collect(idLong2, valueLong2).collect(idLong3, valueLong3).collect(idLong4, valueLong4);
        return c.end(keyId, flags);
    }

    private static Cursor<?> begin(long cursor, int flags) {
        Cursor<?> c = openCursors.get(cursor);
        if (c == null) {
            throw new IllegalStateException("Cursor " + cursor + " is closed");
        }
        if ((flags & PUT_FIRST) != 0) {
            c.collected.clear();
        }
        return c;
    }

    /** A property id of 0 leaves its slot out (a null string, an unused slot). */
    private Cursor<T> collect(int propertyId, Object value) {
        if (propertyId != 0) {
            collected.put(propertyId, value);
        }
        return this;
    }

    private long end(long keyId, int flags) {
        if ((flags & PUT_LAST) == 0) {
            return 0;
        }
        long id = tx.store.boxFor(entityInfo.getEntityClass()).internalPut(keyId, new HashMap<>(collected));
        collected.clear();
        return id;
    }
}
