/*
 * Holds the toolbar text field's composable lambdas as properties of one object, so each lambda is
 * created once and the same instance is handed out on every composition. Every lambda opens a
 * named trace section when a trace is running and closes it at its end. The clear and search
 * lambdas draw an icon between those two calls, while the others draw nothing. Each lambda's
 * receiver type decides which slot it can fill: the search toolbar icon scope, a row, or a plain
 * composable slot.
 */
package app.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.painterResource
import ui.Drawables

// Shared composable lambda instances used by the toolbar text field.
object ToolbarTextFieldComposables {
    val toolbarLambda1: @Composable SearchToolbarIconScope.() -> Unit = {
        if (isTraceInProgress()) {
            // The trace is opened only while tracing is active, so outside profiling the lambda
            // costs just two checks.
            traceEventStart(
                -1206791177,
                0,
                -1,
                "com.linecorp.renvizo.core.ui.component.ComposableSingletons\$ToolbarTextFieldKt.lambda-1.<anonymous> (ToolbarTextField.kt:60)",
            )
        }
        if (isTraceInProgress()) {
            // Repeats the tracing check so that no end event is sent when no trace is running.
            traceEventEnd()
        }
    }

    /**
     * A lambda with no receiver, the same shape as toolbarLambda5 and toolbarLambda7.
     */
    val toolbarLambda2: @Composable () -> Unit = {
        if (isTraceInProgress()) {
            traceEventStart(
                356119852,
                0,
                -1,
                "com.linecorp.renvizo.core.ui.component.ComposableSingletons\$ToolbarTextFieldKt.lambda-2.<anonymous> (ToolbarTextField.kt:87)",
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Takes a SearchToolbarIconScope receiver like toolbarLambda1, so it can be passed only where
     * content in that scope is expected.
     */
    val toolbarLambda3: @Composable SearchToolbarIconScope.() -> Unit = {
        if (isTraceInProgress()) {
            traceEventStart(
                1844260579,
                0,
                -1,
                "com.linecorp.renvizo.core.ui.component.ComposableSingletons\$ToolbarTextFieldKt.lambda-3.<anonymous> (ToolbarTextField.kt:95)",
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * The RowScope receiver lets callers pass it as row content, and its empty body adds no
     * children to the row.
     */
    val toolbarLambda4: @Composable RowScope.() -> Unit = {
        if (isTraceInProgress()) {
            traceEventStart(
                -1148548967,
                0,
                -1,
                "com.linecorp.renvizo.core.ui.component.ComposableSingletons\$ToolbarTextFieldKt.lambda-4.<anonymous> (ToolbarTextField.kt:115)",
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Takes no receiver, so it fits any plain composable slot.
     */
    val toolbarLambda5: @Composable () -> Unit = {
        if (isTraceInProgress()) {
            traceEventStart(
                140385293,
                0,
                -1,
                "com.linecorp.renvizo.core.ui.component.ComposableSingletons\$ToolbarTextFieldKt.lambda-5.<anonymous> (ToolbarTextField.kt:116)",
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    val toolbarLambda6: @Composable RowScope.() -> Unit = {
        if (isTraceInProgress()) {
            traceEventStart(
                916958054,
                0,
                -1,
                "com.linecorp.renvizo.core.ui.component.ComposableSingletons\$ToolbarTextFieldKt.lambda-6.<anonymous> (ToolbarTextField.kt:162)",
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    val toolbarLambda7: @Composable () -> Unit = {
        if (isTraceInProgress()) {
            traceEventStart(
                2067434202,
                0,
                -1,
                "com.linecorp.renvizo.core.ui.component.ComposableSingletons\$ToolbarTextFieldKt.lambda-7.<anonymous> (ToolbarTextField.kt:163)",
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Draws the clear icon, and its content description is the label that accessibility services
     * read for it.
     */
    val clearIconLambda: @Composable () -> Unit = {
        if (isTraceInProgress()) {
            traceEventStart(
                -473300352,
                0,
                -1,
                "com.linecorp.renvizo.core.ui.component.ComposableSingletons\$ToolbarTextFieldKt.lambda-8.<anonymous> (ToolbarTextField.kt:261)",
            )
        }
        Icon(
            painter = painterResource(Drawables.clearIcon),
            contentDescription = "Clear Query String",
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Draws the search icon with its own accessibility label, in the same way as clearIconLambda.
     */
    val searchIconLambda: @Composable () -> Unit = {
        if (isTraceInProgress()) {
            traceEventStart(
                1120471512,
                0,
                -1,
                "com.linecorp.renvizo.core.ui.component.ComposableSingletons\$ToolbarTextFieldKt.lambda-9.<anonymous> (ToolbarTextField.kt:278)",
            )
        }
        Icon(
            painter = painterResource(Drawables.searchIcon),
            contentDescription = "Search locations",
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Like toolbarLambda4 and toolbarLambda6, this RowScope lambda only records its trace section.
     */
    val toolbarLambda10: @Composable RowScope.() -> Unit = {
        if (isTraceInProgress()) {
            traceEventStart(
                420447774,
                0,
                -1,
                "com.linecorp.renvizo.core.ui.component.ComposableSingletons\$ToolbarTextFieldKt.lambda-10.<anonymous> (ToolbarTextField.kt:297)",
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
