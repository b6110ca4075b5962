/*
 * Wraps twelve lambda objects, each of which renders one Text, into composable lambda instances.
 * The instances are created once with the object and then shared by every caller. The fields come
 * in four runs of three: two Function2 slots that take only a Composer, then a Function3 slot that
 * also receives a ButtonRowScope, and each is built with isTracked = false.
 */
package feature.gifting.presentation

import androidx.compose.runtime.Composer
import app.ui.component.ButtonRowScope
import app.compose.internal.ComposableLambdas

internal object ComposableSingletonsDialog {

    /**
     * The key -88193310 equals the one TermsRequiredDialogTitleLambda passes to traceEventStart,
     * and every field below follows the same pairing, so a key changed here must be changed in its
     * lambda too.
     */
    val lambda1: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            -88193310, isTracked = false, TermsRequiredDialogTitleLambda
        )

    val lambda2: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            2120931171, isTracked = false, TermsRequiredDialogMessageLambda
        )

    /**
     * In the Function3 slots the ButtonRowScope comes first; the three button lambdas accept it
     * but never read it.
     */
    val lambda3: Function3<ButtonRowScope, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            1351825320, isTracked = false, TermsRequiredDialogButtonLambda
        )

    val lambda4: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            -1283117678, isTracked = false, PaymentPendingDialogTitleLambda
        )

    val lambda5: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            926006803, isTracked = false, PaymentPendingDialogMessageLambda
        )

    val lambda6: Function3<ButtonRowScope, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            156900952, isTracked = false, PaymentPendingDialogButtonLambda
        )

    val lambda7: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            -1252894570, isTracked = false, NoShippingDialogTitleLambda
        )

    val lambda8: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            458383797, isTracked = false, NoShippingDialogMessageLambda
        )

    val lambda9: Function3<ButtonRowScope, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            378362256, isTracked = false, NoShippingDialogButtonLambda
        )

    val lambda10: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            -1649674010, isTracked = false, InvalidOptionDialogTitleLambda
        )

    val lambda11: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            -1406137147, isTracked = false, InvalidOptionDialogMessageLambda
        )

    val lambda12: Function3<ButtonRowScope, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            -188020128, isTracked = false, InvalidOptionDialogButtonLambda
        )
}
