package app.ui

// The resource ids that the kit's components and form fields read, each a resource of
// strings_uikit.xml or res/drawable.

object AppStrings {
    val genericErrorMessage: Int get() = R.string.generic_error_title
    val genericErrorDescription: Int get() = R.string.generic_error_description
    val genericErrorAction: Int get() = R.string.button_retry
    val uploadButtonText: Int get() = R.string.upload_area_placeholder
    val dateTimeFieldText: Int get() = R.string.date_time_field_text
}

object AppDrawables {
    val buttonIcon: Int get() = R.drawable.ic_retry
    val fabIcon: Int get() = R.drawable.ic_sort
    val imagePlaceholder: Int get() = R.drawable.inventory_image_placeholder
}
