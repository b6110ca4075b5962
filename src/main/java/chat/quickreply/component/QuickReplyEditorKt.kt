/*
 * Renders a quick-reply editor as a lazy list: a sticky header with cancel and create/save buttons
 * sits above a length-capped text field and a character counter. Whether the confirm button
 * creates or saves depends only on whether initialText is null, and it passes the current text to
 * the matching callback. The cancel button, system back and the leave-without-save dialog all go
 * through one close handler, which asks for confirmation only when text has been typed. Focus is
 * requested once on entry, and the list scrolls as the field grows so the end of the text stays
 * visible.
 */
package chat.quickreply.component

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.ui.component.LeaveWithoutSaveDialogContent
import app.ui.component.NoticeBannerDefaults
import app.ui.component.TextButton
import app.ui.theme.appTypography
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * The enabled flag only affects the text field, while visible only affects the two header buttons,
 * so a hidden editor can still accept input.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun QuickReplyEditor(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester = remember { FocusRequester() },
    enabled: Boolean = true,
    visible: Boolean = true,
    initialText: String?,
    onCreateClick: (String) -> Unit,
    onSaveClick: (String) -> Unit,
    onCancelClick: () -> Unit,
) {
    // Only null selects create mode; an empty string still counts as editing and shows the save
    // label.
    val isEditing = initialText != null
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, so focus is requested once when the editor enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // Remembered without keys, so a different initialText passed after the first composition does
    // not replace what is in the field.
    var editorText by remember { mutableStateOf(TextFieldValue(initialText.orEmpty())) }
    var dialogVisible by remember { mutableStateOf(false) }


    // Tests for empty rather than blank text, so whitespace-only input still opens the
    // confirmation dialog, whereas the confirm button stays disabled for it.
    val onCloseOrConfirm: () -> Unit = {
        if (editorText.text.isNotEmpty()) {
            dialogVisible = true
        } else {
            onCancelClick()
        }
    }

    // System back follows the same path as the cancel button, so back with unsaved text shows the
    // dialog instead of leaving.
    BackHandler(onBack = onCloseOrConfirm)

    if (dialogVisible) {
        // Dismissing the dialog from outside only hides it and keeps the typed text.
        Dialog(
            onDismissRequest = { dialogVisible = false },
        ) {
            // Confirming hides the dialog before onCancelClick runs, so the dialog is already
            // cleared if the caller removes the editor.
            LeaveWithoutSaveDialogContent(
                onConfirmLeave = { dialogVisible = false; onCancelClick() },
                onCancel = { dialogVisible = false },
            )

        }
    }

    LazyColumn(
        modifier = modifier,
        state = listState,
    ) {
        // The sticky header keeps the buttons pinned while the field scrolls. The surface
        // background stops list content from showing through behind it.
        stickyHeader {
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colors.surface, NoticeBannerDefaults.shape)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    TextButton(
                        onClick = onCloseOrConfirm,
                        enabled = visible,
                    ) {
                        Text(stringResource(app.resources2.R.string.cancel))
                    }
                    // The text is read when the button is tapped, so the callback always receives
                    // the latest input. The enabled check below blocks empty and whitespace-only
                    // submissions.
                    TextButton(
                        onClick = {
                            if (!isEditing) {
                                onCreateClick(editorText.text)
                            } else {
                                onSaveClick(editorText.text)
                            }
                        },
                        enabled = editorText.text.isNotBlank() && visible,
                    ) {
                        Text(
                            stringResource(
                                if (isEditing) app.resources2.R.string.save
                                else app.resources2.R.string.create
                            )
                        )
                    }
                }
                Divider()
            }
        }
        item {
            // Read once per composition of this item, and shared by the truncation in
            // onValueChange and by the counter.
            val maxLength = integerResource(app.resources2.R.integer.max_length)
            Column {
                // onValueChange keeps only the first maxLength characters; for example, with a
                // limit of 100, pasting 120 characters stores the first 100. The selection is
                // copied unchanged from the incoming value.
                BasicTextField(
                    enabled = enabled,
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .animateContentSize { _, _ ->
                            coroutineScope.launch {
                                // Keep the end of the text in view while the cursor is at the end
                                if (editorText.selection.end == editorText.text.length) {
                                    // Scrolls by a fixed large pixel distance; the lazy list stops
                                    // at its end, so this lands at the bottom whenever the field
                                    // is shorter than the distance.
                                    listState.animateScrollBy(3000f)
                                }
                            }
                        }
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = 13.dp,
                        )
                        .fillMaxWidth()
                        .sizeIn(minHeight = 98.dp),
                    value = editorText,
                    onValueChange = {
                        editorText = it.copy(
                            text = it.text.substring(0 until min(it.text.length, maxLength))
                        )
                    },
                    textStyle = appTypography.body.copy(
                        fontWeight = FontWeight.Normal,
                        textIndent = TextIndent(3.sp, 3.sp),
                    ),
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier
                                .border(2.dp, Color(0xFFD3D6DA), RoundedCornerShape(4.dp))
                                .padding(12.dp)
                        ) {
                            // The placeholder is drawn in the same Box after the inner field, so
                            // it overlays the empty field with the same indent and style.
                            innerTextField()
                            if (editorText.text.isEmpty()) {
                                Text(
                                    text = stringResource(app.resources2.R.string.placeholder),
                                    color = Color(0xFF7D8391),
                                    style = appTypography.body.copy(
                                        fontWeight = FontWeight.Normal,
                                        textIndent = TextIndent(3.sp, 3.sp),
                                    ),
                                )
                            }
                        }
                    },
                )
                // Right-aligned counter row below the field, with end and bottom padding matching
                // the field's.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            end = 16.dp,
                            bottom = 13.dp,
                        ),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Shows the current length against the limit, for example "42/100". Because of
                    // the truncation above, the first number never exceeds the second.
                    Text(
                        text = "${editorText.text.length}/${maxLength}",
                        style = appTypography.body.copy(color = Color(0xFF7D8391))
                    )
                }
            }
        }
    }
}
