/*
 * Wraps one serialized event string with its creation time and a storage id, where -1 marks an
 * entry not yet stored. The factory methods reject null, empty or oversized data by returning null
 * instead of throwing. toJSONArray turns a list of entries into a JSON array, marking each entry
 * whose text is not a non-empty JSON object as dirty so later calls skip it.
 */
package com.linecorp.trackingservice.android.model;

import java.nio.charset.Charset;
import java.util.List;

import app.tracking2.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class Entry {
    private static final String TAG = "TrackingService." + Entry.class.getSimpleName();
    public static final Charset CHARSET = Charset.forName("utf-8");
    /**
     * The limit of 102400 is checked against bytes in one factory and against chars in the other.
     */
    public static final int MAX_ENTRY_DATA_SIZE = 102400;

    public final long timestamp;
    /**
     * Volatile so an id assigned after storage is seen by other threads; stays -1 until then.
     */
    public volatile long entryId;

    private final String data;
    /**
     * Set when an entry fails to parse and never cleared; volatile so the flag is seen across
     * threads.
     */
    private volatile boolean dirty = false;

    private Entry(long timestamp, String data, long entryId) {
        this.entryId = entryId;
        this.data = data;
        this.timestamp = timestamp;
    }

    public static Entry create(byte[] data) {
        if(data == null) {
            Logger.debug(TAG, "bytes is null.");
            return null;
        }

        // Checks the byte count before decoding, so 102400 bytes pass and 102401 bytes return
        // null.
        if(data.length > MAX_ENTRY_DATA_SIZE) {
            Logger.debug(TAG, "bytes is too long.");
            return null;
        }

        // Stamps the current time and id -1, so isInserted is false until an id is assigned.
        return create(System.currentTimeMillis(), new String(data, CHARSET), -1);
    }

    public static Entry create(long timestamp, String data, long entryId) {
        if(data == null || data.isEmpty()) {
            Logger.debug(TAG, "data is empty.");
            return null;
        }

        // Here the limit counts chars, not bytes: 60000 three-byte UTF-8 chars pass this check
        // although their 180000 bytes would fail the byte check above.
        if(data.length() > MAX_ENTRY_DATA_SIZE) {
            Logger.debug(TAG, "bytes is too long.");
            return null;
        }

        return new Entry(timestamp, data, entryId);
    }


    public static JSONArray toJSONArray(List<Entry> entries) {
        JSONArray array = new JSONArray();
        // Dirty entries are skipped without another parse attempt.
        for(Entry entry : entries) {
            if(entry.isDirty()) {
                continue;
            }

            String json = entry.jsonString();
            try {

                JSONObject eventJson = new JSONObject(json);
                // An empty object such as {} counts as invalid and is marked dirty.
                if(eventJson.length() > 0) {
                    array.put(eventJson);
                } else {
                    entry.markAsDirty();
                    Logger.error(TAG, "entry object is invalid.");
                }

            } catch (Exception e) {
                entry.markAsDirty();
                Logger.warn(TAG, "invalid bytes of event received. ignore it.", e);
            }
        }

        Logger.debug(TAG, "toJSONArray : " + array.length());
        return array;
    }

    public String dataString() {
        return data;
    }

    public boolean isDirty() {
        return dirty;
    }

    private void markAsDirty() {
        dirty = true;
    }

    /**
     * Any id of 0 or more counts as stored.
     */
    public boolean isInserted() { return entryId > -1; }

    public String jsonString() {
        return data;
    }
}
