// Stand-in for the HMF tasks API (com.huawei.hmf.tasks.OnCompleteListener), not served here.
package app.task.api;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
