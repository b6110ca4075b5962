/*
 * Anonymous custom event that serializes like the base Event, but with a session id in place of
 * session time, version info without identifier info, and the platform name added. It keeps its
 * own static sequence counter, so anonymous events are numbered apart from events that use the
 * shared counter.
 */
package app.tracking.event;

import service.TrackingServiceContext;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class AnonymousEvent extends CustomEvent {
    private static final EventType type = EventType.ANONYMOUS;
    /**
     * Separate from Event's counter; overriding getSequenceCounter sends sequence allocation here.
     */
    private static final AtomicInteger sequenceCounter = new AtomicInteger();

    public String sessionId;

    @Override
    protected AtomicInteger getSequenceCounter() {
        return sequenceCounter;
    }

    @Override
    public synchronized byte[] serialize() {
        JSONObject builder;
        boolean incremented = false;

        try {
            builder = buildJson();
            builder.put("type", type.code);
            builder.put("timestamp", timestamp);
            builder.put("startTime", startTime);
            builder.put("sessionId", sessionId);

            Map<String, String> idMap = deviceInfo.getVersionInfo();
            for (Map.Entry<String, String> entry : idMap.entrySet()) {
                builder.put(entry.getKey(), entry.getValue());
            }

            // A sequence is taken only on the first successful pass, and later calls reuse it, so
            // serializing the same event again keeps the same seq.
            if (sequence < 0) {
                sequence = getSequenceCounter().incrementAndGet();
                incremented = true;
            }
        } catch (JSONException e) {
            return null;
        }

        try {
            builder.put("seq", sequence);
            builder.put("pName", deviceInfo.platformName);
        } catch (JSONException e) {
            // give back a sequence number taken by this call
            if (incremented) {
                getSequenceCounter().decrementAndGet();
            }
            return null;
        }
        return builder.toString().getBytes(UTF8);
    }

    protected AnonymousEvent() {
        // Passes no name, params or extra, so buildJson writes an empty eventName and nothing
        // else.
        super(type, TrackingServiceContext.getInstance(), null, null, null);
    }
}
