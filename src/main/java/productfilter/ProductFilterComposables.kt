/*
 * Holds reusable composable slot lambdas for the product filter screen, each reading one string
 * resource and showing it in a Text. Because they are vals on an object, each lambda is built once
 * and shared by every caller. Six slots upper-case a section label, while the title and button
 * slots show their text as stored.
 */
package productfilter

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.component.ButtonRowScope
import androidx.compose.foundation.layout.ColumnScope
import product.R
import androidx.compose.material3.Text

/**
 * Composable content slots shared by the product filter screen:
 * upper-cased section labels, the app bar title and the button labels.
 */
object ProductFilterComposables {

    /**
     * uppercase() is given no locale, so Kotlin applies Locale.ROOT rules to the already
     * translated string; the next five slots repeat this read-then-uppercase pattern, each with
     * its own resource.
     */
    val lambda1: @Composable () -> Unit = {
        val labelText =
            stringResource(R.string.product_filter_first_section_label)
                .uppercase()
        Text(text = labelText)
    }

    val lambda2: @Composable () -> Unit = {
        val labelText =
            stringResource(R.string.product_filter_second_section_label)
                .uppercase()
        Text(text = labelText)
    }

    val lambda3: @Composable () -> Unit = {
        val labelText =
            stringResource(R.string.product_filter_third_section_label)
                .uppercase()
        Text(text = labelText)
    }

    val lambda4: @Composable () -> Unit = {
        val labelText =
            stringResource(R.string.product_filter_fourth_section_label)
                .uppercase()
        Text(text = labelText)
    }

    val lambda5: @Composable () -> Unit = {
        val labelText =
            stringResource(R.string.product_filter_fifth_section_label)
                .uppercase()
        Text(text = labelText)
    }

    val lambda6: @Composable () -> Unit = {
        val labelText =
            stringResource(R.string.product_filter_sixth_section_label)
                .uppercase()
        Text(text = labelText)
    }

    /**
     * Unlike the section labels, the title keeps the resource's case; the ColumnScope receiver means it
     * can only be invoked within that scope.
     */
    val `lambda-7`: @Composable ColumnScope.() -> Unit = {
        val labelText =
            stringResource(R.string.product_filter_title)
        Text(text = labelText)
    }

    /**
     * The ButtonRowScope receiver means this slot can only be passed where that scope is supplied;
     * the label keeps the resource's case.
     */
    val `lambda-8`: @Composable ButtonRowScope.() -> Unit = {
        val labelText =
            stringResource(R.string.product_filter_outlined_button_label)
        Text(text = labelText)
    }

    /**
     * Works like the outlined-button slot above but reads the plain button label.
     */
    val `lambda-9`: @Composable ButtonRowScope.() -> Unit = {
        val labelText =
            stringResource(R.string.product_filter_button_label)
        Text(text = labelText)
    }
}
