package app.coupon.listing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import app.ui.component.Tag
import app.ui.component.TagColor

/** The filter row's leading button: opens the filter screen, drawn selected while any filter is set. */
internal class FilterButtonContent(
    private val onClick: () -> Unit,
    private val hasFilters: Boolean,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.call {
        Tag(onClick = onClick, selected = hasFilters, color = TagColor.Grey, content = MainListingComposables.tagLabel)
    }
}
