/*
 * Base for named events: it normalizes the name and builds a JSON body with the name and the
 * optional parameter and extra maps, which Event.serialize then extends.
 */
package app.tracking.event;

import java.util.Locale;
import java.util.Map;

import service.TrackingServiceContext;
import org.json.JSONException;
import org.json.JSONObject;

abstract class CustomEvent extends Event {
    public final String eventName;
    private final Map<String, String> eventParams;
    private final Map<String, String> extra;

    protected CustomEvent(EventType type, TrackingServiceContext context, String eventName, Map<String, String> eventParams, Map<String, String> extra) {
        super(type, context);
        // Null becomes empty; otherwise the name is trimmed and lowercased with a fixed locale, so
        // " Purchase " becomes "purchase" whatever the device language.
        this.eventName = eventName == null ? "" : eventName.trim().toLowerCase(Locale.ENGLISH);
        this.eventParams = eventParams;
        this.extra = extra;
    }

    @Override
    protected JSONObject buildJson() throws JSONException {
        JSONObject builder = new JSONObject();
        builder.put("eventName", eventName);
        // Null or empty maps are left out entirely rather than written as {}.
        if (eventParams != null && !eventParams.isEmpty()) {
            builder.put("eventParams", new JSONObject(eventParams));
        }
        if (extra != null && !extra.isEmpty()) {
            builder.put("extra", new JSONObject(extra));
        }
        return builder;
    }
}
