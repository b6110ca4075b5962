/*
 * Turns flex message JSON into model objects: a carousel or a single bubble, with its header,
 * hero, body and footer sections, nested boxes, leaf components, actions, colors and sizes.
 * Control enters at parseContainer and goes down through parseCarousel or parseBubble, then
 * parseComponent, which picks a per-type parser by the "type" key. Those parsers share small value
 * parsers for dimensions, percentages, px values, colors and keyword enums. The class keeps no
 * state, so each result depends only on the JSON passed in and the margin or inherited values
 * handed down. Required keys are read with getString or getJSONArray and throw JSONException,
 * which parseContainer catches; optional or unrecognized values fall back to fixed defaults.
 */
package app.flex2

import android.graphics.Color
import android.net.Uri
import app.flex.AspectRatio
import app.flex.Alignment
import app.flex.BoxPadding
import app.flex.ButtonStyle
import app.flex.CarouselItem
import app.flex.FlexColor
import app.flex.Component
import app.flex.ComponentSize
import app.flex.ContentItem
import app.flex.ContentScale
import app.flex.Degree
import app.flex.FlexBox
import app.flex.FlexBubble
import app.flex.FlexBubble.Direction
import app.flex.FlexBubbleStyle
import app.flex.FlexBubbleStyles
import app.flex.FlexButton
import app.flex.FlexFiller
import app.flex.FlexGradient
import app.flex.FlexIcon
import app.flex.FlexImage
import app.flex.FlexJustify
import app.flex.FlexOffset
import app.flex.FlexSeparator
import app.flex.FlexSpacer
import app.flex.FlexSpannableText
import app.flex.FlexText
import app.flex.FlexVideo
import app.flex.GradientType
import app.flex.Gravity
import app.flex.HeightClass
import app.flex.ImageSize
import app.flex.ImageSize.ScaleKeyword
import app.flex.JustifyContent
import app.flex.Layout
import app.flex.LineSpacing
import app.flex.LineType
import app.flex.PositionType
import app.flex.ShrinkMode
import app.flex.SizeValue
import app.flex.SizeValue.FontScale
import app.flex.Spacing
import app.flex.Spacing.NamedSpacing
import app.flex.Spacing.PercentSpacing
import app.flex.Spacing.PixelSpacing
import app.flex.Spacing.SpacingKeyword
import app.flex.SpacingScale
import app.flex.TextDecoration
import app.flex.TextSize
import app.flex.TextSize.TextSizeKeyword
import app.flex.TextStyle
import app.flex.TextWeight
import app.flex.VisibleOn
import app.flex.action.MessageAction
import app.flex.action.MessageAction.DateTimePickerAction
import app.flex.action.MessageAction.PostbackAction
import app.flex.action.MessageAction.SendMessageAction
import app.flex.action.MessageAction.UnknownAction
import app.flex.action.MessageAction.UriAction
import com.linecorp.renvizo.flex.message.data.FlexObsContent
import org.json.JSONException
import org.json.JSONObject

/**
 * Has no fields, so one instance can be reused for any number of messages. Every parse* method is
 * public and can be called on a sub-object, but only parseContainer catches the exceptions that
 * required keys raise.
 */
class FlexParser {
    companion object Companion

    /**
     * Styling a text component passes to its spans. parseText builds it from the parent's own
     * values, and parseTextSpan uses each field as the fallback when a span omits that key or
     * gives a value that does not parse.
     */
    data class InheritedTextParams(
        val color: FlexColor?,
        val size: TextSize,
        val weight: TextWeight,
        val style: TextStyle,
        val decoration: TextDecoration
    )

    /**
     * optInt returns the -1 sentinel both when the key is missing and when its value cannot be
     * read as a number, so those cases give null. A stored value of exactly -1 also gives null,
     * because it cannot be told apart from the sentinel.
     */
    private fun getOptionalInt(json: JSONObject, key: String): Int? {
        return if (json.optInt(key, -1) != -1) json.getInt(key) else null
    }

    /**
     * optString gives an empty string for a missing key, so missing and blank keys both map to
     * null here.
     */
    private fun getOptionalNonEmptyString(json: JSONObject, key: String): String? {
        val value = json.optString(key)
        return if (value.isNotEmpty()) value else null
    }

    /**
     * The whole string must match: "0px", "-0%" and "0.00px" count as zero, while "0", "0.px" and
     * ".0px" do not. parseDimension, parseSize and parseTextSize check this before any px or
     * percent parsing, so "-0px" is treated as zero even where negative values are rejected.
     */
    private fun isZeroValue(value: String): Boolean {
        val pattern = Regex("^-?0(\\.0+)?(px|%)$")
        return pattern.matches(value)
    }

    /**
     * Only the exact COVER value selects COVER. An empty, misspelled or other value falls back to
     * FIT, the same result as the explicit FIT value.
     */
    private fun parseAspectMode(value: String): ContentScale {
        return when (value) {
            ContentScale.COVER.value -> ContentScale.COVER
            ContentScale.FIT.value -> ContentScale.FIT
            else -> ContentScale.FIT
        }
    }

    /**
     * Shared by parseMediaContentSource and parsePreviewContent, which differ only in the JSON
     * keys they read. Both pass Long.MAX_VALUE when the expiry key is absent.
     */
    private fun buildFlexObsContent(
        contentSource: String,
        contentDescription: String,
        contentExpiredAtSecond: Long
    ): FlexObsContent? {

        // An empty source or descriptor means no media reference was given; returning null here
        // skips the LineType lookup.
        if (
            contentSource.isEmpty()
            || contentDescription.isEmpty()
        ) return null

        // The source string must equal one LineType value exactly. An unknown string is mapped to
        // NONE so that it takes the same null return as an explicit NONE.
        val lineType = LineType.entries
            .firstOrNull { contentSource == it.value } ?: LineType.NONE
        if (lineType == LineType.NONE) return null

        return FlexObsContent(
            lineType = lineType,
            url = contentDescription,
            expiredAt = contentExpiredAtSecond
        )
    }

    /**
     * Video is tried first because parseComponent has no "video" case and would return null for
     * it. A hero whose type is neither video nor a known component becomes null. A missing hero
     * object gives null from both calls.
     */
    private fun parseHeroContent(heroContentJsonObject: JSONObject?): Component? {
        return parseVideo(heroContentJsonObject) ?: parseComponent(heroContentJsonObject)
    }

    /**
     * Children that parseComponent does not recognize are dropped, so the returned list can be
     * shorter than the JSON array. A non-object element makes getJSONObject throw.
     */
    fun parseComponents(json: JSONObject, parentSpacing: Spacing): List<Component> {
        val components = mutableListOf<Component>()
        val contentsArray = json.optJSONArray("contents") ?: return components

        for (i in 0 until contentsArray.length()) {
            val componentJson = contentsArray.getJSONObject(i)

            // The first child gets no leading gap unless it sets its own "margin". Each later
            // child defaults to the parent box's spacing, so the spacing appears only between
            // siblings. For example, with a spacing of "md" and three children that set no margin,
            // the margins are the default, md and md.
            val margin: Spacing =
                if (i == 0) parseMarginOrDefault(componentJson, Spacing.default())
                else parseMarginOrDefault(componentJson, parentSpacing)
            val component = parseComponent(componentJson, margin)
            if (component != null) components.add(component)
        }

        return components
    }

    fun parseDecoration(
        json: JSONObject,
        defaultDecoration: TextDecoration = TextDecoration.NONE
    ): TextDecoration {
        // When the key is absent, optString returns an empty string. That string matches no entry,
        // so the default is used, which for spans is the parent text's decoration.
        val decoration = json.optString("decoration")
        return TextDecoration.entries.firstOrNull { decoration == it.value } ?: defaultDecoration
    }

    /**
     * px値を解析する（enableNegativeValueがfalseなら負の値は無視）
     */
    fun parsePxValue(value: String, enableNegativeValue: Boolean = false): Float? {
        // For example, "12px" gives 12f and "-3px" gives -3f only when enableNegativeValue is
        // true, null otherwise. "px" alone, "12" and "12 px" all give null because the remaining
        // text is not a number or the suffix is missing.
        return if (value.endsWith("px")) {
            value.removeSuffix("px").toFloatOrNull()?.takeIf { enableNegativeValue || it >= 0f }
        } else {
            null
        }
    }

    /**
     * A style block whose object is missing gives null rather than a style with default values, so
     * callers can tell "not styled" from "styled with defaults".
     */
    fun parseBlockStyle(json: JSONObject?): FlexBubbleStyle? {
        if (json == null) return null

        val backgroundColor = parseColorOrDefault(json, "backgroundColor")
        // The separator flag and separatorColor are read on their own. A color can be set while
        // the flag is false, and the flag can be true with no color.
        val separator = json.optBoolean("separator", false)
        val separatorColor = parseColorOrDefault(json, "separatorColor")

        return FlexBubbleStyle(
            backgroundColor = backgroundColor,
            separator = separator,
            separatorColor = separatorColor
        )
    }

    fun parseFiller(json: JSONObject): FlexFiller {
        // Missing or non-numeric "flex" gives 1, so a filler takes a share of free space by
        // default. An explicit -1 also becomes 1, because getOptionalInt treats it as absent.
        val flex = getOptionalInt(json, "flex") ?: 1
        return FlexFiller(flex = flex)
    }

    fun parseDirection(json: JSONObject): Direction {
        val directionValue = json.optString("direction")
        // Only the exact RTL value switches direction. Anything else, including a missing key, is
        // LTR.
        return if (directionValue == Direction.RTL.value) {
            Direction.RTL
        } else {
            Direction.LTR
        }
    }

    /**
     * Checks run in a fixed order: empty, zero, percent, px, then keyword. For example, "5%" gives
     * PercentSpacing(5f), "8px" gives PixelSpacing(8f), and "0px" gives Spacing.default(). Null is
     * returned only when the value is empty and no default was passed; any non-empty string gives
     * a result.
     */
    fun parseDimension(
        value: String,
        enableNegativeValue: Boolean = false,
        defaultValue: Spacing? = null
    ): Spacing? {
        if (value.isEmpty()) {
            return defaultValue
        } else if (isZeroValue(value)) {
            return Spacing.default()
        }
        // A named default also supplies the fallback keyword. Text that is neither a valid
        // percent, a valid px value nor a known keyword (for example "150%", which fails the 100
        // limit) becomes that keyword. A pixel or percent default cannot be used as a keyword, so
        // in that case NONE is used.
        val defaultSpacing = (defaultValue as? NamedSpacing)?.keyword ?: SpacingKeyword.NONE

        parsePercentValue(value, enableNegativeValue)?.let {
            return PercentSpacing(it)
        }

        parsePxValue(value, enableNegativeValue)?.let {
            return PixelSpacing(it)
        }

        return parseNamedDimension(value, defaultSpacing)
    }

    fun parseNamedDimension(
        value: String,
        defaultValue: SpacingKeyword
    ): NamedSpacing {
        // The match is exact and case-sensitive, so a keyword in different letter case falls back
        // to the default.
        val keyword = SpacingKeyword.entries.firstOrNull { value == it.value } ?: defaultValue
        return NamedSpacing(keyword)
    }

    fun parseMediaContentSource(json: JSONObject): FlexObsContent? {

        val contentSource = json.optString("contentSource")
        val contentDescriptor = json.optString("contentDescriptor")
        // A missing expiry becomes Long.MAX_VALUE, which in practice means the content never
        // expires. A present value that cannot be read as a number also gives this default.
        val expiredAt = json.optLong("contentExpiredAt", Long.MAX_VALUE)

        return buildFlexObsContent(
            contentSource,
            contentDescriptor,
            contentExpiredAtSecond = expiredAt
        )
    }

    fun parsePreviewContent(json: JSONObject): FlexObsContent? {

        // Same rules as parseMediaContentSource, but for the video preview image, which has its
        // own "preview"-prefixed keys.
        val contentSource = json.optString("previewContentSource")
        val contentDescriptor = json.optString("previewContentDescriptor")
        val expiredAt = json.optLong("previewContentExpiredAt", Long.MAX_VALUE)

        return buildFlexObsContent(
            contentSource = contentSource,
            contentDescription = contentDescriptor,
            contentExpiredAtSecond = expiredAt
        )
    }

    /**
     * Single entry point for a whole message. It returns null instead of throwing when the JSON is
     * malformed, a required key is missing, or the top-level type is neither "carousel" nor
     * "bubble".
     */
    fun parseContainer(jsonString: String): ContentItem? {
        return try {
            val json = JSONObject(jsonString)
            when (json.getString("type")) {
                "carousel" -> parseCarousel(json)
                "bubble" -> {
                    val bubble = parseBubble(json)
                    ContentItem.SingleBubble(bubble)
                }

                else -> null
            }
        } catch (e: JSONException) {
            // Raised by JSONObject, getString, getJSONArray or getJSONObject anywhere in the tree.
            // One bad nested component discards the whole container, not only that component.
            null
        } catch (e: IllegalStateException) {
            // Raised by checkNotNull in parseButton when a button has no action object, so a
            // button without an action also discards the whole container.
            null
        }
    }

    /**
     * Returns null as soon as any required part is invalid: an unknown type, an angle that is
     * missing or negative or lacks "deg", or a missing or unparseable start or end color. The box
     * then has no gradient and uses only its backgroundColor.
     */
    fun parseBackground(json: JSONObject): FlexGradient? {
        val type = parseGradientType(json)
        if (type == GradientType.NONE) return null

        val angle = json.optString("angle")
        // For example, "90deg" gives 90f. "-45deg", "90" and "ninetydeg" give null. The trailing
        // elvis applies to the whole if-expression, so every one of these cases leaves the method.
        val degree = if (angle.endsWith("deg")) {
            angle.removeSuffix("deg").toFloatOrNull()?.takeIf { it >= 0f }
        } else {
            null
        } ?: return null
        val degreeValue =  Degree(degree)
        val startColor = parseColorOrDefault(json, "startColor") ?: return null
        val endColor = parseColorOrDefault(json, "endColor") ?: return null
        // The center color is optional. Its absence does not cancel the gradient.
        val centerColor = parseColorOrDefault(json, "centerColor")
        // A missing, negative or above-100 percentage falls back to 50, the midpoint. For example,
        // "30%" gives 30f and "150%" gives 50f.
        val centerPosition = parsePercentValue(json.optString("centerPosition")) ?: 50f

        return FlexGradient(
            type = type,
            angle = degreeValue,
            startColor = startColor,
            endColor = endColor,
            centerColor = centerColor,
            centerPosition = centerPosition
        )
    }

    fun parseGradientType(json: JSONObject): GradientType {
        val type = json.optString("type")
        // NONE is the fallback for any unknown value, and parseBackground treats it as "no
        // gradient".
        return GradientType.entries.firstOrNull { type == it.value } ?: GradientType.NONE
    }

    fun parseGravity(json: JSONObject): Gravity {
        val gravityValue = json.optString("gravity")
        // Missing or unknown gravity is TOP.
        return Gravity.entries.firstOrNull { gravityValue == it.value } ?: Gravity.TOP
    }

    /**
     * The "url" key is required and throws when missing. Unlike image, icon does not read flex,
     * action or background color.
     */
    fun parseIcon(json: JSONObject, contentMargin: Spacing): FlexIcon {
        val url = json.getString("url")
        // Icons always get flex 0, whatever the JSON says.
        val flex = 0
        val size = parseSize(json)
        val aspectRatio = parseAspectRatio(json)
        val gravity = parseGravity(json)
        val align = parseAlign(json)
        val position = parsePosition(json)
        val offsets = parseOffsets(json)
        val scaling = json.optBoolean("scaling", false)

        return FlexIcon(
            url = url,
            flex = flex,
            margin = contentMargin,
            size = size,
            aspectRatio = aspectRatio,
            gravity = gravity,
            align = align,
            position = position,
            offsets = offsets,
            scaling = scaling
        )
    }

    /**
     * Font-style sizing used by parseIcon. Empty and zero values give the default. A non-negative
     * px value gives DpFontSize. Any other text is looked up as a keyword, with MD as the
     * fallback.
     */
    fun parseSize(
        json: JSONObject,
        defaultSize: SizeValue = SizeValue.KeywordFontSize(FontScale.MD)
    ): SizeValue {
        val sizeValue = json.optString("size")
        if (sizeValue.isEmpty() || isZeroValue(sizeValue)) {
            return defaultSize
        }
        // parsePxValue rejects negatives here, so "-4px" does not give a DpFontSize; it goes on to
        // the keyword lookup.
        parsePxValue(sizeValue)?.let { value ->
            return SizeValue.DpFontSize(value)
        }

        val fontSize = FontScale.entries.firstOrNull { sizeValue == it.value } ?: FontScale.MD
        return SizeValue.KeywordFontSize(fontSize)

    }

    /**
     * "url" is required. flex stays null when absent, so the image keeps its unset flex instead of
     * taking a default number. contentSource is null unless both the source and descriptor keys
     * are present and the source is a known LineType.
     */
    fun parseImage(json: JSONObject, contentMargin: Spacing): FlexImage {
        val url = json.getString("url")
        val flex = getOptionalInt(json, "flex")
        val gravity = parseGravity(json)
        val align = parseAlign(json)
        val size = parseImageSize(json)
        val aspectRatio = parseAspectRatio(json)
        val aspectModeValue = parseAspectModeFromJson(json)
        val backgroundColor = parseColorOrDefault(json, "backgroundColor")
        val action = parseAction(json)
        val position = parsePosition(json)
        val offsets = parseOffsets(json)
        val animated = isAnimated(json)
        val flexObsContent: FlexObsContent? = parseMediaContentSource(json)

        return FlexImage(
            url = url,
            flex = flex,
            margin = contentMargin,
            gravity = gravity,
            align = align,
            size = size,
            aspectRatio = aspectRatio,
            aspectMode = aspectModeValue,
            backgroundColor = backgroundColor,
            action = action,
            position = position,
            offsets = offsets,
            animated = animated,
            contentSource = flexObsContent
        )
    }

    /**
     * Checks in order: percent (0 to 100), then non-negative px, then keyword with MD as the
     * fallback. Unlike parseSize, there is no zero check, so "0px" gives DpDimension(0f) rather
     * than the default.
     */
    fun parseImageSize(
        json: JSONObject,
        defaultValue: ImageSize = ImageSize.KeywordDimension(ScaleKeyword.MD)
    ): ImageSize {
        val size = json.optString("size")
        if (size.isEmpty()) return defaultValue

        parsePercentValue(size)?.let {
            return ImageSize.PercentDimension(it)
        }
        parsePxValue(size)?.let {
            return ImageSize.DpDimension(it)
        }
        val scaleKeyword = ScaleKeyword.entries.firstOrNull { size == it.value } ?: ScaleKeyword.MD
        return ImageSize.KeywordDimension(scaleKeyword)
    }

    fun isAnimated(json: JSONObject): Boolean {
        return json.optBoolean("animated", false)
    }

    /**
     * NONE is returned for a missing or unknown value, and the model decides how to lay that out.
     */
    fun parseJustifyContent(json: JSONObject): JustifyContent {
        val justifyContent = json.optString("justifyContent")
        return JustifyContent.entries.firstOrNull { justifyContent == it.value } ?: JustifyContent.NONE
    }

    fun parseLayout(json: JSONObject): Layout {
        val layoutValue = json.optString("layout")
        // Missing or unknown layout falls back to BASELINE rather than a vertical or horizontal
        // default.
        return Layout.entries.firstOrNull { layoutValue == it.value } ?: Layout.BASELINE
    }

    /**
     * Only non-negative px values are accepted. A keyword, percentage or negative value gives
     * null, as if the key were absent.
     */
    fun parseLineSpacing(json: JSONObject): LineSpacing? {
        return parsePxValue(json.optString("lineSpacing"))?.let {
            LineSpacing(it)
        }
    }

    /**
     * Margins accept negative values. A missing margin gives the caller's default, and an
     * unrecognized keyword takes the default's keyword only when that default is a NamedSpacing.
     */
    fun parseMarginOrDefault(json: JSONObject, defaultMargin: Spacing): Spacing {
        val marginValue = json.optString("margin")
        return parseDimension(marginValue, true, defaultMargin) ?: Spacing.default()
    }

    /**
     * Offsets accept negative values and each side is independent. The result is null only when
     * all four keys are empty. A non-empty value on any side always gives a non-null Spacing, even
     * if it is unrecognized.
     */
    fun parseOffsets(json: JSONObject): FlexOffset? {
        val top = parseDimension(json.optString("offsetTop"), true)
        val start = parseDimension(json.optString("offsetStart"), true)
        val end = parseDimension(json.optString("offsetEnd"), true)
        val bottom = parseDimension(json.optString("offsetBottom"), true)

        return if (top == null && start == null && end == null && bottom == null) {
            null
        } else {
            return FlexOffset(
                top = top,
                start = start,
                end = end,
                bottom = bottom
            )
        }
    }

    /**
     * Only reached for hero content. The type check lets parseHeroContent fall through to
     * parseComponent for other types. url and previewUrl are read with optString, so a missing one
     * becomes an empty string instead of an error.
     */
    fun parseVideo(json: JSONObject?): FlexVideo? {
        if (json == null || json.optString("type") != "video") {
            return null
        }
        val url = json.optString("url")
        val contentSource = parseMediaContentSource(json)

        val aspectRatio = parseAspectRatio(json)
        // Only URI actions are kept. A postback or message action on a video is dropped to null,
        // and any other action also becomes null.
        val action = parseAction(json) as? UriAction
        val previewUrl = json.optString("previewUrl")
        val previewContentSource = parsePreviewContent(json)

        return FlexVideo(
            url = url,
            contentSource = contentSource,
            aspectRatio = aspectRatio,
            action = action,
            previewUrl = previewUrl,
            previewContentSource = previewContentSource,
        )
    }

    /**
     * paddingAll is passed as each side's default, so a side that is empty inherits it. For
     * example, paddingAll "10px" with paddingTop "4px" gives top 4px and the other three sides
     * 10px. Negative values are rejected by the px and percent parsers on every side.
     */
    fun parsePadding(json: JSONObject): BoxPadding? {
        val paddingAll = parseDimension(json.optString("paddingAll"))
        val top = parseDimension(json.optString("paddingTop"), defaultValue = paddingAll)
        val start = parseDimension(json.optString("paddingStart"), defaultValue = paddingAll)
        val end = parseDimension(json.optString("paddingEnd"), defaultValue = paddingAll)
        val bottom = parseDimension(json.optString("paddingBottom"), defaultValue = paddingAll)

        // Can only be null when paddingAll and all four sides are empty, since any non-empty
        // string gives a non-null Spacing.
        return if (top == null && start == null && end == null && bottom == null) {
            null
        } else {
            return BoxPadding(
                top = top,
                start = start,
                end = end,
                bottom = bottom
            )
        }
    }

    /**
     * An absent action object gives null. A present object without "type" throws JSONException.
     * Each known type has required keys read with getString (uri, data, mode or text) that also
     * throw, while the optional keys become empty strings.
     */
    fun parseAction(json: JSONObject): MessageAction? {
        val actionContent = json.optJSONObject("action") ?: return null
        val type = actionContent.getString("type")
        return when (type) {
            "uri" -> {
                val label = actionContent.optString("label")
                // Uri.parse does not validate its input, so any string, even a malformed one, is
                // kept as a Uri.
                val uri = Uri.parse(actionContent.getString("uri"))
                UriAction(
                    label = label,
                    uri = uri,
                )

            }
            "postback" -> {
                val label = actionContent.optString("label")
                val data = actionContent.getString("data")
                val text = actionContent.optString("text")
                val displayText = actionContent.optString("displayText")
                val inputOption = actionContent.optString("inputOption")
                val fillInText = actionContent.optString("fillInText")
                PostbackAction(
                    label = label,
                    data = data,
                    text = text,
                    displayText = displayText,
                    inputOptionString = inputOption,
                    fillInText = fillInText
                )
            }
            "datetimepicker" -> {
                val label = actionContent.optString("label")
                val data = actionContent.getString("data")
                val mode = actionContent.getString("mode")
                val initial = actionContent.optString("initial")
                val max = actionContent.optString("max")
                val min = actionContent.optString("min")
                DateTimePickerAction(
                    label = label,
                    data = data,
                    mode = mode,
                    initial = initial,
                    max = max,
                    min = min
                )
            }

            "message" -> {
                val label = actionContent.optString("label")
                val text = actionContent.getString("text")
                SendMessageAction(
                    label = label,
                    text = text,
                )
            }
            else -> {
                // An unrecognized type is kept as UnknownAction with only its label, so its
                // component still parses.
                val label = actionContent.optString("label")
                UnknownAction(label = label)
            }
        }
    }

    /**
     * The range check is applied before the sign check. For example, "-20%" gives -20f only when
     * negatives are enabled, and "101%" is always null. A value without a trailing "%" is never
     * treated as a percentage.
     */
    fun parsePercentValue(value: String, enableNegativeValue: Boolean = false): Float? {
        return if (value.endsWith("%")) {
            value.removeSuffix("%")
                .toFloatOrNull()
                ?.takeIf { kotlin.math.abs(it) <= 100f }
                ?.takeIf { enableNegativeValue || it >= 0f }
        } else {
            null
        }
    }
    fun parseAdjustMode(json: JSONObject): ShrinkMode {
        val adjustMode = json.optString("adjustMode")
        // Missing or unknown adjustMode gives NONE, so no shrink-to-fit behavior applies.
        return ShrinkMode.entries.firstOrNull { adjustMode == it.value } ?: ShrinkMode.NONE
    }

    /**
     * Callers choose the fallback: text uses START, while icon and image use the CENTER default.
     */
    fun parseAlign(json: JSONObject, default: Alignment = Alignment.CENTER): Alignment {
        val alignValue = json.optString("align")
        return Alignment.entries.firstOrNull { alignValue == it.value } ?: default
    }

    fun parsePosition(json: JSONObject): PositionType {
        val position = json.optString("position")
        // Missing or unknown position is RELATIVE, so offsets are relative to the normal layout
        // position.
        return PositionType.entries.firstOrNull { position == it.value } ?: PositionType.RELATIVE
    }

    fun parseSeparator(json: JSONObject, contentMargin: Spacing): FlexSeparator {
        // A missing or invalid color gives null, which leaves the separator color to the model's
        // default.
        val color = parseColorOrDefault(json, "color")
        return FlexSeparator(margin = contentMargin, color = color)
    }

    /**
     * An empty value gives null without calling Color.parseColor. The 8-digit form is recognized
     * only as a whole-string match.
     */
    fun parseColor(color: String): FlexColor? {
        if (color.isEmpty()) return null
        // #RRGGBBAA を Color.parseColor が扱える #AARRGGBB に並べ替える
        val colorHex = if (Regex("#[0-9a-fA-F]{8}").matches(color)) {
            "#" + color.substring(7, 9) + color.substring(1, 7)
        } else {
            // Six-digit hex, or a non-hex string, is passed through unchanged for Color.parseColor
            // to accept or reject.
            color
        }

        // For example, "#11223344" is reordered to "#44112233" before parsing. Color.parseColor
        // throws IllegalArgumentException on text it cannot read, and that becomes null, so a bad
        // color never aborts the message.
        return try {
            FlexColor(colorValue = Color.parseColor(colorHex))
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    fun parseSpacer(json: JSONObject): FlexSpacer {
        val sizeValue = json.optString("size")
        // Spacers use the ComponentSize keywords only. A px value or an unknown keyword gives MD.
        val size = ComponentSize.entries.firstOrNull { sizeValue == it.value } ?: ComponentSize.MD
        return FlexSpacer(size = size)
    }

    fun parseAlignItems(value: String): FlexJustify {
        // The caller passes the raw "alignItems" string. Empty or unknown values give NONE.
        return FlexJustify.entries.firstOrNull { value == it.value } ?: FlexJustify.NONE
    }

    fun parseSpacing(json: JSONObject): Spacing {
        val value = json.optString("spacing")
        // Spacing accepts negative values. When the key is missing, parseDimension gets no default
        // and returns null, which becomes Spacing.default().
        return parseDimension(value, true) ?: Spacing.default()
    }

    /**
     * Each span field falls back to the parent's value instead of a global default. A span with
     * only "text" therefore looks like its parent. "text" is required and throws when missing.
     */
    fun parseTextSpan(
        json: JSONObject,
        inheritedParams: InheritedTextParams
    ): FlexSpannableText {
        val text = json.getString("text")
        val color = parseColorOrDefault(json, "color", inheritedParams.color)
        val size = parseTextSize(json, inheritedParams.size)
        val weight = parseTextWeight(json, inheritedParams.weight)
        val style = parseTextStyle(json, inheritedParams.style)
        val decoration = parseDecoration(json, inheritedParams.decoration)

        return FlexSpannableText(
            text = text,
            color = color,
            size = size,
            weight = weight,
            style = style,
            decoration = decoration,
        )
    }

    /**
     * A bubble without a "styles" object gives null. Inside it, each section is parsed separately,
     * so any missing section is null.
     */
    fun parseStyles(json: JSONObject): FlexBubbleStyles? {
        val stylesJson = json.optJSONObject("styles") ?: return null
        return FlexBubbleStyles(
            header = parseBlockStyle(stylesJson.optJSONObject("header")),
            hero = parseBlockStyle(stylesJson.optJSONObject("hero")),
            body = parseBlockStyle(stylesJson.optJSONObject("body")),
            footer = parseBlockStyle(stylesJson.optJSONObject("footer"))
        )
    }

    /**
     * Color, size, weight, style and decoration are parsed before the spans so that the spans can
     * inherit them through InheritedTextParams.
     */
    fun parseText(json: JSONObject, contentMargin: Spacing): FlexText {
        val color = parseColorOrDefault(json, "color")
        val size = parseTextSize(json)
        val weight = parseTextWeight(json)
        val style = parseTextStyle(json)
        val decoration = parseDecoration(json)
        val parentParams = InheritedTextParams(
            color = color,
            size = size,
            weight = weight,
            style = style,
            decoration = decoration
        )
        val contents = parseTextSpans(json, parentParams)

        // When spans exist, the plain "text" key is not read and text is set to empty, so a text
        // built from spans does not need "text". Without spans, "text" is required and getString
        // throws when it is missing.
        val (text, contentsValue) = if (contents.isEmpty()) {
            json.getString("text") to listOf()
        } else {
            "" to contents
        }
        val flex = getOptionalInt(json, "flex")
        // Text aligns to START by default, unlike the CENTER default used by icon and image.
        val align = parseAlign(json, Alignment.START)
        val gravity = parseGravity(json)
        val wrap = json.optBoolean("wrap", false)
        val maxLines = getOptionalInt(json, "maxLines")
        val action = parseAction(json)
        val position = parsePosition(json)
        val offsets = parseOffsets(json)
        val adjustMode = parseAdjustMode(json)
        val lineSpacing = parseLineSpacing(json)
        val scaling = json.optBoolean("scaling", false)

        return FlexText(
            text = text,
            flex = flex,
            margin = contentMargin,
            size = size,
            align = align,
            gravity = gravity,
            wrap = wrap,
            maxLines = maxLines,
            weight = weight,
            color = color,
            action = action,
            position = position,
            offsets = offsets,
            decoration = decoration,
            style = style,
            adjustMode = adjustMode,
            lineSpacing = lineSpacing,
            scaling = scaling,
            contents = contentsValue,
        )
    }

    /**
     * Reads the raw string so that parseAspectMode can map a missing or unknown value to FIT.
     */
    fun parseAspectModeFromJson(json: JSONObject): ContentScale {
        val aspectMode = json.optString("aspectMode")
        return parseAspectMode(aspectMode)
    }

    fun parseTextSpans(
        json: JSONObject,
        inheritedParams: InheritedTextParams
    ): List<FlexSpannableText> {
        // A missing "contents" array gives an empty list, and parseText then uses the plain "text"
        // key. Every element must be an object, because getJSONObject throws otherwise.
        val contentsArray = json.optJSONArray("contents") ?: return listOf()
        val contents: MutableList<FlexSpannableText> = mutableListOf()

        for (i in 0 until contentsArray.length()) {
            val componentJson = contentsArray.getJSONObject(i)
            val content = parseTextSpan(
                json = componentJson,
                inheritedParams = inheritedParams
            )
            contents.add(content)
        }
        return contents
    }

    /**
     * A missing aspect ratio gives Square. Any non-empty string is kept as-is in Ratio without any
     * format check here.
     */
    fun parseAspectRatio(json: JSONObject): AspectRatio {
        val aspectRatioValue = json.optString("aspectRatio")
        return if (aspectRatioValue.isEmpty()) {
            AspectRatio.Square
        } else {
            AspectRatio.Ratio(aspectRatioValue)
        }
    }

    fun parseTextSize(
        json: JSONObject,
        defaultSize: TextSize = TextSize.KeywordTextSize(TextSizeKeyword.MD)
    ): TextSize {
        // optString gives an empty string rather than null for a missing key, so the empty check
        // on the next line is what handles absence.
        val sizeValue = json.optString("size") ?: return defaultSize
        if (sizeValue.isEmpty() || isZeroValue(sizeValue)) {
            return defaultSize
        }
        // The return inside let leaves parseTextSize directly with FixedTextSize, for example 14f
        // for "14px". Only when the px parse fails does the chain go on to the keyword lookup,
        // which matches on key rather than value and falls back to MD.
        val textSizeKeyword = parsePxValue(sizeValue)?.let { value ->
            return TextSize.FixedTextSize(value)
        } ?: TextSizeKeyword.entries.firstOrNull { sizeValue == it.key } ?: TextSizeKeyword.MD

        return TextSize.KeywordTextSize(textSizeKeyword)
    }

    /**
     * Spacing is parsed first because parseComponents uses it as the default margin for every
     * child after the first. Size, border and corner values reject negatives, and each one that is
     * missing stays null.
     */
    fun parseBox(json: JSONObject, contentMargin: Spacing): FlexBox {
        val spacing = parseSpacing(json)
        val adComponentId = getOptionalNonEmptyString(json, "adComponentId")
        val layout = parseLayout(json)
        val contents = parseComponents(json, spacing)
        val flex = getOptionalInt(json, "flex")
        val action = parseAction(json)
        val padding = parsePadding(json)
        val backgroundColor= parseColorOrDefault(json, "backgroundColor")
        // A "background" object that fails parseBackground gives null, so the box falls back to
        // backgroundColor alone.
        val background= json.optJSONObject("background")?.let {
            parseBackground(it)
        }
        val borderColor = parseColorOrDefault(json, "borderColor")
        val borderWidth = parseDimension(json.optString("borderWidth"))
        val cornerRadius = parseDimension(json.optString("cornerRadius"))
        val width = parseDimension(json.optString("width"))
        val height = parseDimension(json.optString("height"))
        val maxWidth = parseDimension(json.optString("maxWidth"))
        val maxHeight = parseDimension(json.optString("maxHeight"))
        val position = parsePosition(json)
        val offsets = parseOffsets(json)
        val justifyContent = parseJustifyContent(json)
        val alignItems = parseAlignItems(json.optString("alignItems"))
        // A missing visibleOn gives null, meaning no visibility restriction.
        val visibleOn = parseVisibleOn(json.optString("visibleOn"))

        return FlexBox(
            adComponentId = adComponentId,
            layout = layout,
            contents = contents,
            flex = flex,
            spacing = spacing,
            margin = contentMargin,
            action = action,
            padding = padding,
            backgroundColor = backgroundColor,
            background = background,
            borderColor = borderColor,
            borderWidth = borderWidth,
            cornerRadius = cornerRadius,
            width = width,
            height = height,
            maxWidth = maxWidth,
            maxHeight = maxHeight,
            position = position,
            offsets = offsets,
            justifyContent = justifyContent,
            alignItems = alignItems,
            visibleOn = visibleOn,
        )
    }

    /**
     * Each section is optional and becomes null when its object is absent. Only the hero may be a
     * video. The bubble's size comes from parseIconSize, so it reads the "size" key against
     * SpacingScale names.
     */
    fun parseBubble(json: JSONObject): FlexBubble {
        return FlexBubble(
            direction = parseDirection(json),
            header = parseComponent(json.optJSONObject("header")),
            hero = parseHeroContent(json.optJSONObject("hero")),
            body = parseComponent(json.optJSONObject("body")),
            footer = parseComponent(json.optJSONObject("footer")),
            styles = parseStyles(json),
            size = parseIconSize(json),
            action = parseAction(json),
        )
    }

    fun parseTextStyle(json: JSONObject, defaultStyle: TextStyle = TextStyle.NORMAL): TextStyle {
        // Missing or unknown style gives the default, which for spans is the parent's style.
        val style = json.optString("style")
        return TextStyle.entries.firstOrNull { style == it.value } ?: defaultStyle
    }

    fun parseIconSize(json: JSONObject): SpacingScale {
        val value = json.optString("size")
        // When findByName returns null for the given name, which includes a missing key, the size
        // defaults to mega.
        val spacingScale = SpacingScale.findByName(value) ?: SpacingScale.mega
        return spacingScale
    }

    fun parseButton(json: JSONObject, contentMargin: Spacing): FlexButton {
        // A button must have an action. Without one, checkNotNull throws IllegalStateException,
        // which parseContainer turns into a null message.
        val action = checkNotNull(parseAction(json))
        val flex = getOptionalInt(json, "flex")
        val height = parseHeightSize(json)
        val style = parseButtonStyle(json)
        val color = parseColorOrDefault(json, "color")
        val gravity = parseGravity(json)
        val position = parsePosition(json)
        val offsets = parseOffsets(json)
        val adjustMode = parseAdjustMode(json)
        // Buttons read no text; their label comes from the action's label.
        val scaling = json.optBoolean("scaling", false)
        return FlexButton(
            action = action,
            flex = flex,
            margin = contentMargin,
            height = height,
            style = style,
            color = color,
            gravity = gravity,
            position = position,
            offsets = offsets,
            adjustMode = adjustMode,
            scaling = scaling
        )
    }

    /**
     * Empty gives null, meaning no restriction. A non-empty unknown value gives RECEIVER instead
     * of null, so a typo still restricts visibility.
     */
    fun parseVisibleOn(value: String): VisibleOn? {
        return if (value.isEmpty()) {
            null
        } else {
            VisibleOn.entries.firstOrNull { value == it.value } ?: VisibleOn.RECEIVER
        }
    }

    fun parseHeightSize(json: JSONObject): HeightClass {
        val value = json.optString("height")
        // Missing or unknown height gives MD.
        return HeightClass.entries.firstOrNull { value == it.value } ?: HeightClass.MD
    }

    fun parseTextWeight(json: JSONObject, defaultWeight: TextWeight = TextWeight.REGULAR): TextWeight {
        val weight = json.optString("weight")
        // Missing or unknown weight gives the default, which for spans is the parent's weight.
        return TextWeight.entries.firstOrNull { weight == it.value } ?: defaultWeight
    }

    fun parseButtonStyle(json: JSONObject): ButtonStyle {
        val value = json.optString("style")
        // Missing or unknown style gives LINK.
        return ButtonStyle.entries.firstOrNull { value == it.value } ?: ButtonStyle.LINK
    }

    fun parseCarousel(json: JSONObject): ContentItem.Carousel {
        val bubbles = mutableListOf<FlexBubble>()
        // "contents" is required here and throws when missing, unlike the optional arrays in boxes
        // and text. Any failing bubble throws out of the whole carousel.
        val contents = json.getJSONArray("contents")
        for (i in 0 until contents.length()) {
            val content = contents.getJSONObject(i)
            bubbles.add(parseBubble(content))
        }
        // Each item's index is its position in the JSON array, so the first bubble gets 0.
        val carouselItems = bubbles.mapIndexed { index, flex ->
            CarouselItem(flex, index)
        }
        return ContentItem.Carousel(carouselItems)
    }

    /**
     * A missing key, an invalid value or an empty string all give defaultColor, which is null
     * unless the caller passes one.
     */
    fun parseColorOrDefault(json: JSONObject, key: String, defaultColor: FlexColor? = null): FlexColor? {
        val value = json.optString(key)
        return parseColor(value) ?: defaultColor
    }

    /**
     * Returns null for a null object or for an unrecognized type such as "video", so
     * parseComponents can skip the entry. A non-null object without "type" throws JSONException.
     */
    fun parseComponent(
        json: JSONObject?,
        contentMargin: Spacing = Spacing.default()
    ): Component? {
        if (json == null) return null

        // Filler and spacer ignore contentMargin. Each of the other types stores it.
        return when (json.getString("type")) {
            "text" -> parseText(json, contentMargin)
            "separator" -> parseSeparator(json, contentMargin)
            "box" -> parseBox(json, contentMargin)
            "filler" -> parseFiller(json)
            "button" -> parseButton(json, contentMargin)
            "image" -> parseImage(json, contentMargin)
            "spacer" -> parseSpacer(json)
            "icon" -> parseIcon(json, contentMargin)
            else -> null
        }
    }
}
