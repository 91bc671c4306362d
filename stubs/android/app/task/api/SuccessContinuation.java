// Stand-in for the HMF tasks API (com.huawei.hmf.tasks.SuccessContinuation), not served here.
package app.task.api;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
