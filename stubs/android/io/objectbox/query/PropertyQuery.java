// Stand-in for ObjectBox's PropertyQuery (io.objectbox.query): one property over a query's matches.
package io.objectbox.query;

import java.util.Map;

import io.objectbox.Property;

public class PropertyQuery {
    private final Query<?> query;
    private final Property<?> property;

    PropertyQuery(Query<?> query, Property<?> property) {
        this.query = query;
        this.property = property;
    }

    public long sum() {
        long sum = 0;
        for (Map<Integer, Object> row : query.rows()) {
            sum += QueryBuilder.number(row, property);
        }
        return sum;
    }
}
