/*
 * Adapts an OnCanceledListener to CompletionListener: onComplete ignores tasks that were not
 * canceled and otherwise posts the callback to executor. The posted runnable reads listener under
 * lock, so a cancel() made before it runs stops the call.
 */
package app.task;

import java.util.concurrent.Executor;

import app.task.api.CompletionListener;
import app.task.api.OnCanceledListener;
import app.task.api.Task;

public final class ExecutorOnCanceledListener<TResult>
    implements CompletionListener<TResult> {

    public Executor executor;
    public final Object lock = new Object();
    public OnCanceledListener listener;


    public ExecutorOnCanceledListener(final Executor executor,
                                      final OnCanceledListener listener) {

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
        if (!task.isCanceled()) {
            return;
        }

        executor.execute(new Runnable() {

            @Override
            public final void run() {
                // Holding lock while onCanceled runs means cancel() blocks until a running
                // callback returns.
                synchronized (lock) {

                    if (listener != null) {
                        listener.onCanceled();
                    }
                }
            }
        });
    }
}
