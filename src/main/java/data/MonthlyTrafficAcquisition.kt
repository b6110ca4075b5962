/*
 * Maps each TrafficAcquisitionSource to a localized description, a drawable id and a localized
 * full name. The two text properties have @Composable getters that resolve string resources
 * through stringResource, so they can only be read inside a composition. drawableRes returns a
 * bare resource id and can be read anywhere. Each mapping is a when with no else branch, so adding
 * a source breaks compilation until all three properties get an entry for it.
 */
package data

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.TrafficAcquisitionSource
import dashboard.R
import androidx.compose.ui.res.stringResource

/**
 * The when first picks the string id, and stringResource then resolves it against the resources of
 * the current composition.
 */
val TrafficAcquisitionSource.description: String
	@Composable get() = stringResource(
		when (this) {
			TrafficAcquisitionSource.Direct -> R.string.traffic_source_direct_description
			TrafficAcquisitionSource.UserShare -> R.string.traffic_source_user_share_description
			TrafficAcquisitionSource.MyShopShare -> R.string.traffic_source_my_shop_share_description
			// OaEvneRa and the three NorleRa entries use resource names that differ from their
			// constant names, in all three mappings, so search by resource name when editing them.
			TrafficAcquisitionSource.OaEvneRa -> R.string.traffic_source_oa_rich_menu_description
			TrafficAcquisitionSource.NorleRa -> R.string.traffic_source_line_shopping_description
			TrafficAcquisitionSource.NorleRaLive -> R.string.traffic_source_line_shopping_live_description
			TrafficAcquisitionSource.NorleRaCheckOutLink -> R.string.traffic_source_line_shopping_check_out_link_description
			TrafficAcquisitionSource.LineAds -> R.string.traffic_source_line_ads_description
			TrafficAcquisitionSource.LineServices -> R.string.traffic_source_line_services_description
			TrafficAcquisitionSource.MyShopTargetBroadcast -> R.string.traffic_source_my_shop_target_broadcast_description
			TrafficAcquisitionSource.GoogleSearch -> R.string.traffic_source_google_search_description
			TrafficAcquisitionSource.GoogleAds -> R.string.traffic_source_google_ads_description
			TrafficAcquisitionSource.ReferralTools -> R.string.traffic_source_referral_tools_description
			TrafficAcquisitionSource.OtherReferral -> R.string.traffic_source_other_referral_description
			TrafficAcquisitionSource.Facebook -> R.string.traffic_source_facebook_description
			TrafficAcquisitionSource.FacebookAds -> R.string.traffic_source_facebook_ads_description
			TrafficAcquisitionSource.Instagram -> R.string.traffic_source_instagram_description
			TrafficAcquisitionSource.Tiktok -> R.string.traffic_source_tiktok_description
			TrafficAcquisitionSource.Twitter -> R.string.traffic_source_twitter_description
			TrafficAcquisitionSource.Youtube -> R.string.traffic_source_youtube_description
			TrafficAcquisitionSource.OtherSocialMedia -> R.string.traffic_source_other_social_media_description
			// Others is one entry among the rest, not a fallback: with no else branch, a new
			// source is not routed here on its own.
			TrafficAcquisitionSource.Others -> R.string.traffic_source_others_description
		}
	)

val TrafficAcquisitionSource.drawableRes get() = when (this) {
	TrafficAcquisitionSource.Direct -> R.drawable.ic_traffic_source_direct
	TrafficAcquisitionSource.UserShare -> R.drawable.ic_traffic_source_user_share
	TrafficAcquisitionSource.MyShopShare -> R.drawable.ic_traffic_source_my_shop_share
	TrafficAcquisitionSource.OaEvneRa -> R.drawable.ic_traffic_source_oa_rich_menu
	TrafficAcquisitionSource.NorleRa -> R.drawable.ic_traffic_source_line_shopping
	TrafficAcquisitionSource.NorleRaLive -> R.drawable.ic_traffic_source_line_shopping_live
	TrafficAcquisitionSource.NorleRaCheckOutLink -> R.drawable.ic_traffic_source_line_shopping_check_out_link
	// LineAds, LineServices and MyShopTargetBroadcast share one icon, so replacing
	// ic_traffic_source_line changes all three.
	TrafficAcquisitionSource.LineAds -> R.drawable.ic_traffic_source_line
	TrafficAcquisitionSource.LineServices -> R.drawable.ic_traffic_source_line
	TrafficAcquisitionSource.MyShopTargetBroadcast -> R.drawable.ic_traffic_source_line
	// The search and ads entries share one icon here, but their description and full name strings
	// stay separate.
	TrafficAcquisitionSource.GoogleSearch -> R.drawable.ic_traffic_source_google
	TrafficAcquisitionSource.GoogleAds -> R.drawable.ic_traffic_source_google
	// Both referral sources share one icon.
	TrafficAcquisitionSource.ReferralTools -> R.drawable.ic_traffic_source_referral
	TrafficAcquisitionSource.OtherReferral -> R.drawable.ic_traffic_source_referral
	// Facebook and FacebookAds share one icon.
	TrafficAcquisitionSource.Facebook -> R.drawable.ic_traffic_source_facebook
	TrafficAcquisitionSource.FacebookAds -> R.drawable.ic_traffic_source_facebook
	TrafficAcquisitionSource.Instagram -> R.drawable.ic_traffic_source_instagram
	TrafficAcquisitionSource.Tiktok -> R.drawable.ic_traffic_source_tiktok
	TrafficAcquisitionSource.Twitter -> R.drawable.ic_traffic_source_twitter
	TrafficAcquisitionSource.Youtube -> R.drawable.ic_traffic_source_youtube
	// OtherSocialMedia uses the same generic icon as Others.
	TrafficAcquisitionSource.OtherSocialMedia -> R.drawable.ic_traffic_source_other
	TrafficAcquisitionSource.Others -> R.drawable.ic_traffic_source_other
}

/**
 * Works like description but picks each source's _full_name string. It too must be read from a
 * composable.
 */
val TrafficAcquisitionSource.fullName: String
	@Composable get() = stringResource(
		when (this) {
			TrafficAcquisitionSource.Direct -> R.string.traffic_source_direct_full_name
			TrafficAcquisitionSource.UserShare -> R.string.traffic_source_user_share_full_name
			TrafficAcquisitionSource.MyShopShare -> R.string.traffic_source_my_shop_share_full_name
			TrafficAcquisitionSource.OaEvneRa -> R.string.traffic_source_oa_rich_menu_full_name
			TrafficAcquisitionSource.NorleRa -> R.string.traffic_source_line_shopping_full_name
			TrafficAcquisitionSource.NorleRaLive -> R.string.traffic_source_line_shopping_live_full_name
			TrafficAcquisitionSource.NorleRaCheckOutLink -> R.string.traffic_source_line_shopping_check_out_link_full_name
			TrafficAcquisitionSource.LineAds -> R.string.traffic_source_line_ads_full_name
			TrafficAcquisitionSource.LineServices -> R.string.traffic_source_line_services_full_name
			TrafficAcquisitionSource.MyShopTargetBroadcast -> R.string.traffic_source_my_shop_target_broadcast_full_name
			TrafficAcquisitionSource.GoogleSearch -> R.string.traffic_source_google_search_full_name
			TrafficAcquisitionSource.GoogleAds -> R.string.traffic_source_google_ads_full_name
			TrafficAcquisitionSource.ReferralTools -> R.string.traffic_source_referral_tools_full_name
			TrafficAcquisitionSource.OtherReferral -> R.string.traffic_source_other_referral_full_name
			TrafficAcquisitionSource.Facebook -> R.string.traffic_source_facebook_full_name
			TrafficAcquisitionSource.FacebookAds -> R.string.traffic_source_facebook_ads_full_name
			TrafficAcquisitionSource.Instagram -> R.string.traffic_source_instagram_full_name
			TrafficAcquisitionSource.Tiktok -> R.string.traffic_source_tiktok_full_name
			TrafficAcquisitionSource.Twitter -> R.string.traffic_source_twitter_full_name
			TrafficAcquisitionSource.Youtube -> R.string.traffic_source_youtube_full_name
			TrafficAcquisitionSource.OtherSocialMedia -> R.string.traffic_source_other_social_media_full_name
			TrafficAcquisitionSource.Others -> R.string.traffic_source_others_full_name
		}
	)
