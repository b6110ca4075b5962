/*
 * Names each channel a visit can come from, grouped as direct, internal and external. Each wire
 * string is kept twice: once as SerialName for serialization and once as value for fromValue
 * lookup. The two must match, or a name that deserializes will fail to resolve through fromValue,
 * or the reverse.
 */
package com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TrafficAcquisitionSource(val value: String) {

    // Direct
    @SerialName("direct") Direct("direct"),

    // Internal
    @SerialName("internal_user_share") UserShare("internal_user_share"),
    @SerialName("internal_myshop_share") MyShopShare("internal_myshop_share"),
    @SerialName("internal_oa_rich_menu") OaEvneRa("internal_oa_rich_menu"),
    @SerialName("internal_line_shopping") NorleRa("internal_line_shopping"),
    @SerialName("internal_ls_live") NorleRaLive("internal_ls_live"),
    @SerialName("internal_checkout_link") NorleRaCheckOutLink("internal_checkout_link"),
    @SerialName("internal_line_ads") LineAds("internal_line_ads"),
    @SerialName("internal_retarget_broadcast") MyShopTargetBroadcast("internal_retarget_broadcast"),
    @SerialName("internal_line_service") LineServices("internal_line_service"),

    // External
    @SerialName("external_google_search") GoogleSearch("external_google_search"),
    @SerialName("external_google_ads") GoogleAds("external_google_ads"),
    @SerialName("external_referral_service") ReferralTools("external_referral_service"),
    @SerialName("external_other_referral") OtherReferral("external_other_referral"),
    @SerialName("external_facebook") Facebook("external_facebook"),
    @SerialName("external_facebook_ads") FacebookAds("external_facebook_ads"),
    @SerialName("external_ig") Instagram("external_ig"),
    @SerialName("external_tiktok") Tiktok("external_tiktok"),
    @SerialName("external_twitter") Twitter("external_twitter"),
    @SerialName("external_youtube") Youtube("external_youtube"),
    @SerialName("external_social_media") OtherSocialMedia("external_social_media"),
    @SerialName("external_other") Others("external_other"),

    /**
     * This semicolon ends the entry list and is needed before the companion object.
     */
    ;

    companion object {
        /**
         * Lookup ignores case: "External_IG" becomes "external_ig" and returns Instagram, while an
         * unknown or empty string returns null instead of throwing.
         */
        fun fromValue(name: String): TrafficAcquisitionSource? {
            val lowerCaseLabel = name.lowercase()
            // find scans entries in declaration order and returns the first match, so a duplicated
            // value would leave later entries unreachable.
            return entries.find { it.value.lowercase() == lowerCaseLabel }
        }
    }
}
