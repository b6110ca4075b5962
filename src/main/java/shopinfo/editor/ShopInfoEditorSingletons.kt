/*
 * Wraps each of the fourteen editor composable objects with composableLambdaInstance once, when
 * this object is initialized, and exposes the wrappers as lambda1 to lambda14. Every key passed
 * here equals the key that the wrapped object sends to traceEventStart, so a key changed on one
 * side must be changed on the other. All fields pass false as the tracked flag, which fits because
 * each wrapped block is a fixed singleton that captures no values. The casts give each wrapper the
 * same Function2 or Function3 type as the object it wraps.
 */
package shopinfo.editor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.appbar.AppBarScope
import app.ui.component.ButtonRowScope

// Composable lambdas of the shop info editor screen, created once and shared by every composition.
object ShopInfoEditorSingletons {
    /**
     * lambda1 is the only wrapper whose content reads no string resource; it wraps
     * ShopInfoProgressIndicatorLambda.
     */
    val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        368359449,
        false,
        ShopInfoProgressIndicatorLambda
    ) as Function2<Composer, Int, Unit>
    /**
     * Only lambda2 and lambda3 are Function3, so callers must supply an AppBarScope or
     * ButtonRowScope receiver as the first argument.
     */
    val lambda2: Function3<AppBarScope, Composer, Int, Unit> = composableLambdaInstance(
        -1912259363,
        false,
        ShopInfoAppBarTitleLambda
    ) as Function3<AppBarScope, Composer, Int, Unit>
    val lambda3: Function3<ButtonRowScope, Composer, Int, Unit> = composableLambdaInstance(
        -872762243,
        false,
        ShopInfoBackButtonLambda
    ) as Function3<ButtonRowScope, Composer, Int, Unit>
    val lambda4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1107687258,
        false,
        ShopInfoTitleLabelLambda
    ) as Function2<Composer, Int, Unit>
    val lambda5: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1476210045,
        false,
        ShopInfoHoursLabelLambda
    ) as Function2<Composer, Int, Unit>
    val lambda6: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1957488042,
        false,
        ShopInfoDescriptionLabelLambda
    ) as Function2<Composer, Int, Unit>
    val lambda7: Function2<Composer, Int, Unit> = composableLambdaInstance(
        2015745235,
        false,
        ShopInfoCloseLabelLambda
    ) as Function2<Composer, Int, Unit>
    /**
     * lambda8 and lambda4 wrap the two objects whose labels are upper-cased with Locale.ROOT
     * before being passed to z3_2.b.
     */
    val lambda8: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -2000837231,
        false,
        ShopInfoNameLabelLambda
    ) as Function2<Composer, Int, Unit>
    val lambda9: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1659918970,
        false,
        ShopInfoCancelButtonLambda
    ) as Function2<Composer, Int, Unit>
    val lambda10: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1386070047,
        false,
        ShopInfoSaveButtonLambda
    ) as Function2<Composer, Int, Unit>
    val lambda11: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -131946072,
        false,
        ShopInfoWebsiteLabelLambda
    ) as Function2<Composer, Int, Unit>
    val lambda12: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1386814673,
        false,
        ShopInfoAddressLabelLambda
    ) as Function2<Composer, Int, Unit>
    val lambda13: Function2<Composer, Int, Unit> = composableLambdaInstance(
        683418416,
        false,
        ShopInfoEmailLabelLambda
    ) as Function2<Composer, Int, Unit>
    val lambda14: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -19977841,
        false,
        ShopInfoPhoneLabelLambda
    ) as Function2<Composer, Int, Unit>
}
