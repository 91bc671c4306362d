package app.task;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.task.api.CompletionListener;

/**
 * Cancels a task listener added with an Activity once that activity stops, so a late result never
 * reaches a screen that is gone.
 */
public final class ActivityStopCanceller implements Application.ActivityLifecycleCallbacks {

    public final Activity activity;
    public final CompletionListener<?> listener;

    public ActivityStopCanceller(Activity activity, CompletionListener<?> listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public static void register(Activity activity, CompletionListener<?> listener) {
        activity.getApplication().registerActivityLifecycleCallbacks(
                new ActivityStopCanceller(activity, listener));
    }

    @Override
    public void onActivityStopped(Activity stopped) {
        if (stopped == activity) {
            listener.cancel();
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
    }
}
