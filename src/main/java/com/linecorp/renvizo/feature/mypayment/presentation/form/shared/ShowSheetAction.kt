/*
 * Zero-argument callback that opens a sheet by setting the shared visibility flag to true; it
 * never resets it.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ShowSheetAction(
  private val sheetVisible: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke(): Unit = showSheet()

  fun showSheet() {
    sheetVisible.value = true
  }
}
