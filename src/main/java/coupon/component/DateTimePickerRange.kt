package coupon.component

import androidx.compose.runtime.Composable
import coupon.editor.DateTimeField
import datetime.TimeValue

/** The editor's validity period pickers: the picker of [field] (none while null); a picked value goes to [onPick]. */
@Composable
fun DateTimePickerRange(
    field: DateTimeField?,
    initialValue: (DateTimeField) -> TimeValue?,
    onPick: (TimeValue) -> Unit,
    onClearType: () -> Unit,
) = DateTimePickerRangeDialogs(field, initialValue, { picked -> if (picked != null) onPick(picked) else onClearType() }, onClearType)
