/*
 * Shows one radio button for each shop type from MyPaymentShopType.selectableTypes(), bound to the
 * form state. Picking a different type on a modified form opens a confirmation modal instead of
 * switching. On an unmodified form it resets the form and then sets the new type. Clicking the
 * type already selected does nothing, and every button is disabled unless the status is
 * submittable.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mypayment.verification2.VerificationFormState2
import app.ui.component.RadioButton
import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType
import mypayment.labels.shopTypeFullName

@Composable
internal fun ShopTypeRadioGroup(
    viewModel: VerificationFormState2,
    navController: androidx.navigation.NavController,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        MyPaymentShopType.selectableTypes().forEach { shopType ->
            RadioButton(
                selected = viewModel.getShopType() == shopType,
                onClick = {
                    if (shopType != viewModel.getShopType() && viewModel.isModified()) {
                        navController.navigate(
                            "{channelId}/mypayment/verification/form/modal/confirm-change-form-type",
                        )
                    } else if (shopType != viewModel.getShopType()) {
                        // Reached only when isModified() is false, so the reset runs before the
                        // new type is stored.
                        viewModel.resetForm()
                        viewModel.setShopType(shopType)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = viewModel.getStatus().isSubmittable,
                label = { Text(text = shopTypeFullName(shopType)) },
            )
        }
    }
}
