/*
 * Static wrappers that expose the tracking SDK's inherited device-info helpers under shorter
 * names, each forwarding its arguments unchanged.
 */
package util;

import android.content.Context;

import app.tracking2.DeviceInfoUtils;

/** The UTS models' device and id helpers, answered by the tracking SDK's device info. */
public class ApplicableItemPickerState extends DeviceInfoUtils {
    public static String newSceneId() {
        return generateUuid();
    }

    public static String appVersion(Context context) {
        return getAppVersion(context);
    }

    public static String sdkVersion() {
        return getSdkVersion();
    }

    public static String osName() {
        return getPlatform();
    }

    public static String osVersion() {
        return getOsVersion();
    }

    public static String deviceId(Context context) {
        return getDeviceId(context);
    }

    public static String clientId(Context context) {
        // The client id comes from the context together with the advertising id read through the
        // inherited helper.
        return getClientId(context, getAdvertisingIdSafe(context));
    }
}
