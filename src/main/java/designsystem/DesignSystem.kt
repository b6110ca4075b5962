package designsystem

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.pointerInput
import error.getLocalizedMessage

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Typography
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.dashedBorder
import app.ui.errorMessageStyle
import app.ui.formFieldDescriptionStyle
import app.ui.shimmerPlaceholder
import app.ui.simpleVerticalScrollbar
import app.ui.unboundedClickable

// The design system's tokens under the names that the screens import them by: colours from
// app.ui's palette, fonts and type from its typography, modifiers from its Modifier.kt.

val AccentColor: Color get() = app.ui.paletteColor26
val ActiveIconColor: Color get() = app.ui.paletteColor26
val DefaultIconColor: Color get() = app.ui.paletteColor1
val ActionOnSurfaceHighEmphasisHigh: Color get() = app.ui.paletteColor1
val ActionOnSurfaceMediumEmphasisHigh: Color get() = app.ui.paletteColor2
val CardBackground: Color get() = Color.White
val ScreenBackgroundColor: Color get() = app.ui.paletteColor6
@get:JvmName("getDividerColorCapitalized")
val DividerColor: Color get() = app.ui.paletteColor8
val LineDivider: Color get() = app.ui.paletteColor8
val OutlineColor: Color get() = app.ui.paletteColor8
val IndicatorColor: Color get() = app.ui.paletteColor26
val ErrorColor: Color get() = app.ui.paletteColor19
@get:JvmName("getPrimaryTextColorCapitalized")
val PrimaryTextColor: Color get() = app.ui.paletteColor1
@get:JvmName("getSecondaryTextColorCapitalized")
val SecondaryTextColor: Color get() = app.ui.paletteColor3
val TextPrimary: Color get() = app.ui.paletteColor1
val TextSecondary: Color get() = app.ui.paletteColor3
val DoneBadgeBackgroundColor: Color get() = app.ui.paletteColor16
val DoneBadgeContentColor: Color get() = app.ui.paletteColor17
val PendingBadgeBackgroundColor: Color get() = app.ui.paletteColor34
val PendingBadgeContentColor: Color get() = app.ui.paletteColor33
val ctaContentColor: Color get() = app.ui.paletteColor26
val disabledColor: Color get() = app.ui.paletteColor7
val dividerColor: Color get() = app.ui.paletteColor8
val primaryColor: Color get() = app.ui.paletteColor26
val primaryTextColor: Color get() = app.ui.paletteColor1
val secondaryTextColor: Color get() = app.ui.paletteColor3
val textColor: Color get() = app.ui.paletteColor1
val textStrongColor: Color get() = app.ui.paletteColor1
val textNormalColor: Color get() = app.ui.paletteColor3
val paletteColor3: Color get() = app.ui.paletteColor3
val paletteColor21: Color get() = app.ui.paletteColor21
val paletteColor31: Color get() = app.ui.paletteColor31

@get:JvmName("getAppFontFamilyCapitalized")
val AppFontFamily: FontFamily get() = app.ui.appFontFamily
val appFontFamily: FontFamily get() = app.ui.appFontFamily
val DefaultFontFamily: FontFamily get() = app.ui.appFontFamily
val headingFontFamily: FontFamily get() = app.ui.headingFontFamily
val ctaFontFamily: FontFamily get() = app.ui.bodyFontFamily

/** The app's typography and the page title style. */
fun getTypography(): Typography = app.ui.getTypography

fun pageTitleStyle(typography: Typography): TextStyle =
    typography.h4.copy(fontFamily = app.ui.bodyFontFamily, color = app.ui.pageTitleColor)

val Typography.errorMessage: TextStyle get() = errorMessageStyle(this)
val Typography.errorStyle: TextStyle get() = errorMessageStyle(this)

/** The app theme's error message style, read through material3's typography (the individual form's address error). */
val androidx.compose.material3.Typography.errorMessage: TextStyle
    @androidx.compose.runtime.Composable get() = errorMessageStyle(androidx.compose.material.MaterialTheme.typography)
val Typography.smallText: TextStyle get() = formFieldDescriptionStyle(this).copy(fontSize = 12.sp, lineHeight = 18.sp)

/** Named text styles (`appTypography.body`, `appTypography.title`). */
object appTypography {
    val body: TextStyle get() = app.ui.getTypography.body1.copy(fontFamily = app.ui.bodyFontFamily)
    val title: TextStyle get() = app.ui.getTypography.h4.copy(fontFamily = app.ui.bodyFontFamily)
    val caption: TextStyle get() = app.ui.getTypography.caption.copy(fontFamily = app.ui.bodyFontFamily)
}

/** Shapes: a bottom sheet rounds its top corners. */
object AppShapes {
    val bottomSheet: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    /** A sheet's sticky list header, rounded as the sheet's top. */
    val stickyHeader: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
}

typealias ApplineShapes = AppShapes

/** The gap between form sections and their items. */
val sectionPadding: Dp = 16.dp

/** The design system's drawables. */
object Midas {
    val listSort: Int get() = R.drawable.ic_sort
    val sortOff: Int get() = R.drawable.ic_sort_off
}

fun Modifier.placeholder(visible: Boolean): Modifier = shimmerPlaceholder(visible)
fun Modifier.placeholder(visible: Boolean, shape: androidx.compose.ui.graphics.Shape): Modifier = shimmerPlaceholder(visible, shape = shape)
fun Modifier.shimmer(visible: Boolean): Modifier = shimmerPlaceholder(visible)
fun Modifier.cardShadow(): Modifier = shadow(2.dp, RoundedCornerShape(8.dp))
fun Modifier.compactItem(): Modifier = padding(horizontal = 16.dp, vertical = 4.dp)
fun Modifier.spacedItem(top: Dp = 0.dp): Modifier = padding(start = 16.dp, end = 16.dp, top = top)
fun Modifier.formSectionPadding(): Modifier = padding(16.dp)
fun Modifier.applyDefaults(): Modifier = padding(horizontal = 16.dp)
fun Modifier.addSlotStyle(): Modifier = dashedBorder(1.dp, app.ui.paletteColor7, RoundedCornerShape(4.dp), 4.dp, 2.dp)
fun Modifier.scrollbar(state: LazyListState): Modifier = simpleVerticalScrollbar(state)
fun Modifier.scrollbar(state: LazyListState, width: Dp): Modifier = simpleVerticalScrollbar(state, width)

/** A field that opens something when tapped (a picker or another screen). */
fun Modifier.clickableField(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

fun Modifier.clickableWithIndication(indication: Indication, enabled: Boolean, onClick: () -> Unit): Modifier =
    unboundedClickable(indication = indication, enabled = enabled, onClick = onClick)

/** The tag's close-icon receiver under the name that the variant editor's chips use. */
typealias TagScope = app.ui.component.TagCloseIcon

/** The kit's tag row under the package that the variant editor imports it from. */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@androidx.compose.runtime.Composable
fun TagFlowRow(content: @androidx.compose.runtime.Composable () -> Unit) =
    app.ui.component.TagFlowRow(content = { content() })

/** An error's message in the app's language (the gift option step's error line). */
@androidx.compose.runtime.Composable
fun errorText(error: error.Error): String = error.getLocalizedMessage(androidx.compose.ui.platform.LocalContext.current)

/** Sees each press on the element (a form field's tap event) and leaves it to the element itself. */
fun Modifier.track(onPress: () -> Unit): Modifier = pointerInput(onPress) {
    awaitEachGesture { awaitFirstDown(requireUnconsumed = false); onPress() }
}

/** The app's current locale as Compose has it. */
fun androidx.compose.ui.text.intl.Locale.Companion.currentLocale() = current
