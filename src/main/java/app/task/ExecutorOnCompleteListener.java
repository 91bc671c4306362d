/*
 * Adapts an OnCompleteListener to CompletionListener, forwarding every finished task, whatever its
 * outcome, through executor. cancel() nulls listener under lock, so a runnable that was already
 * posted but has not yet run does nothing.
 */
package app.task;

import java.util.concurrent.Executor;

import app.task.api.CompletionListener;
import app.task.api.OnCompleteListener;
import app.task.api.Task;

public final class ExecutorOnCompleteListener<TResult>
    implements CompletionListener<TResult> {

    public Executor executor;
    public final Object lock = new Object();
    public OnCompleteListener<TResult> listener;


    public ExecutorOnCompleteListener(final Executor executor,
                                      final OnCompleteListener<TResult> listener) {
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
        executor.execute(new Runnable() {

            @Override
            public final void run() {
                // Checking listener and calling it under the same lock means cancel() cannot slip
                // between the check and the call; it waits for the callback instead.
                synchronized (lock) {

                    if (listener != null) {
                        listener.onComplete(task);
                    }
                }
            }
        });
    }
}
