/*
 * Maps times to positions in a sorted list of times and to the group of timeline items stored at
 * the same position. Every lookup runs an ArraySearch over times, and the index found is then used
 * to read from items. Both lists are held as given, so items needs an entry at every index of
 * times.
 */
package timeline;

import java.util.Collections;
import java.util.List;

import util.ArraySearch;
import util.Preconditions;
import text.TimeIndexSource;
import text.TimelineItem;

/**
 * Implementation of {@link TimeIndexSource}.
 */
final class TimeIndex implements TimeIndexSource {
    private final List<List<TimelineItem>> items;
    private final List<Long> times;

    public TimeIndex(List<List<TimelineItem>> items, List<Long> times) {
        this.items = items;
        this.times = times;
    }

    @Override
    public int indexAt(long time) {
        // Any search result at or beyond times.size() means no matching time. For example, with
        // three times a result of 3 becomes -1.
        int index = ArraySearch.ceilingIndex(times, time, false, false);
        if (index >= times.size()) {
            // Not found.
            return -1;
        }
        return index;
    }

    @Override
    public List<TimelineItem> itemsAt(long time) {
        // floorIndex is called with different flags than in indexAt, and a result of -1 yields an
        // empty list rather than null.
        int index = ArraySearch.floorIndex(times, time, true, false);
        if (index == -1) {
            return Collections.emptyList();
        }
        return items.get(index);
    }

    @Override
    public long timeAt(int index) {
        // Both bounds are checked before the list is read, so an index of -1 from indexAt fails
        // here with the Preconditions error instead of reaching times.get.
        Preconditions.checkArgument(index >= 0);
        Preconditions.checkArgument(index < times.size());
        return times.get(index).longValue();
    }

    @Override
    public int size() {
        return times.size();
    }
}
