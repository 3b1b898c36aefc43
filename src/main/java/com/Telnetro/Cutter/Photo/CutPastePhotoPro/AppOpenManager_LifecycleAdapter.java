package com.Telnetro.Cutter.Photo.CutPastePhotoPro;

import androidx.lifecycle.e;
import androidx.lifecycle.i;
import androidx.lifecycle.n;

/**
 * Forwards ON_START to AppOpenManager.onStart and ignores onAny calls. When a callLogger is given,
 * its answer decides whether the call is made.
 */
public class AppOpenManager_LifecycleAdapter implements androidx.lifecycle.d_2 {

    final AppOpenManager appOpenManager;

    AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.appOpenManager = receiver;
    }

    @Override
    public void a(i owner, e.a_2 event, boolean onAny, n callLogger) {
        boolean hasLogger = callLogger != null;
        if (onAny) {
            return;
        }
        if (event == e.a_2.ON_START) {
            if (!hasLogger || callLogger.a("onStart", 1)) {
                appOpenManager.onStart();
            }
            return;
        }
    }
}
