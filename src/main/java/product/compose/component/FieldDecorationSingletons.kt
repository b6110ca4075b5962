package product.compose.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.bodyFontFamily
import c0.b_2

internal object FieldDecorationSingletons {

    /**
     * The baht sign is drawn in bodyFontFamily, while the kg label keeps the default font.
     */
    val bahtLabelLambda: @Composable b_2.() -> Unit = {
        Text("฿", fontFamily = bodyFontFamily);
    }
    val kgLabelLambda: @Composable b_2.() -> Unit = {
        Text("kg");
    }
}
