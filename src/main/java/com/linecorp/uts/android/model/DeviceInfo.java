/*
 * Collects app and platform version details from a Context into public fields when init runs.
 */
package com.linecorp.uts.android.model;

import android.content.Context;

import util.ApplicableItemPickerState;

/**
 * Device information.
 */
public class DeviceInfo {

	public final static String logVersion = "1";
    public String mAppVersion;
    public String mOsName;
    public String mOsVersion;
    public String mRegion;
    public String mSdkVersion;

	public void init(final Context context) {
		// A null context is rejected before any field is assigned, so no partly filled state is
		// left.
		if (context == null) {
            throw new NullPointerException("context");
        }
        mAppVersion = ApplicableItemPickerState.appVersion(context);
        mSdkVersion = ApplicableItemPickerState.sdkVersion();
        mOsName = ApplicableItemPickerState.osName();
        mOsVersion = ApplicableItemPickerState.osVersion();
    }
}
