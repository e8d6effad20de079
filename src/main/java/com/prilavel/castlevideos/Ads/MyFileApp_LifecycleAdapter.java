/*
 * Forwards lifecycle events to an AdFlags object: ON_START calls onMoveToForeground and ON_STOP
 * calls onAppBackgrounded. When a MethodCallsLogger is given, each call runs only if the logger
 * approves it; onAny passes do nothing.
 */
package com.prilavel.castlevideos.Ads;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import ads.AdFlags;

public class MyFileApp_LifecycleAdapter {
    public final AdFlags target;

    public MyFileApp_LifecycleAdapter(AdFlags target) {
        this.target = target;
    }

    public final void dispatchLifecycleEvent(Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallLogger) {
        boolean hasLogger = methodCallLogger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || methodCallLogger.approveCall("onMoveToForeground", 1)) {
                this.target.onMoveToForeground();
            }
        } else if (event == Lifecycle.Event.ON_STOP && (!hasLogger || methodCallLogger.approveCall("onAppBackgrounded", 1))) {
            this.target.onAppBackgrounded();
        }
    }
}
