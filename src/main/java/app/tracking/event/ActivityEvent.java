/*
 * Event of the activity type whose JSON body holds only the activity string; the base class adds
 * the shared fields and the sequence number when it serializes.
 */
package app.tracking.event;

import service.TrackingServiceContext;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityEvent extends Event {
    private static final EventType type = EventType.ACTIVITY;

    public String activity;

    @Override
    protected JSONObject buildJson() throws JSONException {
        JSONObject builder = new JSONObject();
        // A null activity makes org.json drop the key rather than store a null.
        builder.put("activity", activity);
        return builder;
    }

    protected ActivityEvent() {
        super(type, TrackingServiceContext.getInstance());
    }
}
