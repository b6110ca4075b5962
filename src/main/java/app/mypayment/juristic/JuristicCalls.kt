package app.mypayment.juristic

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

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
