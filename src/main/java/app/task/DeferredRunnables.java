/*
 * Runs a Runnable at once when done is true and otherwise appends it to pending; the check and the
 * append happen under lock, so two calls cannot interleave between them.
 */
package app.task;

import java.util.ArrayList;
import java.util.List;

import app.task.api.DeferredTaskBase;

public final class DeferredRunnables extends DeferredTaskBase {

    public boolean done = false;
    public final List<Runnable> pending = new ArrayList<>();
    public final Object lock = new Object();


    @Override
    public final boolean isDone() {
        return done;
    }

    @Override
    public final DeferredTaskBase runOrEnqueue(Runnable runnable) {
        synchronized (lock) {
            if (done) {
                runnable.run();
            } else {
                pending.add(runnable);
            }

            return this;
        }
    }

}
