package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.banner.bannerColor as columnBannerColor

/** The banner column's colour mark (app.ui.banner.bannerColor), under the package the notice banners import it from. */
fun Modifier.bannerColor(key: String, color: Color): Modifier = columnBannerColor(key, color)
