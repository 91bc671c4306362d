// Stand-in for the HMF tasks API's deferred-runnable base class, not served here: the two members
// app.task.DeferredRunnables overrides.
package app.task.api;

public abstract class DeferredTaskBase {
    public abstract boolean isDone();

    public abstract DeferredTaskBase runOrEnqueue(Runnable runnable);
}
