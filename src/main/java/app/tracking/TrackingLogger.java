/*
 * Buffers error reports in a file log and uploads them together to a configured HTTP endpoint.
 * initialize creates one static instance and queues an upload of whatever is already on disk.
 * logEvent and logError check their input and pass each record to addLog, which appends it to the
 * file on a single background executor. start and stop recreate or shut down that executor, and
 * tasks queued on it run one at a time. Failures inside background tasks are swallowed, and the
 * file is cleared only after sendLogs returns without throwing.
 */
package app.tracking;

import android.content.Context;
import android.text.TextUtils;

import app.net.http.HttpClient;
import app.net.http.HttpRequest;
import app.net.http.HttpResponse;

import app.tracking2.DeviceInfoUtils;
import app.tracking2.Logger;

import com.linecorp.trackingservice.android.model.Entry;

import service.TrackingServiceContext;

import filelogging.FileLogger;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrackingLogger {
    private static final String tag = "TrackingService." + TrackingLogger.class.getSimpleName();

    /**
     * Read when the constructor configures the FileLogger; changing them later does not affect an
     * existing instance.
     */
    private static int maxFileSize = 200;
    private static int maxFileCount = 20;

    private final Context context;
    private final String urlHost;
    private final String urlPath;
    private final HttpClient networkClient;
    private final TrackingServiceContext serviceContext;
    /**
     * Not final: stop() sets it to null and start() replaces it, so addLog copies it into a local
     * before use.
     */
    private ExecutorService executor;
    private FileLogger fileLogger;

    private TrackingLogger(Context context,
                           TrackingServiceContext serviceContext,
                           String urlHost,
                           String urlPath,
                           HttpClient networkClient) {
        this.context = context;
        this.serviceContext = serviceContext;
        this.urlHost = urlHost;
        this.urlPath = urlPath;
        this.networkClient = networkClient;

        // Limits are set before the executor starts, so no task writes with the FileLogger's
        // defaults.
        fileLogger = new FileLogger(context, "TsLog");
        fileLogger.setMaxFileSize(maxFileSize);
        fileLogger.setMaxFileCount(maxFileCount);

        startExecutor();
    }

    /**
     * Takes the same path as logError; log() drops calls whose errorCode or message is empty.
     */
    public static void logEvent(String errorCode, String message, String location) {
        log(errorCode, message, location);
    }

    public static void logError(String errorCode, String message, String location) {
        log(errorCode, message, location);
    }

    private void startExecutor() {
        // Makes a repeated start() keep the running executor and its queued tasks.
        if (executor != null) {
            Logger.debug(tag, "logger is already started!");
            return;
        }

        try {
            // A failure leaves executor null, which addLog treats as stopped.
            executor = Executors.newSingleThreadExecutor();
        } catch (Exception ignored) {
        }
    }

    private void shutdownExecutor() {
        if (executor == null) {
            Logger.info(tag, "logger is already closed");
            return;
        }

        try {
            // shutdownNow interrupts the running task and drops queued ones, so pending appends
            // that have not started are lost; the 1 ms wait gives the current task little time to
            // finish.
            executor.shutdownNow();
            executor.awaitTermination(1, TimeUnit.MILLISECONDS);
        } catch (Exception ignored) {
        } finally {
            // Cleared even when shutdown throws, so a later start() always builds a fresh
            // executor.
            executor = null;
        }
    }

    private void addLog(String errorCode, String message, String location) {
        // Read once so a concurrent stop() that nulls the field cannot cause a null dereference
        // between the check and execute.
        final ExecutorService currentExecutor = executor;
        if (currentExecutor == null || currentExecutor.isShutdown()) {
            Logger.debug(tag, "executor is shutdown.");
            return;
        }

        // Built on the caller's thread, so its timestamp is the call time even if the task waits
        // in the queue.
        final ErrorLogRecord record = new ErrorLogRecord(errorCode, message, location);
        final Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    // Called at the start of every task, before any read or write of the file.
                    fileLogger.prepare();

                    final byte[] data = record.toBytes();
                    if (data == null) {
                        return;
                    }

                    final Entry entry = Entry.create(data);
                    if (entry == null) {
                        return;
                    }

                    fileLogger.append(entry);

                    Logger.debug(tag, "addLog : " + entry.jsonString() + " (" + fileLogger.size() + ")");
                } catch (Exception ignored) {
                }
            }
        };
        try {
            currentExecutor.execute(task);
        } catch (RejectedExecutionException ignored) {
            Logger.debug(tag, "executor is shutdown.");
        }
    }

    private void sendLogs(List<Entry> entries) {
        final JSONArray jsonArray = Entry.toJSONArray(entries);
        // An empty array returns at once, without a network check or a request.
        if (jsonArray.length() == 0) {
            return;
        }

        if (!DeviceInfoUtils.isNetworkConnected(this.context)) {
            // Thrown so sendLogsFromFile skips clear() and the entries stay in the file.
            throw new RuntimeException("network is not available");
        }

        try {
            final String content = this.buildRequestBody(jsonArray);
            Logger.debug(tag, "send error request: " + content);
            this.sendRequest(content);
        } catch (IllegalArgumentException ignored) {
        } catch (Exception exception) {
            // Any other failure, including an unsuccessful response, propagates and leaves the
            // file intact.
            throw new RuntimeException(exception);
        }
    }

    private void sendLogsFromFile() {
        // Uses the field directly. It is called only from initialize right after the constructor,
        // where a null executor makes it throw and initialize leaves instance null.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    fileLogger.prepare();

                    final List<Entry> entries = fileLogger.readAll();
                    if (entries == null || entries.isEmpty()) {
                        return;
                    }

                    Logger.debug(tag, "sendLogFromFile : count " + entries.size());

                    sendLogs(entries);

                    // Reached only when sendLogs returned normally; for example, when the device
                    // is offline, the RuntimeException skips this line and the entries survive in
                    // the file.
                    fileLogger.clear();
                } catch (Exception ignored) {
                }
            }
        });
    }

    private void sendRequest(String content) {
        if (TextUtils.isEmpty(content)) {
            throw new IllegalArgumentException("content");
        }

        final HttpRequest networkRequest = new HttpRequest(
                this.urlHost, this.urlPath, null, content);
        networkRequest.compressBody();

        final HttpResponse networkResponse = this.networkClient.execute(networkRequest);
        // A null response and an unsuccessful one both become RuntimeExceptions, which sendLogs
        // rethrows as a failed upload.
        if (networkResponse == null) {
            throw new RuntimeException("networkResponse is null.");
        } else if (!networkResponse.isSuccessful()) {
            Logger.debug(tag, "sendRequest is failed : " + networkResponse.describeError());
            throw new RuntimeException(networkResponse.describeError());
        } else {
            Logger.debug(tag, "sendRequest is success!");
        }
    }

    private String buildRequestBody(JSONArray logs) {
        try {
            // LinkedHashMap keeps insertion order, so device info keys come first; a device info
            // key named tdid, tcid, tsid, timestamp or logs is overwritten by the later put.
            final Map<String, Object> dataMap = new LinkedHashMap<>();
            dataMap.putAll(this.serviceContext.deviceInfo.getDeviceInfo());
            dataMap.put("tdid", this.serviceContext.deviceId);
            dataMap.put("tcid", this.serviceContext.clientId);
            dataMap.put("tsid", this.serviceContext.sessionId);
            // The send time, separate from the timestamp inside each log record.
            dataMap.put("timestamp", System.currentTimeMillis());
            dataMap.put("logs", logs);
            final JSONObject dataJson = new JSONObject(dataMap);
            return dataJson.toString();
        } catch (Exception exception) {
            // Wrapped so sendLogs rethrows it as a failed send.
            throw new RuntimeException("failed to make content of event request", exception);
        }
    }

    private static TrackingLogger instance;

    synchronized public static void initialize(Context context,
                                               TrackingServiceContext serviceContext,
                                               String urlHost,
                                               String urlPath,
                                               HttpClient networkClient) {
        // A second call is ignored even with different arguments, so the first configuration
        // stays.
        if (instance != null) {
            return;
        }

        // Checks run only on the first call, and each failing one throws before any state changes.
        if (context == null) {
            throw new NullPointerException("context");
        }

        if (serviceContext == null) {
            throw new NullPointerException("serviceContext");
        }

        if (TextUtils.isEmpty(urlHost)) {
            throw new IllegalArgumentException("urlHost");
        }

        if (TextUtils.isEmpty(urlPath)) {
            throw new IllegalArgumentException("urlPath");
        }

        if (networkClient == null) {
            throw new NullPointerException("networkClient");
        }

        // Any exception from construction or from queueing the first upload leaves the logger
        // uninitialized, so later log calls are dropped and initialize can be called again.
        try {
            instance = new TrackingLogger(context, serviceContext, urlHost, urlPath, networkClient);
            instance.sendLogsFromFile();
        } catch (Exception ignored) {
            instance = null;
        }
    }

    /**
     * location is not checked, so it may be empty or null.
     */
    private static void log(String errorCode, String message, String location) {
        if (TextUtils.isEmpty(errorCode)) {
            Logger.debug(tag, "errorCode is invalid!");
            return;
        }

        if (TextUtils.isEmpty(message)) {
            Logger.debug(tag, "message is invalid!");
            return;
        }

        if (instance == null) {
            Logger.debug(tag, "Logger is not initialized!");
            return;
        }

        instance.addLog(errorCode, message, location);
    }

    synchronized public static void start() {
        // Without initialize there is no executor to start.
        if (instance == null) {
            Logger.debug(tag, "logger is not initialized!");
            return;
        }

        try {
            // Has no effect while the executor is running; after stop() it creates a new one, but
            // no upload from the file is queued again.
            instance.startExecutor();
        } catch (Exception ignored) {
        }

        Logger.info(tag, "logger started");
    }

    synchronized public static void stop() {
        if (instance == null) {
            Logger.debug(tag, "logger is not initialized!");
            return;
        }

        try {
            // Until start() is called again, addLog returns early and records are dropped.
            instance.shutdownExecutor();
        } catch (Exception ignored) {
        }

        Logger.info(tag, "logger stopped");
    }
}
