/*
 * Implements a one-shot Task whose outcome is set once by trySetResult, trySetException or
 * trySetCancelled, whichever runs first. Callbacks are wrapped in the Executor listener adapters.
 * Each adapter is queued in listeners, or it is invoked at once if the task is already complete.
 * Completion runs each queued adapter and then drops the list. canceled is the only field read
 * without holding lock. The continuation methods chain a fresh TaskImpl whose outcome mirrors this
 * task or the continuation's task. Callbacks added without an explicit executor run on the main
 * thread through TaskExecutors.
 */
package app.task;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.task.api.CompletionListener;
import app.task.api.Continuation;
import app.task.api.OnCanceledListener;
import app.task.api.OnCompleteListener;
import app.task.api.OnFailureListener;
import app.task.api.OnSuccessListener;
import app.task.api.SuccessContinuation;
import app.task.api.Task;

public final class TaskImpl<TResult> extends Task<TResult> {

    /**
     * Monitor guarding completed, result, exception and listeners; each completion also calls
     * notifyAll on it after the outcome is stored.
     */
    public final Object lock = new Object();
    /**
     * Adapters waiting for completion, in the order they were added. notifyListeners sets this to
     * null, and that is harmless because addListener only touches it while completed is false.
     */
    public List<CompletionListener<TResult>> listeners = new ArrayList<>();
    /**
     * Volatile so isCanceled can read it without taking lock; it is only set true inside
     * trySetCancelled, together with completed.
     */
    public volatile boolean canceled;
    /**
     * Turns true exactly once: every trySet method checks it first under lock, so the first caller
     * decides the outcome and later calls are ignored.
     */
    public boolean completed;
    public TResult result;
    public Exception exception;


    @Override
    public final boolean isCanceled() {
        return canceled;
    }


    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return completed;
        }
    }


    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            // Successful means completed with neither cancellation nor an exception; a null result
            // still counts as success.
            return completed && !isCanceled() && exception == null;
        }
    }


    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }


    @Override
    public final TResult getResult() {
        synchronized (lock) {
            // A stored failure is rethrown wrapped in RuntimeException. Before completion, or
            // after cancellation, no exception is stored, so this returns result, which is then
            // null.
            if (exception != null) {
                throw new RuntimeException(exception);
            }

            return result;
        }
    }


    @Override
    public final <E extends Throwable> TResult getResult(final Class<E> errorThrowable) throws E {
        synchronized (lock) {
            // Lets a caller receive the failure unwrapped: with IOException.class and a stored
            // IOException, the IOException itself is thrown, and any other stored exception is
            // wrapped in RuntimeException. isInstance on null is false, so with no exception
            // stored this falls through to the result.
            if (errorThrowable != null && errorThrowable.isInstance(exception)) {
                throw errorThrowable.cast(exception);
            }

            if (exception != null) {
                throw new RuntimeException(exception);
            }

            return result;
        }
    }


    @Override
    public final Task<TResult> addOnCompleteListener(final Executor executor,
                                                     final OnCompleteListener<TResult> listener) {
        // The adapter forwards the finished task through executor, so the thread the callback runs
        // on depends on that executor, not on whoever completes the task.
        return addListener(new ExecutorOnCompleteListener<TResult>(executor, listener));
    }


    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> onCompleteListener) {
        // Without an executor, callbacks are posted to the main looper, so they run later even
        // when added to a task that is already complete.
        return addOnCompleteListener(TaskExecutors.getMainThreadExecutor(), onCompleteListener);
    }


    @Override
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> onCompleteListener) {
        ExecutorOnCompleteListener<TResult> cl = new ExecutorOnCompleteListener<TResult>(
            TaskExecutors.getMainThreadExecutor(), onCompleteListener
        );

        // The same adapter object is registered with the activity and added to the task; calling
        // its cancel() clears the callback, so a post that is still queued does nothing.
        ActivityStopCanceller.register(activity, cl);

        return addListener(cl);
    }


    @Override
    public final Task<TResult> addOnFailureListener(final Executor executor,
                                                    final OnFailureListener listener) {
        return addListener(new ExecutorOnFailureListener<TResult>(executor, listener));
    }


    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener onFailureListener) {
        return addOnFailureListener(TaskExecutors.getMainThreadExecutor(), onFailureListener);
    }


    @Override
    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener onFailureListener) {
        ExecutorOnFailureListener<TResult> cl = new ExecutorOnFailureListener<TResult>(
            TaskExecutors.getMainThreadExecutor(), onFailureListener
        );

        ActivityStopCanceller.register(activity, cl);

        return addListener(cl);
    }


    @Override
    public final Task<TResult> addOnCanceledListener(final Executor executor,
                                                     final OnCanceledListener listener) {
        return addListener(new ExecutorOnCanceledListener<TResult>(executor, listener));
    }


    @Override
    public Task<TResult> addOnCanceledListener(OnCanceledListener onCanceledListener) {
        return addOnCanceledListener(TaskExecutors.getMainThreadExecutor(), onCanceledListener);
    }


    @Override
    public Task<TResult> addOnCanceledListener(Activity activity, OnCanceledListener onCanceledListener) {
        ExecutorOnCanceledListener<TResult> cl = new ExecutorOnCanceledListener<TResult>(
            TaskExecutors.getMainThreadExecutor(), onCanceledListener
        );

        ActivityStopCanceller.register(activity, cl);

        return addListener(cl);
    }


    @Override
    public final Task<TResult> addOnSuccessListener(final Executor executor,
                                                    final OnSuccessListener<TResult> listener) {
        return addListener(new ExecutorOnSuccessListener<TResult>(executor, listener));
    }


    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> onSuccessListener) {
        return addOnSuccessListener(TaskExecutors.getMainThreadExecutor(), onSuccessListener);
    }


    @Override
    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<TResult> onSuccessListener) {
        ExecutorOnSuccessListener<TResult> cl = new ExecutorOnSuccessListener<TResult>(
            TaskExecutors.getMainThreadExecutor(), onSuccessListener
        );

        ActivityStopCanceller.register(activity, cl);

        return addListener(cl);
    }


    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(
            final Continuation<TResult, TContinuationResult> continuation
    ) {
        return continueWith(TaskExecutors.getMainThreadExecutor(), continuation);
    }


    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(
            final Executor executor,
            final Continuation<TResult, TContinuationResult> continuation
    ) {
        // The chained task completes when this task does. A cancellation is copied straight
        // through. Otherwise continuation.then sees this task, failed or not, and its return value
        // or thrown exception becomes the chained outcome.
        final TaskImpl<TContinuationResult> resultTask = new TaskImpl<>();

        addOnCompleteListener(executor, new OnCompleteListener<TResult>() {
            @Override
            public void onComplete(Task<TResult> task) {
                if (task.isCanceled()) {
                    resultTask.trySetCancelled();
                    return;
                }

                try {
                    TContinuationResult result = continuation.then(task);
                    resultTask.trySetResult(result);

                } catch (Exception e) {
                    resultTask.trySetException(e);
                }
            }
        });

        return resultTask;
    }


    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(
            final Executor executor,
            final Continuation<TResult, Task<TContinuationResult>> continuation
    ) {
        // Unlike continueWith, nothing checks for cancellation first, so continuation.then also
        // runs for a canceled task and decides what to return; the task it returns is then awaited
        // and mirrored.
        final TaskImpl<TContinuationResult> resultTask = new TaskImpl<>();

        addOnCompleteListener(executor, new OnCompleteListener<TResult>() {
            @Override
            public void onComplete(Task<TResult> task) {
                Task<TContinuationResult> resultTaskContinuation;

                try {
                    resultTaskContinuation = continuation.then(task);

                } catch (Exception e) {
                    resultTask.trySetException(e);
                    return;
                }

                // A null task cannot be awaited, so it becomes a failure instead of a throw inside
                // the callback.
                if (resultTaskContinuation == null) {
                    resultTask.trySetException(new NullPointerException("Continuation returned null"));
                    return;
                }

                // The single-argument addOnCompleteListener is used here, so for a TaskImpl the
                // mirroring step runs on the main thread whatever executor was passed in.
                resultTaskContinuation.addOnCompleteListener(
                        new OnCompleteListener<TContinuationResult>() {
                            @Override
                            public void onComplete(Task<TContinuationResult> task) {
                                // Success is tested before cancellation because isSuccessful
                                // already excludes cancellation; the remaining case is a failure,
                                // and its exception is copied.
                                if (task.isSuccessful()) {
                                    resultTask.trySetResult(task.getResult());

                                } else if (task.isCanceled()) {
                                    resultTask.trySetCancelled();

                                } else {
                                    resultTask.trySetException(task.getException());
                                }
                            }
                        }
                );
            }
        });

        return resultTask;
    }


    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(
            final Continuation<TResult, Task<TContinuationResult>> continuation
    ) {
        return continueWithTask(TaskExecutors.getMainThreadExecutor(), continuation);
    }


    @Override
    public final <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            final SuccessContinuation<TResult, TContinuationResult> continuation
    ) {
        return onSuccessTask(TaskExecutors.getMainThreadExecutor(), continuation);
    }


    @Override
    public final <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            final Executor executor,
            final SuccessContinuation<TResult, TContinuationResult> continuation
    ) {
        // Only a success runs continuation; the failure and cancel listeners below forward the
        // other two outcomes, so the chained task finishes whichever way this task ends.
        final TaskImpl<TContinuationResult> resultTask = new TaskImpl<>();

        addOnSuccessListener(executor, new OnSuccessListener<TResult>() {
            @Override
            public void onSuccess(TResult result) {
                Task<TContinuationResult> resultTaskContinuation;

                try {
                    resultTaskContinuation = continuation.then(result);

                } catch (Exception e) {
                    resultTask.trySetException(e);
                    return;
                }

                if (resultTaskContinuation == null) {
                    resultTask.trySetException(new NullPointerException("SuccessContinuation returned null"));
                    return;
                }

                resultTaskContinuation.addOnCompleteListener(
                        new OnCompleteListener<TContinuationResult>() {
                            @Override
                            public void onComplete(Task<TContinuationResult> task) {
                                if (task.isSuccessful()) {
                                    resultTask.trySetResult(task.getResult());

                                } else if (task.isCanceled()) {
                                    resultTask.trySetCancelled();

                                } else {
                                    resultTask.trySetException(task.getException());
                                }
                            }
                        }
                );
            }
        });

        // Forwarding here uses the main-thread executor, not the executor that was given for
        // continuation.
        addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                resultTask.trySetException(e);
            }
        });

        addOnCanceledListener(new OnCanceledListener() {
            @Override
            public void onCanceled() {
                resultTask.trySetCancelled();
            }
        });

        return resultTask;
    }

    /**
     * Unlike trySetCancelled this reports nothing back, so a caller cannot tell whether its result
     * won.
     */
    public final void trySetResult(TResult result) {
        synchronized (lock) {
            if (completed) {
                return;
            }

            completed = true;
            this.result = result;

            // Wakes any thread waiting on lock before the callbacks run; notifyListeners is then
            // called while still holding lock, which Java allows because monitors are reentrant.
            lock.notifyAll();
            notifyListeners();
        }
    }

    /**
     * Returns false when the outcome was already set, e.g. a second cancel or a cancel after
     * trySetResult.
     */
    public final boolean trySetCancelled() {
        synchronized (lock) {
            if (completed) {
                return false;
            }

            completed = true;
            canceled = true;

            lock.notifyAll();
            notifyListeners();

            return true;
        }
    }

    /**
     * A null e stores no exception, so the task then reads as successful with a null result.
     */
    public final void trySetException(Exception e) {
        synchronized (lock) {
            if (completed) {
                return;
            }

            completed = true;
            this.exception = e;

            lock.notifyAll();
            notifyListeners();
        }
    }
    
    /**
     * Checking completion and adding to the list happen under one lock. A listener is therefore
     * either in the list when notifyListeners runs or sees completed here, so it is never missed
     * and never called twice.
     */
    public final Task<TResult> addListener(CompletionListener<TResult> listener) {
        boolean isComplete;

        synchronized (lock) {
            isComplete = isComplete();
            if (!isComplete) {
                listeners.add(listener);
            }
        }

        // Avoid calling listeners within the synchronized block.
        if (isComplete) {
            // Here the adapter runs on the caller's thread; the Executor adapters only hand the
            // callback to their executor.
            listener.onComplete(this);
        }

        return this;
    }


    /**
     * Called only from the trySet methods, still holding lock, right after completed is set.
     */
    public final void notifyListeners() {
        synchronized (lock) {
            // A listener that throws does not stop the others; the first error is thrown after
            // the pass.
            RuntimeException error = null;
            for (CompletionListener<TResult> listener : listeners) {
                try {
                    listener.onComplete(this);

                } catch (RuntimeException re) {
                    if (error == null) error = re;

                } catch (Exception e) {
                    if (error == null) error = new RuntimeException(e);
                }
            }

            // Drops the adapters so they can be collected; since completed is now true,
            // addListener never reads this list again.
            listeners = null;
            // The error reaches the trySet caller only after the outcome is stored and every
            // listener has run.
            if (error != null) throw error;
        }
    }
}
