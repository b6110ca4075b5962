package app.ui.info

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.detail.TwoLineCopyableTextualInfo
import app.detail.TwoLineTextualInfo
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.map

// The detail kit's title-over-value rows (app.detail) under the names and forms that the coupon detail calls.

@Composable
fun twoLineTextualInfo(label: @Composable () -> Unit, modifier: Modifier = Modifier, value: @Composable () -> Unit) =
    TwoLineTextualInfo(title = label, modifier = modifier, value = value)

/** A copyable row: its [value] loading, missing ("-") or shown; a tap copies "label: value" once [isCopyEnabled]. */
@Composable
fun twoLineCopyableTextualInfo(label: String, value: Result<String?>, isCopyEnabled: Boolean, modifier: Modifier = Modifier) =
    TwoLineCopyableTextualInfo(label, value.map { it ?: "-" }, modifier, enabled = isCopyEnabled)
