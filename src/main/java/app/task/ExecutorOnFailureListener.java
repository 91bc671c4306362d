/*
 * Adapts an OnFailureListener to CompletionListener, passing the task's exception on executor only
 * when the task ended in failure. As in the other adapters, cancel() clears listener under lock,
 * so posts that are still pending become no-ops.
 */
package app.task;

import java.util.concurrent.Executor;

import app.task.api.CompletionListener;
import app.task.api.OnFailureListener;
import app.task.api.Task;

public final class ExecutorOnFailureListener<TResult>
    implements CompletionListener<TResult> {

    public Executor executor;
    public OnFailureListener listener;
    public final Object lock = new Object();


    public ExecutorOnFailureListener(final Executor executor,
                                     final OnFailureListener listener) {
        this.listener = listener;
        this.executor = executor;
    }


    @Override
    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }


    @Override
    public final void onComplete(final Task<TResult> task) {
        // A task that is neither successful nor canceled has failed; for a TaskImpl this means
        // getException is non-null, e.g. after trySetException with an exception.
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }

        executor.execute(new Runnable() {

            @Override
            public final void run() {
                synchronized (lock) {
                    if (listener != null) {
                        listener.onFailure(task.getException());
                    }
                }
            }
        });
    }
}
