/*
 * Supplies the product filter screen's texts and styling through composable getters, so each read
 * resolves the string resource or theme value in the current composition. Section labels come back
 * upper-cased; the title and button labels keep their resource casing.
 */
package productfilter

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.linecorp.renvizo.R

/** The filter screen's section labels, upper-cased as the screen's label slots show them. */
object ProductFilterLabels {
    /**
     * These getters can only be read inside a composable, since stringResource needs the
     * composition's resources. Kotlin's uppercase() is locale-invariant, so casing does not follow
     * the device locale.
     */
    object Sections {
        val productVisibility: String @Composable get() = stringResource(R.string.product_filter_first_section_label).uppercase()
        val productPrice: String @Composable get() = stringResource(R.string.product_filter_second_section_label).uppercase()
        val giftStatus: String @Composable get() = stringResource(R.string.product_filter_third_section_label).uppercase()
        val giftGroup: String @Composable get() = stringResource(R.string.product_filter_fourth_section_label).uppercase()
        val preorderStatus: String @Composable get() = stringResource(R.string.product_filter_fifth_section_label).uppercase()
        val inventory: String @Composable get() = stringResource(R.string.product_filter_sixth_section_label).uppercase()
    }
}

/** The filter screen's texts, type and colours: its title and button labels, and the app's material theme. */
internal object Theme {
    object strings {
        val filter: String @Composable get() = stringResource(R.string.product_filter_title)
        val reset: String @Composable get() = stringResource(R.string.product_filter_outlined_button_label)
        val apply: String @Composable get() = stringResource(R.string.product_filter_button_label)
    }
    /**
     * Both read whichever MaterialTheme encloses the caller, so a nested theme overrides the
     * app's.
     */
    val typography @Composable get() = MaterialTheme.typography
    val colors @Composable get() = MaterialTheme.colors
}
