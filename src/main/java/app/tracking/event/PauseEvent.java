/*
 * Pause event with an empty JSON body, so only the base fields are serialized; shouldSend returns
 * false for this type.
 */
package app.tracking.event;

import service.TrackingServiceContext;
import org.json.JSONObject;

public class PauseEvent extends Event {
    public static final EventType type = EventType.PAUSE;

    public PauseEvent(TrackingServiceContext context) {
        super(type, context);
    }

    @Override
    protected JSONObject buildJson() {
        return new JSONObject();
    }
}
