/*
 * Builds the body of an information bottom sheet about cash on delivery. It is an extension on
 * ColumnScope, so it must be called inside a Column. The bottom toolbar holds a divider and a done
 * button that logs and pops the back stack. The trailing area shows styled info text and a
 * learn-more button that logs and opens a web page. Both buttons log under one screen name, but
 * only done leaves the sheet.
 */
package app.shippingmethod.form

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import browser.openBrowser
import components.InfoBottomSheetContent
import components.OaplusTextButtonAlt
import components.TextButtonType
import navigation.ShippingMethodNavigator
import shipping.R
import theme.InfoTextColor

internal object ThPostCodInfoSheet {

    @Composable
    fun ColumnScope.render(
        tracker: AnalyticsTracker?,
        navigator: ShippingMethodNavigator,
        context: Context,
    ) {
        // The label, info text and button text all come from shared lambdas on
        // ShippingMethodComposables rather than being built here.
        InfoBottomSheetContent(
            labelLambda = ShippingMethodComposables.labelLambda,
            bottomToolbar = {
                BottomSheetDivider()
                MyBottomSheetLeadingButton(
                    onClick = {
                        tracker?.track(
                            analyticsEvent = AnalyticsEvent.standard(
                                screenName = "shipping_settings/th_post_cod_info_popup",
                                name = "done",
                            ),
                        )
                        navigator.popBackStack()
                    },
                )
            },
            trailingToolbar = {
                Column {
                    // The spacers put 8 dp above the info text and 16 dp between that text and the
                    // learn-more button.
                    Spacer(modifier = Modifier.height(8.dp))
                    // The info text is drawn in body2 with its colour overridden to InfoTextColor.
                    ProvideTextStyle(
                        value = MaterialTheme.typography.body2.copy(color = InfoTextColor),
                        content = ShippingMethodComposables.infoTextLambda,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The URL is read from a string resource through the passed context at click
                    // time, so it follows that context's resources.
                    OaplusTextButtonAlt(
                        onClick = {
                            tracker?.track(
                                analyticsEvent = AnalyticsEvent.standard(
                                    screenName = "shipping_settings/th_post_cod_info_popup",
                                    name = "learn_more",
                                ),
                            )
                            context.openBrowser(url = context.getString(R.string.th_post_cod_learn_more_url))
                        },
                        type = TextButtonType.Inline2,
                        content = ShippingMethodComposables.textButtonLambda,
                    )
                }
            },
        )
    }

}
