/*
 * Holds one shared app bar composable that calls ShopCategoryIconContent with its AppBarScope
 * receiver.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import androidx.compose.runtime.Composable
import selector.AppBarScope

object ShopCategoryComposableSingletons {
    val `lambda-1`: @Composable AppBarScope.() -> Unit = {
        ShopCategoryIconContent(this)
    }
}
