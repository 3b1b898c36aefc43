/*
 * Keeps at most one app-open ad loaded and shows it whenever the app process as a whole comes back
 * to the foreground. The constructor registers the manager for per-activity callbacks, which keep
 * currentActivity pointing at the activity last started or resumed, and as a process lifecycle
 * observer, whose ON_START runs onStart. showAdIfAvailable either shows the held ad over
 * currentActivity or starts a load through fetchAd. The content callback then clears the shown ad
 * and loads the next one.
 */
package com.Telnetro.Cutter.Photo.CutPastePhotoPro;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.n;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Static, so shared across instances; set in c() of the content callback and cleared in a(),
     * it keeps a second show from starting meanwhile.
     */
    private static boolean isShowingAd = false;
    private final Application application;
    private com.google.android.gms.ads.x.a_2 appOpenAd = null;
    private Activity currentActivity;
    private com.google.android.gms.ads.x.a_2.a_3 loadCallback;

    public AppOpenManager(Application myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private f createAdRequest() {
        return new f.a_2().d();
    }

    public void fetchAd() {

        if (isAdAvailable())
            return;
        // d only logs and leaves appOpenAd null, so the next foreground start reaches fetchAd
        // again through the else branch of showAdIfAvailable.
        loadCallback = new com.google.android.gms.ads.x.a_2.a_3() {

            @Override
            public void d(n loadAdError) {

                Log.d("AppOpenManager", "error in loading");
            }

            @Override
            public void e(com.google.android.gms.ads.x.a_2 ad) {
                appOpenAd = ad;
            }
        };
        f request = createAdRequest();
        // 1: portrait orientation
        com.google.android.gms.ads.x.a_2.a(application, "YOUR_APP_OPEN_AD_UNIT_ID", request, 1, loadCallback);
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            l fullScreenContentCallback =
                    new l() {
                        @Override
                        public void a() {
                            // appOpenAd is cleared before fetchAd because fetchAd returns at once
                            // while an ad is held; reversing the order would skip the new load.
                            appOpenAd = null;
                            isShowingAd = false;
                            fetchAd();
                        }

                        @Override
                        public void b(com.google.android.gms.ads.a_2 adError) {
                        }

                        @Override
                        public void c() {
                            isShowingAd = true;
                        }
                    };
            appOpenAd.b(currentActivity, fullScreenContentCallback);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * Runs on the process-wide ON_START, once per return to the foreground rather than once per
     * activity; AppOpenManager_LifecycleAdapter forwards the event here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }
}
