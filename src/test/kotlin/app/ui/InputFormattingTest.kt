package app.ui

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InputFormattingTest {

    @Test
    fun amountsShowThousandsSeparatorsAndKeepTheFraction() {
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
        assertEquals("0", ThousandsSeparatorTransformation('.').filter(AnnotatedString("abc")).text.text)
        assertEquals("-", ThousandsSeparatorTransformation('.').filter(AnnotatedString("-")).text.text)
    }

    @Test
    fun phoneNumbersAreSplitAfterTheThirdFourthAndNinthDigit() {
        val shown = PhoneDelimiterTransformation.defaultInstance.filter(AnnotatedString("12345678901"))
        assertEquals("123-4-56789-01", shown.text.text)
        assertEquals(4, shown.offsetMapping.transformedToOriginal(6))
        assertEquals(13, shown.offsetMapping.originalToTransformed(10))
    }

    @Test
    fun nationalIdsShowTheirFiveGroups() {
        val shown = InstanceHolder.instance.filter(AnnotatedString("1234567890123"))
        assertEquals("1-2345-67890-12-3", shown.text.text)
        assertEquals(8, shown.offsetMapping.originalToTransformed(6))
    }
}
