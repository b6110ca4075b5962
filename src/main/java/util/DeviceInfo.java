package util;

import app.tracking2.DeviceInfoUtils;

/** The SDK's device helpers, under the name its sender and dispatcher use. */
public class DeviceInfo extends DeviceInfoUtils {
}
