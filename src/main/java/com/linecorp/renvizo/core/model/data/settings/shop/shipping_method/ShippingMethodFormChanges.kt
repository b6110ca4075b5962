package com.linecorp.renvizo.core.model.data.settings.shop.shipping_method

fun ShippingMethodFormData.hasChanges(originalFormData: ShippingMethodFormData
): Boolean = this != originalFormData

fun List<ShippingMethodFormData.WeightRate>.hasWeightRateChanges(
    originalFormWeightRates: List<ShippingMethodFormData.WeightRate>
): Boolean =
    if (
        size == 1 &&
        originalFormWeightRates.isEmpty()
    ) {
        // An empty original is shown as one default row; leaving that row untouched is not a
        // change.
        this[0] != ShippingMethodFormData.WeightRate.DEFAULT
    } else {
        // Compares rows pairwise in order, so reordered rows count as changes.
        !toTypedArray().contentDeepEquals(
            originalFormWeightRates.toTypedArray(),
        )
    }

/** Whether the form differs from the form as it was opened; a form not loaded yet has none. */
@JvmName("hasChangesOf")
fun hasChanges(formData: ShippingMethodFormData?, initialFormData: ShippingMethodFormData?) =
    formData != null && initialFormData != null && formData.hasChanges(initialFormData)

/** Whether the weight ranges differ from the form's, as the weight range screen asks before leaving. */
@JvmName("hasWeightRatesChanges")
fun hasChanges(weightRates: List<ShippingMethodFormData.WeightRate>, originalWeightRates: List<ShippingMethodFormData.WeightRate>) =
    weightRates.hasWeightRateChanges(originalWeightRates)
