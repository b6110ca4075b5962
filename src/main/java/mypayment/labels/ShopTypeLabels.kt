package mypayment.labels

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType
import com.linecorp.renvizo.core.model.mypayment.form.shared.fullName

/** The shop type's full name (MyPaymentShopType.fullName) as the shop type's radio buttons call it. */
@Composable
fun shopTypeFullName(shopType: MyPaymentShopType): String = shopType.fullName
