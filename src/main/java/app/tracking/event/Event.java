/*
 * Base for all tracking events: it captures timestamps and context info at construction. serialize
 * then combines the subclass's buildJson body with the type code, times, identifier and version
 * info and a sequence number into UTF-8 JSON bytes. Subclasses may supply their own sequence
 * counter by overriding getSequenceCounter.
 */
package app.tracking.event;

import com.linecorp.trackingservice.android.model.DeviceInfo;
import com.linecorp.trackingservice.android.model.IdentifierInfo;

import java.nio.charset.Charset;
import java.util.ConcurrentModificationException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import service.TrackingServiceContext;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Event {
    public static final Charset UTF8 = Charset.forName("utf-8");

    /**
     * Each type carries a one-letter code, written as the "type" field.
     */
    public enum EventType {
        START           ("S"),
        RESUME          ("R"),
        PAUSE           ("P"),
        ACTIVITY        ("A"),
        CHANGE_USER     ("C"),
        LOG             ("L"),
        TRACE     ("T"),
        ANONYMOUS       ("X")
        ;

        public final String code;

        EventType(String code) {
            this.code = code;
        }
    }

    /**
     * Shared by every subclass that does not override getSequenceCounter.
     */
    private static final AtomicInteger sequenceCounter = new AtomicInteger();

    public final EventType type;
    public final long timestamp;
    public final long sessionTime;
    public final long startTime;
    public final IdentifierInfo identifierInfo;
    public final DeviceInfo deviceInfo;

    /**
     * Stays -1 until the first successful serialize assigns one.
     */
    protected int sequence;

    protected Event(EventType type, TrackingServiceContext context) {
        this.type = type;
        this.timestamp = System.currentTimeMillis();
        long t = context.startTimestamp;
        // Falls back to this event's own timestamp when the context has no start time (zero or
        // negative).
        this.startTime = (t > 0) ? t : this.timestamp;
        this.sessionTime = context.sessionTime;
        this.identifierInfo = context.identifierInfo;
        this.deviceInfo = context.deviceInfo;
        this.sequence = -1;
    }

    protected AtomicInteger getSequenceCounter() {
        return sequenceCounter;
    }

    /**
     * START and PAUSE return false; every other type returns true.
     */
    public boolean shouldSend() {
        switch (type) {
            case RESUME:
            case ACTIVITY:
            case CHANGE_USER:
            case LOG:
            case TRACE:
            case ANONYMOUS:
                return true;
        }
        return false;
    }

    /**
     * Synchronized so two threads serializing the same event cannot both take a sequence number.
     * Returns null instead of throwing on JSON or concurrent-modification errors.
     */
    public synchronized byte[] serialize() {
        JSONObject builder;
        boolean incremented = false;
        try {
            builder = buildJson();
            builder.put("type", type.code);
            builder.put("timestamp", timestamp);
            builder.put("startTime", startTime);
            builder.put("sessionTime", sessionTime);

            Map<String, String> idMap = identifierInfo.getIdentifierInfo();
            // Version entries replace identifier entries with the same key, and all of them are
            // written as top-level fields.
            idMap.putAll(deviceInfo.getVersionInfo());
            for (Map.Entry<String, String> entry : idMap.entrySet()) {
                builder.put(entry.getKey(), entry.getValue());
            }

            // The counter starts at 0, so the first event serialized gets seq 1.
            if (sequence < 0) {
                sequence = getSequenceCounter().incrementAndGet();
                incremented = true;
            }
        } catch (JSONException | ConcurrentModificationException e) {
            return null;
        }
        try {
            builder.put("seq", sequence);
        } catch (JSONException | ConcurrentModificationException e) {
            // give back a sequence number taken by this call
            if (incremented) {
                getSequenceCounter().decrementAndGet();
            }
            return null;
        }
        return builder.toString().getBytes(UTF8);
    }

    protected abstract JSONObject buildJson() throws JSONException;
}
