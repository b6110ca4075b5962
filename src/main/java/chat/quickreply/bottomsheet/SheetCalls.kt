package chat.quickreply.bottomsheet

import androidx.compose.ui.Modifier
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Takes no touches while [disabled] (the quick reply editor while its save runs). */
fun Modifier.disabledWhen(disabled: Boolean): Modifier = gesturesDisabled(disabled)

/** Lets the sheet be dragged (down to close) or not: the editor turns it off, the list back on. */
fun BottomSheetDialogFragment.setDraggable(draggable: Boolean) {
    (dialog as? BottomSheetDialog)?.behavior?.isDraggable = draggable
}
