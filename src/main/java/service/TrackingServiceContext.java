/*
 * One shared instance carries the sender fields and the session clock for every caller. setup
 * fills the sender fields under the lock, and isValid checks that all four are present.
 * startSession draws a random id and stamps activity, resume re-stamps it, and isSessionActive
 * holds only while that stamp is under 30 minutes old.
 */
package service;

import com.linecorp.trackingservice.android.model.DeviceInfo;
import com.linecorp.trackingservice.android.model.IdentifierInfo;

import java.util.UUID;

/**
 * The event-collector SDK's process-wide state: who sends (client, device, service), the device's
 * identifiers and the current session. A session lapses after 30 minutes without a resume.
 */
public class TrackingServiceContext {
    /**
     * 30 × 60 × 1000 = 1,800,000 milliseconds.
     */
    private static final long SESSION_TIMEOUT = 30 * 60 * 1000L;
    private static final TrackingServiceContext instance = new TrackingServiceContext();

    public String clientId;
    public String deviceId;
    public String serviceId;
    /**
     * Volatile, so readers on other threads see the latest session values without taking the lock.
     */
    public volatile String sessionId;
    public volatile long startTimestamp;
    public volatile long sessionTime;
    public DeviceInfo deviceInfo;
    public final IdentifierInfo identifierInfo = new IdentifierInfo();
    /** The identifiers that the dispatcher updates: the same object as identifierInfo. */
    public final IdentifierInfo device = identifierInfo;
    private volatile long lastActiveAt;

    public static TrackingServiceContext getInstance() {
        return instance;
    }

    public synchronized void setup(String clientId, String deviceId, String serviceId, DeviceInfo deviceInfo) {
        this.clientId = clientId;
        this.deviceId = deviceId;
        this.serviceId = serviceId;
        this.deviceInfo = deviceInfo;
    }

    public boolean isValid() {
        return clientId != null && !clientId.isEmpty() && deviceId != null && !deviceId.isEmpty()
                && serviceId != null && !serviceId.isEmpty() && deviceInfo != null;
    }

    public boolean isSessionActive() {
        // Resumed 29 minutes ago gives 1,740,000 < 1,800,000, so the session is still active; at
        // 30 minutes it has lapsed, and a null id never counts.
        return sessionId != null && System.currentTimeMillis() - lastActiveAt < SESSION_TIMEOUT;
    }

    public synchronized void startSession() {
        sessionId = UUID.randomUUID().toString();
        lastActiveAt = System.currentTimeMillis();
    }

    public void resume() {
        lastActiveAt = System.currentTimeMillis();
    }

    public void updateSession() {
        // sessionTime changes only once startTimestamp is positive.
        if (startTimestamp > 0) {
            sessionTime = System.currentTimeMillis() - startTimestamp;
        }
    }
}
