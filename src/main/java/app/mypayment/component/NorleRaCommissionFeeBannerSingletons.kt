/*
 * Holds the banner's composable lambdas as object-level vals, so each lambda is created once and
 * can be passed around as a value. There are three kinds: icons, fixed Thai notice texts, and
 * button labels. The notice lambdas run with a CtaSpacerHolder receiver and pass each wrapped
 * text's line count to setSpacing. The button lambdas run in ButtonRowScope and resolve their
 * label string under a Thai locale, whatever the device language is.
 */
package app.mypayment.component

import android.content.res.Configuration
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.common2.Language
import app.mypayment.di.R
import app.ui.component.ButtonRowScope
import app.ui.component.CtaSpacerHolder
import app.ui.paletteColor3

/**
 * Shared composable lambda singletons used by NorleRaCommissionFeeBanner.
 */
internal object NorleRaCommissionFeeBannerSingletons {

    /**
     * The icon is decorative and has a null content description, so accessibility services skip
     * it.
     */
    val iconComposable: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_banner_notice),
            contentDescription = null,
        )
    }

    /**
     * Reports each measured text's line count to the holder, so the spacing follows the wrapped
     * banner text.
     */
    val noticeBannerComposable: @Composable CtaSpacerHolder.() -> Unit = {
        val defaultText = "ประกาศนโยบายค่าธรรมเนียมการใช้บริการสำหรับคำสั่งซื้อที่สั่งซื้อจากช่องทาง สื่อ และแคมเปญของ LINE SHOPPING"
        Text(
            text = defaultText,
            onTextLayout = { layoutResult ->
                setSpacing(layoutResult.lineCount)
            },
        )
    }

    /**
     * remember is keyed on the configuration, so the Thai context is rebuilt only when the
     * configuration changes, such as on rotation, and not on every recomposition.
     */
    val thaiButtonComposable: @Composable ButtonRowScope.() -> Unit = {
        // The label is always rendered with a Thai-localized context
        val configuration = LocalConfiguration.current
        val context = LocalContext.current
        val thaiContext = remember(configuration) {
            // Copying with Configuration(configuration) leaves the ambient configuration
            // unchanged. The new context resolves its resources through the copy.
            context.createConfigurationContext(
                Configuration(configuration).apply {
                    // Only the locale is overridden. Density, orientation and the other fields
                    // come from the copied configuration.
                    setLocale(Language.Thai.toLocale())
                },
            )
        }
        CompositionLocalProvider(
            LocalContext provides thaiContext,
        ) {
            // stringResource reads LocalContext, so inside this provider it returns the Thai
            // label. If it were called outside the provider, it would follow the device locale.
            val defaultText = stringResource(id = R.string.banner_button_label)
            Text(
                text = defaultText,
            )
        }
    }

    /**
     * This draws the same notice drawable as iconComposable.
     */
    val liveIconComposable: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_banner_notice),
            contentDescription = null,
        )
    }

    /**
     * Same as the notice above: every layout pass passes the line count to setSpacing.
     */
    val liveNoticeComposable: @Composable CtaSpacerHolder.() -> Unit = {
        val defaultText = "แจ้งเปลี่ยนแปลงการคิดค่าธรรมเนียมการใช้บริการ LIVE บน LINE SHOPPING"
        Text(
            text = defaultText,
            onTextLayout = { layoutResult ->
                setSpacing(layoutResult.lineCount)
            },
        )
    }

    /**
     * This renders the same Thai-locale label as thaiButtonComposable, in a separate lambda.
     */
    val secondButtonComposable: @Composable ButtonRowScope.() -> Unit = {
        // The label is always rendered with a Thai-localized context
        val configuration = LocalConfiguration.current
        val context = LocalContext.current
        val thaiContext = remember(configuration) {
            context.createConfigurationContext(
                Configuration(configuration).apply {
                    setLocale(Language.Thai.toLocale())
                },
            )
        }
        CompositionLocalProvider(
            LocalContext provides thaiContext,
        ) {
            val defaultText = stringResource(id = R.string.banner_button_label)
            Text(
                text = defaultText,
            )
        }
    }

    /**
     * Unlike the two notice icons, this one uses the action drawable and tints it with
     * paletteColor3.
     */
    val footerIconComposable: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_banner_action),
            contentDescription = null,
            tint = paletteColor3,
        )
    }
}
