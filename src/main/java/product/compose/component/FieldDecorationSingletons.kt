/*
 * Keeps two composable label lambdas as single shared instances in an object: a baht sign in the
 * body font and a plain kg unit.
 */
package product.compose.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.bodyFontFamily
import androidx.compose.foundation.layout.BoxScope

internal object FieldDecorationSingletons {

    val bahtLabelLambda: @Composable BoxScope.() -> Unit = {
        Text("฿", fontFamily = bodyFontFamily);
    }
    val kgLabelLambda: @Composable BoxScope.() -> Unit = {
        Text("kg");
    }
}
