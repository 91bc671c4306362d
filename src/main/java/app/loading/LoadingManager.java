/*
 * Shows and hides one shared, non-cancelable ProgressDialog through a lazily created singleton.
 * Every show and dismiss request is moved onto the Android main thread by an RxJava Observable
 * that is subscribed on an IO thread and observed on the main thread, so callers on any thread can
 * use it. A show first dismisses a showing dialog and cancels any pending timer, then may start a
 * CountDownTimer whose finish runs the dismiss path. The dialog and timer fields are shared by all
 * these paths, and a dismiss acts on whichever dialog is current when it runs, not the one present
 * when it was requested.
 */
package app.loading;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.CountDownTimer;

import account.LocationCache;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class LoadingManager {

    /**
     * Holds the single instance, created on the first getInstance call.
     */
    public static LoadingManager instance = null;                                  //开启关闭dialog管理类
    public ProgressDialog dialog;
    public CountDownTimer timer;

    /**
     * Synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized LoadingManager getInstance(){
        if (instance == null){
            instance = new LoadingManager();
        }
        return instance;
    }

    public final void startCountdown(int delaymillis) {
        try {
            // A delay of zero starts no timer, so the dialog stays until dismissDialog or
            // dismissDelayed is called.
            if (delaymillis != 0) {
                // The one-second tick interval has no effect because onTick is empty; only
                // onFinish matters.
                timer = new CountDownTimer(delaymillis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        dismissDialog();
                    }
                };
                timer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭dialog
     */
    public void dismissDialog(){
        // Even a zero delay goes through the IO thread and back to the main thread, so the dialog
        // closes after this call returns, not during it.
        dismissDelayed(0);
    }

    /**
     * 延迟指定毫秒后关闭dialog
     */
    public void dismissDelayed(final long millis) {
        try {
            Observable.create(e -> {
                // The sleep runs on the IO scheduler, so the caller's thread is not blocked; the
                // dismissal then runs on the main thread because of observeOn.
                Thread.sleep(millis);
                e.onComplete();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull Object value) {

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            try {
                                // Both fields are cleared so a later show or dismiss sees no stale
                                // dialog or timer; cancelling the timer also stops a pending
                                // auto-dismiss.
                                if (dialog != null) {
                                    dialog.dismiss();
                                    dialog = null;
                                }
                                if (timer != null) {
                                    timer.cancel();
                                    timer = null;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启Loading
     * @param context
     * @param textId 文本资源id
     */
    public void showLoadingRes(final Context context, final int textId){
        // The string is resolved through the context returned by LocationCache, while the dialog
        // itself is built with the passed context.
        showLoading(context,LocationCache.getInstance().getContext().getResources().getString(textId));
    }
    /**
     * 开启loading
     * @param context
     * @param text 文本
     */
    public void showLoading(final Context context, final String text){
        // A delay of 0 means the dialog is not closed automatically.
        showLoadingFor(context,text, 0);
    }

    /**
     * 开启Loading
     * @param context
     * @param textId 文本资源id
     * @param delaymillis 关闭时间
     */
    public void showLoadingResFor(final Context context, final int textId, final int delaymillis){
      showLoadingFor(context,LocationCache.getInstance().getContext().getResources().getString(textId), delaymillis);
    }
    /**
     * 开启loading
     * @param context
     * @param text 文本
     * @param delaymillis 关闭时间
     */
    public void showLoadingFor(final Context context, final String text, final int delaymillis){
        try {
            // The Observable only completes, so onComplete is the only callback with work in it;
            // this moves the dialog work onto the main thread.
            Observable.create(ObservableEmitter::onComplete)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }
                        @Override
                        public void onNext(@NonNull Object value) {

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            try {
                                // A previous dialog is dismissed only while it is showing;
                                // otherwise its reference is simply replaced. Any earlier timer is
                                // cancelled so it cannot close the new dialog.
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                    dialog = null;
                                }
                                if (timer != null) {
                                    timer.cancel();
                                    timer = null;
                                }
                                dialog = new ProgressDialog(context);
                                dialog.setMessage(text);
                                // Not cancelable, so the back key does not close it; only
                                // dismissDialog, dismissDelayed or the countdown does.
                                dialog.setCancelable(false);
                                dialog.show();
                                // Started after show, so for example delaymillis 3000 closes the
                                // dialog about three seconds after it appears.
                                startCountdown(delaymillis);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
