package app.welmetia.editor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.appbar.AppBarScope
import app.ui.component.ButtonRowScope

/** Composable lambda singletons used by ProductFormScreen.kt. */
@Suppress("UNCHECKED_CAST")
internal object ProductFormComposables {
    /**
     * Lambda 1: AppBar content with an [AppBarScope] receiver (ProductFormScreen.kt:152).
     */
    val lambda1: Function3<AppBarScope, Composer, Int, Unit> =
        composableLambdaInstance(-590828080, false, ProductFormTitleLambda.instance) as Function3<AppBarScope, Composer, Int, Unit>

    /**
     * Lambda 2: ProductPickerMainListScreen content with a [ButtonRowScope] receiver (ProductFormScreen.kt:169).
     */
    val lambda2: Function3<ButtonRowScope, Composer, Int, Unit> =
        composableLambdaInstance(1213433685, false, ProductPickerTitleLambda.instance) as Function3<ButtonRowScope, Composer, Int, Unit>

    /**
     * Lambda 3: a single Text (ProductFormScreen.kt:204).
     */
    val lambda3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(2075001971, false, ProductFormActionTextLambda.instance) as Function2<Composer, Int, Unit>
}
