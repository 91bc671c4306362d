// Stand-in for the HMF tasks API (com.huawei.hmf.tasks.OnSuccessListener), not served here.
package app.task.api;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
