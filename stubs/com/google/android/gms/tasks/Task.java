// Stand-in for Google Play services' Task (not served here): a result that completes once and
// delivers it to its listeners on the main looper.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    /**
     * Play services puts forResult on Tasks and keeps Task abstract.
     */
    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.setResult(result);
        return task;
    }

    public static <T> Task<T> forException(Exception e) {
        Task<T> task = new Task<>();
        task.setException(e);
        return task;
    }

    /**
     * In Play services only a TaskCompletionSource completes a task, and a second completion
     * throws; here a second call is accepted and changes what later listeners see.
     */
    public synchronized void setResult(T result) {
        this.result = result;
        finish();
    }

    public synchronized void setException(Exception e) {
        this.exception = e;
        finish();
    }

    private void finish() {
        complete = true;
        for (Runnable r : pending) MAIN.post(r);
        pending.clear();
    }

    private synchronized void whenDone(Runnable r) {
        if (complete) MAIN.post(r);
        else pending.add(r);
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public Exception getException() {
        return exception;
    }

    /** Like the real one, the listener is dropped when the activity is gone by then. */
    public Task<T> addOnCompleteListener(final Activity activity, final OnCompleteListener<T> listener) {
        whenDone(new Runnable() {
            @Override
            public void run() {
                if (!activity.isDestroyed()) listener.onComplete(Task.this);
            }
        });
        return this;
    }

    public Task<T> addOnSuccessListener(final OnSuccessListener<? super T> listener) {
        whenDone(new Runnable() {
            @Override
            public void run() {
                if (isSuccessful()) listener.onSuccess(result);
            }
        });
        return this;
    }

    public Task<T> addOnFailureListener(final OnFailureListener listener) {
        whenDone(new Runnable() {
            @Override
            public void run() {
                if (exception != null) listener.onFailure(exception);
            }
        });
        return this;
    }
}
