package productfilter

import androidx.compose.runtime.call
import androidx.compose.material.icons.filled.FilterList

/** A sort option's name in the decompiled form that hands the composer over (the picker's sort header). */
internal fun com.linecorp.renvizo.core.model.Nameable.getFullName(composer: androidx.compose.runtime.Composer, changed: Int): String =
    composer.call { getFullName() }

/** The action row's sort button in the decompiled call form (`default` marks the arguments left out): it opens the sort options. */
internal fun ProductPickerTopAppBarActionScope.SortButton(
    modifier: androidx.compose.ui.Modifier?, active: Boolean, showBadge: Boolean, onClick: () -> Unit,
    composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
) = composer.call {
    androidx.compose.material.IconButton(onClick, modifier ?: androidx.compose.ui.Modifier) {
        androidx.compose.material.Icon(
            androidx.compose.ui.res.painterResource(app.ui.AppDrawables.fabIcon),
            androidx.compose.ui.res.stringResource(com.linecorp.renvizo.R.string.product_picker_sort_title),
        )
    }
}

/** The action row's filter button in the same form: it opens the filter screen. */
internal fun ProductPickerTopAppBarActionScope.FilterButton(
    modifier: androidx.compose.ui.Modifier?, active: Boolean, showBadge: Boolean, onClick: () -> Unit,
    composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
) = composer.call {
    androidx.compose.material.IconButton(onClick, modifier ?: androidx.compose.ui.Modifier) {
        androidx.compose.material.Icon(
            androidx.compose.material.icons.Icons.Filled.FilterList,
            androidx.compose.ui.res.stringResource(product.R.string.product_filter_title),
        )
    }
}
