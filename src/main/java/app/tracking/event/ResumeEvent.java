/*
 * Resume event with an empty JSON body, so only the base fields are serialized; unlike pause,
 * shouldSend returns true.
 */
package app.tracking.event;

import service.TrackingServiceContext;
import org.json.JSONObject;

public class ResumeEvent extends Event {
    public static final EventType type = EventType.RESUME;

    public ResumeEvent(TrackingServiceContext context) {
        super(type, context);
    }

    @Override
    protected JSONObject buildJson() {
        return new JSONObject();
    }
}
