package app.shop.info

import com.linecorp.renvizo.R

/** The shop info editor's texts, under the names its decompiled slots read them by. */
object ShopInfoEditorStrings {
    val appBarTitle: Int = R.string.shop_info_editor_title
    val backButton: Int = R.string.shop_info_editor_back
    val titleLabel: Int = R.string.shop_info_editor_contact_title
    val hoursLabel: Int = R.string.shop_info_editor_hours
    val descriptionLabel: Int = R.string.shop_info_editor_description
    val closeLabel: Int = R.string.shop_info_editor_close
    val nameLabel: Int = R.string.shop_info_editor_name
    val cancelButton: Int = R.string.shop_info_editor_cancel
    val saveButton: Int = R.string.shop_info_editor_save
    val websiteLabel: Int = R.string.shop_info_editor_website
    val addressLabel: Int = R.string.shop_info_editor_address
    val emailLabel: Int = R.string.shop_info_editor_email
    val phoneLabel: Int = R.string.shop_info_editor_phone
    // The address fields' labels, each drawn with its required mark.
    val fieldLabel: Int = R.string.shop_info_district_label
    val subDistrictLabel: Int = R.string.shop_info_sub_district_label
    val requiredFieldLabel: Int = R.string.shop_info_province_label
    val postCodeLabel: Int = R.string.shop_info_postal_code_label
    /** The editor's own link (the host's route to it). */
    val deepLinkUri: Int = R.string.shop_info_editor_deep_link
}
