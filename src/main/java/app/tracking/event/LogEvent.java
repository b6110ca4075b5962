/*
 * Public custom event of the log type; name, params and extra pass straight to CustomEvent, which
 * normalizes the name.
 */
package app.tracking.event;

import java.util.Map;

import service.TrackingServiceContext;

public class LogEvent extends CustomEvent {
    private static final EventType type = EventType.LOG;

    public LogEvent(TrackingServiceContext context, String eventName, Map<String, String> eventParams, Map<String, String> extra) {
        super(type, context, eventName, eventParams, extra);
    }
}
