// Stand-in for the HMF tasks API (com.huawei.hmf.tasks.OnCanceledListener), not served here.
package app.task.api;

public interface OnCanceledListener {
    void onCanceled();
}
