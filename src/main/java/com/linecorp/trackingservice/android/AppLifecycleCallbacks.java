package com.linecorp.trackingservice.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells the event-collector SDK when the app comes to the front (an activity resumes) and when it
 * leaves it (an activity pauses).
 */
class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityResumed(Activity activity) {
        TrackingServiceManager.onAppResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        TrackingServiceManager.onAppPause();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
