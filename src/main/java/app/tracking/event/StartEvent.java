/*
 * Start event whose JSON body is the device info map; shouldSend returns false for its type.
 */
package app.tracking.event;

import service.TrackingServiceContext;
import org.json.JSONObject;

public class StartEvent extends Event {
    private static final EventType type = EventType.START;

    public StartEvent(TrackingServiceContext context) {
        super(type, context);
    }

    @Override
    protected JSONObject buildJson() {
        return new JSONObject(deviceInfo.getDeviceInfo());
    }
}
