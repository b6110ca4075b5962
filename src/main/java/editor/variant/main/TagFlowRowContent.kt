/*
 * Emits one rounded blue Tag for each entry of the snapshot list. Each tag gets SelectTagAction as
 * its action, TagChip as its close icon and TagLabel for its text.
 */
package editor.variant.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.component.Tag
import designsystem.TagColor
import app.product.form2.ProductVariantForm
import app.product.form2.VariantLevelMetaFormState

@Composable
internal fun TagFlowRowContent(
    tags: SnapshotStateList<VariantLevelMetaFormState>,
    productVariantForm: ProductVariantForm
) {
    tags.map { levelMeta ->
        key(levelMeta.value2) {
            Tag(
                rounded = true,
                containerColor = TagColor.Blue,
                action = SelectTagAction(productVariantForm, levelMeta),
                closeIcon = { TagChip(productVariantForm, levelMeta) },
                label = { TagLabel(levelMeta) }
            )
        }
    }
}
