/*
 * Shows a sticker picker: a row of tabs above a horizontal pager, where page 0 holds the recent
 * stickers and each later page holds one sticker package. The pager's current page is copied into
 * local state, and an effect keyed on that state reports the shown package through
 * onStickerPackageClick. Reporting starts only once recent or package data has arrived, and at
 * that point the pager is also reset to page 0. The overload with a visible flag slides the panel
 * in and out and splits one package list into recents and the rest.
 */
package sticker.panel

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import animation.PanelAnimationSpecs
import coil.compose.AsyncImage
import com.linecorp.renvizo.chat.sticker.domain.model.Sticker
import com.linecorp.renvizo.chat.sticker.domain.model.StickerPackage
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.common.result.map
import kotlinx.coroutines.launch

@Composable
fun StickerPanel(
    modifier: Modifier = Modifier,
    key: String?,
    recentStickers: Result<StickerPackage>,
    packages: Result<List<StickerPackage>>,
    onRetryClick: () -> Unit,
    onStickerItemClick: (Sticker) -> Unit,
    onStickerPackageClick: (StickerPackage) -> Unit,
) {
    // Tab items use an unbounded ripple.
    CompositionLocalProvider(
        LocalIndication provides ripple(bounded = false, color = MaterialTheme.colors.onSurface),
    ) {
        // One extra page in front of the packages.
        val totalPageCount = (packages.dataOrNull()?.size ?: 0) + 1
        // The page count is read through a lambda, so it takes in the recents page plus the
        // packages that have loaded so far. With 3 packages loaded, the pager has 4 pages.
        val pagerState = rememberPagerState { totalPageCount }
        val coroutineScope = rememberCoroutineScope()
        // currentPageIndex copies the pager's page. selectedStickerLayout stays false until data
        // first arrives, which stops page changes from being reported before then.
        var currentPageIndex by remember { mutableIntStateOf(0) }
        var selectedStickerLayout by remember { mutableStateOf(false) }

        // Runs again each time the page index changes. Page 0 reports recentStickers, and page n
        // reports packages[n - 1], so page 2 reports the second package. If the data is missing or
        // the index is out of range, nothing is reported.
        LaunchedEffect(currentPageIndex) {
            if (selectedStickerLayout) {
                val selectedPackage = if (currentPageIndex == 0) {
                    recentStickers.dataOrNull()
                } else {
                    packages.dataOrNull()?.getOrNull(currentPageIndex - 1)
                }
                selectedPackage?.let(onStickerPackageClick)
            }
        }

        // Runs again when key or either data value changes. If either one holds data, the pager
        // jumps back to the first page and reporting is turned on.
        LaunchedEffect(key, recentStickers.dataOrNull(), packages.dataOrNull()) {
            if (recentStickers.dataOrNull() != null || packages.dataOrNull() != null) {
                pagerState.scrollToPage(0)
                selectedStickerLayout = true
            }
        }

        // Copying the page into state gives the reporting effect above a key that changes with the
        // pager.
        LaunchedEffect(pagerState.currentPage) {
            currentPageIndex = pagerState.currentPage
        }

        // True only for an error that carries no packages at all, either null or an empty list. An
        // error that still has packages keeps the tabs and the pager on screen.
        val isEmptyError = packages is Result.Error && packages.data.isNullOrEmpty()

        Column(
            modifier
                .fillMaxWidth()
                .height(224.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The tab row is hidden in the empty-error state. There is one tab for each page, and
            // tapping a tab animates the pager to that page.
            AnimatedVisibility(visible = !isEmptyError) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    repeat(totalPageCount) { page ->
                        StickerTabItemEntry(
                            selected = page == currentPageIndex,
                            onClick = { coroutineScope.launch { pagerState.animateScrollToPage(page) } },
                        ) {}
                    }
                    // Until the package list has loaded, a spinner tab follows the tabs.
                    if (packages.dataOrNull() == null) {
                        StickerTabLoadingIndicatorEntry()
                    }
                }
            }

            AnimatedContent(targetState = packages, label = "Sticker Packages") { targetPackages ->
                if (isEmptyError) {
                    // The whole empty-error area is one tap target that calls onRetryClick.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(onClick = onRetryClick),
                    )
                } else {
                    // Pages line up with the tabs. Page 0 comes from recentStickers, and later
                    // pages come from the packages shifted back by one. A page with no package yet
                    // shows a centred spinner.
                    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                        val stickerPackage = if (page == 0) {
                            recentStickers.dataOrNull()
                        } else {
                            targetPackages.dataOrNull()?.getOrNull(page - 1)
                        }
                        if (stickerPackage == null) {
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator()
                            }
                        } else {
                            StickerGrid(stickerPackage, onStickerItemClick)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun StickerPanel(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    key: String?,
    packages: Result<List<StickerPackage>>,
    onRetryClick: () -> Unit,
    onStickerItemClick: (Sticker) -> Unit,
    onStickerPackageClick: (StickerPackage) -> Unit,
) {
    // The enter and exit slides move by the panel's full height, so the panel slides in from its
    // bottom edge and slides back out the same way. Its size animates along with the slide.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideInVertically(PanelAnimationSpecs.slideSpec) { it } +
            expandVertically(PanelAnimationSpecs.resizeSpec, clip = false),
        exit = slideOutVertically(PanelAnimationSpecs.slideSpec) { it } +
            shrinkVertically(PanelAnimationSpecs.resizeSpec, clip = false),
    ) {
        // The first package in the list becomes the recents page, and the remaining packages fill
        // the other pages. Both values are mapped from the same packages result.
        StickerPanel(
            key = key,
            recentStickers = packages.map { it.first() },
            packages = packages.map { it.drop(1) },
            onRetryClick = onRetryClick,
            onStickerItemClick = onStickerItemClick,
            onStickerPackageClick = onStickerPackageClick,
        )
    }
}

@Composable
internal fun StickerTabItemEntry(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // When selected, the border animates from 0 dp and transparent to 1 dp in the selected-tab
    // colour. It animates back when the tab is deselected.
    val borderThickness by animateDpAsState(
        targetValue = if (selected) 1.dp else 0.dp,
        label = "Border Width"
    )

    val borderColor by animateColorAsState(
        targetValue = if (selected) StickerPanelColors.selectedTabBorder else Color.Transparent,
        label = "Border Color"
    )

    // Each tab is a 36 dp square, with its content inset 2 dp inside the rounded border.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .width(36.dp)
            .aspectRatio(1f)
            .border(borderThickness, borderColor, RoundedCornerShape(4.dp))
            .padding(2.dp),
    ) {
        content()
    }
}

/**
 * A tab that is never shown as selected and draws a spinner. Its tap calls onRetry, which does
 * nothing by default.
 */
@Composable
internal fun StickerTabLoadingIndicatorEntry(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit = {},
) {
    StickerTabItemEntry(
        modifier = modifier,
        selected = false,
        onClick = onRetry,
    ) {
        CircularProgressIndicator()
    }
}

@Composable
private fun rememberStickerPackagePagingState(pagerState: PagerState): StickerPackagePagingState = remember {
    StickerPackagePagingState(pagerState)
}

/** A package's stickers, four a row; a tap hands the sticker to [onStickerItemClick]. */
@Composable
private fun StickerGrid(stickerPackage: StickerPackage, onStickerItemClick: (Sticker) -> Unit) {
    // The grid has four fixed columns, so 10 stickers fill three rows and the last row holds two.
    LazyVerticalGrid(columns = GridCells.Fixed(4), modifier = Modifier.fillMaxSize()) {
        items(stickerPackage.stickers) { sticker ->
            AsyncImage(
                model = sticker.imageUrl,
                contentDescription = stringResource(com.linecorp.renvizo.R.string.sticker_description, sticker.stickerId),
                modifier = Modifier.padding(4.dp).aspectRatio(1f).clickable(onClick = StickerClickAction(onStickerItemClick, sticker)),
            )
        }
    }
}
