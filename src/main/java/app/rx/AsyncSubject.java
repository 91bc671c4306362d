/*
 * Acts as a processor that keeps only the latest onNext value and releases it, or plain completion
 * or the error, to subscribers once the upstream terminates. Subscribers live in an atomically
 * swapped array that is replaced copy-on-write on every add and remove. Swapping in the TERMINATED
 * sentinel marks the end, and only the caller that performs that swap gets the live list. Anyone
 * subscribing afterwards fails addSubscriber and has the stored final signal replayed directly.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.processors.FlowableProcessor;

import io.reactivex.rxjava3.internal.subscriptions.DeferredScalarSubscription;

import io.reactivex.rxjava3.annotations.CheckReturnValue;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.annotations.Nullable;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import org.reactivestreams.Subscription;
import org.reactivestreams.Subscriber;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class AsyncSubject<T> extends FlowableProcessor<T> {
    public static final AsyncSubscriber[] EMPTY = new AsyncSubscriber[0];
    /**
     * EMPTY and TERMINATED are both zero-length but are distinct instances compared by identity,
     * so hasSubscribers reports false for both. TERMINATED must never be swapped back to EMPTY.
     */
    public static final AsyncSubscriber[] TERMINATED = new AsyncSubscriber[0];
    public Throwable error;
    public final AtomicReference<AsyncSubscriber<T>[]> subscribers = new AtomicReference<>(EMPTY);
    /**
     * Holds only the most recent onNext item; onError clears it so a failed subject never reports
     * a value.
     */
    public T value;

    @CheckReturnValue
    @NonNull
    public static <T> AsyncSubject<T> create() {
        return new AsyncSubject<>();
    }

    @Override
    public void onSubscribe(@NonNull Subscription s) {
        // A new upstream arriving after termination is cancelled. Otherwise demand is unbounded,
        // because every item is consumed only to overwrite the stored value.
        if (this.subscribers.get() == TERMINATED) {
            s.cancel();
        } else {
            s.request(Long.MAX_VALUE);
        }
    }

    @Override
    public void subscribeActual(@NonNull Subscriber<? super T> downstream) {
        AsyncSubscriber<T> as = new AsyncSubscriber<>(downstream, this);
        // onSubscribe runs before registration so downstream may cancel synchronously. Such a
        // cancel finds nothing to remove yet, hence the isCancelled check after adding.
        downstream.onSubscribe(as);
        if (addSubscriber(as)) {
            if (as.isCancelled()) {
                removeSubscriber(as);
            }
        } else {
            // Already terminated: replay the final signal
            Throwable ex = this.error;
            if (ex != null) {
                downstream.onError(ex);
                return;
            }
            T v = this.value;
            if (v != null) {
                as.complete(v);
            } else {
                as.onComplete();
            }
        }
    }

    @Override
    @CheckReturnValue
    public boolean hasThrowable() {
        // An error counts only once the subject has terminated.
        if (this.subscribers.get() != TERMINATED || this.error == null) {
            return false;
        }
        return true;
    }

    @Override
    @CheckReturnValue
    @Nullable
    public Throwable getThrowable() {
        return this.subscribers.get() == TERMINATED ? this.error : null;
    }

    @Override
    @CheckReturnValue
    public boolean hasComplete() {
        return this.subscribers.get() == TERMINATED && this.error == null;
    }

    @Override
    @CheckReturnValue
    public boolean hasSubscribers() {
        return this.subscribers.get().length != 0;
    }

    // Copy-on-write add; fails once the subject has terminated
    public boolean addSubscriber(AsyncSubscriber<T> ps) {
        AsyncSubscriber[] c;
        AsyncSubscriber<T>[] a;
        do {
            c = this.subscribers.get();
            if (c == TERMINATED) {
                return false;
            }
            int len = c.length;
            // Builds a fresh array one longer, e.g. [a,b] becomes [a,b,ps]. The compareAndSet
            // retries from a new snapshot if another thread changed the array meanwhile.
            a = new AsyncSubscriber[(len + 1)];
            System.arraycopy(c, 0, a, 0, len);
            a[len] = ps;
        } while (!this.subscribers.compareAndSet(c, a));
        return true;
    }

    @CheckReturnValue
    @Nullable
    public T getValue() {
        return this.subscribers.get() == TERMINATED ? this.value : null;
    }

    @CheckReturnValue
    public boolean hasValue() {
        return this.subscribers.get() == TERMINATED && this.value != null;
    }

    // Copy-on-write removal of the given subscriber, if present
    public void removeSubscriber(AsyncSubscriber<T> ps) {
        AsyncSubscriber<T>[] a;
        AsyncSubscriber<T>[] c;
        do {
            c = this.subscribers.get();
            int len = c.length;
            if (len != 0) {
                // j is the index of ps; if it is absent, nothing changes and no swap is attempted.
                int j = -1;
                int i = 0;
                while (true) {
                    if (i >= len) {
                        break;
                    } else if (c[i] == ps) {
                        j = i;
                        break;
                    } else {
                        i++;
                    }
                }
                if (j < 0) {
                    return;
                }
                if (len == 1) {
                    // Removing the last subscriber reuses the shared EMPTY instance. The
                    // TERMINATED array has length zero, so removal after termination returns early
                    // and never revives the subject.
                    a = EMPTY;
                } else {
                    a = new AsyncSubscriber[(len - 1)];
                    // With len 3 and j 1, c[0] is copied to a[0] and c[2] is copied to a[1].
                    System.arraycopy(c, 0, a, 0, j);
                    System.arraycopy(c, j + 1, a, j, (len - j) - 1);
                }
            } else {
                return;
            }
        } while (!this.subscribers.compareAndSet(c, a));
    }

    @Override
    public void onComplete() {
        if (this.subscribers.get() != TERMINATED) {
            T v = this.value;
            // getAndSet hands the current list to exactly one caller. A concurrent second
            // onComplete receives the empty TERMINATED array and signals nobody.
            AsyncSubscriber<T>[] array = this.subscribers.getAndSet(TERMINATED);
            // Without a value, subscribers just complete; otherwise each receives the single value
            // through complete.
            if (v == null) {
                for (AsyncSubscriber<T> s : array) {
                    s.onComplete();
                }
                return;
            }
            for (AsyncSubscriber<T> as : array) {
                as.complete(v);
            }
        }
    }

    @Override
    public void onError(@NonNull Throwable t) {
        ExceptionHelper.nullCheck(t, "onError called with a null Throwable.");
        // A second terminal signal cannot reach subscribers, so it is routed to the global error
        // handler.
        if (this.subscribers.get() == TERMINATED) {
            RxJavaPlugins.onError(t);
            return;
        }
        // value and error are set before the swap, so a subscriber that then sees TERMINATED in
        // subscribeActual replays the error.
        this.value = null;
        this.error = t;
        for (AsyncSubscriber<T> s : this.subscribers.getAndSet(TERMINATED)) {
            s.onError(t);
        }
    }

    @Override
    public void onNext(@NonNull T t) {
        ExceptionHelper.nullCheck(t, "onNext called with a null value.");
        if (this.subscribers.get() != TERMINATED) {
            // Each item overwrites the previous one, and items arriving after termination are
            // dropped.
            this.value = t;
        }
    }

    /**
     * Per-subscriber subscription built on DeferredScalarSubscription. complete(v) hands the
     * single value downstream, and cancellation also unregisters it from the parent.
     */
    public static final class AsyncSubscriber<T> extends DeferredScalarSubscription<T> {
        public static final long serialVersionUID = 5629876084736248016L;
        public final AsyncSubject<T> parent;

        public AsyncSubscriber(Subscriber<? super T> downstream, AsyncSubject<T> parent) {
            super(downstream);
            this.parent = parent;
        }

        @Override
        public void cancel() {
            // The subscriber is removed from the parent only when tryCancel() returns true.
            if (super.tryCancel()) {
                this.parent.removeSubscriber(this);
            }
        }

        public void onComplete() {
            if (!isCancelled()) {
                this.downstream.onComplete();
            }
        }

        public void onError(Throwable t) {
            // When isCancelled() is true the error goes to the global handler instead of downstream.
            if (isCancelled()) {
                RxJavaPlugins.onError(t);
            } else {
                this.downstream.onError(t);
            }
        }
    }
}
