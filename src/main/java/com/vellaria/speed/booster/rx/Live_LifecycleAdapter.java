package com.vellaria.speed.booster.rx;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards lifecycle events to {@link Live#onStateChange()}.
 */
public class Live_LifecycleAdapter implements GeneratedAdapter {
    final Live mReceiver;

    Live_LifecycleAdapter(Live receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,  MethodCallsLogger logger) {
        // Only ON_ANY dispatch reaches onStateChange; each lifecycle event arrives this way.
        if (onAny) {
            // the logger prevents calling the same method twice for one event
            if (logger == null || logger.approveCall("onStateChange", 1)) {
                mReceiver.onStateChange();
            }
        }

    }
}
