// Stand-in for the HMF tasks API's internal listener interface (com.huawei.hmf.tasks.ExecuteResult),
// not served here: what a task calls once it completes, and what a stopped activity cancels.
package app.task.api;

public interface CompletionListener<TResult> {
    void onComplete(Task<TResult> task);

    void cancel();
}
