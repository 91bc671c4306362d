package com.belvinex.shejiao;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvinex.shejiao.db.table.PublishDynamicTable;
import com.belvinex.shejiao.model.DynamicModel;
import com.belvinex.shejiao.model.FollowModel;
import com.belvinex.shejiao.net.FollowRequest;
import com.belvinex.shejiao.net.PublishDynamicRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import testsupport.AppHarness;

/** Steps the feed, people and profile tests share: data made through the app's own requests, and reading screens. */
public final class JobSteps {
    private JobSteps() {
    }

    /** Publishes a text post as the signed-in user through the app's own request. */
    static DynamicModel post(String content) {
        PublishDynamicTable table = new PublishDynamicTable();
        table.publish_id = UUID.randomUUID().toString();
        table.content = content;
        AtomicReference<Object> reply = new AtomicReference<>();
        new PublishDynamicRequest() {
            @Override
            public void onPostExecute(DynamicModel model) {
                reply.set(model);
            }

            @Override
            public void onErrorResult(ErrorResult errorResult) {
                reply.set(errorResult);
            }
        }.request(table);
        AppHarness.waitUntil(() -> reply.get() != null, 10_000);
        return (DynamicModel) reply.get();
    }

    /** Follows (or unfollows) a user as the signed-in user through the app's own request. */
    public static FollowModel follow(int uid) {
        AtomicReference<Object> reply = new AtomicReference<>();
        new FollowRequest() {
            @Override
            public void onPostExecute(FollowModel result) {
                reply.set(result);
            }

            @Override
            public void onErrorResult(ErrorResult errorResult) {
                reply.set(errorResult);
            }
        }.request(uid);
        AppHarness.waitUntil(() -> reply.get() != null, 10_000);
        return (FollowModel) reply.get();
    }

    /** Every text a view and its children show (hidden views show none). */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The first added fragment of the type, searched through child fragment managers too. */
    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** Clicks the list row that shows the text; false when no row shows it. */
    static boolean clickRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the screen the activity started for a result, lets the step act on it until it
     * finishes, and hands its result back to the activity as Android would.
     */
    static <T extends Activity> T forResult(Activity from, Class<T> type, Consumer<T> step) throws Exception {
        ShadowActivity.IntentForResult started = Shadows.shadowOf(from).getNextStartedActivityForResult();
        T screen = type.cast(AppHarness.open(started.intent));
        step.accept(screen);
        if (!AppHarness.waitUntil(screen::isFinishing, 5000)) throw new AssertionError(type.getSimpleName() + " did not finish");
        ShadowActivity shadow = Shadows.shadowOf(screen);
        Shadows.shadowOf(from).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
        AppHarness.settle(300);
        return screen;
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }
}
