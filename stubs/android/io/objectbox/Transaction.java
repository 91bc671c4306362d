// Stand-in for ObjectBox's Transaction (io.objectbox): hands out the cursors that a put writes through.
package io.objectbox;

import java.util.concurrent.atomic.AtomicLong;

public class Transaction {
    private static final AtomicLong lastHandle = new AtomicLong();
    final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }

    public <T> Cursor<T> createCursor(Class<T> entityClass) {
        return store.boxFor(entityClass).info.getCursorFactory()
                .createCursor(this, lastHandle.incrementAndGet(), store);
    }
}
