/*
 * Wraps one event payload string with its creation time and a storage id. The factories reject
 * null, empty or oversized input by returning null, not by throwing. toJSONList turns a list of
 * entries into JSON objects and marks entries that fail to parse as dirty, so later calls skip
 * them.
 */
package com.linecorp.uts.android.model;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import util.UtsLog;

import org.json.JSONObject;

/**
 * The representation for the entry of events.
 */
public class Entry {

    /**
     * Limit of 102400, used against the byte count in one factory and the character count in the
     * other.
     */
    public static final int MAX_ENTRY_DATA_SIZE = 100 * 1024;
    private static final String TAG = "UTS." + Entry.class.getSimpleName();
    public static final Charset CHARSET = Charset.forName("utf-8");

	/**
	 * The value -1 means the entry has no stored id yet; isInserted tests for any value above -1.
	 */
	public volatile long mEntryId; // 0 or greater, otherwise -1.
    public final long mTimestamp; // epoch milliseconds

    private volatile boolean mDirty = false;
    private final String mData;

    private Entry(final long timestamp, final String data, final long entryId) {
		mEntryId = entryId;
		mData = data;
		mTimestamp = timestamp;
	}

    public static Entry create(final byte[] bytes) {
        if (bytes == null) {
            UtsLog.info(TAG, "bytes is null.");
            return null;
        }
        // The byte length is checked here, before decoding. For example, 60000 characters that
        // take three UTF-8 bytes each are 180000 bytes and are rejected, though their character
        // count is under the limit.
        if (bytes.length > MAX_ENTRY_DATA_SIZE) {
            UtsLog.info(TAG, "bytes is too long.");
            return null;
        }
        // New entries get the current wall-clock time and the id -1, so isInserted is false until
        // an id is assigned.
        return create(System.currentTimeMillis(), new String(bytes, CHARSET), -1L);
    }

    public static Entry create(final long timestamp, final String data, final long entryId) {
        if (data == null || data.isEmpty()) {
            UtsLog.info(TAG, "data is empty.");
            return null;
        }
        // This counts UTF-16 characters, not bytes, for strings passed in directly.
        if (data.length() > MAX_ENTRY_DATA_SIZE) {
            UtsLog.info(TAG, "bytes is too long.");
            return null;
        }
        return new Entry(timestamp, data, entryId);
    }

    public static List<JSONObject> toJSONList(final List<Entry> entries) {
        List<JSONObject> retEntries = new ArrayList<JSONObject>();
        for (Entry entry : entries) {
            // Entries already marked dirty are left out of the result without being parsed again.
            if (entry.isDirty()) {
                continue;
            }
            try {
                String entryStr = entry.jsonString();
                JSONObject e = new JSONObject(entryStr);
                if (e.length() > 0) {
                    retEntries.add(e);
                } else {
                    // A payload that parses to an object with no keys is treated as invalid and
                    // flagged so it is skipped next time.
                    entry.mDirty = true;
                    UtsLog.warn(TAG, "entry object is invalid.");
                }
            } catch (Exception e) {
            	// JSONException
                entry.mDirty = true;
                UtsLog.error(TAG, "invalid bytes of event received. ignore it.", e);
            }
        }
        UtsLog.info(TAG, "toJSONList : " + retEntries.size());
        return retEntries;
    }

    public String dataString() {
        return mData;
    }

    public boolean isDirty() {
        return mDirty;
    }

    public boolean isInserted() {
        return mEntryId > -1L;
    }

    /**
     * Returns the raw payload, which toJSONList parses as a JSON object.
     */
    public String jsonString() {
        return mData;
    }

}
