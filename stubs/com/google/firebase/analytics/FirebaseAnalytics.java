/*
 * Stand-in for Firebase Analytics (firebase-analytics), FirebaseAnalytics: events are kept in
 * memory instead of being sent. getLoggedEventsForTest() is the stand-in's only addition: the live
 * list of (event name, copy of its params), in logging order.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.google.firebase.FirebaseApp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {
    private static final List<Pair<String, Bundle>> LOGGED = new CopyOnWriteArrayList<>();
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (context != null) {
            FirebaseApp.initializeApp(context);
        }
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        LOGGED.add(Pair.create(name, params == null ? new Bundle() : new Bundle(params)));
    }

    public static List<Pair<String, Bundle>> getLoggedEventsForTest() {
        return LOGGED;
    }
}
