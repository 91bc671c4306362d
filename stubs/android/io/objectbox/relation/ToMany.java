// Stand-in for ObjectBox's ToMany (io.objectbox.relation), as a backlink: the targets whose ToOne points at
// the source. Loaded from the store on first use; what is added or removed is put with the source.
package io.objectbox.relation;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Property;

public class ToMany<TARGET> extends AbstractList<TARGET> {
    private final Object entity;
    private final RelationInfo<Object, TARGET> relationInfo;
    private List<TARGET> entities;
    private final List<TARGET> added = new ArrayList<>();
    private final List<TARGET> removed = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public ToMany(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        this.entity = sourceEntity;
        this.relationInfo = (RelationInfo<Object, TARGET>) relationInfo;
    }

    @SuppressWarnings("unchecked")
    private List<TARGET> entities() {
        if (entities == null) {
            entities = new ArrayList<>();
            long id = relationInfo.sourceInfo.getIdGetter().getId(entity);
            BoxStore store = ToOne.storeOf(entity);
            if (id != 0 && store != null) {
                entities.addAll(store.boxFor(relationInfo.targetInfo.getEntityClass()).query()
                        .equal((Property<TARGET>) relationInfo.targetIdProperty, id).build().find());
            }
        }
        return entities;
    }

    @Override
    public TARGET get(int index) {
        return entities().get(index);
    }

    @Override
    public int size() {
        return entities().size();
    }

    @Override
    public void add(int index, TARGET target) {
        entities().add(index, target);
        if (!removed.remove(target)) {
            added.add(target);
        }
    }

    @Override
    public TARGET remove(int index) {
        TARGET target = entities().remove(index);
        if (!added.remove(target)) {
            removed.add(target);
        }
        return target;
    }

    @Override
    public TARGET set(int index, TARGET target) {
        TARGET old = remove(index);
        add(index, target);
        return old;
    }

    public boolean internalCheckApplyToDbRequired() {
        return !added.isEmpty() || !removed.isEmpty();
    }

    /** Points each added target's ToOne at the source, clears each removed one's, and puts them. */
    public void internalApplyToDb(Cursor<TARGET> targetCursor) {
        for (TARGET target : removed) {
            relationInfo.backlinkToOneGetter.getToOne(target).setTarget(null);
            targetCursor.put(target);
        }
        for (TARGET target : added) {
            relationInfo.backlinkToOneGetter.getToOne(target).setTarget(entity);
            targetCursor.put(target);
        }
        added.clear();
        removed.clear();
    }
}
