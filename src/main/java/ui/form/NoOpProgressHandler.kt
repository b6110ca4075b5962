/*
 * Success handler that discards every UploadProgression.Success it receives and does nothing.
 */
package ui.form

import app.common2.UploadProgression
import kotlin.jvm.functions.Function1

internal object NoOpProgressHandler : Function1<UploadProgression.Success, Unit> {
    override fun invoke(p1: UploadProgression.Success) { }
}
