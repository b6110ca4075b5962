/*
 * Wraps SingleGroupCheckboxSelectScreen with two notice dialogs and back navigation. One dialog
 * opens when the inner screen reports a confirm with nothing selected, and its visibility is
 * passed to showEmptyNotice. The other blocking dialog is derived from the loading state and
 * emptiness of each group's options, its visibility goes to showErrorDialog, and its button pops
 * the back stack. Confirming runs onActionButtonClick and then pops the back stack.
 */
package coupon.limitation.screen2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import app.selectscreen.SelectionScreenScope
import app.selectscreen.SingleGroupCheckboxSelectScreen
import app.ui.component.Button
import app.ui.component.CallToActionDialogContent
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.isLoading
import displayable.DisplayableWithId

@Composable
fun <T : DisplayableWithId<String>> SelectionScreenScope<T>.SingleGroupCheckboxSelectScreen(
    navController: NavController,
    title: String,
    selectedIds: List<String>?,
    onSelectionChange: (List<String>) -> Unit,
    onActionButtonClick: (() -> Unit)? = null,
    onItemClick: ((String) -> Unit)? = null,
    showEmptyNotice: ((Boolean) -> Unit)? = null,
    isEmptyNoticeRequired: Boolean = true,
    showEmptyNoticeForThisScreen: Boolean = true,
    showErrorDialog: ((Boolean) -> Unit)? = null,
) {
    // Either dismissal path resets this flag; the keyed LaunchedEffect reports every change to
    // showEmptyNotice, including the initial false on first composition.
    var isEmptyVisible by remember { mutableStateOf(false) }
    LaunchedEffect(isEmptyVisible) { showEmptyNotice?.invoke(isEmptyVisible) }
    if (isEmptyVisible) {
        Dialog(onDismissRequest = { isEmptyVisible = false }) {
            CallToActionDialogContent(
                title = { Text("안내") },
                message = { Text("데이터가 존재하지 않습니다.") },
            ) {
                Button(onClick = { isEmptyVisible = false }, modifier = Modifier.fillMaxWidth()) {
                    Text("확인")
                }
            }
        }
    }

    // Only the effect below sets this to true, so a dismissal holds until some group's options
    // Result changes and the effect runs again.
    var isErrorVisible by remember { mutableStateOf(false) }
    LaunchedEffect(isErrorVisible) { showErrorDialog?.invoke(isErrorVisible) }

    val listResults = groups.map { it.options }.toTypedArray()
    // The array is spread as keys, so the effect restarts when any group's Result changes or the
    // number of groups changes.
    LaunchedEffect(*listResults) {
        // The error dialog shows while any group is loading or a loaded group is empty.
        val isLoading = isEmptyNoticeRequired && listResults.any { it.isLoading }

        // Only Success results are checked, and a Success whose data is null does not count as
        // empty.
        val isEmpty = showEmptyNoticeForThisScreen && listResults
            .filterIsInstance<Result.Success<List<T>>>()
            .any {
                it.data?.isEmpty() == true
            }

        // Example: with isEmptyNoticeRequired false and showEmptyNoticeForThisScreen true, one
        // Success holding an empty list gives isLoading false and isEmpty true, so the dialog
        // shows.
        isErrorVisible = isLoading || isEmpty
    }

    if (isErrorVisible) {
        // Back press and outside taps are disabled, so the button is the only way out, and it also
        // leaves the screen.
        Dialog(
            onDismissRequest = { isErrorVisible = false },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        ) {
            CallToActionDialogContent(
                title = { Text("안내") },
                message = { Text("온라인 쇼핑몰 연동 후, 데이터를 불러올 수 있습니다.") },
            ) {
                Button(
                    onClick = {
                        isErrorVisible = false
                        navController.popBackStack()
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text("확인")
                }
            }
        }
    }

    // Confirm runs the optional callback before popping, so the callback executes while this
    // destination is still on the stack.
    SingleGroupCheckboxSelectScreen(
        title = title,
        list = selectedIds,
        onConfirmWhenNoneSelected = { isEmptyVisible = true },
        onSelectionChange = onSelectionChange,
        onConfirm = {
            onActionButtonClick?.invoke()
            navController.popBackStack()
        },
        onSingleItemChange = onItemClick,
    )
}
