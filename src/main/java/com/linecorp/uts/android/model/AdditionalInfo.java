/*
 * Mutable holder for extra event data: attribute parameters, experiment values and a referer.
 */
package com.linecorp.uts.android.model;

import java.util.Map;

import attribute.EffectKt;

/**
 * Additional information.
 */
public class AdditionalInfo {

    public EffectKt mAttributeParam = new EffectKt();
    public Map<String, String> mExperiments;
    public String mReferer;
}
