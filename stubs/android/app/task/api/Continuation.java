// Stand-in for the HMF tasks API (com.huawei.hmf.tasks.Continuation), not served here.
package app.task.api;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
