// Stand-in for the DebouncePlugin runtime (com.sunyuan.debounce.lib.DebounceCheck), not served by Maven Central:
// only the members this project calls.
package com.sunyuan.debounce.lib;

import android.os.SystemClock;

/**
 * Drops repeated clicks: {@link #isShake()} answers true for a call that comes within the debounce window of the last
 * accepted one. Each instance keeps its own window; {@link #DEBOUNCE_CHECK_INSTANCE} is shared by the callers that
 * have no instance of their own.
 */
public class DebounceCheck {

    public static final DebounceCheck DEBOUNCE_CHECK_INSTANCE = new DebounceCheck();

    private static final long CHECK_TIME_MS = 1000L;

    private long lastAcceptedAt = -1L;
    private long lastAcceptedReal; // real time too: Robolectric restarts SystemClock for each test, the shared instance stays

    /** True when this call repeats an accepted call within the window; false (and a new window) otherwise. */
    public synchronized boolean isShake() {
        long now = SystemClock.elapsedRealtime();
        long real = System.nanoTime() / 1_000_000L;
        if (lastAcceptedAt >= 0 && now >= lastAcceptedAt && now - lastAcceptedAt < CHECK_TIME_MS && real - lastAcceptedReal < CHECK_TIME_MS) {
            return true;
        }
        lastAcceptedAt = now;
        lastAcceptedReal = real;
        return false;
    }
}
