// Stand-in for ObjectBox's QueryBuilder (io.objectbox.query): the conditions and orders the DAOs use,
// tested against the stored rows (in memory: GUIDE.md).
package io.objectbox.query;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import io.objectbox.Box;
import io.objectbox.Property;

public class QueryBuilder<T> {
    public enum StringOrder {
        CASE_INSENSITIVE, CASE_SENSITIVE
    }

    private final Box<T> box;
    private final Property<T> idProperty;
    private final List<Predicate<Map<Integer, Object>>> conditions = new ArrayList<>();
    private Comparator<Map<Integer, Object>> order;

    public QueryBuilder(Box<T> box, Property<T> idProperty) {
        this.box = box;
        this.idProperty = idProperty;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        conditions.add(row -> number(row, property) == value);
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return equal(property, value ? 1 : 0);
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder stringOrder) {
        conditions.add(row -> value != null && row.get(property.id) instanceof String
                && text((String) row.get(property.id), stringOrder).equals(text(value, stringOrder)));
        return this;
    }

    public QueryBuilder<T> contains(Property<T> property, String value, StringOrder stringOrder) {
        conditions.add(row -> value != null && row.get(property.id) instanceof String
                && text((String) row.get(property.id), stringOrder).contains(text(value, stringOrder)));
        return this;
    }

    public QueryBuilder<T> less(Property<T> property, long value) {
        conditions.add(row -> number(row, property) < value);
        return this;
    }

    public QueryBuilder<T> greater(Property<T> property, long value) {
        conditions.add(row -> number(row, property) > value);
        return this;
    }

    /** Ascending; a later order call sorts the rows that the earlier ones leave equal. */
    public QueryBuilder<T> order(Property<T> property) {
        return thenBy(by(property));
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        return thenBy(by(property).reversed());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Comparator<Map<Integer, Object>> by(Property<?> property) {
        return Comparator.comparing(row -> (Comparable) row.get(property.id), Comparator.nullsFirst(Comparator.naturalOrder()));
    }

    private QueryBuilder<T> thenBy(Comparator<Map<Integer, Object>> next) {
        order = order == null ? next : order.thenComparing(next);
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, idProperty, new ArrayList<>(conditions), order);
    }

    static long number(Map<Integer, Object> row, Property<?> property) {
        Object value = row.get(property.id);
        return value == null ? 0 : ((Number) value).longValue();
    }

    private static String text(String value, StringOrder stringOrder) {
        return stringOrder == StringOrder.CASE_SENSITIVE ? value : value.toLowerCase();
    }
}
