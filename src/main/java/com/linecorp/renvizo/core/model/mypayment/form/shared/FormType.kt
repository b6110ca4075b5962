/*
 * Maps each MyPaymentShopType value to a localized label through stringResource, so the label can
 * only be read inside a composable.
 */
package com.linecorp.renvizo.core.model.mypayment.form.shared

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType
import resources.R

val MyPaymentShopType.fullName: String
    @Composable
    get() {
        return stringResource(
            when (this) {
                MyPaymentShopType.INDIVIDUAL -> R.string.shop_type_individual
                MyPaymentShopType.JURISTIC -> R.string.shop_type_juristic
                // UNKNOWN falls back to the shared unknown label.
                MyPaymentShopType.UNKNOWN -> R.string.unknown
            }
        )
    }
