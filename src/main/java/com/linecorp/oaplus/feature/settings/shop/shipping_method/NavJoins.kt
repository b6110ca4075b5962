package com.linecorp.oaplus.feature.settings.shop.shipping_method

import androidx.navigation.NavController

/** NavController.popBackStack() under the short name the settings fragment calls: false when nothing was popped. */
internal fun NavController.k0(): Boolean = popBackStack()
