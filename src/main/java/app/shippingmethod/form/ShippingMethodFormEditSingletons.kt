/*
 * Holds fixed Compose content pieces for the shipping method edit form: text labels, tinted icons,
 * button captions, banners and terms notices shown inside animated visibility blocks, a centered
 * image loader and a loading spinner. Every value is a lambda that reads only string, icon and
 * color resources, so each object can be handed to form components as ready-made content. The
 * banner lambdas share one padding pattern, and the terms lambdas pin the form action to Edit.
 */
package app.shippingmethod.form

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources2.AccountStrings
import app.ui.AppColors
import app.ui.component.ButtonRowScope
import app.ui.component.CircularProgressIndicator
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import geolocation.picker.ShippingFormStrings
import shipping.method.ui.MessengerTermsAndPolicy
import shipping.method.ui.messengerImportantNote
import shipping.method.ui.openApiImportantWarningMessageBanner
import shipping.method.ui.showThaiPostApiTermsAndPolicy

/**
 * Being an object, each lambda below is created once and the same instance is reused by every
 * caller.
 */
internal object ShippingMethodFormEditSingletons {
    val `lambda-5`: @Composable () -> Unit = {
        Text(text = stringResource(ShippingFormStrings.textLabel))
    }
    val `lambda-10`: @Composable () -> Unit = {
        Text(text = stringResource(ShippingFormStrings.text10Label))
    }
    val `lambda-8`: @Composable () -> Unit = {
        Text(text = stringResource(ShippingFormStrings.secondaryTextLabel))
    }
    /**
     * The icon is decorative, so contentDescription is null and screen readers skip it; its
     * sibling icon below differs only in resource and tint.
     */
    val `lambda-6`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(AccountStrings.accountIconAlt),
            contentDescription = null,
            tint = AppColors.paletteColor15,
        )
    }
    /**
     * The AnimatedVisibilityScope receiver lets this be passed straight as AnimatedVisibility
     * content, though the body does not use the scope.
     */
    val `lambda-9`: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(ShippingFormStrings.animatedTextLabel),
            color = AppColors.paletteColor31,
        )
    }
    /**
     * The two chained paddings add up to 16dp above and 16dp on the left and right, with none
     * below.
     */
    val `lambda-13`: @Composable AnimatedVisibilityScope.() -> Unit = {
        val default = 16f
        var modifier1 = Modifier
            .padding(top = default.dp)
            .padding(horizontal = default.dp)
        MessengerTermsAndPolicy(
            modifier = modifier1,
            formAction = ShippingMethodFormData.FormAction.Edit,
        )
    }
    /**
     * ButtonRowScope receivers fit these labels into button row slots; the body ignores the scope.
     */
    val `lambda-15`: @Composable ButtonRowScope.() -> Unit = {
        Text(text = stringResource(ShippingFormStrings.textButtonLabel))
    }
    val `lambda-4`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(AccountStrings.accountIcon),
            contentDescription = null,
            tint = AppColors.paletteColor3,
        )
    }
    /**
     * Same 16dp top and side padding as the messenger notice, built inline, with Edit as the form
     * action.
     */
    val `lambda-14`: @Composable AnimatedVisibilityScope.() -> Unit = {
        val default = 16f
        showThaiPostApiTermsAndPolicy(
            modifier = Modifier
                .padding(top = default.dp)
                .padding(horizontal = default.dp),
            formAction = ShippingMethodFormData.FormAction.Edit,
        )
    }
    val `lambda-11`: @Composable AnimatedVisibilityScope.() -> Unit = {
        val default = 16f
        var modifier1 = Modifier
            .padding(top = default.dp)
            .padding(horizontal = default.dp)
        messengerImportantNote(modifier = modifier1)
    }
    val `lambda-12`: @Composable AnimatedVisibilityScope.() -> Unit = {
        val default = 16f
        var modifier1 = Modifier
            .padding(top = default.dp)
            .padding(horizontal = default.dp)
        openApiImportantWarningMessageBanner(modifier = modifier1)
    }
    val `lambda-2`: @Composable ButtonRowScope.() -> Unit = {
        Text(text = stringResource(ShippingFormStrings.navTextButtonLabel))
    }

    // Full-size centered image loaded from the given resource id.
    val `lambda-3`: @Composable (Int) -> Unit = { imageResId: Int ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // Coil resolves the Int data as a drawable resource and fades it in because crossfade
            // is on; the Box centers it within all the space it is given.
            AsyncImage(
                model = ImageRequest.Builder(context = LocalContext.current)
                    .data(data = imageResId)
                    .crossfade(enable = true)
                    .build(),
                contentDescription = null,
            )
        }
    }
    val `lambda-7`: @Composable ButtonRowScope.() -> Unit = {
        Text(text = stringResource(ShippingFormStrings.outlinedButtonLabel))
    }
    /**
     * The spinner is always visible here, so showing or hiding it is left to whoever places this
     * content.
     */
    val `lambda-1`: @Composable () -> Unit = {
        CircularProgressIndicator(isVisible = true)
    }
}
