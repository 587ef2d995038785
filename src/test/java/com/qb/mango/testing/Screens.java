package com.qb.mango.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the screen tests do again and again: run the main looper, wait for the stand-in backend, read the views. */
public final class Screens {
    /** How long a wait for the stand-in backend may take (a busy machine answers slowly). */
    public static final long TIMEOUT_MS = 15_000;

    private Screens() {
    }

    /** Runs the main looper's work due within the next millis of its clock (posted work, frames, short delays). */
    public static void settle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs what taps and answers posted, a new layout included. */
    public static void settle() {
        settle(100);
    }

    /** One frame of the main looper. */
    public static void pump() {
        settle(20);
    }

    /**
     * Waits, up to 15 s, for work on Schedulers.io() (or another thread) to land on the main looper. The main looper's
     * clock moves on with the wait, so frames (layout passes) and short delays run as on a device.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            pump();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void waitFor(BooleanSupplier condition) {
        waitFor("the condition", condition);
    }

    /**
     * Waits, up to 15 s, until no request or image load is in flight and the main looper has run what they posted,
     * e.g. the answers of a list's rows bound again.
     */
    public static void waitForWorkToLand() {
        waitFor("the work in flight to land", () -> !workInFlight() && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Whether a pool thread (Schedulers.io(), Glide's executors, OkHttp's) is running a task: on the CPU or in a socket
     * (RUNNABLE), or waiting for a lock (BLOCKED). A thread waiting for its next task, or a task that waits on a timer
     * or a condition (OkHttp's idle-connection cleanup), is not work in flight.
     */
    private static boolean workInFlight() {
        return Thread.getAllStackTraces().entrySet().stream().anyMatch(e -> {
            Thread thread = e.getKey();
            List<String> methods = new ArrayList<>();
            for (StackTraceElement frame : e.getValue()) {
                methods.add(frame.getClassName() + "." + frame.getMethodName());
            }
            return thread != Thread.currentThread() && methods.contains("java.util.concurrent.ThreadPoolExecutor.runWorker")
                    && !methods.contains("java.util.concurrent.ThreadPoolExecutor.getTask")
                    && (thread.getState() == Thread.State.RUNNABLE || thread.getState() == Thread.State.BLOCKED);
        });
    }

    /** The fragment in a plain activity, as TabProvider creates it (no arguments). */
    public static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** A finger tap at the middle of view, given to its window: whatever lies on top at that point takes it. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list's row whose TextView id shows text. */
    public static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(text(list.getChildAt(i), id))) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /** The views of a type in the tree under root, root first, then each child's tree in order. */
    public static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The texts of the visible TextViews under root, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView tv : find(root, TextView.class)) {
            if (tv.getVisibility() == View.VISIBLE) {
                out.add(tv.getText().toString());
            }
        }
        return out;
    }
}
