/*
 * Defines the app's fixed light palette as top-level colour constants, gives some entries role
 * names, builds the Material colour scheme from them, and picks white or dark content by
 * luminance. AppColors offers the same values under many names, as stored values, getter
 * properties and functions, so changing a palette entry changes every role and alias that points
 * at it. Where a property's getter and a function would share one JVM method name, @JvmName gives
 * one of them a distinct name.
 */
package app.ui

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * Each value is an ARGB long: the top byte is alpha, and 0xFF there makes the colour opaque.
 */
val paletteColor1 = Color(0xFF263147)
val paletteColor2 = Color(0xFF515A6C)

/** The app bar icons' tint, as the shipping listing's singletons read it. */
val iconTint: Color get() = paletteColor2

val paletteColor3 = Color(0xFF7D8391)
val paletteColor4 = Color(0xFFE9EAEC)
val paletteColor5 = Color(0xFF9298A3)
val paletteColor6 = Color(0xFFF7F7F8)
val paletteColor7 = Color(0xFFBEC1C8)
val paletteColor8 = Color(0xFFD3D6DA)
val paletteColor9 = Color(0xFFF2F3F4)
val paletteColor10 = Color(0xFFA8ACB5)
/**
 * The only entry here with a top byte below 0xFF: alpha 0x66 is 102 of 255, so the colour is about
 * 40% opaque and what lies behind shows through.
 */
val paletteColor11 = Color(0x66D3DADA)
val paletteColor12 = Color(0xFF9BB0C3)
val paletteColor13 = Color(0xFFF2F2F2)
val paletteColor14 = Color(0xFF18A352)
val paletteColor15 = Color(0xFF15BD66)
val paletteColor16 = Color(0xFFC9F6DF)
val paletteColor17 = Color(0xFF187A41)
val paletteColor18 = Color(0xFF00A600)
val paletteColor19 = Color(0xFFE5172F)
val paletteColor20 = Color(0xFFFF334B)
val paletteColor21 = Color(0xFFFEEDEF)
val paletteColor22 = Color(0xFFFDE2E5)
val paletteColor23 = Color(0xFFFFF9CC)
val paletteColor24 = Color(0xFFF78411)
val paletteColor25 = Color(0xFFFFEBB5)
val paletteColor26 = Color(0xFF3C41FF)
val paletteColor27 = Color(0xFF67ADF5)
val paletteColor28 = Color(0xFF1977F2)
val paletteColor29 = Color(0xFFD5EDFF)
val paletteColor30 = Color(0xFF095796)
val paletteColor31 = Color(0xFF0279D4)
val paletteColor32 = Color(0xFFE5F4FF)
val paletteColor33 = Color(0xFFE07000)
val paletteColor34 = Color(0xFFFFF3D2)
/**
 * These three are aliases, not new colours: paletteColor35 equals paletteColor19, so editing
 * paletteColor19 also changes paletteColor35, errorColor, colorScheme.error and AppColors.Danger.
 */
val paletteColor35 = paletteColor19
val paletteColor36 = paletteColor4
val paletteColor37 = paletteColor6
val paletteColor38 = Color(0xFFE5E5E5)
val paletteColor39 = Color(0xFF107575)
val paletteColor40 = Color(0xFFC5F6F6)
val paletteColor41 = Color(0xFF8250FF)
val paletteColor42 = Color(0xFF07B53B)

/** The colours of error messages and page titles. */
val errorColor = paletteColor19
val pageTitleColor = paletteColor1

/** Texts set back from the main ones (the coupon editor's note that every item applies). */
val SubtleTextColor = paletteColor3

/** The light grey behind a preview picture (the pre-order showcase's pages). */
val PreviewBackground = paletteColor6

/** paletteColor9 under the name that the gift option's info sheet gives its picture's background. */
val Palette9 = paletteColor9

/** An icon's tint and the required field's mark (the promotion's variant form). */
val iconTintColor = paletteColor3
val requiredMarkColor = paletteColor19

/**
 * The Material scheme for a light theme: primary and secondary are both paletteColor26, content on
 * primary, secondary and error is white, and content on background and surface is paletteColor1.
 */
val colorScheme = Colors(
    primary = paletteColor26,
    primaryVariant = paletteColor27,
    secondary = paletteColor26,
    secondaryVariant = paletteColor15,
    background = paletteColor6,
    surface = Color.White,
    error = paletteColor19,
    onPrimary = Color.White,
    onSecondary = Color.White,
    onBackground = paletteColor1,
    onSurface = paletteColor1,
    onError = Color.White,
    isLight = true
)

/**
 * Compares Compose's relative luminance, from 0 for black to 1 for white, against 0.55, so
 * Color.Black gives true and Color.White false. The cut differs from the 0.5 that
 * SystemBarController uses for its icon default, so a colour with luminance 0.52 counts as dark
 * here yet gets dark icons there.
 */
fun Color.isDark(): Boolean {
    return luminance() < 0.55
}

// White content on dark colors, black content on light ones.
fun Color.foregroundColor(): Color {
    // Gives pure black on light colours, unlike AppColors.getForegroundColor, which uses
    // paletteColor1 there.
    return if (isDark()) Color.White else Color.Black
}

/**
 * The app's colours by the names the screens use: each palette entry and the role colours, which
 * point at the palette. `getX()` forms are the decompiled callers' getters of the same colours.
 */
object AppColors {
    /**
     * Stored properties copy the palette value once, when AppColors is first used. Inside the
     * object, an unqualified name such as paletteColor19 resolves to the member getter below,
     * which returns the top-level value, so both read the same colour.
     */
    val Danger: Color = paletteColor19
    val Grey_11: Color = paletteColor3
    /**
     * Without the rename this getter would compile to getPaletteColor1, the same JVM name as the
     * getter of the paletteColor1 property below. TextPrimary and TextSecondary are renamed for
     * the same reason, against textPrimary and textSecondary.
     */
    @get:JvmName("getPaletteColor1Capitalized")
    val PaletteColor1: Color = paletteColor1
    @get:JvmName("getTextPrimaryCapitalized")
    val TextPrimary: Color = paletteColor1
    @get:JvmName("getTextSecondaryCapitalized")
    val TextSecondary: Color = paletteColor3
    val accent: Color = paletteColor26
    val background: Color = paletteColor6
    val backgroundColor: Color = paletteColor6
    val border: Color = paletteColor8
    val buttonIconTint: Color = paletteColor2
    val chatBlockedBannerBackground: Color = paletteColor21
    val chatBlockedBannerContent: Color = paletteColor19
    val dangerColor: Color = paletteColor19
    val disabled: Color = paletteColor7
    val disabledBackground: Color = paletteColor4
    val disabledColor: Color = paletteColor7
    val disabledContent: Color = paletteColor7
    val error: Color = paletteColor19
    val fieldBackground: Color = Color.White
    /**
     * The name already starts with get, so the JVM getter is getGetPaletteColor3, and it does not
     * collide with the getPaletteColor3 function.
     */
    val getPaletteColor3: Color = paletteColor3
    val headerText: Color = paletteColor1
    val highlight: Color = paletteColor26
    val highlightColor: Color = paletteColor26
    val hint: Color = paletteColor3
    val iconColor: Color = paletteColor2
    val iconSecondary: Color = paletteColor3
    val infoContent: Color = paletteColor31
    val infoContentColor: Color = paletteColor31
    val inputText: Color = paletteColor1
    val mainImageIconTint: Color = paletteColor7
    val messageText: Color = paletteColor1
    val neutral: Color = paletteColor3
    val noticeBannerBackground: Color = paletteColor34
    val noticeBannerContent: Color = paletteColor1
    val noticeBorderColor: Color = paletteColor25
    val noticeTextColor: Color = paletteColor1
    val palette1: Color = paletteColor1
    /**
     * Getter-only properties with no backing field: each read returns the top-level colour again.
     * The app.ui. prefix is needed because the bare name would resolve to this same property and
     * recurse on every read.
     */
    val paletteColor1: Color get() = app.ui.paletteColor1
    val paletteColor2: Color get() = app.ui.paletteColor2
    val paletteColor3: Color get() = app.ui.paletteColor3
    val paletteColor4: Color get() = app.ui.paletteColor4
    val paletteColor5: Color get() = app.ui.paletteColor5
    val paletteColor6: Color get() = app.ui.paletteColor6
    val paletteColor7: Color get() = app.ui.paletteColor7
    val paletteColor8: Color get() = app.ui.paletteColor8
    val paletteColor9: Color get() = app.ui.paletteColor9
    val paletteColor10: Color get() = app.ui.paletteColor10
    val paletteColor13: Color get() = app.ui.paletteColor13
    val paletteColor14: Color get() = app.ui.paletteColor14
    val paletteColor15: Color get() = app.ui.paletteColor15
    val paletteColor16: Color get() = app.ui.paletteColor16
    val paletteColor17: Color get() = app.ui.paletteColor17
    val paletteColor19: Color get() = app.ui.paletteColor19
    val paletteColor20: Color get() = app.ui.paletteColor20
    val paletteColor21: Color get() = app.ui.paletteColor21
    val paletteColor24: Color get() = app.ui.paletteColor24
    val paletteColor26: Color get() = app.ui.paletteColor26
    val paletteColor30: Color get() = app.ui.paletteColor30
    val paletteColor31: Color get() = app.ui.paletteColor31
    val paletteColor32: Color get() = app.ui.paletteColor32
    val paletteColor33: Color get() = app.ui.paletteColor33
    val paletteColor34: Color get() = app.ui.paletteColor34
    val paletteColor35: Color get() = app.ui.paletteColor35
    val paletteColor37: Color get() = app.ui.paletteColor37
    val previewBackground: Color = paletteColor6
    val primary: Color = paletteColor26
    val primary26: Color = paletteColor26
    val primaryColor: Color = paletteColor26
    val primaryText: Color = paletteColor1
    val red: Color = paletteColor19
    val requiredMark: Color = paletteColor19
    val requiredMarkColor: Color = paletteColor19
    val ripple: Color = paletteColor8
    val screenBackground: Color = paletteColor6
    val searchBarBackground: Color = paletteColor9
    val secondaryColor: Color = paletteColor26
    val secondaryText: Color = paletteColor3
    val secondaryTextColor: Color = paletteColor3
    val selectionIconTint: Color = paletteColor26
    val sheetContent: Color = paletteColor1
    val sheetContentColor: Color = paletteColor1
    val sortButtonContent: Color = paletteColor1
    val subTextColor: Color = paletteColor3
    val success: Color = paletteColor14
    val surface: Color = Color.White
    val textColor: Color = paletteColor1
    val textPrimary: Color = paletteColor1
    val textSecondary: Color = paletteColor3

    /**
     * These functions return the same fixed colours as the properties, and every call yields the
     * same value because each source is a val.
     */
    fun badgeBackground(): Color = app.ui.paletteColor19
    fun badgeContent(): Color = Color.White
    fun controlBackground(): Color = app.ui.paletteColor26
    fun controlContent(): Color = Color.White
    fun getErrorColor(): Color = app.ui.paletteColor19
    /**
     * Kotlin would name both this function and the getter of the paletteColor1 property
     * getPaletteColor1 on the JVM, so each getPaletteColorN function and getPrimaryText takes an
     * Of suffix. getErrorColor and getValueTextColor have no property to clash with, so they keep
     * their names.
     */
    @JvmName("getPaletteColor1Of") fun getPaletteColor1(): Color = app.ui.paletteColor1
    @JvmName("getPaletteColor14Of") fun getPaletteColor14(): Color = app.ui.paletteColor14
    @JvmName("getPaletteColor15Of") fun getPaletteColor15(): Color = app.ui.paletteColor15
    @JvmName("getPaletteColor19Of") fun getPaletteColor19(): Color = app.ui.paletteColor19
    @JvmName("getPaletteColor2Of") fun getPaletteColor2(): Color = app.ui.paletteColor2
    @JvmName("getPaletteColor26Of") fun getPaletteColor26(): Color = app.ui.paletteColor26
    @JvmName("getPaletteColor3Of") fun getPaletteColor3(): Color = app.ui.paletteColor3
    @JvmName("getPaletteColor33Of") fun getPaletteColor33(): Color = app.ui.paletteColor33
    @JvmName("getPaletteColor34Of") fun getPaletteColor34(): Color = app.ui.paletteColor34
    @JvmName("getPaletteColor35Of") fun getPaletteColor35(): Color = app.ui.paletteColor35
    @JvmName("getPaletteColor4Of") fun getPaletteColor4(): Color = app.ui.paletteColor4
    @JvmName("getPaletteColor8Of") fun getPaletteColor8(): Color = app.ui.paletteColor8
    @JvmName("getPrimaryTextOf") fun getPrimaryText(): Color = app.ui.paletteColor1
    fun getValueTextColor(): Color = app.ui.paletteColor3
    fun headerTextColor(): Color = app.ui.paletteColor1
    fun iconTint(): Color = app.ui.paletteColor2
    fun palette2(): Color = app.ui.paletteColor2
    fun palette20(): Color = app.ui.paletteColor20
    fun palette29(): Color = app.ui.paletteColor29
    fun palette30(): Color = app.ui.paletteColor30
    fun palette39(): Color = app.ui.paletteColor39
    fun palette40(): Color = app.ui.paletteColor40
    fun palette8(): Color = app.ui.paletteColor8
    /**
     * Shares its name with the paletteColor26 property. This is allowed because the function
     * compiles to paletteColor26 and the property's getter compiles to getPaletteColor26.
     */
    fun paletteColor26(): Color = app.ui.paletteColor26
    fun primary(): Color = app.ui.paletteColor26
    fun refreshIndicatorColor(): Color = app.ui.paletteColor26
    fun selectionTint(): Color = app.ui.paletteColor26

    /** A readable foreground for text drawn on the given container colour. */
    fun getForegroundColor(containerColor: Color): Color = if (containerColor.isDark()) Color.White else paletteColor1

    /**
     * Color8 returns the same colour as paletteColor8 and reads it again on each access.
     */
    object Palette {
        val Color8: Color get() = paletteColor8
    }
}
