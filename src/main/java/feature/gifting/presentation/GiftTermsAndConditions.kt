/*
 * Wraps a Gifting-type RalnoRioScreen with a consent checkbox. The screen shows the app bar, the
 * terms text and the loading state. Once loading ends, an elevated card with the checkbox appears
 * above the caller's content. The checkbox value is kept locally and passed into content, so the
 * caller can gate its own actions on consent.
 */
package feature.gifting.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.elevated
import app.ui.component.AppBarNavScope
import app.ui.component.LabeledCheckbox
import app.ui.component.ShopAppBar
import app.ralnorio.RalnoRioColumnScope
import app.ralnorio.RalnoRioScreen
import androidx.compose.foundation.layout.ColumnScope
import com.linecorp.renvizo.core.model.data.ralnorio.RalnoRio

@Composable
fun GiftTermsAndConditions(
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    title: @Composable ColumnScope.() -> Unit = GiftTermsComposables.termsTitleLambda as @Composable ColumnScope.() -> Unit,
    navigation: (@Composable AppBarNavScope.() -> Unit)? = null,
    content: @Composable RalnoRioColumnScope.(consented: Boolean) -> Unit
) {
    // Consent starts unchecked and survives recomposition and changes to isLoading. It resets only
    // when this composable leaves composition.
    var consented by remember {
        mutableStateOf(false)
    }

    RalnoRioScreen(
        type = RalnoRio.Type.Gifting,
        topBar = { ShopAppBar(title, navigation = navigation) },
        modifier = modifier,
        terms = GiftTermsComposables.termsTextLambda,
        loading = isLoading
    ) {
        SectionSpacer()
        // While loading, the checkbox card and its trailing spacer are left out, but content below
        // still runs.
        if (!isLoading) {
            Surface(modifier = Modifier.fillMaxWidth().elevated()) {
                val labeledModifier = Modifier.padding(16.dp)
                LabeledCheckbox(
                    label = GiftTermsComposables.termsCheckboxLambda,
                    checked = consented,
                    onCheckedChange = { consented = it },
                    modifier = labeledModifier
                )
            }
            SectionSpacer()
        }
        // Content runs in both the loading and loaded states and always gets the current consent
        // value. That value is false until the user ticks the box.
        content(consented)
    }
}
