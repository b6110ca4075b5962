package app.mypayment.juristic

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.compose.runtime.call

/** NavController's navigate to a route object, under the short name that the juristic form's editor actions call. */
internal fun NavController.h0(route: Any) = navigate(route)

/** The same in the decompiled static form (the navigator's options and extras, the defaults mask and its marker). */
internal fun NavController.Companion.h0(
    navController: NavController,
    route: Any,
    navOptions: NavOptions?,
    navigatorExtras: Navigator.Extras?,
    mask: Int,
    marker: Any?,
) = navController.navigate(route, navOptions, navigatorExtras)

/** A form field's text, as the juristic form's summaries read the fields' values. */
internal val androidx.compose.ui.text.input.TextFieldValue.value: String get() = text

/** AnnotatedString.Builder's constructor under its short name (a_2), plain and in its `$default` form (capacity, mask, marker). */
internal fun androidx.compose.ui.text.AnnotatedString.Companion.a_2() = androidx.compose.ui.text.AnnotatedString.Builder()
internal fun androidx.compose.ui.text.AnnotatedString.Companion.a_2(capacity: Int, mask: Int, marker: Any?) =
    androidx.compose.ui.text.AnnotatedString.Builder(if (mask and 1 != 0) 16 else capacity)

/** The builder's append (h) and toAnnotatedString (q). */
internal fun androidx.compose.ui.text.AnnotatedString.Builder.h(text: String) = append(text)
internal fun androidx.compose.ui.text.AnnotatedString.Builder.q() = toAnnotatedString()

/** TextLayoutResult's line count (o) and a line's right edge (m). */
internal fun androidx.compose.ui.text.TextLayoutResult.o(): Int = lineCount
internal fun androidx.compose.ui.text.TextLayoutResult.m(line: Int): Float = getLineRight(line)

/** PaddingKt's padding(horizontal, vertical)$default with the horizontal padding given as Dp (the form's section padding). */
internal fun androidx.compose.foundation.layout.d0_2.k(
    modifier: androidx.compose.ui.Modifier, horizontal: androidx.compose.ui.unit.Dp, vertical: Float, mask: Int, marker: Any?,
) = k(modifier, horizontal.value, vertical, mask, marker)

/** Whether the tax invoice goes to an address of its own (the state's mailing flag), and its setter. */
internal fun app.mypayment.verification2.JuristicVerificationState.isSeparateAddress(): Boolean = mailingRequired
internal fun app.mypayment.verification2.JuristicVerificationState.setSeparateAddress(separate: Boolean) {
    mailingRequired = separate
}

/** Whether the form's restriction lets the seller choose the tax invoice address. */
internal fun com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormRestriction.CynoRex.isSubmittable(): Boolean =
    madeTaxInvoiceAddressSameAsCorporate

/** The corporate info's summary in the decompiled call form (the composer handed over). */
internal fun generateJuristicCorporateInfoSummary(
    name: String, taxId: String, type: com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex.RegistrationType?,
    otherTypeName: String, composer: androidx.compose.runtime.Composer, changed: Int,
) = composer.call { com.linecorp.renvizo.feature.mypayment.model.generateJuristicCorporateInfoSummary(name, taxId, type, otherTypeName) }

/** An annotated string's text (j). */
internal fun androidx.compose.ui.text.AnnotatedString.j(): String = text

/** A composition local's provides (d). */
internal fun <T> androidx.compose.runtime.ProvidableCompositionLocal<T>.d(value: T) = provides(value)

/** The form's phone number and its errors, as the juristic form's phone field reads and writes them. */
internal fun app.mypayment.verification2.VerificationFormState2.getInputValue(): androidx.compose.ui.text.input.TextFieldValue = inputValue
internal fun app.mypayment.verification2.VerificationFormState2.setInputValue(value: androidx.compose.ui.text.input.TextFieldValue) {
    inputValue = value
}
internal fun app.mypayment.verification2.VerificationFormState2.getErrors() = errors

/** Whether the restriction lets the seller edit the shop's phone number (the shop info's flag), and the flag read as such. */
internal fun com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormRestriction.CynoRex.getPhoneNumber(): Boolean = shopInfo.phoneNumber
internal fun Boolean.isEditable(): Boolean = this
