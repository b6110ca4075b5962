/*
 * Renders the gifting part of the product editor: a section whose description and radio buttons
 * depend on whether the shop's payment registration is active, a gift-group section shown only
 * when a gift option other than NoGift is chosen, and a link to the gifting guide. GiftingSection
 * derives the registration flag from myPaymentStatus and passes it to registerContent, which
 * switches between a confirmation text and a prompt with an inline register button. Each radio row
 * reads the current choice from form and writes it back through form.setGiftOption. All moves to
 * detail, info and guide screens go through the shared navController, while navigableSummary and
 * navigableCount fill the gift-group section from form.giftGroups.
 */
package product.editor.section

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.model.data.product.GiftOption
import com.linecorp.renvizo.core.model.data.product.ProductFormRestriction
import app.ui.component.Button
import component.ButtonStyle
import app.ui.component.RadioButton
import formsection.FormSection
import formsection.FormSectionContentScope
import formsection.FormSectionTrailingScope
import formsection.NavigableFormSection
import gifting.displayName
import modifier.itemPadding
import modifier.sectionPadding
import mypayment2.ShopRegistrationStatus
import app.product.form2.ProductForm
import resources.R
import app.route2.ProductRoute

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GiftingSection(
    form: ProductForm,
    myPaymentStatus: Result<ShopRegistrationStatus>,
    navController: NavController,
    modifier: Modifier = Modifier,
    restriction: ProductFormRestriction
) {
    // The flag is true only when the result carries data whose isActive is true, so loading, an
    // error or missing data all count as unregistered. Keying remember on myPaymentStatus rebuilds
    // the derived state when a different result object arrives.
    val hasRegisteredPayment by remember(myPaymentStatus) {
        derivedStateOf { myPaymentStatus.dataOrNull()?.isActive == true }
    }

    Column(modifier = modifier) {
        FormSection(
            title = { Text(stringResource(R.string.gifting_title)) },
            modifier = Modifier.sectionPadding(top = 16.dp, bottom = 16.dp),
            trailing = {},
        ) {
            HeaderSpacer()
            // Animates between the two descriptions when the flag flips. The lambda uses its own
            // argument rather than the outer flag, so the outgoing content keeps its own text
            // during the transition.
            AnimatedContent(
                targetState = hasRegisteredPayment,
                label = "Gifting feature description",
            ) {
                registerContent(
                    registered = it,
                    myPaymentStatus = myPaymentStatus,
                    navController = navController
                )
            }
            Spacer(Modifier.height(16.dp))
            // The notice and the gift-group section below use the same visibility rule, so they
            // appear and disappear together whenever a choice other than NoGift is made.
            AnimatedVisibility(
                visible = form.giftOption != GiftOption.NoGift,
            ) {
                Text(stringResource(R.string.gifting_notice))
            }
            // Builds one radio row per GiftOption entry, in declaration order. At most one row is
            // selected, because each compares against the single form.giftOption.
            GiftOption.entries.forEach { option ->
                val selected = form.giftOption == option
                // Rows stay disabled until payment is registered and the restriction allows
                // editing. The stored choice still shows as selected while the rows are disabled.
                val enabled = hasRegisteredPayment &&
                        restriction.allowEditingGiftOption

                RadioButton(
                    label = { radioContent(option, navController) },
                    selected = selected,
                    onClick = { form.setGiftOption(option) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                )
            }
        }

        AnimatedVisibility(
            visible = form.giftOption != GiftOption.NoGift,
        ) {
            // Clicks are enabled only when gift groups may be edited, and navigableCount hides the
            // chevron under the same flag.
            NavigableFormSection(
                title = { Text(stringResource(R.string.gift_groups_title)) },
                onClick = { navController.navigate(ProductRoute.GiftingRoute.GiftGroupRoute.dest) },
                modifier = Modifier.sectionPadding(top = 16.dp, bottom = 16.dp),
                enabled = restriction.allowEditingGiftGroups,
                trailing = { navigableCount(form, restriction) },
            ) {
                navigableSummary(form)
            }
        }

        // The guide link is shown whatever the registration state or the chosen option.
        Surface(
            onClick = { navController.navigate(ProductRoute.GiftingRoute.GiftingGuideRoute.dest) },
            modifier = Modifier.itemPadding().fillMaxWidth(),
        ) {
            Text(stringResource(R.string.gifting_guide))
        }
    }
}

@Composable
private fun registerContent(
    registered: Boolean,
    myPaymentStatus: Result<ShopRegistrationStatus>,
    navController: NavController
) {
    val text = buildAnnotatedString {
        if (registered) {
            append(stringResource(R.string.gifting_registered))
        } else {
            append("\u0e42\u0e1b\u0e23\u0e14\u0e25\u0e07\u0e17\u0e30\u0e40\u0e1a\u0e35\u0e22\u0e19\u0e01\u0e32\u0e23\u0e23\u0e31\u0e1a\u0e0a\u0e33\u0e23\u0e30\u0e40\u0e07\u0e34\u0e19\u0e42\u0e14\u0e22 LINE SHOPPING \u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e40\u0e1b\u0e34\u0e14\u0e43\u0e0a\u0e49\u0e07\u0e32\u0e19\u0e01\u0e32\u0e23\u0e2a\u0e48\u0e07\u0e02\u0e2d\u0e07\u0e02\u0e27\u0e31\u0e0d")
            append(" ")
            // The id must match the "register" key in the inlineContent map below. The registered
            // branch appends no placeholder, so no button is drawn in that case.
            appendInlineContent("register")
        }
    }
    // The register button is drawn inline at the end of the prompt text.
    Text(
        text = text,
        inlineContent = mapOf(
            "register" to InlineTextContent(
                Placeholder(72.sp, 20.sp, PlaceholderVerticalAlign.Center)
            ) {
                // The early return makes the button do nothing once registered. With no status
                // data or no registerStatus the click is also ignored. A pending status leads to
                // the not-modifiable screen, and any other status leads to the confirmation screen
                // before leaving for payment setup.
                Button(
                    onClick = {
                        if (registered) return@Button
                        myPaymentStatus.dataOrNull()?.registerStatus?.let { registerStatus ->
                            val destination = if (registerStatus.isPending()) {
                                ProductRoute.GiftingRoute.NotModifiableDueToPendingMyPaymentRoute
                            } else {
                                ProductRoute.GiftingRoute.ConfirmLeaveToMyPaymentRoute
                            }
                            navController.navigate(destination.dest)
                        }
                    },
                    style = ButtonStyle.Inline2,
                ) {
                    Text(stringResource(R.string.register))
                }
            }
        ),
    )
}

@Composable
private fun radioContent(
    option: GiftOption,
    navController: NavController
) {
    val text = buildAnnotatedString {
        append(option.displayName())
        append(" ")
        appendInlineContent("info")
    }
    Text(
        text = text,
        inlineContent = mapOf(
            "info" to InlineTextContent(
                Placeholder(20.sp, 20.sp, PlaceholderVerticalAlign.Bottom)
            ) {
                // Draws the info icon at the disabled content alpha, so it reads as secondary to
                // the option label.
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.disabled) {
                    IconButton(
                        onClick = {
                            navController.navigate(
                                ProductRoute.GiftingRoute.GiftOptionInfoRoute(option).route
                            )
                        },
                        modifier = Modifier.padding(start = 4.dp),
                    ) {
                        Icon(Icons.Outlined.Info, contentDescription = null)
                    }
                }
            }
        ),
    )
}

@Composable
private fun FormSectionContentScope.navigableSummary(form: ProductForm) {
    HeaderSpacer()
    // With no groups chosen a placeholder text is shown instead of an empty line.
    if (form.giftGroups.isEmpty()) {
        Text(stringResource(R.string.gift_groups_empty))
    } else {
        // For example, groups named A and B show as "A, B". Only nameEn is used, whatever the
        // display language.
        Text(form.giftGroups.joinToString(", ") { it.nameEn })
    }
}

@Composable
private fun FormSectionTrailingScope.navigableCount(
    form: ProductForm,
    restriction: ProductFormRestriction
) {
    val size = form.giftGroups.size
    // For example, size 3 picks the plural form for 3 and also passes 3 as the format argument.
    // Size 0 uses a separate string instead of the plural resource.
    val text = if (size > 0) {
        pluralStringResource(R.plurals.gift_groups_chosen, size, size)
    } else {
        stringResource(R.string.gift_groups_none)
    }
    Text(text)
    // The chevron is shown only when the section is clickable, matching the enabled flag passed to
    // NavigableFormSection.
    if (restriction.allowEditingGiftGroups) {
        ChevronIcon(Modifier.padding(start = 4.dp))
    }
}
