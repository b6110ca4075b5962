/*
 * Builds a click handler that navigates to the shop-category picker, passing the view model's
 * channel id wrapped in ChannelId and the caller's section. Navigation happens only when the
 * lambda runs.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import app.mypayment.precheck.MyPaymentVerificationViewModel
import com.linecorp.renvizo.core.model.account.ChannelId

internal fun openShopCategoryPicker(
    viewModel: MyPaymentVerificationViewModel,
    navController: androidx.navigation.NavController,
    intentedSection: String,
): () -> Unit =
    {
        navController.navigate(
            VerificationScreens.ShopCategoryPicker(ChannelId(viewModel.channelId), intentedSection),
        )
    }
