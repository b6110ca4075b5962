/*
 * Renders the upload area for product images. It has an empty dashed-border drop area, a two-row
 * lazy grid, a placeholder grid for loading and error results, and a flow grid whose first image
 * fills the full height. The `Result` overload animates between the placeholder and the list
 * overload. The list overload sizes itself from `ImageUploadGridDefaults.calculateGridSize`, using
 * the first value of the returned pair as height. It then lays slots out in a `FlowColumn`, adds
 * an "add" slot while there is room, and pads the last column with spacers. Every grid path marks
 * index 0 as the main image with a badge, and a slot reports its item to `onImageClick` or
 * `onSelectedChange`.
 */
package app.product.image

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.FileUploadSlot
import app.ui.AppColors
import designsystem.addSlotStyle
import app.ui.dashedBorder
import designsystem.placeholder
import resources.R
import app.common2.UploadProgression

/**
 * Clickable empty state shown when there are no images; its content slot is empty, so it shows
 * only its border and fill.
 */
@Composable
fun EmptyImageUploadingArea(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    highlighted: Boolean = false,
    onClick: () -> Unit
) {
    // Animates the dashed border between the two palette colors whenever `highlighted` flips,
    // rather than switching at once.
    val borderColor by animateColorAsState(
        targetValue = if (highlighted) AppColors.paletteColor19 else AppColors.paletteColor3,
        label = "Border color"
    )
    // The 1.dp padding after the 1.dp dashed border keeps the surface inside the stroke, and its
    // 4.dp corner radius sits just within the border's 5.dp radius.
    Surface(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 126.dp)
            .dashedBorder(1.dp, borderColor, RoundedCornerShape(5.dp), 4.dp, 2.dp)
            .padding(1.dp),
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        color = AppColors.paletteColor34
    ) {
    }
}

/**
 * Lazy variant with exactly two rows that scrolls horizontally; the caller can supply the grid
 * state, fling and padding. When `onSelectedChange` is null, slots get no toggle callback.
 */
@Composable
fun <T : FileUploadSlot> LazyProductImageUploadArea(
    images: List<T>,
    onAddImageClick: () -> Unit,
    onImageClick: (T) -> Unit,
    modifier: Modifier = Modifier,
    lazyGridState: LazyGridState = rememberLazyGridState(),
    enabled: Boolean = true,
    highlighted: Boolean = false,
    userScrollEnabled: Boolean = true,
    columns: Int = 7,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    reverseLayout: Boolean = false,
    onSelectedChange: ((T, Boolean) -> Unit)? = null
) {
    // Animates only between whole lists; the content lambda works on `currentImages`, the list for
    // that animation state.
    AnimatedContent(
        targetState = images,
        modifier = modifier,
        label = "Upload area"
    ) { currentImages ->
        if (currentImages.isEmpty()) {
            // An empty list shows the dashed add area instead of the grid, and its click opens the
            // add flow.
            EmptyImageUploadingArea(
                enabled = enabled,
                highlighted = highlighted,
                onClick = onAddImageClick
            )
            return@AnimatedContent
        }
        // The grid height comes from the available width, with rows fixed at 2 to match
        // `GridCells.Fixed(2)` below.
        BoxWithConstraints {
            val size = ImageUploadGridDefaults.calculateGridSize(
                maxWidth,
                2,
                ImageUploadGridDefaults.spacing,
                columns,
                2
            ).first
            // Items fill each column top to bottom and the grid grows horizontally as images are
            // added.
            LazyHorizontalGrid(
                rows = GridCells.Fixed(2),
                modifier = Modifier.height(size),
                state = lazyGridState,
                contentPadding = contentPadding,
                reverseLayout = reverseLayout,
                horizontalArrangement = Arrangement.spacedBy(ImageUploadGridDefaults.spacing),
                verticalArrangement = Arrangement.spacedBy(ImageUploadGridDefaults.spacing),
                flingBehavior = flingBehavior,
                userScrollEnabled = userScrollEnabled
            ) {
                // Falls back to the list index when a slot has no key, so such slots keep their
                // identity only while their position is unchanged.
                itemsIndexed(
                    items = currentImages,
                    key = { index, item -> item.key ?: index },
                    // The main image takes both rows
                    span = { index, _ -> GridItemSpan(if (index == 0) 2 else 1) }
                ) { index, item ->
                    val isMain = index == 0
                    // `aspectRatio(1f)` keeps every slot square: the main slot fills the height of
                    // both rows, and the others fill the width of one cell.
                    ProductVariantImageUploadSlot(
                        progress = item.progression,
                        onClick = {
                            onImageClick(item)
                        },
                        modifier = Modifier
                            .animateItem()
                            .animateContentSize()
                            .aspectRatio(1f)
                            .then(if (isMain) Modifier.fillMaxHeight() else Modifier.fillMaxWidth()),
                        enabled = enabled,
                        imageUrl = item.localImageUri,
                        onToggle = onSelectedChange?.let { callback ->
                            { selected: Boolean -> callback(item, selected) }
                        }
                    ) {
                        // The badge is drawn only on the first item, which this file treats as the
                        // main image.
                        if (isMain) {
                            Icon(
                                painter = painterResource(R.drawable.ic_main_image_badge),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(4.dp)
                                    .align(Alignment.TopStart)
                                    .size(24.dp),
                                tint = AppColors.mainImageIconTint
                            )
                        }
                    }
                }
                // The add slot appears after the images only while the count is below `columns`
                // and the area is enabled; with 7 columns and 6 images it shows, with 7 it does
                // not.
                if (images.size < columns && enabled) {
                    // The constant key "new" keeps the add slot's item identity stable as images
                    // before it come and go.
                    item(key = "new") {
                        ProductVariantImageUploadSlot(
                            progress = UploadProgression.NotStarted,
                            onClick = onAddImageClick,
                            modifier = Modifier
                                .animateItem()
                                .animateContentSize()
                                .aspectRatio(1f)
                                .fillMaxWidth()
                        )
                    }
                }
            }
        }
    }
}

/**
 * Routes a loading result into the list overload, showing shimmer placeholders while it is
 * `Loading` or `Error`.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun <T : FileUploadSlot> ProductImageUploadArea(
    images: Result<List<T>>,
    onAddImageClick: () -> Unit,
    onImageClick: (T) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    highlighted: Boolean = false,
    onSelectedChange: ((T, Boolean) -> Unit)? = null,
    columns: Int = 7,
    rows: Int = 2
) {
    // Driving `AnimatedContent` from a transition lets `contentKey` decide which state changes
    // count as a new screen.
    val transition = updateTransition(images, label = "result")

    transition.AnimatedContent(
        modifier = modifier,
        contentKey = {
            when (it) {
                is Result.Error -> 1
                // Error maps to 1, Loading to 2 and Success to whether its list is empty. Moving
                // between Error and Loading therefore still animates, but a change of images
                // inside a non-empty Success does not.
                Result.Loading -> 2
                is Result.Success -> it.data.isEmpty()
            }
        }
    ) { state ->
        when {
            // Error and Loading both render the same placeholder sized by `columns` and `rows`.
            state is Result.Error || state == Result.Loading -> {
                ProductImageUploadAreaPlaceholder(
                    columns = columns,
                    rows = rows
                )
            }
            // The Success branch calls the `List` overload with the unwrapped data, passing every
            // option through except `modifier`, which is already applied to the outer content.
            state is Result.Success -> {
                ProductImageUploadArea(
                    images = state.data,
                    onAddImageClick = onAddImageClick,
                    onImageClick = onImageClick,
                    enabled = enabled,
                    highlighted = highlighted,
                    onSelectedChange = onSelectedChange,
                    columns = columns,
                    rows = rows
                )
            }
        }
    }
}

/**
 * Skeleton of the flow grid. By default it draws `columns` shimmer cells, and cell 0 takes the
 * full height like the main image.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterialApi::class)
@Preview
@Composable
fun ProductImageUploadAreaPlaceholder(
    modifier: Modifier = Modifier,
    columns: Int = 7,
    itemCount: Int = columns,
    rows: Int = 2
) {
    // The height comes from the width and `rows`, the same way as in the list overload, so the
    // content does not jump when real images replace the skeleton.
    BoxWithConstraints(modifier) {
        val areaHeight = ImageUploadGridDefaults.calculateGridSize(
            maxWidth,
            rows,
            ImageUploadGridDefaults.spacing,
            columns,
            2
        ).first
        // `maxItemsInEachColumn = rows` limits each column to `rows` cells; further cells wrap
        // into the next column.
        FlowColumn(
            modifier = Modifier
                .height(areaHeight)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(ImageUploadGridDefaults.spacing),
            horizontalArrangement = Arrangement.spacedBy(ImageUploadGridDefaults.spacing),
            maxItemsInEachColumn = rows
        ) {
            // Disabling the minimum interactive size lets the shimmer surfaces shrink to their
            // cell instead of being padded to touch-target size.
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                for (index in 0 until itemCount) {
                    // Cell 0 fills the column height; the others share their column by weight,
                    // matching the real slots.
                    Surface(
                        modifier = Modifier
                            .animateContentSize()
                            .placeholder(true)
                            .aspectRatio(1f)
                            .then(if (index == 0) Modifier.fillMaxHeight() else Modifier.weight(1f))
                    ) {
                    }
                }
            }
            // With the default `itemCount == columns` this block is skipped; only a smaller count
            // adds the placeholder add cell and the filler spacers.
            if (itemCount < columns) {
                // Keyed as "new", like the real add slot, so the two keep the same identity.
                key("new") {
                    Surface(
                        modifier = Modifier
                            .animateContentSize()
                            .placeholder(true)
                            .weight(1f)
                            .aspectRatio(1f)
                    ) {
                    }
                }
                // Fills the last column so the cells keep their size
                val remainder = (rows - itemCount % rows) % rows
                // Worked example: with 2 rows and 5 items, 5 % 2 = 1, so (2 - 1) % 2 = 1 spacer is
                // added; with 4 items the result is 0.
                for (index in 0 until remainder) {
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1f, matchHeightConstraintsFirst = true)
                    )
                }
            }
        }
    }
}

/**
 * The main list layout: a `FlowColumn` of square slots whose height comes from the available
 * width. It switches to the empty area when there are no images.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalAnimationApi::class)
@Composable
fun <T : FileUploadSlot> ProductImageUploadArea(
    images: List<T>,
    onAddImageClick: () -> Unit,
    onImageClick: (T) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    highlighted: Boolean = false,
    onSelectedChange: ((T, Boolean) -> Unit)? = null,
    columns: Int = 7,
    rows: Int = 2
) {
    // `columnCount`, the second value from `calculateGridSize`, is used only for the accessibility
    // collection info below.
    BoxWithConstraints(modifier) {
        // 컬럼은 height에 정렬 기준
        val (areaHeight, columnCount) = ImageUploadGridDefaults.calculateGridSize(
            maxWidth,
            rows,
            ImageUploadGridDefaults.spacing,
            columns,
            2
        )

        // `contentKey` only tells empty from non-empty, so adding or removing images in a
        // non-empty list updates in place without a cross-fade.
        updateTransition(images, label = "Images").AnimatedContent(
            contentKey = { if (it.isEmpty()) 1 else 0 }
        ) { images ->
            if (images.isEmpty()) {
                // The empty area reuses `areaHeight`, so switching between empty and filled keeps
                // the same height.
                EmptyImageUploadingArea(
                    modifier = Modifier
                        .height(areaHeight)
                        .fillMaxWidth(),
                    enabled = enabled,
                    highlighted = highlighted,
                    onClick = onAddImageClick
                )
                return@AnimatedContent
            }
            FlowColumn(
                modifier = Modifier
                    .semantics {
                        // Reports the grid to accessibility services as `rows` by `columnCount`,
                        // and `focusable()` lets the whole area receive focus.
                        collectionInfo = CollectionInfo(rows, columnCount)
                    }
                    .focusable()
                    .height(areaHeight)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(ImageUploadGridDefaults.spacing),
                horizontalArrangement = Arrangement.spacedBy(ImageUploadGridDefaults.spacing),
                maxItemsInEachColumn = rows
            ) {
                // The first image gets `fillMaxHeight`, so it fills its column's whole height; the
                // items after it start new columns.
                images.forEachIndexed { index, slot ->
                    val isMainImage by produceState(index == 0, slot.key, index) {
                        value = index == 0
                    }
                    // Non-main cells get weight 1, so the cells placed in one column split its
                    // height equally.
                    val sizeModifier = if (isMainImage) Modifier.fillMaxHeight() else Modifier.weight(1f)
                    // Keying by `slot.key` keeps each slot's composition state attached to the
                    // image rather than to its position.
                    key(slot.key) {
                        ProductVariantImageUploadSlot(
                            progress = slot.progression,
                            onClick = {
                                onImageClick(slot)
                            },
                            modifier = Modifier
                                .aspectRatio(1f, matchHeightConstraintsFirst = true)
                                .then(sizeModifier),
                            enabled = enabled,
                            imageUrl = slot.localImageUri,
                            onToggle = onSelectedChange?.let { callback ->
                                { selected: Boolean -> callback(slot, selected) }
                            }
                        ) {
                            // Only the main image gets the badge at the top-start corner; the
                            // badge has no content description.
                            if (isMainImage) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_main_image_badge),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(4.dp)
                                        .align(Alignment.TopStart)
                                        .size(24.dp),
                                    tint = AppColors.mainImageIconTint
                                )
                            }
                        }
                    }
                }
                // The add slot counts as one cell when shown, which the spacer arithmetic below
                // depends on.
                val addButtonCount = if (images.size < columns && enabled) 1 else 0
                if (addButtonCount != 0) {
                    // Appended last and keyed "new", so it stays after the images and keeps its
                    // identity as images change.
                    key("new") {
                        ProductVariantImageUploadSlot(
                            progress = UploadProgression.NotStarted,
                            onClick = onAddImageClick,
                            modifier = Modifier
                                .addSlotStyle()
                                .animateContentSize()
                                .weight(1f)
                                .aspectRatio(1f, matchHeightConstraintsFirst = true)
                        )
                    }
                }
                // Fills the last column so the cells keep their size
                val cellCount = images.size - 1 + addButtonCount
                // `cellCount` leaves out the main image, which fills a column alone. Example with
                // 2 rows: 3 images plus the add slot gives 3 - 1 + 1 = 3 cells, 3 % 2 = 1, so 1
                // spacer is added; 4 images and no add slot also give 3 cells and 1 spacer.
                val remainder = (rows - cellCount % rows) % rows
                // Spacers are added only while the padded cell count stays below `columns`; with 7
                // columns, 3 cells and 1 spacer give 4 < 7, so the spacer is added.
                if (cellCount + remainder < columns) {
                    for (index in 0 until remainder) {
                        // Indexed keys keep each spacer distinct from the image keys and the add
                        // slot key.
                        key("remainder-$index") {
                            Spacer(
                                modifier = Modifier
                                    .weight(1f)
                                    .aspectRatio(1f, matchHeightConstraintsFirst = true)
                            )
                        }
                    }
                }
            }
        }
    }
}
