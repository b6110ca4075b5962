/*
 * Loads a native library once, when the class is initialised, and records whether the load worked.
 * Callers check isLoaded before using the two native methods.
 */
package com.linecorp.trackingservice.android.util;

import app.tracking2.Logger;

public final class NativeAdapter {

	private final static String logTag = NativeAdapter.class.getSimpleName();
	
	private static boolean loaded = false;
	
	static {
		try {
			// If this throws, the flag stays false and the error message is only logged at debug
			// level, so class initialisation still completes.
			System.loadLibrary("line-game-growthy-android");
			loaded = true;
		}
		catch(java.lang.Error e) {
			loaded = false;
			Logger.debug(logTag, e.getMessage());
		}
		catch(Exception e) {
			loaded = false;
			Logger.debug(logTag, e.getMessage());
		}
	}
	
	public static boolean isLoaded() {
		Logger.debug(logTag, "Loaded : "+loaded);
		return loaded;
	}
	
	public static native String getKey();
	public static native byte[] getSeed();
}
