package com.velveza.aimaster;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** Waits for the app's work in a test: slow machines answer late, so a test loops until the state it expects shows. */
public final class Wait {
    private Wait() {
    }

    /** Idles the main looper and sleeps 50 ms until done holds, for up to about 10 s; tells whether it held. */
    public static boolean until(BooleanSupplier done) throws InterruptedException {
        return until(10, done);
    }

    /** As until(done), for up to about the given seconds. */
    public static boolean until(int seconds, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < seconds * 20 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    /** Runs the main looper task by task, its clock moving 1 ms whenever it idles, until done holds: a state met mid-scroll. */
    public static void step(BooleanSupplier done) {
        while (!done.getAsBoolean()) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            else shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /** Runs the main looper, frames included (the clock moves 50 ms a turn), until value gives one, for up to about 10 s; null if never. */
    public static <T> T value(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T v = value.get();
            if (v != null) return v;
            Thread.sleep(50);
        }
        return null;
    }
}
