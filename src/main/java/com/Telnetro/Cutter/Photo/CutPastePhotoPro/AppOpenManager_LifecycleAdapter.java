/*
 * Forwards process lifecycle events to AppOpenManager by direct call: only ON_START is handled,
 * going to onStart, and dispatches flagged onAny are ignored.
 */
package com.Telnetro.Cutter.Photo.CutPastePhotoPro;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements androidx.lifecycle.GeneratedAdapter {

    final AppOpenManager appOpenManager;

    AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.appOpenManager = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger callLogger) {
        boolean hasLogger = callLogger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a call logger, onStart runs only when approveCall allows it; without one it
            // always runs.
            if (!hasLogger || callLogger.approveCall("onStart", 1)) {
                appOpenManager.onStart();
            }
            return;
        }
    }
}
