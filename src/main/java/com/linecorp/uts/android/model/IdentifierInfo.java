/*
 * Holds the identifiers for the current app install and user. It also detects when the mid or user
 * id differs from the value seen last time. init must run first: it opens a private
 * SharedPreferences file and fills the device, client, property and tracking ids. setMid and
 * setUserId store a raw id and its hash. tryUpdateUserInfoHash compares each hash with the one
 * saved under its own key and saves the new hash when they differ. Only hashes are kept in
 * preferences; the raw ids live in memory only.
 */
package com.linecorp.uts.android.model;

import android.content.Context;
import android.content.SharedPreferences;

import util.ApplicableItemPickerState;
import util.HashUtil;
import util.UtsLog;

/**
 * Identity information.
 */
public class IdentifierInfo {

    private static final String EMPTY_STRING = "";
    private static final String SHARED_KEY_SESSION_MIDHASH = "com.linecorp.uts.midhash";
    private static final String SHARED_KEY_SESSION_USERIDHASH = "com.linecorp.uts.useridhash";
    private static final String SHARED_KEY_UTS_IDENTIFIERINFO = "uts.preference.identifierinfo";
    private static final String TAG = IdentifierInfo.class.getSimpleName();

    public String mAdId;
    public String mClientId;
    public String mDeviceId;
    public boolean mDisableAdvertisingIdTracking;
    public boolean mNewVisitor;
    public String mPropertyId;
    public String mTrackingId;

    private String mMid;
    private String mMidHash;
    private SharedPreferences mSharedPreferences;
    private String mUserId;
    private String mUserIdHash;

    private String generateHash(String idString) {
        // A null id is hashed as an empty string, so clearing an id still gives a definite hash to
        // compare.
        if (idString == null) {
        	idString = EMPTY_STRING;
        }
        return HashUtil.hash(idString);
    }

    /**
     * check if saved(old) id hash is equal to current(new) id hash.
     * 
     * @param key
     *            key name in prefrence
     * @param newIdHash
     *            new id hash string
     * @return is changed or not
     */
    private boolean isIdHashChanged(String key, String newIdHash) {
        String lastIdHash = loadIdHash(key);
        UtsLog.info(TAG,
                "isIdHashChanged" + ", key: " + key + ", lastIdHash: " + lastIdHash + ", newIdHash: "
                        + newIdHash);
        // The result is true when no hash was saved before, because the loaded default is an empty
        // string.
        return !newIdHash.equals(lastIdHash);
    }

    private String loadIdHash(String key) {
        if (mSharedPreferences == null) {
            // Before init runs there are no preferences, so every load returns the empty default
            // and every save does nothing.
            return EMPTY_STRING;
        }
        return mSharedPreferences.getString(key, EMPTY_STRING);
    }

    private void saveIdHash(String key, String idHash) {
        if (mSharedPreferences == null) {
            return;
        }
        // The edit is written with apply, which updates memory at once and writes to disk in the
        // background.
        mSharedPreferences.edit()
                .putString(key, idHash)
                .apply();
    }

    public String getAdId() {
        // When ad tracking is disabled, callers get null even if an ad id is stored.
        if (mDisableAdvertisingIdTracking) {
            return null;
        }
        return mAdId;
    }

    public String getMid() {
        return mMid;
    }

    public String getUserId() {
        return mUserId;
    }

    /**
     * initialize value at start.
     * 
     * @param context
     */
    public void init(final Context context, final String propertyId, final String trackingId,
            final boolean newVisitor) {
        if (context == null) {
            throw new NullPointerException("context");
        }

        // MODE_PRIVATE limits the preferences file to this app.
        mSharedPreferences = context.getSharedPreferences(SHARED_KEY_UTS_IDENTIFIERINFO,
                Context.MODE_PRIVATE);

        mPropertyId = propertyId;
        mTrackingId = trackingId;
        mDeviceId = ApplicableItemPickerState.deviceId(context);
        mClientId = ApplicableItemPickerState.clientId(context);
        mNewVisitor = newVisitor;
        // Each init clears any earlier ad id and turns ad tracking back on.
        mAdId = null;
        mDisableAdvertisingIdTracking = false;
    }

    /**
     * true if mid is changed
     * 
     * @return is changed or not
     */
    public boolean isMidHashChanged() {
        return isIdHashChanged(SHARED_KEY_SESSION_MIDHASH, mMidHash);
    }

    /**
     * true if userid is changed
     * 
     * @return is changed or not
     */
    public boolean isUserIdHashChanged() {
        return isIdHashChanged(SHARED_KEY_SESSION_USERIDHASH, mUserIdHash);
    }

    public void saveMidHash() {
        UtsLog.info(TAG, "saveMidHash" + ", mMid: " + mMid + ", mMidHash: " + mMidHash);
        saveIdHash(SHARED_KEY_SESSION_MIDHASH, mMidHash);
    }

    public void saveUserIdHash() {
        UtsLog.info(TAG, "saveUserIdHash" + ", mUserId: " + mUserId + ", mUserIdHash: "
                + mUserIdHash);
        saveIdHash(SHARED_KEY_SESSION_USERIDHASH, mUserIdHash);
    }

    /**
     * generate mid hash
     * 
     * @param mid
     */
    public void setMid(String mid) {
        mMid = mid;
        mMidHash = generateHash(mid);
    }

    /**
     * generate user id hash
     * 
     * @param userId
     */
    public void setUserId(String userId) {
        mUserId = userId;
        mUserIdHash = generateHash(userId);
    }

    /**
     * when user id or mid are changed from last time, update hash.
     */
    public boolean tryUpdateUserInfoHash() {
        // The result is true if either hash was saved. A field that was never set, so is still
        // null, is skipped and left unsaved.
        boolean ret = false;

        if (mMid != null && isMidHashChanged()) {
            ret = true;
            UtsLog.info(TAG, "tryUpdateUserInfoHash with mid: " + mMid);
            saveMidHash();
        }
        if (mUserId != null && isUserIdHashChanged()) {
            ret = true;
            UtsLog.info(TAG, "tryUpdateUserInfoHash with userId: " + mUserId);
            saveUserIdHash();
        }
        return ret;
    }

}
