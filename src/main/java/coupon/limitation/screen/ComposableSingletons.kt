/*
 * Keeps three composable lambdas that are each created once and shared by reference: app-bar title
 * text, a list icon and a list divider. Their string, drawable and color are resolved when each
 * lambda composes.
 */
package coupon.limitation.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import androidx.compose.foundation.layout.ColumnScope

import kv.ColorRes
import kv.DrawableRes
import kv.StringRes

internal object ComposableSingletons {
    @JvmField
    var appBarLambda: @Composable ColumnScope.() -> Unit = {
        Text(stringResource(StringRes.appBarTitle))
    }

    /**
     * The tint is a fixed color literal, unlike the divider's ColorRes lookup; the null content
     * description gives the icon no accessibility label.
     */
    @JvmField
    var titleLambda: @Composable () -> Unit = {
        Icon(painterResource(DrawableRes.listIcon), null, tint = Color(0xFF7D8491))
    }

    @JvmField
    var itemLambda: @Composable LazyItemScope.() -> Unit = {
        Divider(color = colorResource(ColorRes.divider))
    }

    /**
     * Getters return the current field value, so any reassignment through the public field shows
     * here too.
     */
    fun getAppBarLambda(): @Composable ColumnScope.() -> Unit {
        return appBarLambda
    }

    fun getTitleLambda(): @Composable () -> Unit {
        return titleLambda
    }

    fun getItemLambda(): @Composable LazyItemScope.() -> Unit {
        return itemLambda
    }
}
