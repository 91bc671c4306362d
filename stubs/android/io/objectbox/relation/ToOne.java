// Stand-in for ObjectBox's ToOne (io.objectbox.relation): a target entity, stored as its id.
package io.objectbox.relation;

import java.lang.reflect.Field;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;

public class ToOne<TARGET> {
    private final Object entity;
    private final RelationInfo<?, TARGET> relationInfo;
    private TARGET target;
    private long targetId;

    public ToOne(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        this.entity = sourceEntity;
        this.relationInfo = relationInfo;
    }

    /** The target; after a read it is loaded from the store the source entity is attached to. */
    public TARGET getTarget() {
        if (target == null && targetId != 0) {
            BoxStore store = storeOf(entity);
            if (store != null) {
                target = store.boxFor(relationInfo.targetInfo.getEntityClass()).get(targetId);
            }
        }
        return target;
    }

    public void setTarget(TARGET target) {
        this.target = target;
        targetId = target == null ? 0 : idOf(target);
    }

    public long getTargetId() {
        return target != null ? idOf(target) : targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
        if (target != null && idOf(target) != targetId) {
            target = null;
        }
    }

    /** A target set here that has no id yet is put before the source. */
    public boolean internalRequiresPutTarget() {
        return target != null && idOf(target) == 0;
    }

    public void internalPutTarget(Cursor<TARGET> targetCursor) {
        targetId = targetCursor.put(target);
    }

    private long idOf(TARGET target) {
        return relationInfo.targetInfo.getIdGetter().getId(target);
    }

    /** The store that a read, a put or Box.attach left in the entity's __boxStore field. */
    static BoxStore storeOf(Object entity) {
        try {
            Field field = entity.getClass().getDeclaredField("__boxStore");
            field.setAccessible(true);
            return (BoxStore) field.get(entity);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
