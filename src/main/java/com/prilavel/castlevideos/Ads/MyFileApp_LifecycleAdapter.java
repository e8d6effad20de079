package com.prilavel.castlevideos.Ads;

import r1.a0_2;
import r1.l_2;

import ads.AdFlags;

public class MyFileApp_LifecycleAdapter {
    public final AdFlags target;

    public MyFileApp_LifecycleAdapter(AdFlags target) {
        this.target = target;
    }

    /**
     * Calls with onAny set return at once. If a logger is given, each target method runs only when
     * the logger accepts its name.
     */
    public final void dispatchLifecycleEvent(l_2 event, boolean onAny, a0_2 methodCallLogger) {
        boolean hasLogger = methodCallLogger != null;
        if (onAny) {
            return;
        }
        if (event == l_2.ON_START) {
            if (!hasLogger || methodCallLogger.a("onMoveToForeground")) {
                this.target.onMoveToForeground();
            }
        } else if (event == l_2.ON_STOP && (!hasLogger || methodCallLogger.a("onAppBackgrounded"))) {
            this.target.onAppBackgrounded();
        }
    }
}
