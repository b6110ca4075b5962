/*
 * Shows the shop category picker title as plain text, looking up its string resource id through
 * ResourceIds3C.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.mypayment.di.ResourceIds3C
import selector.AppBarScope

internal object ShopCategoryIconContent {
    @Composable
    operator fun invoke(singleSelectorScope: AppBarScope) {
        // stringResource resolves against the current configuration, so the title follows locale
        // changes on recomposition.
        Text(
            text = stringResource(id = ResourceIds3C.shopCategoryPickerTitle),
        )
    }
}
