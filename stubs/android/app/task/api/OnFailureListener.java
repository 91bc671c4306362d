// Stand-in for the HMF tasks API (com.huawei.hmf.tasks.OnFailureListener), not served here.
package app.task.api;

public interface OnFailureListener {
    void onFailure(Exception e);
}
