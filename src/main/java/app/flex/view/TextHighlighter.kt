package app.flex.view

import android.text.Spannable
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import java.text.Normalizer
import java.util.Locale

class TextHighlighter {

    companion object {
        // Accented Latin letters, U+00C0 through U+024F.
        private val latinRange = 192..591
    }

    private fun normalizeText(text: CharSequence): String {
        return removeDiacritics(text.toString())
    }

    private fun containsLatin(text: String): Boolean {
        for (char in text) {
            if (char.code in latinRange) return true
        }
        return false
    }

    /**
     * Highlights all keywords in a given spannable using the specified colors.
     *
     * @param spannable The spannable in which keywords should be highlighted.
     * @param keywords  A set of keywords or phrases to be highlighted.
     * @param fgColor   The text color used for the keywords.
     * @param bgColour  The background color used for the keywords.
     */
    fun highlightKeywords(spannable: Spannable, keywords: Set<String>, fgColor: Int, bgColour: Int) {
        val normalizedText = toNormalizedLower(spannable)
        // Spans are placed by indices into normalizedText, so they only fit when both texts have
        // the same length; otherwise nothing is highlighted.
        if (spannable.length != normalizedText.length) return

        // Keywords are not normalized, so they must be lowercase and unaccented to match the
        // normalized text.
        for (keyword in keywords) {
            highlightMatches(spannable, normalizedText, keyword, fgColor, bgColour)
        }
    }

    /**
     * Highlights all matches of a keyword within a normalized text.
     *
     * @param spannable      The spannable to apply highlighting spans.
     * @param normalizedText The normalized (lowercased, diacritics removed) version of the text.
     * @param keyword        The keyword to search for.
     * @param fgColor        The text color to use for highlighting.
     * @param bgColor        The background color to use for highlighting.
     */
    private fun highlightMatches(spannable: Spannable, normalizedText: String, keyword: String, fgColor: Int, bgColor: Int) {
        // An empty keyword would match at every index without advancing, so the loop would never
        // end.
        if (spannable.isEmpty() || keyword.isEmpty()) return
        if (spannable.length != normalizedText.length) return

        val keywordLength = keyword.length
        var startIndex = normalizedText.indexOf(keyword)

        while (startIndex >= 0) {
            // New span objects per match, since setting an existing span again moves it instead of
            // adding a second range.
            listOf(
                ForegroundColorSpan(fgColor),
                BackgroundColorSpan(bgColor),
            ).forEach { setSpan ->
                spannable.setSpan(
                    /* what = */ setSpan,
                    /* start = */ startIndex,
                    /* end = */ startIndex + keywordLength,
                    /* flags = */ Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Searching resumes after the match, so overlaps are skipped: "aa" in "aaa" is
            // highlighted once, at 0.
            startIndex = normalizedText.indexOf(keyword, startIndex + keywordLength)
        }
    }

    /**
     * Converts the provided [CharSequence] to a normalized lowercase [String].
     *
     * This function first normalizes the text by removing diacritics,
     * and then converts all characters to lowercase using the system's default locale.
     *
     * @param text The input character sequence to be normalized and converted.
     * @return A lowercase string with diacritics removed based on [normalizeText].
     */
    private fun toNormalizedLower(text: CharSequence): String {
        return normalizeText(text).lowercase(Locale.getDefault())
    }

    /**
     * Removes diacritical marks (accents) from the input string and normalizes it to NFD form.
     *
     * This method first checks whether the given string contains any accented Latin characters.
     * If so, it normalizes the string using the Unicode NFD (Canonical
     * Decomposition) form, which separates base characters from their accents. It then removes
     * all diacritical marks using a regular expression targeting combining characters.
     *
     * The result is used only if its length equals the length of the input;
     * otherwise the original string is returned.
     *
     * @param text The input string containing potentially diacritical characters.
     * @return A normalized string with diacritics removed, or the original string if the lengths differ.
     */
    private fun removeDiacritics(text: String): String {
        // Text with no character in latinRange skips normalization entirely.
        if (!containsLatin(text)) return text
        val normalized = Normalizer.normalize(text, Normalizer.Form.NFD) ?: return text
        // NFD splits "é" into "e" plus a combining mark; removing the mark keeps one char per
        // original char, while any other length change returns the input.
        return normalized.replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
            .takeIf { it.length == text.length } ?: text
    }
}
