/*
 * Stand-in for Flurry Analytics (flurry-analytics), FlurryAgent and its Builder: events are kept in
 * memory instead of being sent. endTimedEvent adds its params to the last open timed event of that
 * name. getLoggedEventsForTest() is the stand-in's only addition: the live list of
 * (event name, params), in logging order.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Pair;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FlurryAgent {
    private static final List<Pair<String, Map<String, String>>> LOGGED = new CopyOnWriteArrayList<>();
    private static final Set<Pair<String, Map<String, String>>> OPEN_TIMED =
            Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    private FlurryAgent() {
    }

    public static void logEvent(String eventId) {
        logEvent(eventId, null, false);
    }

    public static void logEvent(String eventId, boolean timed) {
        logEvent(eventId, null, timed);
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        logEvent(eventId, parameters, false);
    }

    public static void logEvent(String eventId, Map<String, String> parameters, boolean timed) {
        Map<String, String> params = new ConcurrentHashMap<>();
        if (parameters != null) {
            for (Map.Entry<String, String> e : parameters.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    params.put(e.getKey(), e.getValue());
                }
            }
        }
        Pair<String, Map<String, String>> event = Pair.create(eventId, params);
        LOGGED.add(event);
        if (timed) {
            OPEN_TIMED.add(event);
        }
    }

    public static void endTimedEvent(String eventId) {
        endTimedEvent(eventId, null);
    }

    public static void endTimedEvent(String eventId, Map<String, String> parameters) {
        for (int i = LOGGED.size() - 1; i >= 0; i--) {
            Pair<String, Map<String, String>> event = LOGGED.get(i);
            if (event.first != null && event.first.equals(eventId) && OPEN_TIMED.remove(event)) {
                if (parameters != null) {
                    for (Map.Entry<String, String> e : parameters.entrySet()) {
                        if (e.getKey() != null && e.getValue() != null) {
                            event.second.put(e.getKey(), e.getValue());
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Both session calls do nothing here, while the real agent starts and ends an analytics
     * session.
     */
    public static void onStartSession(Context context) {
    }

    public static void onEndSession(Context context) {
    }

    public static List<Pair<String, Map<String, String>>> getLoggedEventsForTest() {
        return LOGGED;
    }

    public static class Builder {
        /**
         * The flag is ignored here, while the real builder turns the agent's log output on or off.
         */
        public Builder withLogEnabled(boolean logEnabled) {
            return this;
        }

        /**
         * Beyond the key check, this build sets nothing up, while the real one initializes the
         * agent with the key.
         */
        public void build(Context context, String apiKey) {
            if (apiKey == null || apiKey.trim().isEmpty()) {
                throw new IllegalArgumentException("API key not specified");
            }
        }
    }
}
