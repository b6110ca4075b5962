/*
 * Moves tracking events from producers to the delivery layer on one background thread. enqueue
 * drops events into a bounded in-memory queue without blocking. After start, a DispatchTask on a
 * single-thread executor takes them in order and runs dispatch. dispatch filters repeat activity
 * events, refreshes device identifiers, opens a session on START and hands the event to
 * EventSender.enqueueEvent. The queue survives stop, so waiting events are processed after the
 * next start.
 */
package com.linecorp.trackingservice.android;

import android.content.Context;

import service.TrackingServiceContext;
import app.tracking.event.ActivityEvent;
import app.tracking.event.Event;
import app.tracking2.AdvertisingIdClient;
import util.DeviceInfo;
import app.tracking2.Logger;

import java.util.HashSet;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

class EventDispatcher {

    private static final String tag = "TrackingService." + EventDispatcher.class.getSimpleName();

    private final Context context;
    private final EventSender deliveryQueue;
    /**
     * Holds at most 256 events and is never cleared by stop.
     */
    private final BlockingQueue<Event> queue;
    /**
     * Null whenever the dispatcher is stopped; start and stop use it to tell whether a worker
     * exists.
     */
    private ExecutorService executor;

    /**
     * Activity names already forwarded since the last START, RESUME or CHANGE_USER; guarded by the
     * monitor of dispatch.
     */
    private final HashSet<String> seenActivities;

    public EventDispatcher(Context context, EventSender deliveryQueue) {

        if (context == null) {
            throw new NullPointerException("context");
        }

        if (deliveryQueue == null) {
            throw new NullPointerException("deliveryQueue");
        }

        this.context = context;
        this.deliveryQueue = deliveryQueue;
        this.queue = new ArrayBlockingQueue<>(256);
        this.seenActivities = new HashSet<>();
        this.executor = null;
    }

    /**
     * Skips the update when the shared device context disables it. A null result leaves the
     * previous values, and any exception is only logged so dispatch continues.
     */
    private void updateAdvertisingId() {
        try {
            TrackingServiceContext sessionContext = TrackingServiceContext.getInstance();

            if (sessionContext.device.disableAdvertisingIdTracking) {
                return;
            }

            AdvertisingIdClient.AdInfo advertisingInfo = AdvertisingIdClient.getAdvertisingInfo(context);
            if (advertisingInfo == null) {
                return;
            }

            Logger.debug(tag, "advertisingInfo : " + advertisingInfo.id + " " + advertisingInfo.limitAdTracking);

            sessionContext.device.setAdvertisingId(advertisingInfo.id);
            sessionContext.device.setLimitAdTrackingEnabled(advertisingInfo.limitAdTracking);
        }
        catch (Exception e) {
            Logger.warn(tag, "setAdvertisingIdentifier() is failed : " + e.getMessage());
        }
    }

    private void updateTerminalId() {
        try {
            TrackingServiceContext sessionContext = TrackingServiceContext.getInstance();
            sessionContext.device.terminalId = DeviceInfo.getAdvertisingIdSafe(context);
        }
        catch (Exception e) {
            Logger.warn(tag, "setTerminalId() is failed : " + e.getMessage());
        }
    }

    /**
     * Example: an ACTIVITY event for "Main" is forwarded and a second "Main" is dropped by the
     * early return. After a RESUME the set is cleared, so "Main" is forwarded again.
     */
    protected synchronized void dispatch(Event event) {
        switch (event.type) {
            case ACTIVITY: {
                ActivityEvent activityEvent = (ActivityEvent) event;
                if (seenActivities.contains(activityEvent.activity)) {
                    return;
                }

                seenActivities.add(activityEvent.activity);
            }
            break;

            // The fall-through is deliberate. START refreshes the terminal id, then the
            // advertising id, then clears seen activities; RESUME does the last two, and
            // CHANGE_USER only clears.
            case START: {
                updateTerminalId();
            }
            // fall through
            case RESUME:
                updateAdvertisingId();
                // fall through
            case CHANGE_USER: {
                seenActivities.clear();
            }
            break;
        }

        // The session starts after the identifiers are refreshed and before the START event itself
        // is handed on.
        if (event.type == Event.EventType.START) {
            TrackingServiceContext sessionContext = TrackingServiceContext.getInstance();
            sessionContext.startSession();
        }

        deliveryQueue.enqueueEvent(event);
    }

    public void enqueue(Event event) {
        // offer returns false instead of blocking when 256 events are already waiting, and the
        // event is then not queued.
        queue.offer(event);
    }

    class DispatchTask implements Runnable {
        @Override
        public void run() {
            Logger.debug(tag, ">>>>>>>> start dispatcher task <<<<<<<<");

            // take blocks until an event arrives; the interrupt from shutdownNow ends the loop
            // through the catch.
            while (!Thread.interrupted()) {
                try {
                    Event event = queue.take();
                    dispatch(event);
                } catch (InterruptedException e) {
                    Logger.debug(tag, "dispatcher task thread interrupted");
                    break;
                }
            }

            Logger.debug(tag, ">>>>>>>> exit dispatcher task <<<<<<<<");
        }
    }

    public void start() {
        try {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
                executor.execute(new DispatchTask());
            }
            else {
                Logger.debug(tag, "dispatcher executor is not terminated");
                return;
            }
        }
        catch (Exception ignored) {
        }

        Logger.debug(tag, "event dispatcher started!");
    }


    public void stop() {
        if (executor == null) {
            Logger.info(tag, "event dispatcher is already closed");
            return;
        }

        try {
            // Interrupts the blocked take, then waits only 1 ms, so the worker may still be
            // finishing a dispatch when stop returns.
            executor.shutdownNow();
            executor.awaitTermination(1, TimeUnit.MILLISECONDS);
        }
        catch (Exception ignored) {

        }
        finally {
            // Reset in finally so a later start can always create a new worker.
            executor = null;
        }

        Logger.debug(tag, "event dispatcher stopped.");
    }


}
