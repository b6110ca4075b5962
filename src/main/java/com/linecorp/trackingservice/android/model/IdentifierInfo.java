/*
 * Holds the user, terminal, member and advertising identifiers plus a switch that blocks
 * advertising id tracking. While the switch is on, both advertising setters ignore new values, and
 * turning it on clears the advertising id and forces ad limiting on. getIdentifierInfo emits the
 * identifiers under short keys for sending.
 */
package com.linecorp.trackingservice.android.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class IdentifierInfo {
    public String userId;
    public String terminalId;
    public String mid;
    public String advertisingId;
    public Boolean disableAdvertisingIdTracking = false;
    public Boolean limitAdTrackingEnabled = false;

    /**
     * Passing true clears the id and sets the limit flag; passing false re-enables the setters but
     * restores neither value.
     */
    public void disableAdvertisingIdTracking(boolean yes) {
        disableAdvertisingIdTracking = yes;

        if(yes) {
            this.advertisingId = null;
            this.limitAdTrackingEnabled = true;
        }
    }

    // raw map: "ad_limit" is stored as a Boolean value
    public Map<String, String> getIdentifierInfo() {
        // Null identifiers are still put, as null values; ad_limit is added only when the flag is
        // true, so a false flag leaves the key out.
        Map param = new LinkedHashMap<>();

        param.put("tmid", mid);
        param.put("tuid", userId);
        param.put("ttid", terminalId);
        param.put("taid", advertisingId);

        if(limitAdTrackingEnabled) {
            param.put("ad_limit", limitAdTrackingEnabled);
        }

        return param;
    }

    public void setAdvertisingId(String advertisingId) {
        // Ignored while tracking is disabled, so the cleared id stays null.
        if(!this.disableAdvertisingIdTracking) {
            this.advertisingId = advertisingId;
        }
    }

    public void setLimitAdTrackingEnabled(boolean ad_limit) {
        // Also ignored while disabled, so the forced true value cannot be turned off until
        // tracking is re-enabled.
        if(!this.disableAdvertisingIdTracking) {
            this.limitAdTrackingEnabled = ad_limit;
        }
    }
}
