/*
 * Deprecated static entry points kept for existing callers; init and track forward directly to
 * TrackingServiceManager.
 */
package com.linecorp.trackingservice.android;

import android.content.Context;

import config.Environment;
import app.net.http.HttpClient;

import java.util.Map;

public class TrackingService {
    @Deprecated
    public static class TrackingServiceNotInitializedException extends RuntimeException {

        @Override
        public String getMessage() {
            return "TrackingService.init() must be called.";
        }
    }

    /**
     * Synchronized on the class, so concurrent init calls reach TrackingServiceManager.initialize
     * one at a time.
     */
    @Deprecated
    public static synchronized void init(Context context, String serviceName, Environment environment, HttpClient networkClient) {
        TrackingServiceManager.initialize(context, serviceName, environment, networkClient);
    }

    @Deprecated
    public static void track(String name, Map<String, String> params) {
        TrackingServiceManager.logEvent(name, params);
    }

}
