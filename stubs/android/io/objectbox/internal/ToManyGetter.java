// Stand-in for ObjectBox's ToManyGetter (io.objectbox.internal): the lambdas of the `_` classes' RelationInfo.
package io.objectbox.internal;

import java.util.List;

public interface ToManyGetter<SOURCE, TARGET> {
    List<TARGET> getToMany(SOURCE object);
}
