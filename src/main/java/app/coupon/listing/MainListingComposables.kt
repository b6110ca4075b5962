/*
 * Supplies the main coupon listing screen's app bar, navigation and tag visuals as stored
 * composable lambdas that can be handed over as slot content. Each lambda's receiver type is the
 * scope its caller runs it in. Where a lambda takes a String, that string becomes the icon's
 * accessibility description. Text comes from string resources and icons from drawable resources,
 * both resolved during composition.
 */
package app.coupon.listing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.campaigns.IdRes
import app.campaigns.StringRes
import app.ui.AppColors
import app.ui.component.PaddingModifiers
import app.ui.component.TagCloseIcon

/**
 * Because this is a singleton object, each lambda is created once and reused across compositions.
 */
object MainListingComposables {
    /**
     * Renders the listing title as text in the caller's column scope and draws no icon.
     */
    val appBarIcon: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(StringRes.mainListingTitle)
        )
    }

    val navIconButtonBack: @Composable PaddingModifiers.(String) -> Unit = {
        Icon(
            painter = painterResource(IdRes.backIcon),
            contentDescription = it
        )
    }

    val navIconButtonFilter: @Composable PaddingModifiers.(String) -> Unit = {
        Icon(
            painter = painterResource(IdRes.filterIcon),
            contentDescription = it
        )
    }

    /**
     * Unlike the back and filter icons, which keep Icon's default content-color tint, this one
     * sets an explicit palette tint.
     */
    val navIconButtonSearch: @Composable PaddingModifiers.(String) -> Unit = {
        Icon(
            painter = painterResource(IdRes.searchIcon),
            contentDescription = it,
            tint = AppColors.getPaletteColor26()
        )
    }

    /**
     * A null contentDescription makes accessibility services treat this close icon as decorative.
     */
    val tagIcon: @Composable TagCloseIcon.() -> Unit = {
        Icon(
            painter = painterResource(IdRes.tagCloseIcon),
            contentDescription = null
        )
    }

    val tagLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringRes.tagLabel)
        )
    }

    /**
     * The AnimatedContentScope receiver means this runs as AnimatedContent content, which animates
     * between successive title strings.
     */
    val titleAnimated: @Composable AnimatedContentScope.(String) -> Unit = {
        Text(
            text = it
        )
    }

    /** The action bar's icons (the shop's coupon link, search, create), described by the button's label. */
    val navIconButtonL: @Composable (String) -> Unit = {
        Icon(painter = painterResource(IdRes.linkIcon), contentDescription = it)
    }

    /**
     * Uses the same search drawable as navIconButtonSearch but leaves out its palette tint.
     */
    val navIconButtonS: @Composable (String) -> Unit = {
        Icon(painter = painterResource(IdRes.searchIcon), contentDescription = it)
    }

    val navIconButtonP: @Composable (String) -> Unit = {
        Icon(painter = painterResource(IdRes.createIcon), contentDescription = it)
    }
}
