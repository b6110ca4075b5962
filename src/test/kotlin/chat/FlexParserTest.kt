/*
 * Parses bubble JSON through the body helper and checks the parsed model: text sizes and weights
 * with their fallbacks, spans inheriting from their text, image sizes, margins that come from the
 * box's spacing, and which bad input drops the whole message and which drops only one content.
 * body wraps the given contents in a vertical box in one bubble's body and casts the result, so a
 * message that parses to another shape, or to null, fails the test on the cast.
 */
package chat

import app.flex.ContentItem
import app.flex.FlexBox
import app.flex.FlexImage
import app.flex.FlexText
import app.flex.FontWeight
import app.flex.ImageSize
import app.flex.Spacing
import app.flex.TextSize
import app.flex2.FlexParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The flex message parser's rules (sizes, weights, spacing, invalid input), on messages as the chat backend sends them. */
@RunWith(RobolectricTestRunner::class)
class FlexParserTest {
    /**
     * box is spliced in after the layout field, so it must begin with a comma.
     */
    private fun body(vararg contents: String, box: String = "") =
        (FlexParser().parseContainer("""{"type":"bubble","body":{"type":"box","layout":"vertical"$box,"contents":[${contents.joinToString(",")}]}}""")
            as ContentItem.SingleBubble).bubble.body as FlexBox

    @Test
    fun textSizesAndWeightsFallBackAndSpansInheritThem() {
        val box = body(
            """{"type":"text","text":"a","size":"14px","weight":"bold"}""",
            """{"type":"text","text":"b","size":"huge","weight":"heavy"}""",
            """{"type":"text","size":"xl","weight":"bold","contents":[{"type":"span","text":"c"},{"type":"span","text":"d","size":"-3px","weight":"regular"}]}""",
        )
        // Destructuring takes the first three contents, and the cast fails if any of them is not a
        // text.
        val (a, b, c) = box.contents.map { it as FlexText }
        assertEquals(TextSize.FixedTextSize(14f), a.size)
        assertEquals(FontWeight.BOLD, a.weight)
        // An unknown size keyword and an unknown weight fall back to MD and REGULAR instead of
        // failing the message.
        assertEquals(TextSize.KeywordTextSize(TextSize.TextSizeKeyword.MD), b.size)
        assertEquals(FontWeight.REGULAR, b.weight)
        // A text made only of spans has empty text, and a span with no size or weight of its own
        // takes the parent's XL and BOLD.
        assertEquals("", c.text)
        assertEquals(TextSize.KeywordTextSize(TextSize.TextSizeKeyword.XL), c.contents[0].size)
        assertEquals(FontWeight.BOLD, c.contents[0].weight)
        // A negative px size is no size: MD, not the parent's.
        assertEquals(TextSize.KeywordTextSize(TextSize.TextSizeKeyword.MD), c.contents[1].size)
        assertEquals(FontWeight.REGULAR, c.contents[1].weight)
    }

    @Test
    fun imageSizesAndTheBoxSpacingBeforeEachLaterContent() {
        val box = body(
            """{"type":"image","url":"https://example.com/a.png","size":"50%"}""",
            """{"type":"image","url":"https://example.com/b.png","size":"120px"}""",
            """{"type":"image","url":"https://example.com/c.png","size":"full","margin":"xl"}""",
            """{"type":"image","url":"https://example.com/d.png","size":"150%"}""",
            box = ""","spacing":"8px"""",
        )
        val images = box.contents.map { it as FlexImage }
        // 50% gives a percent size, 120px gives a dp size, full is a keyword, and 150% gives MD.
        assertEquals(listOf<ImageSize>(ImageSize.PercentDimension(50f), ImageSize.DpDimension(120f),
            ImageSize.KeywordDimension(ImageSize.ScaleKeyword.FULL), ImageSize.KeywordDimension(ImageSize.ScaleKeyword.MD)),
            images.map { it.size })
        // The first image gets the default margin because the box's spacing applies only before
        // later contents; the second and fourth get the 8px spacing, and the third's own xl margin
        // replaces it.
        assertEquals(listOf(Spacing.default(), Spacing.PixelSpacing(8f), Spacing.NamedSpacing(Spacing.SpacingKeyword.XL),
            Spacing.PixelSpacing(8f)), images.map { it.margin })
    }

    @Test
    fun invalidMessagesGiveNoContentAndUnknownContentsAreLeftOut() {
        val parser = FlexParser()
        // Input that is not JSON, and an unknown container type, both give null.
        assertNull(parser.parseContainer("not json"))
        assertNull(parser.parseContainer("""{"type":"sticker"}"""))
        // A text without its text, or a button without its action, drops the whole message.
        assertNull(parser.parseContainer("""{"type":"bubble","body":{"type":"box","layout":"vertical","contents":[{"type":"text"}]}}"""))
        assertNull(parser.parseContainer("""{"type":"bubble","body":{"type":"box","layout":"vertical","contents":[{"type":"button"}]}}"""))
        // The unknown video content is dropped while the text is kept, and the text's unreadable
        // color leaves color null instead of dropping the text.
        val box = body("""{"type":"video","url":"https://example.com/v.mp4"}""", """{"type":"text","text":"kept","color":"#zz"}""")
        assertEquals(listOf("kept"), box.contents.map { (it as FlexText).text })
        assertNull((box.contents[0] as FlexText).color)
    }
}
