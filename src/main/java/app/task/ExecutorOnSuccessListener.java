package app.task;

import java.util.concurrent.Executor;

import app.task.api.CompletionListener;
import app.task.api.OnSuccessListener;
import app.task.api.Task;

public final class ExecutorOnSuccessListener<TResult>
    implements CompletionListener<TResult> {

    public Executor executor;
    public OnSuccessListener<TResult> listener;
    public final Object lock = new Object();


    public ExecutorOnSuccessListener(final Executor executor,
                                     final OnSuccessListener<TResult> listener) {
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
        // Only successful tasks reach the listener, with their result.
        if (!task.isSuccessful()) {
            return;
        }

        executor.execute(new Runnable() {

            @Override
            public final void run() {
                synchronized (lock) {
                    if (listener != null) {
                        listener.onSuccess(task.getResult());
                    }
                }
            }
        });
    }
}
