package app.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.map

// The title-over-value rows (TwoLineTextualInfo, TwoLineCopyableTextualInfo) in the forms the coupon detail's rows call.

@Composable
fun twoLineTextualInfo(labelComposable: @Composable () -> Unit, modifier: Modifier = Modifier, textComposable: @Composable () -> Unit) =
    TwoLineTextualInfo(title = labelComposable, modifier = modifier, value = textComposable)

@Composable
fun TextualInfo(title: @Composable () -> Unit, modifier: Modifier, value: @Composable () -> Unit) =
    TwoLineTextualInfo(title = title, modifier = modifier, value = value)

/** A copyable row whose value may be loading; a missing value shows "-". */
@Composable
fun TextualInfo(label: String, value: Result<String?>, modifier: Modifier, copyEnabled: Boolean) =
    TwoLineCopyableTextualInfo(label, value.map { it ?: "-" }, modifier, enabled = copyEnabled)

/** A copyable row of a known value (null shows "-"). */
@Composable
fun twoLineCopyableTextualInfo(label: String, text: String?, modifier: Modifier, isBrandLibreUse: Boolean) =
    TwoLineCopyableTextualInfo(label, Result.Success(text ?: "-"), modifier, enabled = isBrandLibreUse)

/** The copyable row in the decompiled form (no trailing content is given). */
fun twoLineCopyableTextualInfo(
    rowTitle: String, value: Result<String?>, modifier: Modifier?, toCopy: Boolean, trailingContent: Any?,
    trailingContentMaxWidth: Any?, composer: Composer, changed: Int, index: Int,
) = composer.call { TextualInfo(rowTitle, value, modifier ?: Modifier, toCopy) }
