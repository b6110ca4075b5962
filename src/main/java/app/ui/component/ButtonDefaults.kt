/*
 * Resolves the colors and text style of the app's button variants during composition. Each
 * Composer-taking function swaps in a default for every argument whose `defaults` bit is set. It
 * then either builds the result or forwards to another variant with `defaults` 0, so nothing is
 * defaulted twice. Every color path ends in s0.o_2.a.a: danger forwards to primary, danger text to
 * secondary text, and secondary text to primary text. The @Composable forms near the end pass
 * currentComposer with zero masks and rely on Kotlin default arguments, except the two danger
 * forms, which pass `defaults` 3.
 */
package app.ui.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.material3.LocalTextStyle
import app.ui.AppColors
import theme.bodyFontFamily

// In the color and style functions, bit n of `defaults` is set when argument n takes its default value.
@OptIn(InternalComposeApi::class)
object ButtonDefaults {
    /**
     * Returned by both getMinHeight() and the MinHeight property below.
     */
    private val minHeight: Dp = 48.dp
    private val minWidth: Dp = 40.dp
    /**
     * Only horizontal padding is set, so the vertical sides keep the PaddingValues default of
     * zero; iconPadding has the same value.
     */
    private val contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp)
    private val iconPadding: PaddingValues = PaddingValues(horizontal = 16.dp)

    /**
     * Filled danger button: resolves its own defaults to dangerColor and a fixed disabled Color
     * literal, then reuses defaultPrimaryButtonColors so the content colors are derived from the
     * resolved danger container.
     */
    fun defaultDangerButtonColors(
        containerColor: Color,
        disabledContainerColor: Color,
        composer: Composer,
        flags: Int,
        defaults: Int,
    ): ButtonColors {
        // Paired with composer.endReplaceGroup() just before the return. Any new return path must pass through
        // both.
        composer.startReplaceGroup(-1689080903)
        // Example: defaults 3 (binary 11) replaces both arguments; defaults 2 keeps containerColor
        // and replaces only the disabled color.
        val resolvedContainerColor = if ((defaults and 1) != 0) AppColors.dangerColor else containerColor
        val resolvedDisabledContainerColor =
            if ((defaults and 2) != 0) Color(4292073178L) else disabledContainerColor
        // The traceEventStart here and the R() call before endReplaceGroup sit behind the same J()
        // check, and the number passed first matches the one given to startReplaceGroup; every
        // function in this object follows that layout.
        if (ComposerKt.J()) {
            ComposerKt.traceEventStart(
                -1689080903,
                flags,
                -1,
                "com.example.app.core.ui.component.ButtonDefaults.defaultDangerButtonColors (Button.kt:87)",
            )
        }
        // Passes defaults 0 so the primary function keeps the resolved danger colors rather than
        // substituting primaryColor. The three masks together equal flags and 0x3fe: flags 0x3ff
        // becomes 0x3fe, dropping only bit 0.
        val colors =
            defaultPrimaryButtonColors(
                resolvedContainerColor,
                resolvedDisabledContainerColor,
                composer,
                (flags and 0xe) or (flags and 0x70) or (flags and 0x380),
                0,
            )
        if (ComposerKt.J()) {
            ComposerKt.R()
        }
        composer.endReplaceGroup()
        return colors
    }

    /**
     * Danger text button: content defaults to dangerColor and disabled content to disabledColor,
     * while the containers come from the text-button chain, which ends with Transparent containers
     * in defaultPrimaryTextButtonColors.
     */
    fun defaultDangerTextButtonColors(
        contentColor: Color,
        disabledContentColor: Color,
        composer: Composer,
        flags: Int,
        defaults: Int,
    ): ButtonColors {
        composer.startReplaceGroup(1303737420)
        val resolvedContentColor = if ((defaults and 1) != 0) AppColors.dangerColor else contentColor
        val resolvedDisabledContentColor =
            if ((defaults and 2) != 0) AppColors.disabledColor else disabledContentColor
        if (ComposerKt.J()) {
            ComposerKt.traceEventStart(
                1303737420,
                flags,
                -1,
                "com.example.app.core.ui.component.ButtonDefaults.defaultDangerTextButtonColors (Button.kt:137)",
            )
        }
        // Forwards through defaultSecondaryTextButtonColors, which forwards again to
        // defaultPrimaryTextButtonColors; defaults 0 at each hop stops secondaryColor or
        // primaryColor from replacing the danger colors.
        val colors =
            defaultSecondaryTextButtonColors(
                resolvedContentColor,
                resolvedDisabledContentColor,
                composer,
                (flags and 0xe) or (flags and 0x70) or (flags and 0x380),
                0,
            )
        if (ComposerKt.J()) {
            ComposerKt.R()
        }
        composer.endReplaceGroup()
        return colors
    }

    /**
     * Filled button colors: the resolved container and disabled container go to s0.o_2.a.a, and
     * both content slots take the color AppColors.getForegroundColor computes from
     * resolvedContainerColor.
     */
    fun defaultPrimaryButtonColors(
        containerColor: Color,
        disabledContainerColor: Color,
        composer: Composer,
        flags: Int,
        defaults: Int,
    ): ButtonColors {
        composer.startReplaceGroup(-1130837888)
        // The disabled default is the same Color literal the danger variant uses, so both filled
        // variants share one disabled container.
        val resolvedContainerColor = if ((defaults and 1) != 0) AppColors.primaryColor else containerColor
        val resolvedDisabledContainerColor =
            if ((defaults and 2) != 0) Color(4292073178L) else disabledContainerColor
        if (ComposerKt.J()) {
            ComposerKt.traceEventStart(
                -1130837888,
                flags,
                -1,
                "com.example.app.core.ui.component.ButtonDefaults.defaultPrimaryButtonColors (Button.kt:74)",
            )
        }
        // Bits 1-3 of flags stay in place and bits 4-6 move up three places to 7-9, in line with
        // the disabled container moving from second to third argument; flags 0x7e gives 0xe |
        // 0x380 = 0x38e before s0.o_2.l shifted left by 12 is OR-ed in.
        val colors =
            s0.o_2.a.a(
                resolvedContainerColor,
                AppColors.getForegroundColor(resolvedContainerColor),
                resolvedDisabledContainerColor,
                AppColors.getForegroundColor(resolvedContainerColor),
                composer,
                ((flags shl 3) and 0x380) or (flags and 0xe) or (s0.o_2.l shl 12),
                0,
            )
        if (ComposerKt.J()) {
            ComposerKt.R()
        }
        composer.endReplaceGroup()
        return colors
    }

    /**
     * Text button. Both container slots are the fixed colorCompanion.Transparent, so only the content
     * colors vary.
     */
    fun defaultPrimaryTextButtonColors(
        contentColor: Color,
        disabledContentColor: Color,
        composer: Composer,
        flags: Int,
        defaults: Int,
    ): ButtonColors {
        composer.startReplaceGroup(-243149421)
        // With both bits clear the caller's colors pass straight through, which the secondary and
        // danger text variants rely on by calling with defaults 0.
        val resolvedContentColor = if ((defaults and 1) != 0) AppColors.primaryColor else contentColor
        val resolvedDisabledContentColor =
            if ((defaults and 2) != 0) AppColors.disabledColor else disabledContentColor
        if (ComposerKt.J()) {
            ComposerKt.traceEventStart(
                -243149421,
                flags,
                -1,
                "com.example.app.core.ui.component.ButtonDefaults.defaultPrimaryTextButtonColors (Button.kt:124)",
            )
        }
        val buttonDefaults = s0.o_2.a
        val colorCompanion = Color.Companion
        // Bits 1-3 of flags move to 4-6 and bits 4-6 move to 10-12, following the content colors
        // to the second and fourth arguments, and the constant 0x186 is always OR-ed in; flags
        // 0x7e yields 0x1c00 | 0x70 | 0x186 = 0x1df6 before the s0.o_2.l term.
        val colors =
            buttonDefaults.a(
                colorCompanion.Transparent,
                resolvedContentColor,
                colorCompanion.Transparent,
                resolvedDisabledContentColor,
                composer,
                ((flags shl 6) and 0x1c00) or (((flags shl 3) and 0x70) or 0x186) or (s0.o_2.l shl 12),
                0,
            )
        if (ComposerKt.J()) {
            ComposerKt.R()
        }
        composer.endReplaceGroup()
        return colors
    }

    /**
     * Same layout and flag remapping as the primary text colors, but with colorCompanion.White for
     * both containers and secondaryColor as the default content.
     */
    fun defaultSecondaryOutlinedButtonColors(
        contentColor: Color,
        disabledContentColor: Color,
        composer: Composer,
        flags: Int,
        defaults: Int,
    ): ButtonColors {
        composer.startReplaceGroup(286592076)
        // Example: defaults 1 gives secondaryColor with the caller's disabledContentColor;
        // defaults 0 uses both arguments unchanged.
        val resolvedContentColor = if ((defaults and 1) != 0) AppColors.secondaryColor else contentColor
        val resolvedDisabledContentColor =
            if ((defaults and 2) != 0) AppColors.disabledColor else disabledContentColor
        if (ComposerKt.J()) {
            ComposerKt.traceEventStart(
                286592076,
                flags,
                -1,
                "com.example.app.core.ui.component.ButtonDefaults.defaultSecondaryOutlinedButtonColors (Button.kt:111)",
            )
        }
        val buttonDefaults = s0.o_2.a
        val colorCompanion = Color.Companion
        val colors =
            buttonDefaults.a(
                colorCompanion.White,
                resolvedContentColor,
                colorCompanion.White,
                resolvedDisabledContentColor,
                composer,
                ((flags shl 6) and 0x1c00) or (((flags shl 3) and 0x70) or 0x186) or (s0.o_2.l shl 12),
                0,
            )
        if (ComposerKt.J()) {
            ComposerKt.R()
        }
        composer.endReplaceGroup()
        return colors
    }

    /**
     * Secondary text button: after resolving the secondaryColor and disabledColor defaults it adds
     * nothing of its own and hands the result to defaultPrimaryTextButtonColors, which supplies
     * the Transparent containers.
     */
    fun defaultSecondaryTextButtonColors(
        contentColor: Color,
        disabledContentColor: Color,
        composer: Composer,
        flags: Int,
        defaults: Int,
    ): ButtonColors {
        composer.startReplaceGroup(1673306401)
        val resolvedContentColor = if ((defaults and 1) != 0) AppColors.secondaryColor else contentColor
        val resolvedDisabledContentColor =
            if ((defaults and 2) != 0) AppColors.disabledColor else disabledContentColor
        if (ComposerKt.J()) {
            ComposerKt.traceEventStart(
                1673306401,
                flags,
                -1,
                "com.example.app.core.ui.component.ButtonDefaults.defaultSecondaryTextButtonColors (Button.kt:148)",
            )
        }
        val colors =
            defaultPrimaryTextButtonColors(
                resolvedContentColor,
                resolvedDisabledContentColor,
                composer,
                (flags and 0xe) or (flags and 0x70) or (flags and 0x380),
                0,
            )
        if (ComposerKt.J()) {
            ComposerKt.R()
        }
        composer.endReplaceGroup()
        return colors
    }
    fun getMinWidth(): Dp = minWidth

    fun getIconPadding(): PaddingValues = iconPadding

    fun getMinHeight(): Dp = minHeight

    fun getContentPadding(): PaddingValues = contentPadding

    /**
     * Bit 0 of defaults defaults the font size and bit 1 the color. Both defaults are read from
     * composer.consume(LocalTextStyle) only when their bit is set.
     */
    fun textLinkButtonTextStyle(
        fontSize: TextUnit,
        color: Color,
        composer: Composer,
        flags: Int,
        defaults: Int,
    ): TextStyle {
        composer.startReplaceGroup(174993286)
        // Example: defaults 1 takes the ambient fontSize and keeps the caller's color; defaults 3
        // ignores both arguments.
        val resolvedFontSize = if ((defaults and 1) != 0) composer.consume(LocalTextStyle).fontSize else fontSize
        val resolvedColor = if ((defaults and 2) != 0) composer.consume(LocalTextStyle).color else color
        if (ComposerKt.J()) {
            ComposerKt.traceEventStart(
                174993286,
                flags,
                -1,
                "com.example.app.core.ui.component.ButtonDefaults.textLinkButtonTextStyle (Button.kt:159)",
            )
        }
        val fontFamily = bodyFontFamily
        val fontWeight = FontWeight.Medium
        // Weight and family are fixed on every path, so callers control only size and color.
        val textStyle =
            TextStyle(color = resolvedColor, fontSize = resolvedFontSize, fontWeight = fontWeight, fontFamily = fontFamily)
        if (ComposerKt.J()) {
            ComposerKt.R()
        }
        composer.endReplaceGroup()
        return textStyle
    }

    // The source forms that the button composables call (as AppButtonDefaults).
    @Composable
    @JvmName("defaultPrimaryButtonColorsSource")
    fun defaultPrimaryButtonColors(containerColor: Color = AppColors.primaryColor, disabledContainerColor: Color = Color(4292073178L)) =
        defaultPrimaryButtonColors(containerColor, disabledContainerColor, currentComposer, 0, 0)

    /**
     * Defaults live in the Kotlin parameters here, so both masks are 0; the default values equal
     * those the bitmask path would choose.
     */
    @Composable
    @JvmName("defaultPrimaryTextButtonColorsSource")
    fun defaultPrimaryTextButtonColors(contentColor: Color = AppColors.primaryColor, disabledContentColor: Color = AppColors.disabledColor) =
        defaultPrimaryTextButtonColors(contentColor, disabledContentColor, currentComposer, 0, 0)

    @Composable
    @JvmName("defaultSecondaryOutlinedButtonColorsSource")
    fun defaultSecondaryOutlinedButtonColors(contentColor: Color = AppColors.secondaryColor, disabledContentColor: Color = AppColors.disabledColor) =
        defaultSecondaryOutlinedButtonColors(contentColor, disabledContentColor, currentComposer, 0, 0)

    /** The outlined button's colours (the product editor's preview button). */
    @Composable
    fun outlinedColors() = defaultSecondaryOutlinedButtonColors()

    /**
     * Passes defaults 0, so LocalTextStyle is never read on this path and both arguments are
     * required.
     */
    @Composable
    @JvmName("textLinkButtonTextStyleSource")
    fun textLinkButtonTextStyle(fontSize: TextUnit, color: Color) = textLinkButtonTextStyle(fontSize, color, currentComposer, 0, 0)

    /**
     * defaults 3 sets both bits, so neither Color.Unspecified argument reaches the result:
     * dangerColor and the fixed disabled Color literal are used.
     */
    @Composable
    @JvmName("defaultDangerButtonColorsSource")
    fun defaultDangerButtonColors() = defaultDangerButtonColors(Color.Unspecified, Color.Unspecified, currentComposer, 0, 3)

    /**
     * As above, defaults 3 discards both Color.Unspecified arguments, giving dangerColor and
     * disabledColor.
     */
    @Composable
    @JvmName("defaultDangerTextButtonColorsSource")
    fun defaultDangerTextButtonColors() = defaultDangerTextButtonColors(Color.Unspecified, Color.Unspecified, currentComposer, 0, 3)

    // The forms that the login screen calls.
    val MinHeight: Dp
        /**
         * Same 48dp value that getMinHeight() returns.
         */
        @JvmName("minHeightValue") get() = minHeight

    /**
     * Has no default values, so callers pass both colors; the call resolves to the two-argument
     * source form with zero masks.
     */
    @Composable
    fun buttonColors(containerColor: Color, disabledContainerColor: Color) =
        defaultPrimaryButtonColors(containerColor, disabledContainerColor)
}

typealias AppButtonDefaults = ButtonDefaults
