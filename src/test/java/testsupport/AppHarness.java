package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.belvinex.shejiao.MyApplication;
import com.belvinex.shejiao.model.UsersLoginModel;
import com.belvinex.shejiao.net.LoginSmsRequest;
import com.belvinex.shejiao.net.RegisterRequest;
import com.belvinex.shejiao.net.SmsCaptchaRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.io.File;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import account.LocationCache;
import account.LoginManager;
import account.MessageNotifier;
import account.MessageNotifier2;
import app.loading.LoadingManager;
import app.util2.PrefsHelper;
import standin.api.ApiServer;
import standin.im.ImServer;

/**
 * The host's part for tests and the start example: the API and IM stand-ins on loopback ports
 * with the app's settings pointed at them, the main looper driven while replies arrive, and
 * screens saved as PNG.
 */
public final class AppHarness {
    private static ApiServer api;
    private static ImServer im;
    private static Application lastApplication;

    private AppHarness() {
    }

    /** Starts both stand-ins once per JVM and points the app at them. */
    public static synchronized ApiServer servers() throws Exception {
        if (api == null) {
            api = new ApiServer();
            api.start();
            im = new ImServer(api::checkImToken);
            im.start();
            api.setImHost(im.getHost(), im.getPort());
            im.onRelay(api::recordImMessage);
            api.setImPush(im::push);
        }
        System.setProperty("shejiao.api.url", api.url());
        System.setProperty("shejiao.oss.url", api.url());
        Application app = RuntimeEnvironment.getApplication();
        if (app != lastApplication) {
            // A new test, a new process: the screens an earlier test left open hear none of its events.
            lastApplication = app;
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // Nor has a message rung or shown its banner yet (the clock starts over), and the app's context is this one.
            Field notifier = MessageNotifier.class.getDeclaredField("instance");
            notifier.setAccessible(true);
            notifier.set(null, null);
            MessageNotifier2.instance = null;
            LocationCache.getInstance().context = app;
            // A device has a default notification sound, a second long, and its ringer turned up.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_NOTIFICATION_URI), new ShadowMediaPlayer.MediaInfo(1000, 0));
            ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
            // Its owner has allowed notifications, as they answer MainActivity's prompt: else the system's request
            // lands among the app's started screens at a moment that depends on the machine's speed.
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        }
        return api;
    }

    /** Runs the main looper until the condition holds (replies come on okhttp's threads). */
    public static boolean waitUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** Whether the app's shared loading dialog is closed (or was never shown). */
    public static boolean loadingClosed() {
        return LoadingManager.getInstance().dialog == null || !LoadingManager.getInstance().dialog.isShowing();
    }

    /** Lets the main looper and the network run for a while. */
    public static void settle(long ms) {
        waitUntil(() -> false, ms);
    }

    /** Registers a new account through the app's own requests and keeps its session as the app does. */
    public static UsersLoginModel signUp(String phone, String nickname) throws Exception {
        ApiServer server = servers();
        AtomicReference<Object> sent = new AtomicReference<>();
        new SmsCaptchaRequest() {
            @Override
            public void onPostExecute(Boolean result) {
                sent.set(result);
            }

            @Override
            public void onErrorResult(ErrorResult errorResult) {
                sent.set(errorResult);
            }
        }.request(phone, "86", 0);
        waitUntil(() -> sent.get() != null, 10_000);
        AtomicReference<Object> login = new AtomicReference<>();
        new RegisterRequest() {
            @Override
            public void onPostExecute(UsersLoginModel result) {
                login.set(result);
            }

            @Override
            public void onErrorResult(ErrorResult errorResult) {
                login.set(errorResult);
            }
        }.request(nickname, "", phone, server.lastSmsCode(phone), 1, 631152000000L, "", "", "86", "");
        waitUntil(() -> login.get() != null, 10_000);
        if (!(login.get() instanceof UsersLoginModel)) {
            throw new AssertionError("sign-up refused: " + describe(login.get()));
        }
        UsersLoginModel user = (UsersLoginModel) login.get();
        LoginManager.getInstance().saveLogin(user);
        return user;
    }

    /** Signs an existing account in by SMS code, as the login screens do. */
    public static UsersLoginModel signInBySms(String phone) throws Exception {
        ApiServer server = servers();
        AtomicReference<Object> sent = new AtomicReference<>();
        new SmsCaptchaRequest() {
            @Override
            public void onPostExecute(Boolean result) {
                sent.set(result);
            }
        }.request(phone, "86", 1);
        waitUntil(() -> sent.get() != null, 10_000);
        AtomicReference<Object> login = new AtomicReference<>();
        new LoginSmsRequest() {
            @Override
            public void onPostExecute(UsersLoginModel result) {
                login.set(result);
            }

            @Override
            public void onErrorResult(ErrorResult errorResult) {
                login.set(errorResult);
            }
        }.request(phone, "86", server.lastSmsCode(phone), "", "");
        waitUntil(() -> login.get() != null, 10_000);
        if (!(login.get() instanceof UsersLoginModel)) {
            throw new AssertionError("sign-in refused: " + describe(login.get()));
        }
        UsersLoginModel user = (UsersLoginModel) login.get();
        LoginManager.getInstance().saveLogin(user);
        return user;
    }

    /**
     * The app as it runs once the user has agreed to its privacy policy: the consent stored and
     * the SDKs and syncs started as LauncherActivity starts them, the server's configs arrived.
     */
    public static void consented() throws Exception {
        servers();
        Application app = RuntimeEnvironment.getApplication();
        PrefsHelper.putBoolean2(app, "is_agree_privacy", true);
        MyApplication.getInstance().initSdks();
        waitUntil(() -> PrefsHelper.getLong2(app, "config_syn_time") > 0
                && PrefsHelper.getLong2(app, "app_config_info_syn_time") > 0, 10_000);
    }

    /** Waits until the activity starts another screen and returns its intent (null if none came). */
    public static Intent started(Activity from, long timeoutMs) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null, timeoutMs);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Starts the screen an intent names, as the app's own startActivity would, and shows it. The test has moved on to
     * it, so what was started before (such as MainActivity's password prompt) is no longer the next screen it takes.
     */
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(300);
        return activity;
    }

    /** The next screen the activity started, opened; null when it started none. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : open(intent);
    }

    /** Saves what a window shows as target/screenshots/NAME.png. */
    public static File png(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }

    private static String describe(Object result) {
        return result instanceof ErrorResult ? ((ErrorResult) result).code + " " + ((ErrorResult) result).msg : String.valueOf(result);
    }
}
