/*
 * Stand-in for Google Play services Tasks (play-services-tasks), Task: the result of an
 * asynchronous call. Only completed tasks exist here (see Tasks.forResult).
 */
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    /** Listeners hear the (already completed) task on the main thread, as with the real one. */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
