/*
 * Holds process-wide server settings: the current Environment, an optional collector override and
 * the fixed request paths. Both fields are volatile statics that any thread may change, so each
 * call reads their latest values.
 */
package com.linecorp.trackingservice.android;

import config.Environment;

public class ServerConfig {
    public static volatile Environment environment = Environment.RELEASE;

    public static String getPhaseName() {
        return environment.getPhaseName();
    }

    /**
     * True for every environment except RELEASE, which makes EventSender add the phase name to
     * requests.
     */
    public static Boolean isDebugPhase() {
        return environment != Environment.RELEASE;
    }

    public static void setEnvironment(Environment value) {
        environment = value;
    }

    /** A setting that points the SDK at a collector of this machine, in place of its phase's. */
    public static volatile String collectorUrl = null;

    public static String getBaseUrl() {
        // A non-null override wins over every environment.
        if (collectorUrl != null) {
            return collectorUrl;
        }
        switch (environment) {
            case LOCAL: {
                return "http://127.0.0.1:20080";
            }
            case ALPHA: {
                return "http://collector-alpha.example";
            }
            case BETA: {
                return "https://collector-beta.example";
            }
            case RC: {
                return "https://collector-rc.example";
            }
        }
        // RELEASE, and any environment not listed above, uses this default.
        return "https://collector.example";
    }

    public static String getErrorPath() {
        return "/error";
    }

    public static String getEventPath() { return "/event"; }
}
