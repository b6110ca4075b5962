/*
 * Trace custom event with no name or parameters, numbered by its own static counter so its seq
 * values run independently of other events.
 */
package app.tracking.event;

import service.TrackingServiceContext;
import java.util.concurrent.atomic.AtomicInteger;

public class TraceEvent extends CustomEvent {
    private static final EventType type = EventType.TRACE;
    private static final AtomicInteger sequenceCounter = new AtomicInteger();

    @Override
    protected AtomicInteger getSequenceCounter() {
        return sequenceCounter;
    }

    protected TraceEvent() {
        super(type, TrackingServiceContext.getInstance(), null, null, null);
    }
}
