/*
 * Names for the icons that the kit's components use; each getter returns either a material
 * ImageVector or a drawable resource id.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.vector.ImageVector

/** The kit's icons: drawables of res/drawable, and material's alert icon. */
object AppIcons {
    val AlertCircle: ImageVector get() = Icons.Outlined.Info
    val selectedIcon: Int get() = R.drawable.ic_check
    val delete: Int get() = R.drawable.ic_delete
    val uploadButtonIcon: Int get() = R.drawable.ic_upload
    /**
     * The upload button and the upload field share the same drawable.
     */
    val uploadFieldIcon: Int get() = R.drawable.ic_upload
    val uploadPlaceholderIcon: Int get() = R.drawable.ic_file
    val dateTimeFieldIcon: Int get() = R.drawable.ic_chevron_down
    val buttonTrailingIcon: Int get() = R.drawable.ic_chevron_right
}
