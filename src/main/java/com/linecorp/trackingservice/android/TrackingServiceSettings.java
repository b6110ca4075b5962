/*
 * Parses a JSON settings string into fixed values for batching and exclusion, replacing each
 * missing or malformed value with a default and clamping numbers into range. The flush object
 * supplies size, interval and the enabled flag, and the excludes object supplies three string
 * sets. All parsing happens once in the constructor, and the getters only return the stored
 * values.
 */
package com.linecorp.trackingservice.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

class TrackingServiceSettings {
    private final long timestamp;

    private final int size;
    private final int interval;
    private final boolean enabled;

    private final Set<String> logExcludes;
    private final Set<String> traceExcludes;
    private final Set<String> xExcludes;

    /**
     * Passes null, which the parse fallback below turns into an empty object, so every setting
     * takes its default.
     */
    public TrackingServiceSettings() {
        this(null);
    }

    /**
     * Returns an unmodifiable set of the array's entries: duplicates collapse, non-string items
     * become their string form through optString, and a null array or any exception yields the
     * empty set.
     */
    private Set<String> parseExcludes(JSONArray array){
        try {
            if(array != null) {
                List<String> list = new ArrayList<>();

                for (int i = 0; i < array.length(); i++) {
                    list.add(array.optString(i));
                }

                return Collections.unmodifiableSet(new HashSet<String>(list));
            }
        } catch(Exception e){
            // malformed entries fall back to an empty set
        }

        return Collections.<String>emptySet();
    }

    public TrackingServiceSettings(String jsonString) {
        JSONObject json;
        // Unparseable input is replaced by an empty object rather than failing construction.
        try {
            json = new JSONObject(jsonString);
        } catch (Exception e) {
            json = new JSONObject();
        }

        // A missing timestamp reads as 0.
        this.timestamp = json.optLong("timestamp", 0);

        JSONObject flush = json.optJSONObject("flush");
        if(flush == null) {
            flush = new JSONObject();
        }

        // Size is clamped to 1..200 with default 1: for example 500 becomes 200 and 0 becomes 1.
        this.size = Math.min(200, Math.max(1, flush.optInt("size", 1)));
        // Interval is clamped to 0..86400 with default 0: for example -5 becomes 0 and 100000
        // becomes 86400.
        this.interval = Math.min(86400, Math.max(0, flush.optInt("interval", 0)));
        // A missing enabled flag counts as enabled.
        this.enabled = flush.optBoolean("enabled", true);

        JSONObject excludes = json.optJSONObject("excludes");
        if(excludes == null) {
            excludes = new JSONObject();
        }


        this.logExcludes = parseExcludes(excludes.optJSONArray("log"));
        this.traceExcludes = parseExcludes(excludes.optJSONArray("trace"));
        this.xExcludes = parseExcludes(excludes.optJSONArray("x"));
    }

    public Set<String> getLogExcludes() { return this.logExcludes; }
    public Set<String> getTraceExcludes() { return this.traceExcludes; }
    public Set<String> getXExcludes() { return this.xExcludes; }

    public int getInterval() {
        return interval;
    }

    public int getSize() {
        return size;
    }

    public long getTimestamp() { return this.timestamp; }

    /**
     * Returns the primitive field boxed, so the result is never null.
     */
    public Boolean isEnabled() { return this.enabled; }


    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "TrackingServiceSettings={ timestamp=%d size=%d, interval=%d, enabled=%s, excludes={log=%s, trace=%s, x=%s}}",
                this.timestamp, this.size, this.interval, Boolean.toString(this.enabled),
                this.logExcludes.toString(), this.traceExcludes.toString(), this.xExcludes.toString());
    }
}
