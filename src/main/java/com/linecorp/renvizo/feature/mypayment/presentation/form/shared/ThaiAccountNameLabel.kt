/*
 * Composable label that renders the error text for the account name field as a Text. It is
 * composed inside the Thai-locale context that AccountNameFieldContent provides, so context
 * lookups made while building the string see that locale. The error map is held by reference and
 * read again on every composition that is not skipped.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.state.ErrorMap
import errors.errorStringOf
import form.PayoutField
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ThaiAccountNameLabel(
  private val errorMap: ErrorMap
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(
    composer: Composer,
    changed: Int
  ) {
    // The body is skipped only when the masked change flags equal 2 and the composer allows
    // skipping; otherwise the text is recomposed.
    if ((changed and 0xB) != 2 || !composer.skipping) {
      if (isTraceInProgress()) traceEventStart(
        1529304095,
        changed,
        -1,
        "com.linecorp.renvizo.core.ui.LocalizeAsThaiLanguage.<anonymous> (Util.kt:98)"
      )
      composer.startReplaceGroup(1276505523)
      // The displayed string is the value returned by errorStringOf for PayoutField.AccountName
      // against the current error map.
      composer.call { Text(
        text =errorStringOf(errorMap, PayoutField.AccountName, null,
          composer, 48, 0x2).value,
        modifier = null,
        color =0L,
        fontSize =0L,
        fontStyle =null,
        fontWeight =null,
        fontFamily =null,
        letterSpacing =0L,
        textDecoration =null,
        textAlign =null,
        lineHeight =0L,
        overflow =0,
        softWrap =false,
        maxLines =0,
        minLines =0,
        onTextLayout =null,
        style =null,
        composer,
        0x0,
        0x0,
        0x1FFFE
      ) }
      composer.endReplaceGroup()
      if (isTraceInProgress()) traceEventEnd()
    } else {
      composer.skipToGroupEnd()
    }
  }
}
