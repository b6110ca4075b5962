/*
 * Holds eight composable lambdas that are built once and shared. Each is wrapped by
 * ComposableLambdas.composableLambdaInstance with a fixed integer key and false. The first five
 * take a BoxScope or ColumnScopeWrapper, a Composer and an int, and draw nothing apart from
 * optional trace events. The last three take only a Composer and an int, and each draws one
 * navigation or menu icon through IconElement.draw, sized by AppBarNavScope.iconSizeModifier.
 * Every body keeps the same order: decide whether to skip, open a trace event if tracing is on, do
 * the work, then close the trace event.
 */
package app.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import icons.IconSet
import app.compose.internal.ComposableLambdas
import layout.BoxScope
import material.IconElement
import menuicons.MenuIcon
import navicons.BackArrowIcon
import navicons.CloseIcon

// Composable lambda singletons used by the top app bar: empty slot contents and the navigation icons.
internal object TopAppBarComposables {
    /**
     * Empty BoxScope body. The body runs unless the masked int equals 16 while the composer is
     * skipping. With 16, 16 and 81 gives 16, so a skipping composer takes the skipToGroupEnd path.
     * With 17, 17 and 81 gives 17, so the body runs even while the composer is skipping.
     */
    val topAppBarLambda1: Function3<BoxScope, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            1742225706,
            false,
        ) { childrenScope, composer, childrenScopeRestartGroup ->
            if (childrenScopeRestartGroup and 81 != 16 || !composer.skipping) {
                // Start and end are each gated by isTraceInProgress, so no trace calls happen when
                // tracing is off. The key passed here is the same key given to
                // composableLambdaInstance, and the string labels this lambda in the trace.
                if (isTraceInProgress()) {
                    traceEventStart(1742225706, childrenScopeRestartGroup, -1, "com.linecorp.renvizo.core.ui.component.ComposableSingletons\$TopAppBarKt.lambda-1.<anonymous> (TopAppBar.kt:66)");
                }
                // Nothing is emitted between the start and end trace events, so the box receiving
                // this lambda stays empty.
                if (isTraceInProgress()) {
                    traceEventEnd();
                }
            } else {
                // Skip path: skipToGroupEnd keeps what this group composed before instead of
                // running the body again. It replaces the body and is never run together with it.
                composer.skipToGroupEnd();
            }
        }

    /**
     * Same empty body and guard as topAppBarLambda1, but under its own key. Each lambda in this
     * object has a distinct key.
     */
    val topAppBarLambda2: Function3<BoxScope, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            988045520,
            false,
        ) { childrenScope, composer, childrenScopeRestartGroup ->
            if (childrenScopeRestartGroup and 81 != 16 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(988045520, childrenScopeRestartGroup, -1, "com.linecorp.renvizo.core.ui.component.ComposableSingletons\$TopAppBarKt.lambda-2.<anonymous> (TopAppBar.kt:121)");
                }
                if (isTraceInProgress()) {
                    traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        }

    /**
     * Empty body whose receiver is a ColumnScopeWrapper. Apart from the scope type and key, it
     * behaves like topAppBarLambda1.
     */
    val topAppBarLambda3: Function3<ColumnScopeWrapper, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            -761091272,
            false,
        ) { childrenScope, composer, childrenScopeRestartGroup ->
            if (childrenScopeRestartGroup and 81 != 16 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(-761091272, childrenScopeRestartGroup, -1, "com.linecorp.renvizo.core.ui.component.ComposableSingletons\$TopAppBarKt.lambda-3.<anonymous> (TopAppBar.kt:122)");
                }
                if (isTraceInProgress()) {
                    traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        }

    /**
     * Another empty BoxScope body with the 81/16 guard.
     */
    val topAppBarLambda4: Function3<BoxScope, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            -1401930011,
            false,
        ) { childrenScope, composer, childrenScopeRestartGroup ->
            if (childrenScopeRestartGroup and 81 != 16 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(-1401930011, childrenScopeRestartGroup, -1, "com.linecorp.renvizo.core.ui.component.ComposableSingletons\$TopAppBarKt.lambda-4.<anonymous> (TopAppBar.kt:169)");
                }
                if (isTraceInProgress()) {
                    traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        }

    /**
     * Another empty ColumnScopeWrapper body, matching topAppBarLambda3 except for its key.
     */
    val topAppBarLambda5: Function3<ColumnScopeWrapper, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            -1441685171,
            false,
        ) { childrenScope, composer, childrenScopeRestartGroup ->
            if (childrenScopeRestartGroup and 81 != 16 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(-1441685171, childrenScopeRestartGroup, -1, "com.linecorp.renvizo.core.ui.component.ComposableSingletons\$TopAppBarKt.lambda-5.<anonymous> (TopAppBar.kt:170)");
                }
                if (isTraceInProgress()) {
                    traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        }

    /**
     * Without a scope parameter, the guard uses mask 11 and expected value 2. With 2, 2 and 11
     * gives 2, so a skipping composer skips. With 3, 3 and 11 gives 3, so the icon is drawn again.
     */
    val topAppBarLambda6: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            1516605625,
            false,
        ) { composer, childrenScopeRestartGroup ->
            if (childrenScopeRestartGroup and 11 != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(1516605625, childrenScopeRestartGroup, -1, "com.linecorp.renvizo.core.ui.component.ComposableSingletons\$TopAppBarKt.lambda-6.<anonymous> (TopAppBar.kt:224)");
                }
                // Draws the menu icon built from IconSet.defaultStyle with its description string,
                // sized by AppBarNavScope.iconSizeModifier applied to a fresh Modifier. The values
                // 0L, 48 and 8 are passed through as given. The current composer is handed on, so
                // the icon is drawn inside this lambda's group.
                IconElement.draw(
                    MenuIcon.create(IconSet.defaultStyle),
                    "Open MyShop drawer menu",
                    AppBarNavScope.iconSizeModifier(Modifier),
                    0L,
                    composer,
                    48,
                    8
                )
                if (isTraceInProgress()) {
                    traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        }

    /**
     * Back-arrow lambda with the same guard and call shape as topAppBarLambda6. It builds its icon
     * from IconSet.Filled instead of IconSet.defaultStyle.
     */
    val topAppBarLambda7: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            -2045409743,
            false,
        ) { composer, childrenScopeRestartGroup ->
            if (childrenScopeRestartGroup and 11 != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(-2045409743, childrenScopeRestartGroup, -1, "com.linecorp.renvizo.core.ui.component.ComposableSingletons\$TopAppBarKt.lambda-7.<anonymous> (TopAppBar.kt:238)");
                }
                // Only the icon, its style and the description string differ from the menu draw in
                // topAppBarLambda6.
                IconElement.draw(
                    BackArrowIcon.create(IconSet.Filled),
                    "navigate back to previous screen",
                    AppBarNavScope.iconSizeModifier(Modifier),
                    0L,
                    composer,
                    48,
                    8
                )
                if (isTraceInProgress()) {
                    traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        }

    /**
     * Close-icon lambda, built like topAppBarLambda7 with IconSet.Filled and its own key.
     */
    val topAppBarLambda8: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            -288266204,
            false,
        ) { composer, childrenScopeRestartGroup ->
            if (childrenScopeRestartGroup and 11 != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(-288266204, childrenScopeRestartGroup, -1, "com.linecorp.renvizo.core.ui.component.ComposableSingletons\$TopAppBarKt.lambda-8.<anonymous> (TopAppBar.kt:252)");
                }
                // Draws the close icon with its own description string. The modifier and the
                // trailing arguments are the same as in the other two icon draws.
                IconElement.draw(
                    CloseIcon.create(IconSet.Filled),
                    "close the current screen",
                    AppBarNavScope.iconSizeModifier(Modifier),
                    0L,
                    composer,
                    48,
                    8
                )
                if (isTraceInProgress()) {
                    traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        }

}
