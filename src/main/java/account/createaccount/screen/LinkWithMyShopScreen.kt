/*
 * Success screen shown after an account is created. It logs a screen view once when it first
 * appears, then shows a placeholder with an icon, two messages and a button. The button logs an
 * analytics event, opens the MyShop URL from a string resource, and then calls onLinked.
 */
package account.createaccount.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import app.ui.component.Button
import app.ui.component.Placeholder
import app.extensions.openUrl
import app.resources2.StyleIds
import analytics.AnalyticsEvent
import app.tracking.compose.trackerLocal
import androidx.compose.ui.graphics.Color

/**
 * onLinked defaults to a no-op. In the button handler it runs only after the event is tracked and
 * openUrl has been called.
 */
@Composable
fun LinkWithMyShopScreen(
    modifier: Modifier = Modifier,
    onLinked: () -> Unit = {},
) {
    // The tracker may be null; every call goes through ?., so tracking is skipped when none is
    // provided.
    val tracker = trackerLocal.current
    val context = LocalContext.current

    // The Unit key runs this once when the screen enters composition, not on each recomposition.
    LaunchedEffect(Unit) {
        tracker?.trackScreen("create-oa-success")
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            LinkWithMyShopAppBar()
        },
        backgroundColor = Color.White,
    ) { paddingValues ->
        Placeholder(
            modifier = Modifier.padding(paddingValues).fillMaxSize(),
            topMessageIcon = { CreateAccountSuccessIcon() },
            firstMessageText = { FirstMessageText() },
            secondMessageText = { SecondMessageText() },
            button = {
                Button(
                    onClick = {
                        tracker?.track(
                            AnalyticsEvent.create(
                                "create-oa-success",
                                "link-myshop-account"
                            )
                        )
                        context.openUrl(context.getString(StyleIds.myShopUrl))
                        onLinked()
                    },
                    modifier = Modifier.semantics {
                        // UI tests can find the button by this tag.
                        testTag = "CreateOAForm_linkWithMyShop_button"
                    },
                ) {
                    ButtonText()
                }
            }
        )
    }
}
