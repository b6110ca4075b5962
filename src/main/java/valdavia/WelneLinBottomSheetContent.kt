/*
 * Composables for a paged bottom sheet that walks through feature pages, each with a hero image, a
 * title and a message with links, plus an indicator and action buttons underneath. WelneLinPages
 * owns the pager state and a coroutine scope and builds the button slot. It hands both to
 * WelneLinBottomSheetContent, which lays out the pager, renders each page through
 * WelneLinStepContent and calls the button slot with the current page index. Callers get that page
 * index back through onClose, onNextAtLastPage and onLinkClick. WelneLinLoading draws a skeleton
 * of placeholder blocks with randomized widths, and Badge draws a pill-shaped label.
 */
package valdavia

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.linecorp.renvizo.welnelin.domain.model.DiscoverableFeature
import components.BottomSheetHandle
import app.ui.component.Button
import components.SecondaryButton
import app.ui.PagerIndicator
import designsystem.appFontFamily
import designsystem.paletteColor31
import designsystem.placeholder
import designsystem.primaryTextColor
import kotlinx.coroutines.launch
import linktext.LinkText
import resources.R

/**
 * Uses the same 8 dp corner radius as the sheet's top corners and the loading image placeholder.
 */
val shape = RoundedCornerShape(8.dp)

/**
 * Builds an AnimatedContent spec over Int states for one target index. For example,
 * transitionSpec(2) going from 1 to 2 fades and scales the new content in from 92% over 220 ms
 * after a 90 ms delay, while the old content fades out in 90 ms.
 */
private val transitionSpec: (targetIndex: Int) -> AnimatedContentTransitionScope<Int>.() -> ContentTransform = { targetIndex ->
    {
        if (initialState != targetState && targetState == targetIndex) {
            (
                fadeIn(
                    animationSpec = tween(
                        durationMillis = 220,
                        delayMillis = 90,
                    ),
                ) + scaleIn(
                    animationSpec = tween(
                        durationMillis = 220,
                        delayMillis = 90,
                    ),
                    initialScale = 0.92f,
                )
                ).togetherWith(
                fadeOut(animationSpec = tween(durationMillis = 90)),
            )
        } else {
            // Any other change, including going from 2 back to 1 with target index 2, switches
            // content with no animation.
            ContentTransform(
                EnterTransition.None,
                ExitTransition.None,
            )
        }
    }
}

/**
 * Both callbacks receive the index of the page the buttons were composed for, so a caller can tell
 * which page was closed or finished.
 */
@Composable
fun WelneLinPages(
    onClose: (pageIndex: Int) -> Unit,
    onNextAtLastPage: (pageIndex: Int) -> Unit,
    cta: String?,
    pages: List<DiscoverableFeature.Page>,
    modifier: Modifier = Modifier,
    onLinkClick: (link: String, pageIndex: Int) -> Unit,
) {
    // The page count lambda reads pages.size each time it is queried, so a new list changes the
    // page count. This one state object is shared with the content, so the Next button scrolls the
    // same pager the user sees.
    val pagerState = rememberPagerState(pageCount = { pages.size })
    // The scope is needed because animateScrollToPage is a suspend function and button onClick
    // handlers are not.
    val coroutineScope = rememberCoroutineScope()
    // Passing this pagerState overrides the default remembered in WelneLinBottomSheetContent,
    // which would otherwise be a separate state the buttons could not drive.
    WelneLinBottomSheetContent(
        pages = pages,
        modifier = modifier,
        onLinkClick = { link, pageIndex -> onLinkClick(link, pageIndex) },
        pagerState = pagerState,
        cta = { pageIndex ->
            Button(
                // Before the last page the button turns the page; on the last it finishes.
                onClick = {
                    if (pageIndex < pages.lastIndex) coroutineScope.launch { pagerState.animateScrollToPage(pageIndex + 1) }
                    else onNextAtLastPage(pageIndex)
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                // An empty label falls back to the default text
                Text(cta.takeUnless { it.isNullOrEmpty() } ?: stringResource(R.string.feature_discovery_default_cta))
            }

            SecondaryButton(
                onClick = { onClose(pageIndex) },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text("")
            }
        },
    )
}

/**
 * The pager indexes pages[pageIndex], so a supplied pagerState must report the same page count as
 * pages. A larger count would throw IndexOutOfBoundsException.
 */
@Composable
fun WelneLinBottomSheetContent(
    pages: List<DiscoverableFeature.Page>,
    modifier: Modifier = Modifier,
    onLinkClick: (String, pageIndex: Int) -> Unit,
    cta: @Composable ColumnScope.(pageIndex: Int) -> Unit,
    pagerState: PagerState = rememberPagerState(pageCount = { pages.size }),
) {
    // Only the top corners are rounded, so the sheet joins the bottom of the screen square.
    Column(
        modifier = modifier.clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BottomSheetHandle(modifier = Modifier.padding(bottom = 0.dp))

        // weight(1f) gives the pager the height left after the handle, the indicator and the
        // button column are measured, which keeps the buttons pinned at the bottom.
        // animateContentSize smooths the height change when pages differ in size.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .animateContentSize()
                .weight(1f),
            verticalAlignment = Alignment.Top,
        ) { pageIndex ->
            val page = pages[pageIndex]
            // cta is null here, so the step draws no inner button row and the sheet-level button
            // slot below is the only set of actions.
            WelneLinStepContent(
                title = {
                    Text(
                        text = buildAnnotatedString { append(page.title) },
                        inlineContent = mapOf(
                            "*" to InlineTextContent(
                                Placeholder(
                                    width = 50.sp,
                                    height = 24.sp,
                                    placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
                                ),
                            ) {
                                // The placeholder reserves 50 by 24 sp in the text line, and the
                                // badge is drawn in that box showing the alternate text the inline
                                // content lambda receives.
                                Badge {
                                    Text(text = it)
                                }
                            },
                        ),
                    )
                },
                message = {
                    LinkText(
                        text = page.message,
                        onLinkClick = { onLinkClick(it, pageIndex) },
                    )
                },
                cta = null,
                modifier = Modifier.fillMaxWidth(),
                image = {
                    SubcomposeAsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(page.heroImageUrl)
                            .crossfade(true)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.animateContentSize(),
                    ) {
                        // Draws the loaded image. crossfade fades it in when loading finishes, and
                        // the enabled disk cache lets a page revisited later skip the network.
                        SubcomposeAsyncImageContent()
                    }
                },
            )
        }

        // A single page has nothing to page through, so the indicator is hidden, and showing or
        // hiding it is animated.
        AnimatedVisibility(visible = pages.size > 1) {
            PagerIndicator(pagerState, Modifier.padding(vertical = 16.dp))
        }

        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // currentPage updates as the pager settles, so the slot recomposes with the new index.
            // For example, with three pages the Next button on page 0 scrolls to page 1, and on
            // page 2 it calls onNextAtLastPage(2).
            cta(pagerState.currentPage)
        }
    }
}

/**
 * Lays out an optional image, a scrolling text body and an optional button row. The body gets 24
 * dp of space above it only when an image is present.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WelneLinStepContent(
    title: @Composable () -> Unit,
    message: @Composable () -> Unit,
    cta: (@Composable RowScope.() -> Unit)?,
    modifier: Modifier = Modifier,
    image: (@Composable () -> Unit)? = null,
) {
    // No overscroll effect on the scrollable step body
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        // The interop connection lets the inner vertical scroll take part in nested scrolling with
        // a View-based parent, so scrolling the text and dragging the sheet cooperate.
        Column(
            modifier = modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        ) {
            image?.let {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                ) {
                    it()
                }
            }

            // weight(1f, fill = false) lets the text column shrink to its content but never grow
            // past the space left between the image and the button row. Longer text scrolls inside
            // this column while the image and buttons stay in place.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f, fill = false)
                    .padding(start = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (image != null) {
                    Spacer(modifier = Modifier.height(24.dp))
                }

                // Title and message both draw in primaryTextColor unless their own content
                // overrides the color.
                CompositionLocalProvider(LocalContentColor provides primaryTextColor) {
                    Box {
                        ProvideTextStyle(MaterialTheme.typography.h6.copy(textAlign = TextAlign.Center)) {
                            title()
                        }
                    }

                    // propagateMinConstraints passes the full-width minimum down to the message,
                    // so its centered text is aligned across the whole width rather than its own
                    // wrapped width.
                    Box(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .fillMaxWidth(),
                        propagateMinConstraints = true,
                    ) {
                        ProvideTextStyle(MaterialTheme.typography.body1.copy(textAlign = TextAlign.Center)) {
                            message()
                        }
                    }
                }
            }

            // The Row is built only when a cta is given, so a step without buttons adds no bottom
            // padding.
            cta?.let {
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    it()
                }
            }
        }
    }
}

/**
 * Skeleton for the sheet while pages load: a 16:9 image block, two title bars and three to five
 * body lines.
 */
@Composable
fun WelneLinLoading(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16 / 9f)
                .placeholder(visible = true, shape = RoundedCornerShape(8.dp)),
        )

        Column(
            modifier = Modifier.padding(top = 24.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier.padding(bottom = 6.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each title bar remembers its own inset, from 12 to 24 halved, so 6 to 12 dp per
                // side. For example, 18 gives 9 dp, and the bar keeps that width across
                // recompositions.
                repeat(2) {
                    // Random inset so the placeholder lines differ in width
                    val horizontalPadding = remember { (12..24).random().dp / 2 }
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = horizontalPadding)
                            .height(28.dp)
                            .placeholder(visible = true, shape = RoundedCornerShape(4.dp)),
                    )
                }
            }

            // Remembered so the number of lines does not jump on recomposition.
            val lineCount = remember { (3..5).random() }
            repeat(lineCount) {
                // The padding is applied after fillMaxWidth, so it narrows the bar. For example,
                // an inset of 20 dp on a 360 dp width leaves a 320 dp bar.
                val horizontalPadding = remember { (0..32).random().dp }
                Box(
                    modifier = Modifier
                        .height(16.dp)
                        .fillMaxWidth()
                        .padding(horizontal = horizontalPadding)
                        .placeholder(visible = true, shape = RoundedCornerShape(4.dp)),
                )
            }
        }
    }
}

/**
 * Draws a pill: the 100 dp radius is more than half of any likely height, so the ends are fully
 * round. The minimum height of 22 dp holds even for short text, and the content gets white, bold
 * 12 sp centered text.
 */
@Composable
internal fun Badge(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(100.dp))
            .background(paletteColor31)
            .padding(horizontal = 8.dp)
            .heightIn(min = 22.dp),
        contentAlignment = Alignment.Center,
    ) {
        ProvideTextStyle(
            TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
            ),
        ) {
            content()
        }
    }
}
