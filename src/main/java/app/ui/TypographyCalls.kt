package app.ui

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

// The app's typography in the call forms the shop info editor's decompiled title uses.

fun getTypography(): Typography = getTypography

fun pageTitleStyle(typography: Typography): TextStyle = typography.pageTitle

/** The page title's style read as the typography's property (the shipping method's title). */
val Typography.pageTitleStyle: TextStyle get() = pageTitle
