/*
 * Holds two prebuilt composable lambdas for the image upload section, each created once under a
 * fixed key: lambda1 shows the upload title in upper case and lambda2 shows the upload
 * description, both read from string resources and handed to z3_2.b.
 */
package product.editor.section

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.res.StringResources_androidKt
import app.product.di.TextIds
import s0.z3_2
import java.util.Locale

object ImageUploadSectionLambdas {
    /**
     * Shares the skip and trace pattern of the gifting lambdas; the composer parameter is named
     * content here.
     */
    val lambda1: (Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(-1423700385, false, { content: Composer, changed: Int ->
        if ((changed and 0xB) == 0x2 && content.skipping) {
            content.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1423700385, changed, -1, "com.example.storeapp.feature.product.presentation.screen.editor.main.section.ComposableSingletons\$ImageUploadSectionKt.lambda-1.<anonymous> (ImageUploadSection.kt:81)")
        }
        val value = StringResources_androidKt.stringResource(TextIds.imageUploadTitle, content, 0)
        // Locale.ROOT makes the upper-casing ignore the device locale, so a title such as "images"
        // always becomes "IMAGES" and no locale-specific casing rules apply.
        z3_2.b(value.uppercase(Locale.ROOT), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, content, 0, 0, 131070)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }) as (Composer, Int) -> Unit

    val lambda2: (Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(979526201, false, { content: Composer, changed: Int ->
        if ((changed and 0xB) == 0x2 && content.skipping) {
            content.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(979526201, changed, -1, "com.example.storeapp.feature.product.presentation.screen.editor.main.section.ComposableSingletons\$ImageUploadSectionKt.lambda-2.<anonymous> (ImageUploadSection.kt:90)")
        }
        // The description is passed as read, without any case change.
        z3_2.b(StringResources_androidKt.stringResource(TextIds.imageUploadDescription, content, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, content, 0, 0, 131070)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }) as (Composer, Int) -> Unit
}
