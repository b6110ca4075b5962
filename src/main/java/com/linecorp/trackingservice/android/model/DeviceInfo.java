/*
 * Captures app, platform, locale and carrier details once, at construction, through
 * DeviceInfoUtils and keeps them in final public fields. Two methods copy these values into
 * short-keyed maps for sending: a full set of eleven entries and a four-entry version subset.
 */
package com.linecorp.trackingservice.android.model;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import app.tracking2.DeviceInfoUtils;

public class DeviceInfo {
    public final String appName;		// application name
    public final String appVersion;		// application version
    public final String platformName;	// platform name
    public final String platformVersion; // os version
    public final String moduleVersion;	// SDK version
    public final String language;		// language code
    public final String countryCode;	// country code
    public final String mcc;			// mobile country code
    public final String mnc;			// mobile network code
    public final String model;          // device model
    public final String brand;          // device manufacture

    /**
     * Rejects a null context up front; every value is read here and never refreshed, so a locale
     * or carrier change after construction is not reflected.
     */
    public DeviceInfo(Context context) {
        if(context == null) {
            throw new NullPointerException("context");
        }

        appName = DeviceInfoUtils.getAppName(context);
        appVersion = DeviceInfoUtils.getAppVersion(context);
        platformName = DeviceInfoUtils.getPlatform();
        platformVersion = DeviceInfoUtils.getOsVersion();
        moduleVersion = DeviceInfoUtils.getSdkVersion();
        language = DeviceInfoUtils.getLanguage();
        countryCode = DeviceInfoUtils.getCountryCode();
        mcc = DeviceInfoUtils.getMobileCountryCode(context);
        mnc = DeviceInfoUtils.getMobileNetworkCode(context);
        model = DeviceInfoUtils.getModel();
        brand = DeviceInfoUtils.getManufacturer();
    }

    /**
     * Builds a new LinkedHashMap on each call, so keys keep this insertion order and callers may
     * modify the result; a field holding null is stored as a null value.
     */
    public Map<String, String> getDeviceInfo() {

        Map<String, String> param = new LinkedHashMap<>();

        param.put("aName", appName);
        param.put("aVer", appVersion);
        param.put("pName", platformName);
        param.put("pVer", platformVersion);
        param.put("mVer", moduleVersion);
        param.put("lang", language);
        param.put("c", countryCode);
        param.put("mcc", mcc);
        param.put("mnc", mnc);
        param.put("model", model);
        param.put("brand", brand);

        return param;
    }

    /**
     * Same keys and values as the full map, limited to these four entries in this order.
     */
    public Map<String, String> getVersionInfo() {

        Map<String, String> param = new LinkedHashMap<>();

        param.put("aVer", appVersion);
        param.put("pVer", platformVersion);
        param.put("mVer", moduleVersion);
        param.put("c", countryCode);

        return param;
    }
}
