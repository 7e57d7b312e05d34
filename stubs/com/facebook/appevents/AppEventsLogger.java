/*
 * Stand-in for the Facebook SDK (facebook-core), AppEventsLogger: app events are kept in memory
 * instead of being sent. activateApp logs the SDK's "fb_mobile_activate_app" event.
 * getLoggedEventsForTest() is the stand-in's only addition: the live list of (name, params).
 */
package com.facebook.appevents;

import android.app.Application;
import android.os.Bundle;
import android.util.Pair;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppEventsLogger {
    private static final List<Pair<String, Bundle>> LOGGED = new CopyOnWriteArrayList<>();

    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
        LOGGED.add(Pair.create("fb_mobile_activate_app", new Bundle()));
    }

    public static List<Pair<String, Bundle>> getLoggedEventsForTest() {
        return LOGGED;
    }
}
