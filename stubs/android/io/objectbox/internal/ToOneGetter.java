// Stand-in for ObjectBox's ToOneGetter (io.objectbox.internal): the lambdas of the `_` classes' RelationInfo.
package io.objectbox.internal;

import io.objectbox.relation.ToOne;

public interface ToOneGetter<SOURCE, TARGET> {
    ToOne<TARGET> getToOne(SOURCE object);
}
