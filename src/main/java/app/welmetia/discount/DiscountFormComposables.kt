/*
 * Holds composable lambdas as fixed values on one object, so every read returns the same instance;
 * four draw icons from the promotion resources and one draws a discount item card.
 */
package app.welmetia.discount

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import welmetia.component.DiscountItemCard
import app.ui.component.PaddingModifiers
import resources.PromotionResources
import ui.accentColor
import ui.withPadding

/**
 * Composable lambdas shared by the discount form screen.
 */
public object DiscountFormComposables {
    /**
     * The string argument becomes the icon's content description; the receiver scope goes unused
     * in the body.
     */
    public val `lambda-1`: @Composable PaddingModifiers.(String) -> Unit = { text ->
        Icon(painterResource(PromotionResources.navIcon), text)
    }

    /**
     * Matches the previous lambda but draws the alternate navigation icon.
     */
    public val `lambda-2`: @Composable PaddingModifiers.(String) -> Unit = { text ->
        Icon(painterResource(PromotionResources.navIconAlt), text)
    }

    /**
     * The index argument is ignored; animateItemPlacement requires the opt-in and animates the
     * card when its list position changes.
     */
    @OptIn(ExperimentalFoundationApi::class)
    public val `lambda-3`: @Composable LazyItemScope.(Int) -> Unit = {
        DiscountItemCard(
            Modifier.animateItemPlacement()
                .f()
                .withPadding(),
        )
    }

    /**
     * A null description marks the icon as decorative for accessibility services.
     */
    public val `lambda-4`: @Composable () -> Unit = {
        Icon(painterResource(PromotionResources.bottomIcon), null)
    }

    /**
     * True picks the checked icon and accent tint; false picks the unchecked icon and ambient
     * content color.
     */
    public val `lambda-5`: @Composable AnimatedContentScope.(Boolean) -> Unit = { isEditAvailable ->
        val icon = painterResource(
            if (isEditAvailable) PromotionResources.checkedIcon else PromotionResources.uncheckedIcon,
        )
        Icon(
            icon,
            null,
            // The tint fades between the accent color and the ambient content color.
            tint = animateColorAsState(
                if (isEditAvailable) accentColor else LocalContentColor.current,
                label = "Content color",
            ).value,
        )
    }
}
