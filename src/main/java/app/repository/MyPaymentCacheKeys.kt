/*
 * Builds DataStore string preference keys for cached MyPayment data. Per-channel keys put the
 * channel id in front, while shared lists use a fixed master prefix. The String-taking aliases
 * wrap the id in ChannelId and delegate, so both call forms yield identical key names.
 */
package app.repository

import androidx.datastore.preferences.core.stringPreferencesKey
import com.linecorp.renvizo.core.model.account.ChannelId

internal object MyPaymentCacheKeys {

    fun paymentFormKey(channelId: ChannelId) = stringPreferencesKey("${channelId}_cache_mypayment_form")

    fun paymentStatusKey(channelId: ChannelId) = stringPreferencesKey("${channelId}_cache_mypayment_status")

    /**
     * The province text is inserted as-is, so each province gets its own cached address-list key.
     */
    fun thailandAddressListKey(
        province: String,
    ) = stringPreferencesKey("master_cache_mypayment_thailand_${province}_address_list")

    fun thailandProvinceListKey() = stringPreferencesKey("master_cache_mypayment_thailand_province_list")

    fun payoutBankListKey() = stringPreferencesKey("master_cache_mypayment_payout_bank_list")

    fun shopCategoryListKey() = stringPreferencesKey("master_cache_mypayment_shop_category_list")

    /** The keys under the names and channel-id form that the MyPayment repository uses. */
    fun formKey(channelId: String) = paymentFormKey(ChannelId(channelId))
    fun shopStatusKey(channelId: String) = paymentStatusKey(ChannelId(channelId))
    fun addressListKey(province: String) = thailandAddressListKey(province)
    fun provinceListKey() = thailandProvinceListKey()
}
