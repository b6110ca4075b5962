/*
 * Collects filter sections as an ordered list of keyed composable entries, which are meant to be
 * drawn later inside a lazy list item scope. Each section method appends one Entry whose content
 * draws a labelled FormSection of tag chips. Every chip except the gift group chips reads its
 * selected state from the shared filterSet and reports clicks through an onClick callback. The
 * default callback toggles the tag in filterSet. Sections appear in the order their methods are
 * called, and calling a method again appends a second entry with the same key.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package productfilter

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import app.product.filter.FilterTag
import app.ui.component.GenericErrorPlaceholder
import app.ui.component.Tag
import app.ui.component.TagChipFlowRowLoadingPlaceholder
import component.TagColor
import app.ui.component.TagFlowRow
import app.ui.state.SnapshotStateSet
import app.ui.state.toggle
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.product.GiftGroup
import com.linecorp.renvizo.core.model.data.product.GiftOption
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import gifting.compose.getLocalizedName
import ui.form.FormSection

/**
 * filterSet is the state shared by the tag sections: each chip's highlight is read from it while
 * composing, and the default click handlers write back to it.
 */
class ProductFilterScope(val filterSet: SnapshotStateSet<FilterTag>) {
    /**
     * A snapshot state list, so entries appended after first composition are seen by whatever
     * draws the list; nothing here removes entries or checks for duplicate keys.
     */
    internal val entries = mutableStateListOf<Entry>()

    /**
     * By default every GiftOption is offered, and the default handler ignores the selected flag
     * and simply toggles the tag.
     */
    fun giftStatusSection(giftOptions: List<GiftOption> = GiftOption.entries, onClick: (FilterTag, Boolean) -> Unit = { tag, selected -> filterSet.toggle(tag) }) {
        entries.add(
            Entry(key = "giftStatus") {
                FormSection(label = ProductFilterLabels.Sections.giftStatus, modifier = Modifier.animateItem()) {
                    TagFlowRow {
                        // Only the tags whose gift option is offered are shown
                        val chipItems = remember {
                            // Chip order is fixed as NoGift, GiftOnly, AllowGift whatever the
                            // order of giftOptions; for example giftOptions = [AllowGift, NoGift]
                            // gives the chips NoGift then AllowGift, and an empty list gives an
                            // empty row.
                            listOfNotNull(
                                FilterTag.NoGift.takeIf { GiftOption.NoGift in giftOptions },
                                FilterTag.GiftOnly.takeIf { GiftOption.GiftOnly in giftOptions },
                                FilterTag.AllowGift.takeIf { GiftOption.AllowGift in giftOptions }
                            )
                        }
                        chipItems.forEach { tag ->
                            val selected = filterSet.contains(tag)
                            // The flag passed to onClick is the wanted new state, computed from
                            // filterSet at click time rather than from the selected value captured
                            // during composition; if the tag is absent, true is passed.
                            Tag(onClick = { onClick(tag, !filterSet.contains(tag)) }, selected = selected, color = TagColor.Grey) {
                                // The chip label is the tag's name as is, not a localized string.
                                Text(text = tag.name)
                            }
                        }
                    }
                }
            }
        )
    }

    fun productVisibilitySection(onClick: (FilterTag, Boolean) -> Unit = { tag, selected -> filterSet.toggle(tag) }) {
        entries.add(
            Entry(key = "productVisibility") {
                FormSection(label = ProductFilterLabels.Sections.productVisibility, modifier = Modifier.animateItem()) {
                    TagFlowRow {
                        // Always the same two chips, OnSale then Hidden.
                        val chipItems = remember { listOf(FilterTag.OnSale, FilterTag.Hidden) }
                        chipItems.forEach { tag ->
                            val selected = filterSet.contains(tag)
                            Tag(onClick = { onClick(tag, !filterSet.contains(tag)) }, selected = selected, color = TagColor.Grey) {
                                Text(text = tag.name)
                            }
                        }
                    }
                }
            }
        )
    }
    fun productPriceSection(onClick: (FilterTag, Boolean) -> Unit = { tag, selected -> filterSet.toggle(tag) }) {
        entries.add(
            Entry(key = "productPrice") {
                FormSection(label = ProductFilterLabels.Sections.productPrice, modifier = Modifier.animateItem()) {
                    TagFlowRow {
                        // A single chip; the row stays a flow row like the other sections.
                        val chipItems = remember {
                            listOf(
                                FilterTag.Discounted
                            )
                        }
                        chipItems.forEach { tag ->
                            val selected = filterSet.contains(tag)
                            Tag(onClick = { onClick(tag, !filterSet.contains(tag)) }, selected = selected, color = TagColor.Grey) {
                                Text(text = tag.name)
                            }
                        }
                    }
                }
            }
        )
    }
    fun preorderStatusSection(onClick: (FilterTag, Boolean) -> Unit = { tag, selected -> filterSet.toggle(tag) }) {
        entries.add(
            Entry(key = "preorderStatus") {
                FormSection(label = ProductFilterLabels.Sections.preorderStatus, modifier = Modifier.animateItem()) {
                    TagFlowRow {
                        // Two chips, PreorderEnabled before PreorderDisabled.
                        val chipItems = remember {
                            listOf(
                                FilterTag.PreorderEnabled,
                                FilterTag.PreorderDisabled
                            )
                        }
                        chipItems.forEach { tag ->
                            val selected = filterSet.contains(tag)
                            Tag(onClick = { onClick(tag, !filterSet.contains(tag)) }, selected = selected, color = TagColor.Grey) {
                                Text(text = tag.name)
                            }
                        }
                    }
                }
            }
        )
    }
    /**
     * Unlike the other tag sections there is no default handler, so the caller must decide what a
     * click does.
     */
    fun inventorySection(onClick: (FilterTag, Boolean) -> Unit) {
        entries.add(
            Entry(key = "inventory") {
                FormSection(label = ProductFilterLabels.Sections.inventory, modifier = Modifier.animateItem()) {
                    TagFlowRow {
                        val chipItems = remember { listOf(FilterTag.InStock, FilterTag.OutOfStock) }
                        chipItems.forEach { tag ->
                            val selected = filterSet.contains(tag)
                            Tag(onClick = { onClick(tag, !filterSet.contains(tag)) }, selected = selected, color = TagColor.Grey) {
                                Text(text = tag.name)
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * giftGroups is a composable lambda called during composition, so each recomposition reads the
     * current result. selection is a plain set captured when the section is added, not filterSet,
     * and it is never changed here. onClick gets only the group, and the caller handles selection.
     */
    fun giftGroupSection(
        giftGroups: @Composable () -> Result<List<GiftGroup>>,
        selection: Set<GiftGroup>,
        onRefresh: () -> Unit,
        onClick: (GiftGroup) -> Unit
    ) {
        entries.add(
            Entry(key = "giftGroups") {
                FormSection(label = ProductFilterLabels.Sections.giftGroup, modifier = Modifier.animateItem()) {
                    // When the result changes, for example from Loading to Success, the old and
                    // new content are animated; the label only names the transition.
                    AnimatedContent(giftGroups(), label = "Gift group result") { rs ->
                        when (rs) {
                            is Result.Error -> GenericErrorPlaceholder {
                                // Retrying only calls onRefresh; a new result has to arrive
                                // through giftGroups.
                                RetryButton(onClick = { onRefresh() })
                            }
                            // Five placeholder chips are shown while loading.
                            Result.Loading -> TagChipFlowRowLoadingPlaceholder(numberOfPlaceholders = 5)
                            is Result.Success -> TagFlowRow {
                                rs.data.forEach {
                                    val selected = it in selection
                                    Tag(onClick = { onClick(it) }, selected = selected, color = TagColor.Grey) {
                                        Text(text = it.getLocalizedName())
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        )
    }

    /**
     * Used for sections not covered above; the content receives this scope so it can read
     * filterSet or call other members.
     */
    fun section(key: String, content: @Composable LazyItemScope.(ProductFilterScope) -> Unit) {
        // The qualified this is needed because inside the lambda the receiver is the
        // LazyItemScope.
        entries += Entry(key = key) { content(this@ProductFilterScope) }
    }

    /**
     * key names the section, and content is drawn with a LazyItemScope receiver, which is what
     * allows Modifier.animateItem in the sections.
     */
    internal data class Entry(
        val key: String,
        val content: @Composable LazyItemScope.() -> Unit
    )
}
