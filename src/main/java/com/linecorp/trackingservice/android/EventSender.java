/*
 * Owns one persistent EventQueue per QueueType and delivers their contents over HTTP from a single
 * scheduled worker. enqueueEvent picks a queue by event type, drops events listed in the settings'
 * exclusion sets, stores the serialized data, records the type in pendingTypes and may call
 * wakeUp. A DeliveryTask waits on notEmpty while every queue is empty or the network is down. It
 * then serves the next pending type, sending up to 100 entries per pass, and reschedules itself
 * after 1 s on success or after a growing backoff on failure. Successful responses can replace the
 * settings, which decide whether, when and what to send; stop halts the worker and flushes the
 * queues.
 */
package com.linecorp.trackingservice.android;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.linecorp.trackingservice.android.model.Entry;

import service.TrackingServiceContext;
import app.tracking.event.AnonymousEvent;
import app.tracking.event.Event;
import app.tracking.event.LogEvent;
import app.tracking.event.TraceEvent;
import app.net.http.HttpClient;
import app.net.http.HttpRequest;
import app.net.http.HttpResponse;
import app.tracking.TrackingLogger;
import app.tracking2.Backoff;
import util.DeviceInfo;
import app.tracking2.Logger;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

class EventSender {
    private static final String tag = "TrackingService." + EventSender.class.getSimpleName();

    private final Context context;
    private final String baseUrl;
    private final String path;
    private final HttpClient networkClient;
    /**
     * Indexed by QueueType code, which is why construction fills slot getCode() for each type.
     */
    private final EventQueue[] queues;
    private ScheduledExecutorService executor;
    /**
     * Volatile because the delivery thread replaces it after a response while enqueueEvent callers
     * read it.
     */
    private volatile TrackingServiceSettings settings;
    /**
     * Milliseconds of the last successful pass; starting at 0 makes the first interval check pass.
     */
    private long lastSentAt;

    /**
     * Pairs the waiting DeliveryTask with wakeUp.
     */
    private final ReentrantLock lock = new ReentrantLock();
    private final Condition notEmpty = lock.newCondition();

    private NetworkChangeReceiver connectivityReceiver;
    /**
     * Order in which queue types are served; guarded by its own monitor, and never given two equal
     * neighbours.
     */
    private ArrayDeque<EventQueue.QueueType> pendingTypes = new ArrayDeque<>();

    public EventSender(Context context, String baseUrl, String path, HttpClient networkClient) {
        if (context == null) {
            throw new NullPointerException("context");
        }

        if (baseUrl == null || path == null) {
            throw new NullPointerException("url");
        }

        if (networkClient == null) {
            throw new NullPointerException("networkClient");
        }

        this.context = context;
        this.baseUrl = baseUrl;
        this.path = path;
        this.networkClient = networkClient;

        EventQueue.QueueType[] types = EventQueue.QueueType.values();
        queues = new EventQueue[types.length];
        try {
            for (EventQueue.QueueType queueType : types) {
                this.queues[queueType.getCode()] = new EventQueue(this.context, queueType);
            }
        }
        catch (Exception e) {
            throw new IllegalArgumentException("deliveryQueues", e);
        }

        settings = new TrackingServiceSettings();
        lastSentAt = 0;
        executor = null;
    }

    /**
     * Ready when sending is enabled and either the interval has passed or the next queue holds at
     * least the settings' size. Example: a last send 10 s ago with an interval of 30 falls through
     * to the size check. Any failure here, including a null type when nothing is pending, is
     * logged and treated as ready.
     */
    private boolean isReadyToSend() {
        if (!settings.isEnabled()) {
            return false;
        }

        long moment = System.currentTimeMillis();
        // Elapsed time is compared in whole seconds.
        long duration = (moment - lastSentAt) / 1000;

        if (duration >= settings.getInterval()) {
            return true;
        }

        int size;
        int maxSize;

        try {
            EventQueue.QueueType nextType = pollTask(false);
            size = queueSize(nextType);
            maxSize = settings.getSize();
        }
        catch (Exception e) {
            Logger.error(tag, "failed to peekFirst in taskQueue ", e);
            TrackingLogger.logEvent(e.getClass().getName(), e.getMessage(), Logger.getSourceLocation(new Throwable()));
            return true;
        }

        return size >= maxSize;
    }

    /**
     * Signals the worker only when there is data, a network and readiness. Otherwise the event
     * stays queued for a later wake-up or the worker's own schedule.
     */
    private void wakeUp() {
        if (allQueuesEmpty() || !isNetworkConnected()) {
            return;
        }

        try {
            if (!isReadyToSend()) {
                return;
            }

            lock.lockInterruptibly();
            try {

                notEmpty.signal();
            }
            finally {
                lock.unlock();
            }
        }
        catch (InterruptedException ignored) {
        }
    }

    private int queueSize(EventQueue.QueueType type) {
        return queues[type.getCode()].size();
    }

    private void unregisterConnectivityReceiver() {
        if (connectivityReceiver == null) {
            return;
        }

        Logger.debug(tag, "unregisterBroadcast");
        try {
            context.unregisterReceiver(connectivityReceiver);
        }
        catch (Exception ignored) {
        }
        finally {
            connectivityReceiver = null;
        }
    }

    private void updateSettings(String responseString) {
        // Bodies of two characters or fewer, such as an empty JSON object, are not parsed.
        if (responseString == null || responseString.length() <= 2) {
            return;
        }

        TrackingServiceSettings received = new TrackingServiceSettings(responseString);

        // Settings are replaced only when the received timestamp differs, so a repeated response
        // keeps the current object.
        if (settings.getTimestamp() != received.getTimestamp()) {
            settings = received;
            Logger.debug(tag, "updateSettings : " + settings.toString());
        }
    }


    /**
     * Skips the add when the head already has this type, so [TRACE] stays [TRACE] after
     * addTaskFirst(TRACE).
     */
    private void addTaskFirst(EventQueue.QueueType type) {
        synchronized (pendingTypes) {
            if (pendingTypes.isEmpty() || pendingTypes.getFirst() != type) {
                pendingTypes.addFirst(type);
            }
        }
    }

    /**
     * [EVENT] stays [EVENT] after addTaskLast(EVENT) but becomes [EVENT, TRACE] after
     * addTaskLast(TRACE). Non-adjacent repeats such as [EVENT, TRACE, EVENT] are kept.
     */
    private void addTaskLast(EventQueue.QueueType type) {
        synchronized (pendingTypes) {
            if (pendingTypes.isEmpty() || pendingTypes.getLast() != type) {
                pendingTypes.add(type);
            }
        }
    }

    /**
     * The caller rechecks its loop condition each time this returns.
     */
    private void awaitSignal() throws InterruptedException {
        lock.lockInterruptibly();
        try {
            notEmpty.await();
        }
        finally {
            lock.unlock();
        }
    }

    private void clearTasks() {
        synchronized (pendingTypes) {
            pendingTypes.clear();
        }
    }



    private Map<String, String> buildHeaders(EventQueue.QueueType queueType) {
        HashMap<String, String> headers = new HashMap<>();

        try {
            headers.put("X-LINE-TS-TYPE", queueType.name());
            headers.put("X-LINE-TS-PLATFORM", DeviceInfo.getPlatform());
            headers.put("X-LINE-TS-VERSION", DeviceInfo.getSdkVersion());
        }
        catch (Exception ignored) {
        }

        // The timestamp header is added only once the settings carry a positive timestamp.
        if (settings.getTimestamp() > 0) {
            headers.put("X-LINE-TS-SETTING-TIMESTAMP", Long.toString(settings.getTimestamp()));
        }
        return headers;
    }

    /**
     * When nothing is pending, seeds the deque with the first non-empty queue in declaration
     * order: EVENT, then TRACE, then ANONYMOUS. It returns null if every queue is empty. With
     * remove false the head is only peeked.
     */
    private EventQueue.QueueType pollTask(boolean remove) {
        synchronized (pendingTypes) {
            if (pendingTypes.isEmpty()) {

                for (EventQueue.QueueType qt : EventQueue.QueueType.values()) {
                    if (!queues[qt.getCode()].isEmpty()) {
                        pendingTypes.add(qt);
                        break;
                    }
                }
            }

            Logger.debug(tag, ">>>>>>> getTask : " + pendingTypes.size());

            return remove ? pendingTypes.pollFirst() : pendingTypes.peekFirst();
        }
    }

    private boolean allQueuesEmpty() {
        // Relies on exactly three queue types at indexes 0 to 2.
        return queues[0].isEmpty() && queues[1].isEmpty() && queues[2].isEmpty();
    }

    private boolean isNetworkConnected() {
        return DeviceInfo.isNetworkConnected(context);
    }

    private void registerConnectivityReceiver() {
        if (connectivityReceiver != null) {
            Logger.debug(tag, "broadcast is already registered");
            return;
        }

        Logger.debug(tag, "registerBroadcast");
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        NetworkChangeReceiver.ConnectivityListener listener = new NetworkChangeReceiver.ConnectivityListener() {

            @Override
            public void onDisconnected() {
                Logger.debug(tag, "onDisconnect");
            }

            // A reconnect tries to send what is already queued, under the same checks as a new
            // event.
            @Override
            public void onConnected() {
                Logger.debug(tag, "onConnect");
                wakeUp();
            }

        };

        try {
            connectivityReceiver = new NetworkChangeReceiver(listener);
            context.registerReceiver(connectivityReceiver, filter);
        }
        catch (Exception ignored) {

        }
    }


    /**
     * Does nothing once the executor is null or shut down, which is how the delivery loop ends
     * after stop.
     */
    private void scheduleTask(Runnable task, long delay) {
        if (task == null) {
            return;
        }

        if (executor == null || executor.isShutdown()) {
            Logger.debug(tag, "scheduleTask : executor is shutdown.");
            return;
        }

        try {
            executor.schedule(task, delay, TimeUnit.MILLISECONDS);
        }
        catch (Exception ignored) {
        }
    }

    /**
     * One instance reschedules itself, so deliveries run one at a time; currentType carries the
     * chosen type from run into accept.
     */
    class DeliveryTask implements Runnable, EventQueue.BatchConsumer {
        private EventQueue.QueueType currentType;
        private Backoff retryPolicy;

        public DeliveryTask() {
            retryPolicy = new Backoff(5000, 3f, 300000);
        }

        @Override
        public void accept(List<Entry> chunk) {

            // With an empty array nothing is sent, and consume then treats the chunk as delivered.
            JSONArray events = Entry.toJSONArray(chunk);
            if (events.length() == 0) {
                return;
            }

            String requestContent = buildContent(currentType, events);
            Logger.debug(tag, "send event request: " + requestContent);

            Map<String, String> headers = buildHeaders(currentType);

            // Failures leave here as exceptions, which consume turns into InterruptedException.
            sendRequest(headers, requestContent);
        }

        @Override
        public void run() {
            if (executor.isShutdown()) {
                return;
            }

            // Pending types are cleared before each wait, and the condition is rechecked after
            // every wake-up.
            while (allQueuesEmpty() || !DeviceInfo.isNetworkConnected(context)) {
                Logger.debug(tag, ">>>>>>>> start wait [" + queues[0].size() + "] <<<<<<<<");
                try {
                    clearTasks();
                    awaitSignal();
                } catch (InterruptedException ignored) {
                    return;
                }
            }

            // Some queue is non-empty here, so an empty pending deque gets seeded rather than
            // yielding null.
            currentType = pollTask(true);
            Logger.debug(tag, ">>>>>>>> wake up " + currentType + " in " + pendingTypes + " <<<<<<<< ");

            // A pending type whose queue has since emptied is dropped, and the task retries after
            // 500 ms.
            if (queues[currentType.getCode()].isEmpty()) {
                Logger.debug(tag, ">>>>>>>> emtpy " + currentType + " in " + pendingTypes + " <<<<<<<< ");
                scheduleTask(this, 500);
                return;
            }

            try {
                queues[currentType.getCode()].consume(this, 100);
                // Each success resets the backoff so the next failure starts from its first delay.
                retryPolicy.reset();
            } catch (InterruptedException e) {
                // Puts the failed type back at the front so the same queue is retried before the
                // others.
                addTaskFirst(currentType);
                scheduleTask(this, retryPolicy.nextBackoff());
                return;
            }

            lastSentAt = System.currentTimeMillis();
            scheduleTask(this, 1000);
        }
    }

    /* protected */

    protected void sendRequest(Map<String, String> headers, String content) {
        // Throws for empty content, a null response or an unsuccessful response; the exception
        // travels back through accept into consume.
        if (TextUtils.isEmpty(content)) {
            throw new IllegalArgumentException("content");
        }

        final HttpRequest networkRequest = new HttpRequest(baseUrl, path, headers, content);
        networkRequest.compressBody();

        HttpResponse networkResponse = this.networkClient.execute(networkRequest);
        if (networkResponse == null) {
            throw new RuntimeException("networkResponse is null.");
        }

        if (!networkResponse.isSuccessful()) {
            Logger.debug(tag, "sendRequest is failed : " + networkResponse.describeError());
            throw new RuntimeException(networkResponse.describeError());
        }

        Logger.debug(tag, "sendRequest is success!");
        // Only the body of a successful response can change settings.
        updateSettings(networkResponse.getResponseBody());
    }

    /* public */

    public void start() {
        try {
            // Runs even when the executor already exists; registerConnectivityReceiver ignores a
            // second registration.
            registerConnectivityReceiver();

            if (executor != null) {
                Logger.debug(tag, "delivery executor is not terminated");
                return;
            }

            executor = Executors.newSingleThreadScheduledExecutor();
            // The first delivery pass runs 1 s after start.
            scheduleTask(new DeliveryTask(), 1000);
        }
        catch (Exception ignored) {

        }
        Logger.debug(tag, "event delivery started!");
    }

    /**
     * Flushes every queue off the calling thread, giving entries whose earlier insert failed
     * another chance to be stored.
     */
    class FlushTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... nothing) {
            Logger.debug(tag, "FlushTask : doInBackground");

            for (EventQueue x : queues) {
                x.flush();
            }

            return null;
        }
    }

    public void stop() {
        if (executor == null) {
            Logger.info(tag, "event delivery is already closed");
            return;
        }

        try {
            unregisterConnectivityReceiver();
            executor.shutdownNow();
            // Waits only 10 ms for a running delivery to end.
            executor.awaitTermination(10, TimeUnit.MILLISECONDS);
        }
        catch (Exception ignored) {

        }
        finally {
            executor = null;
        }

        try {
            new FlushTask().execute();
        }
        catch (Exception ignored) {

        }
        Logger.debug(tag, "event delivery stopped.");
    }

    protected String buildContent(EventQueue.QueueType queueType, JSONArray events) {
        try {
            TrackingServiceContext context = TrackingServiceContext.getInstance();
            Map<String, Object> content = new LinkedHashMap<>();

            // Anonymous requests omit the device and client ids. Every request carries the session
            // id as read at send time.
            if (queueType != EventQueue.QueueType.ANONYMOUS) {
                content.put("tdid", context.deviceId);
                content.put("tcid", context.clientId);
            }

            content.put("tsid", context.sessionId);
            content.put("timestamp", System.currentTimeMillis());

            // The phase name is included only outside RELEASE.
            if (ServerConfig.isDebugPhase()) {
                content.put("phase", ServerConfig.getPhaseName());
            }

            content.put("events", events);

            JSONObject json = new JSONObject(content);
            return json.toString();
        }
        catch (Exception e) {
            // Wrapped so a failure here also counts as a failed send in consume.
            throw new RuntimeException("failed to make content of event request", e);
        }
    }

    public void enqueueEvent(Event event) {
        // LOG events and any type not listed below go to the EVENT queue.
        EventQueue.QueueType queueType = EventQueue.QueueType.EVENT;

        switch (event.type) {
            case TRACE: {
                Set<String> tags = settings.getTraceExcludes();
                if (tags != null && !tags.isEmpty()) {
                    TraceEvent trace = (TraceEvent) event;
                    if (tags.contains(trace.eventName)) {
                        Logger.debug(tag, "Excluded trace : " + trace.eventName);
                        return;
                    }
                }

                queueType = EventQueue.QueueType.TRACE;
                break;
            }

            case ANONYMOUS: {
                Set<String> tags = settings.getXExcludes();
                if (tags != null && !tags.isEmpty()) {
                    AnonymousEvent x = (AnonymousEvent) event;
                    if (tags.contains(x.eventName)) {
                        Logger.debug(tag, "Excluded X : " + x.eventName);
                        return;
                    }
                }

                queueType = EventQueue.QueueType.ANONYMOUS;
                break;
            }

            // This is the last case, so a LOG event that is not excluded leaves the switch with
            // queueType still EVENT.
            case LOG: {
                Set<String> levels = settings.getLogExcludes();
                if (levels != null && !levels.isEmpty()) {
                    LogEvent log = (LogEvent) event;
                    if (levels.contains(log.eventName)) {
                        Logger.debug(tag, "Excluded log : " + log.eventName);
                        return;
                    }
                }
            }
        }

        byte[] data = event.serialize();
        if (data != null) {
            // The type is recorded so the worker serves queues in the order events arrive.
            this.addTaskLast(queueType);
            queues[queueType.getCode()].add(data);

            // Events that do not ask to be sent wait for a later wake-up, a reconnect or the
            // worker's next pass.
            if (event.shouldSend()) {
                wakeUp();
            }
        }
    }

}
