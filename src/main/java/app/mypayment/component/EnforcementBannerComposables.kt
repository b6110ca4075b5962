package app.mypayment.component

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.mypayment.di.MyPaymentDrawables
import app.mypayment.di.MyPaymentStrings
import app.ui.component.ButtonRowScope
import app.ui.component.CtaSpacerHolder

/**
 * Holds the composable lambdas used by the enforcement banner: the banner icons,
 * the notice banner text and the text button label.
 *
 * Each lambda is created once as a `val` to preserve identity across recompositions.
 */
object EnforcementBannerComposables {

    /**
     * --- Banner icon ---
     */
    val bannerIconLambda: @Composable () -> Unit = {
        Icon(painterResource(MyPaymentDrawables.bannerIcon), null)
    }

    /**
     * --- Notice banner icon ---
     */
    val bannerTextLambda: @Composable () -> Unit = {
        Icon(painterResource(MyPaymentDrawables.noticeIcon), null)
    }

    /**
     * --- Enforcement notice banner body ---
     */
    val noticeBannerLambda: @Composable CtaSpacerHolder.() -> Unit = {
        val text: String = stringResource(MyPaymentStrings.noticeText)
        // Hands each new text layout result to the banner scope.
        Text(text, onTextLayout = { setSpacing(it.o()) })
    }

    /**
     * --- Enforcement button: text-button content ---
     */
    val textButtonLambda: @Composable ButtonRowScope.() -> Unit = {
        val text: String = stringResource(MyPaymentStrings.buttonLabel)

        Text(text)
    }
}
