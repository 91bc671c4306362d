package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import app.task.api.Task;

@RunWith(RobolectricTestRunner.class)
public class TaskImplTest {

    private static void runMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void continuationsChainTheResultOnTheMainThread() {
        TaskImpl<Integer> source = new TaskImpl<>();
        Task<String> chained = source
                .continueWith(t -> "got " + t.getResult())
                .onSuccessTask(s -> {
                    TaskImpl<String> inner = new TaskImpl<>();
                    inner.trySetResult(s + "!");
                    return inner;
                });

        source.trySetResult(2);
        assertFalse(chained.isComplete());
        runMainLooper();

        assertTrue(chained.isSuccessful());
        assertEquals("got 2!", chained.getResult());
    }

    @Test
    public void aFailureSkipsSuccessContinuationsAndReachesTheEnd() {
        TaskImpl<Integer> source = new TaskImpl<>();
        List<Integer> ran = new ArrayList<>();
        Task<Integer> chained = source.onSuccessTask(v -> {
            ran.add(v);
            return source;
        });
        IllegalStateException error = new IllegalStateException("no network");

        source.trySetException(error);
        runMainLooper();

        assertTrue(ran.isEmpty());
        assertTrue(chained.isComplete());
        assertFalse(chained.isSuccessful());
        assertSame(error, chained.getException());
    }

    @Test
    public void cancellingEndsTheTaskOnceAndSkipsContinueWith() {
        TaskImpl<Integer> source = new TaskImpl<>();
        List<String> ran = new ArrayList<>();
        Task<String> chained = source.continueWith(t -> {
            ran.add("continuation");
            return "x";
        });

        assertTrue(source.trySetCancelled());
        source.trySetResult(5);
        assertFalse(source.trySetCancelled());
        runMainLooper();

        assertTrue(source.isCanceled());
        assertEquals(null, source.getResult());
        assertTrue(chained.isCanceled());
        assertTrue(ran.isEmpty());
    }

    @Test
    public void aListenerTiedToAnActivityIsDroppedOnceItStops() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        TaskImpl<String> task = new TaskImpl<>();
        List<String> seen = new ArrayList<>();
        task.addOnSuccessListener(controller.get(), seen::add);
        task.addOnSuccessListener(seen::add);

        controller.pause().stop();
        task.trySetResult("late");
        runMainLooper();

        assertEquals(1, seen.size());
    }

    @Test
    public void aListenerWhoseExecutorRejectsTheJobStillLetsTheOthersRun() {
        TaskImpl<Integer> source = new TaskImpl<>();
        source.continueWith(job -> {
            throw new RejectedExecutionException("executor shut down");
        }, t -> "never");
        Task<String> chained = source.continueWith(t -> "got " + t.getResult());

        assertThrows(RejectedExecutionException.class, () -> source.trySetResult(3));
        runMainLooper();

        assertEquals("got 3", chained.getResult());
    }
}
