package app.welmetia.editor

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/** Composable lambda singletons used by InfoFormScreen.kt. */
@Suppress("UNCHECKED_CAST")
internal object InfoFormComposables {
    /** Lambda 1 (InfoFormScreen.kt:149). */
    val lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-692286189, false, InfoFormActionTextLambda.instance) as Function2<Composer, Int, Unit>

    /** Lambda 2: icon shown inside an AnimatedVisibility (InfoFormScreen.kt:200). */
    val lambda2: Function3<AnimatedVisibilityScope, Composer, Int, Unit> =
        composableLambdaInstance(301853014, false, InfoFormAnimatedIconLambda.instance) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>

    /** Lambda 3 (InfoFormScreen.kt:346). */
    val lambda3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1085053356, false, InfoFormPlainFieldLabelLambda.instance) as Function2<Composer, Int, Unit>

    /** Lambda 4 (InfoFormScreen.kt:350). */
    val lambda4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-227469373, false, InfoFormPlainFieldHintLambda.instance) as Function2<Composer, Int, Unit>

    /** Lambda 5: text with a colored asterisk (InfoFormScreen.kt:375). */
    val lambda5: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1105219190, false, InfoFormFirstRequiredFieldLabelLambda.instance) as Function2<Composer, Int, Unit>

    /** Lambda 6 (InfoFormScreen.kt:384). */
    val lambda6: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1711202312, false, InfoFormFirstRequiredFieldHintLambda.instance) as Function2<Composer, Int, Unit>

    /** Lambda 7: text with a colored asterisk (InfoFormScreen.kt:417). */
    val lambda7: Function2<Composer, Int, Unit> =
        composableLambdaInstance(565241703, false, InfoFormSelectFieldLabelLambda.instance) as Function2<Composer, Int, Unit>

    /** Lambda 8 (InfoFormScreen.kt:426). */
    val lambda8: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-232183831, false, InfoFormSelectFieldHintLambda.instance) as Function2<Composer, Int, Unit>

    /** Lambda 9: icon (InfoFormScreen.kt:440). */
    val lambda9: Function2<Composer, Int, Unit> =
        composableLambdaInstance(854779047, false, InfoFormFieldIconLambda.instance) as Function2<Composer, Int, Unit>

    /** Lambda 10: text with a colored asterisk (InfoFormScreen.kt:462). */
    val lambda10: Function2<Composer, Int, Unit> =
        composableLambdaInstance(327003664, false, InfoFormSecondRequiredFieldLabelLambda.instance) as Function2<Composer, Int, Unit>

    /** Lambda 11 (InfoFormScreen.kt:471). */
    val lambda11: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1494755822, false, InfoFormSecondRequiredFieldHintLambda.instance) as Function2<Composer, Int, Unit>
}
