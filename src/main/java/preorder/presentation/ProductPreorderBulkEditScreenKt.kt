/*
 * Renders a screen for setting one preorder option, due date and due period on several products at
 * once. All values and error lists come from the caller, and each edit is reported through a
 * callback, so the form changes only when the caller passes updated values back. The app bar's
 * back button calls onCancel, and the centred, full-width apply button shows count and calls
 * onSubmit. The scrollable body hosts PreorderFormContent and moves focus to its due-date area
 * once, shortly after the screen first appears.
 */
package preorder.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.FabPosition
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp

import androidx.compose.ui.text.input.TextFieldValue

import com.linecorp.renvizo.core.model.data.product.PreorderOption

import app.ui.component.Button
import component.ButtonCountLabel
import app.ui.component.MyShopAppBar

import error.Error

import kotlinx.coroutines.delay

import org.threeten.bp.ZonedDateTime

import theme.CountLabelTextColor

/**
 * The only state held here is the remembered FocusRequester. count is used only as the text of the
 * apply button's label.
 */
@Composable
public fun ProductPreorderBulkEditScreen(
    count: Int,
    option: PreorderOption?,
    optionErrors: List<Error>,
    dueDate: ZonedDateTime?,
    dueDateErrors: List<Error>,
    duePeriod: TextFieldValue,
    duePeriodErrors: List<Error>,
    onOptionChange: (PreorderOption) -> Unit,
    onDueDateChange: (ZonedDateTime?) -> Unit,
    onDuePeriodChange: (TextFieldValue) -> Unit,
    onCancel: () -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The apply button sits in the floating action button slot, and imePadding on it lifts it
    // above the soft keyboard while the keyboard is open.
    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                header = { ProductPreorderBulkEditHeader() },
                buttons = {
                    BackButton(onClick = { onCancel() })
                },
            )
        },
        floatingActionButton = {
            Button(
                onClick = onSubmit,
                modifier = Modifier
                    .imePadding()
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                content = {
                    ButtonCountLabel {
                        // The count is shown as plain digits, so a count of 3 displays "3" beside
                        // the apply label.
                        Text(
                            text = count.toString(),
                            color = CountLabelTextColor,
                        )
                    }
                },
                label = {
                    Text(
                        text = AppStrings.buttonApply,
                        color = LocalContentColor.current,
                    )
                },
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
        content = { contentPadding ->
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(contentPadding),
            ) {
                // remember keeps one FocusRequester across recompositions, so the requester
                // attached to the due-date modifier is the same one that is later asked for focus.
                val focusRequester = remember { FocusRequester() }

                // Keyed on Unit, this effect runs once when the column enters composition and is
                // not restarted by recomposition.
                LaunchedEffect(Unit) {
                    // The 10 ms wait gives composition time to attach the requester to its node
                    // before focus is requested.
                    delay(10)
                    try {
                        // requestFocus throws IllegalStateException when the requester is not
                        // attached to a node, and the catch keeps that from crashing the screen.
                        focusRequester.requestFocus()
                    } catch (e: IllegalStateException) {
                        // A failed focus request is ignored.
                    }
                }

                // Only the due-date part receives the focus requester, so it is the part that gets
                // the initial focus.
                PreorderFormContent(
                    option = option,
                    optionErrors = optionErrors,
                    dueDate = dueDate,
                    dueDateErrors = dueDateErrors,
                    duePeriod = duePeriod,
                    duePeriodErrors = duePeriodErrors,
                    onOptionChange = onOptionChange,
                    onDueDateChange = onDueDateChange,
                    onDuePeriodChange = onDuePeriodChange,
                    modifier = Modifier.padding(top = 8.dp),
                    dueDatePairsModifier = Modifier.focusRequester(focusRequester),
                )
                // This trailing 80 dp gap, plus keyboard padding, lets the last fields scroll
                // clear of the floating apply button and the soft keyboard.
                @Suppress("MagicNumber")
                Spacer(Modifier.imePadding().height(80.dp))
            }
        },
    )
}
