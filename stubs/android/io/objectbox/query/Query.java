// Stand-in for ObjectBox's Query (io.objectbox.query): finds, counts and removes the matching rows.
package io.objectbox.query;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import io.objectbox.Box;
import io.objectbox.Property;

public class Query<T> {
    private final Box<T> box;
    private final Property<T> idProperty;
    private final List<Predicate<Map<Integer, Object>>> conditions;
    private final Comparator<Map<Integer, Object>> order;

    Query(Box<T> box, Property<T> idProperty, List<Predicate<Map<Integer, Object>>> conditions,
          Comparator<Map<Integer, Object>> order) {
        this.box = box;
        this.idProperty = idProperty;
        this.conditions = conditions;
        this.order = order;
    }

    /** Matching rows, ordered as built (id order without an order). */
    List<Map<Integer, Object>> rows() {
        List<Map<Integer, Object>> found = new ArrayList<>();
        for (Map<Integer, Object> row : box.internalRows()) {
            if (conditions.stream().allMatch(condition -> condition.test(row))) {
                found.add(row);
            }
        }
        if (order != null) {
            found.sort(order);
        }
        return found;
    }

    public List<T> find() {
        return find(0, 0);
    }

    /** A limit of 0 takes every row from the offset on. */
    public List<T> find(long offset, long limit) {
        List<Map<Integer, Object>> found = rows();
        int from = (int) Math.min(offset, found.size());
        int to = limit > 0 ? (int) Math.min(from + limit, found.size()) : found.size();
        List<T> result = new ArrayList<>();
        for (Map<Integer, Object> row : found.subList(from, to)) {
            result.add(box.internalRead(row));
        }
        return result;
    }

    public T findFirst() {
        List<T> found = find(0, 1);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The only match, or null; more than one match throws. */
    public T findUnique() {
        List<T> found = find(0, 2);
        if (found.size() > 1) {
            throw new IllegalStateException("Query does not have a unique result");
        }
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return rows().size();
    }

    public long remove() {
        List<Map<Integer, Object>> found = rows();
        for (Map<Integer, Object> row : found) {
            box.remove(QueryBuilder.number(row, idProperty));
        }
        return found.size();
    }

    public PropertyQuery property(Property<T> property) {
        return new PropertyQuery(this, property);
    }
}
