// Stand-in for ObjectBox's IdGetter (io.objectbox.internal): reads an entity's id field.
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T entity);
}
