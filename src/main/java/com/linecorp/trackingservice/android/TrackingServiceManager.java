/*
 * Holds the process-wide tracking pipeline and turns public calls and app lifecycle changes into
 * events. initialize validates the service id, sets up the shared TrackingServiceContext, server
 * environment and TrackingLogger, then builds one instance that owns an EventSender and an
 * EventDispatcher, and registers lifecycle callbacks on the Application. logEvent, onAppPause and
 * onAppResume build events from the shared context and enqueue them through dispatchEvent. Resume
 * starts the logger, sender and dispatcher before enqueuing, and pause enqueues its event before
 * stopping them, so the pipeline runs from a resume until the following pause.
 */
package com.linecorp.trackingservice.android;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.net.http.HttpClient;
import app.net.http.UrlConnectionHttpClient;
import app.tracking.TrackingLogger;
import app.tracking.event.Event;
import app.tracking.event.LogEvent;
import app.tracking.event.PauseEvent;
import app.tracking.event.ResumeEvent;
import app.tracking.event.StartEvent;
import app.tracking2.DeviceInfoUtils;
import app.tracking2.Logger;
import com.linecorp.trackingservice.android.model.DeviceInfo;
import config.Environment;
import service.TrackingServiceContext;

import java.util.Locale;
import java.util.Map;

public class TrackingServiceManager {
    private static final String TAG = "g";
    /**
     * Single shared instance, set by initialize and reset to null if any step inside its try block
     * fails, so ensureInitialized treats a failed setup the same as no setup.
     */
    private static TrackingServiceManager instance;

    private final Context context;

    private final HttpClient option;
    private final EventSender eventDelivery;
    private final EventDispatcher eventDispatcher;

    private TrackingServiceManager() {
        this.context = null;
        this.eventDelivery = null;
        this.eventDispatcher = null;
        this.option = null;
    }

    /**
     * Throws when initialize has not succeeded; each caller here wraps the call in a try block
     * that logs, so an uninitialized call is logged rather than thrown to the app.
     */
    private static void ensureInitialized() {
        if (instance == null) {
            throw new TrackingService.TrackingServiceNotInitializedException();
        }
    }

    @Deprecated
    public static synchronized void initialize(Context context, String svcId, Environment phase, HttpClient option) {
        // A second call returns early and keeps the first configuration, even if its arguments
        // differ.
        if (instance != null) {
            Logger.debug(TAG, "tracking service is already initialized");
            return;
        }

        // These argument checks run outside the try block, so their exceptions reach the caller
        // unwrapped and leave instance untouched.
        if (context == null) {
            throw new NullPointerException("context");
        }

        if (svcId == null) {
            throw new NullPointerException("serviceId");
        }

        if (svcId.isEmpty()) {
            throw new IllegalArgumentException("serviceId is empty");
        }

        // Length is counted in chars: a 30-char id passes and a 31-char id fails.
        if (svcId.length() > 30) {
            throw new IllegalArgumentException("serviceId exceeds max length: 30");
        }

        Context appContext = context.getApplicationContext();

        if (appContext == null) {
            throw new IllegalArgumentException("context is invalid.");
        }

        try {
            final String deviceId = DeviceInfoUtils.getDeviceId(appContext);
            final String clientId = DeviceInfoUtils.getClientId(appContext, deviceId);

            TrackingServiceContext trackingServiceContext = TrackingServiceContext.getInstance();
            trackingServiceContext.setup(clientId, deviceId, svcId, new DeviceInfo(appContext));
            if (!trackingServiceContext.isValid()) {
                throw new IllegalStateException("TrackingServiceContext");
            }

            // The environment must be set before the instance is built, because the sender's
            // constructor reads its base URL and event path from ServerConfig; logging stays on
            // for every phase except RC and RELEASE.
            ServerConfig.setEnvironment(phase);
            Logger.setEnabled(phase != Environment.RC && phase != Environment.RELEASE);

            // A null client defaults to UrlConnectionHttpClient, and the same client is then
            // shared by the event sender and TrackingLogger.
            if(option == null) {
                option = new UrlConnectionHttpClient();
            }

            // instance is assigned before TrackingLogger.initialize and listener registration, so
            // a failure in either still reaches the catch below that resets it.
            instance = new TrackingServiceManager(appContext, option);

            TrackingLogger.initialize(appContext, trackingServiceContext, ServerConfig.getBaseUrl(), ServerConfig.getErrorPath(), option);

            // Lifecycle callbacks are registered on the application context once setup succeeds.
            if (appContext instanceof Application) {
                ((Application) appContext).registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());
            }

        } catch (Exception e) {
            // Any failure, including the isValid check, is logged, clears instance and is rethrown
            // wrapped in IllegalStateException.
            Logger.error(TAG, "TrackingService.init() is failed : " + e.getMessage());
            instance = null;
            throw new IllegalStateException(e);
        }
    }

    @Deprecated
    public static void logEvent(String eventName, Map<String, String> dimension) {
        // Delegates with no measure map.
        logEvent(eventName, dimension, null);
    }

    @Deprecated
    public static void logEvent(String eventName, Map<String, String> dimension, Map<String, String> measure) {

        // Names that are empty or longer than 80 chars are rejected: in the debug phase by
        // throwing before any initialization check, otherwise by logging and dropping the event.
        if (TextUtils.isEmpty(eventName) || eventName.length() > 80) {
            if(ServerConfig.isDebugPhase()) {
                throw new IllegalArgumentException("eventName");
            } else {
                Logger.debug(TAG, String.format(Locale.ENGLISH, "logEvent : eventName must be [0-%d] characters", 80));
                return;
            }
        }

        // From here on every failure, including an uninitialized manager, is logged and swallowed.
        try {
            ensureInitialized();
            Logger.debug(TAG, "logEvent : " + eventName);
            TrackingServiceContext trackingServiceContext = TrackingServiceContext.getInstance();
            instance.dispatchEvent(new LogEvent(trackingServiceContext, eventName, dimension, measure));

        } catch (Exception e) {
            Logger.error(TAG, "failed to logEvent : " + e.getMessage());
        }
    }

    /**
     * Hands the event to the dispatcher queue; an enqueue failure is logged and that event is
     * dropped.
     */
    private void dispatchEvent(Event event) {
        try {
            eventDispatcher.enqueue(event);
        } catch (Exception e) {
            Logger.error(TAG, "failed to offer event to dispatcher.", e);
        }
    }

    /**
     * The pause event is enqueued before the dispatcher, sender and TrackingLogger are stopped, so
     * it is handed over while the dispatcher is still running.
     */
    static void onAppPause() {
        try {
            ensureInitialized();
            Logger.debug(TAG, "onAppPause");
            TrackingServiceContext trackingServiceContext = TrackingServiceContext.getInstance();
            instance.dispatchEvent(new PauseEvent(trackingServiceContext));

            stopTrackingService();
        } catch (Exception e) {
            Logger.error(TAG, "failed to onAppPause : " + e.getMessage());
        }
    }

    /**
     * Restarts the pipeline first so the events below go into a started dispatcher; when no
     * session is active a StartEvent is enqueued before the ResumeEvent, and the context is
     * resumed and its session refreshed in between.
     */
    static void onAppResume() {
        try {
            ensureInitialized();
            startTrackingService();

            TrackingServiceContext trackingServiceContext = TrackingServiceContext.getInstance();
            if (!trackingServiceContext.isSessionActive()) {
                instance.onAppStart();
            }

            Logger.debug(TAG, "onAppResume");
            trackingServiceContext.resume();
            trackingServiceContext.updateSession();
            instance.dispatchEvent(new ResumeEvent(trackingServiceContext));
        } catch (Exception e) {
            Logger.error(TAG, "failed to onAppResume : " + e.getMessage());
        }
    }

    private void onAppStart() {
        try {
            TrackingServiceContext trackingServiceContext = TrackingServiceContext.getInstance();
            Event event = new StartEvent(trackingServiceContext);
            // The session start time is copied from the event itself, so both carry the same
            // timestamp.
            trackingServiceContext.startTimestamp = event.timestamp;
            Logger.debug(TAG, "onAppStart");
            dispatchEvent(event);
        } catch (Exception e) {
            Logger.error(TAG, "failed to onAppStart : " + e.getMessage());
        }
    }

    /**
     * Starts TrackingLogger, sender and dispatcher in that order; if any start throws, all three
     * are stopped in reverse order, including ones that never started, and the failure is rethrown
     * for onAppResume to log.
     */
    private static synchronized void startTrackingService() {
        Logger.info(TAG, "start tracking service");

        try {
            TrackingLogger.start();
            instance.eventDelivery.start();
            instance.eventDispatcher.start();

        } catch (Exception e) {
            Logger.error(TAG, "failed to start trackingService.", e);

            instance.eventDispatcher.stop();
            instance.eventDelivery.stop();
            TrackingLogger.stop();
            throw new IllegalStateException(e);
        }

        Logger.info(TAG, "tracking service is started.");
    }

    /**
     * Stops in the reverse of start order; a failure is only logged, and any stop after the one
     * that threw is skipped.
     */
    private static synchronized void stopTrackingService() {
        Logger.info(TAG, "stop tracking service");
        try {
            instance.eventDispatcher.stop();
            instance.eventDelivery.stop();
            TrackingLogger.stop();

        } catch (Exception e) {
            Logger.error(TAG, "failed to stop trackingService. ", e);
        }

        Logger.info(TAG, "tracking service is stopped.");
    }

    /**
     * The sender is built first because the dispatcher takes it as its delivery target.
     */
    private TrackingServiceManager(Context context, HttpClient option) {
        this.context = context;
        this.option = option;

        eventDelivery = new EventSender(context, ServerConfig.getBaseUrl(), ServerConfig.getEventPath(), option);
        Logger.info(TAG, "event delivery is started.");

        eventDispatcher = new EventDispatcher(context, eventDelivery);
        Logger.info(TAG, "event dispatcher is started.");
    }
}
