/*
 * Checks the string extensions that validate Thai citizen ids, emails and passports and that
 * format baht amounts, each with one passing input and one or more failing ones.
 */
package app.common2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidationUtilsTest {

    @Test
    fun thaiCitizenIdNeedsThirteenDigitsAndTheCheckDigit() {
        assertTrue("1101700203239".isValidThaiCitizenId())
        // Differs from the valid id only in its last digit, so only the check digit rejects it.
        assertFalse("1101700203238".isValidThaiCitizenId())
        assertFalse("110170020323".isValidThaiCitizenId())
        assertFalse("11017002032a9".isValidThaiCitizenId())
    }

    @Test
    fun emailAndPassportFollowTheirPatterns() {
        assertTrue("seller@example.com".isValidEmail())
        assertFalse("seller@".isValidEmail())
        assertTrue("AB1234567890".isValidPassport())
        // Same length as the passing passport; only the second character changes from a letter to
        // a digit.
        assertFalse("A12345678901".isValidPassport())
    }

    @Test
    fun bahtIsFormattedWithTwoDecimalsAndZeroWhenUnreadable() {
        assertEquals("฿1,234.50", "1234.5".formatBaht())
        assertEquals("฿0.00", "abc".formatBaht())
    }
}
