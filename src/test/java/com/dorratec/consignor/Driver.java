package com.dorratec.consignor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;

/** Drives the app as a user's device would: lets the main thread run, and opens started screens. */
public final class Driver {
    private Driver() {
    }

    /** Runs the main looper until the condition holds (server answers arrive on it), at most 20 s. */
    public static boolean settle(BooleanSupplier done) {
        return settle(20000, done);
    }

    /** Runs the main looper until the condition holds, at most the given time. */
    public static boolean settle(long millis, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /** Waits until the activity starts another screen, then opens that screen. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent[] started = new Intent[1];
        if (!settle(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null)) {
            throw new AssertionError("no screen started from " + from.getClass().getSimpleName());
        }
        return open(started[0]);
    }

    /** Opens the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
