/*
 * Stand-in for Firebase Crashlytics (firebase-crashlytics), FirebaseCrashlytics: recorded
 * exceptions are kept in memory instead of being sent. getRecordedExceptionsForTest() is the
 * stand-in's only addition: the live list of what recordException was given, in order.
 */
package com.google.firebase.crashlytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseCrashlytics {
    private static final List<Throwable> RECORDED = new CopyOnWriteArrayList<>();
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        if (throwable != null) {
            RECORDED.add(throwable);
        }
    }

    public static List<Throwable> getRecordedExceptionsForTest() {
        return RECORDED;
    }
}
