/*
 * A process-wide instance is created on the first getInstance call, under the class lock, and it
 * hands out three fixed executors by kind of work. Disk tasks share one thread, so they run one at
 * a time in the order given. Network tasks run at most three at once, and the rest wait in the
 * queue.
 */
package com.calberio.sdk.tools;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * App-wide executors: one thread for disk work, a small pool for network work, and the main
 * thread.
 */
public class AppExecutors {

    private static AppExecutors instance;

    private final Executor diskIO;
    private final Executor networkIO;
    private final Executor mainThread;

    private AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.mainThread = mainThread;
    }

    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(3), new MainThreadExecutor());
        }
        return instance;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor mainThread() {
        return mainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            // Posting always queues, so a task handed over from the main thread still runs later,
            // not inline.
            mainThreadHandler.post(command);
        }
    }
}
