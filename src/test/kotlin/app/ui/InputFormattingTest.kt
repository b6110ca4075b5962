/*
 * Checks the visual transformations for amounts, phone numbers and national ids, each by its shown
 * text and by its offset mapping in both directions. A last case tests the longPressPreviewGesture
 * modifier on a composed box, driving real touch events through the activity's decor view and
 * waiting with settle for recompositions and the long-press timeout.
 */
package app.ui

import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.linecorp.renvizo.core.ui.input.longPressPreviewGesture
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InputFormattingTest {

    @Test
    fun amountsShowThousandsSeparatorsAndKeepTheFraction() {
        // The integer part gets grouping commas while the ".5" fraction is kept as typed.
        val shown = ThousandsSeparatorTransformation('.').filter(AnnotatedString("1234567.5"))
        assertEquals("1,234,567.5", shown.text.text)
        // The cursor after "1234" sits after "1,234" in the shown text, and back again, before the next comma.
        assertEquals(5, shown.offsetMapping.originalToTransformed(4))
        assertEquals(4, shown.offsetMapping.transformedToOriginal(5))
    }

    @Test
    fun theCursorInALongAmountSitsAfterItsDigitPastEverySeparator() {
        val shown = ThousandsSeparatorTransformation('.').filter(AnnotatedString("1234567890"))
        assertEquals("1,234,567,890", shown.text.text)
        // After the eighth digit: "1,234,567,8".
        assertEquals(11, shown.offsetMapping.originalToTransformed(8))
    }

    @Test
    fun unreadableAmountsShowZeroAndALoneMinusStays() {
        // Text that does not read as a number shows as "0", but a lone minus is kept as it is.
        assertEquals("0", ThousandsSeparatorTransformation('.').filter(AnnotatedString("abc")).text.text)
        assertEquals("-", ThousandsSeparatorTransformation('.').filter(AnnotatedString("-")).text.text)
    }

    @Test
    fun phoneNumbersAreSplitAfterTheThirdFourthAndNinthDigit() {
        val shown = PhoneDelimiterTransformation.defaultInstance.filter(AnnotatedString("12345678901"))
        assertEquals("123-4-56789-01", shown.text.text)
        // Shown offset 6 is after "123-4-", which holds four original digits.
        assertEquals(4, shown.offsetMapping.transformedToOriginal(6))
        // Ten digits "1234567890" show as "123-4-56789-0", which is 13 characters.
        assertEquals(13, shown.offsetMapping.originalToTransformed(10))
    }

    @Test
    fun nationalIdsShowTheirFiveGroups() {
        val shown = InstanceHolder.instance.filter(AnnotatedString("1234567890123"))
        assertEquals("1-2345-67890-12-3", shown.text.text)
        // Six digits "123456" show as "1-2345-6", which is 8 characters.
        assertEquals(8, shown.offsetMapping.originalToTransformed(6))
    }

    @Test
    fun aPreviewEnabledAfterAFirstTouchStartsOnALongPress() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var enabled by mutableStateOf(false)
        // Mirrors the enabled value of the latest composition, so settle can wait until a change
        // has been composed.
        var shown = true
        val previews = mutableListOf<Boolean>()
        activity.setContent { shown = enabled; Box(Modifier.size(100.dp).longPressPreviewGesture(enabled) { previews += it }) }
        // shown starts true, so this waits for the first composition to read enabled as false.
        settle { !shown }
        // All events share one down time, as the MotionEvents of one gesture do.
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int) = activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 10f, 10f, 0))
        // A full tap while disabled must not report anything.
        touch(MotionEvent.ACTION_DOWN); touch(MotionEvent.ACTION_UP)
        enabled = true
        settle { shown }
        touch(MotionEvent.ACTION_DOWN)
        // Held past the long-press timeout, which runs on real time.
        settle { previews.isNotEmpty() }
        touch(MotionEvent.ACTION_UP)
        // The press reports true and the release reports false; the disabled tap added nothing.
        assertEquals(listOf(true, false), previews)
    }
}
