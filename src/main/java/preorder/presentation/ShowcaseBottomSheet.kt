/*
 * Renders a bottom sheet that walks through four pre-order showcase pages, each with a preview
 * image, a page indicator, a title and a description. A remembered list of resource-id triples
 * drives a horizontal pager whose page count is read from that list. The done button in the top
 * bar hands control back through onConfirm. The first page alone adds a button that opens an
 * external guide through ExternalAppLauncher.
 */
package preorder.presentation

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import announcement.model.ExternalAppLauncher
import app.ui.PagerIndicator
import app.ui.PreviewBackground
import app.ui.component.Button
import app.ui.component.ButtonStyle
import app.ui.component.ClassicInfoBottomSheetContent
import coil.compose.AsyncImage
import preorder.R

@Composable
fun bottomSheetContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit
) {
    // The context is read here, during composition, because the guide button's onClick lambda is
    // not composable and cannot read LocalContext itself.
    val context = LocalContext.current
    // Each page: title text, description text, preview image
    val images = remember {
        // Kept across recompositions by remember; the list order sets the page order, and index 0
        // is the page that gets the guide button.
        listOf(
            Triple(
                R.string.preorder_showcase_title_1,
                R.string.preorder_showcase_description_1,
                R.drawable.preorder_showcase_image_1
            ),
            Triple(
                R.string.preorder_showcase_title_2,
                R.string.preorder_showcase_description_2,
                R.drawable.preorder_showcase_image_2
            ),
            Triple(
                R.string.preorder_showcase_title_3,
                R.string.preorder_showcase_description_3,
                R.drawable.preorder_showcase_image_3
            ),
            Triple(
                R.string.preorder_showcase_title_4,
                R.string.preorder_showcase_description_4,
                R.drawable.preorder_showcase_image_4
            )
        )
    }
    // The page count comes from the list, so adding a triple adds a page; with four entries the
    // indices run from 0 to 3.
    val pagerState = rememberPagerState(
        pageCount = { images.size }
    )
    // animateContentSize smooths any change in the sheet's measured size instead of letting it
    // jump.
    ClassicInfoBottomSheetContent(
        modifier = modifier.animateContentSize(),
        topBar = {
            SheetDivider()
            doneButton(
                onClick = onConfirm
            )
        },
        content = {
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(
                    top = 16.dp,
                    bottom = 24.dp
                ),
                // Keep every page composed
                beyondViewportPageCount = pagerState.pageCount
            ) { index ->
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp)
                ) {
                    // The frame keeps a 1.5 aspect ratio, so a 300dp-wide page gets a 200dp-tall
                    // rounded preview area whatever the image's own size.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.5f)
                            .background(PreviewBackground, RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        // Images 3 and 4 get 12dp padding on one axis and keep their own size
                        // inside the centered frame; every other image is stretched to fill the
                        // frame.
                        AsyncImage(
                            model = images[index].third,
                            contentDescription = "Preview image",
                            modifier = Modifier.then(
                                when (images[index].third) {
                                    // Matching is by drawable id, not by page index, so reordering
                                    // the list keeps each image's padding.
                                    R.drawable.preorder_showcase_image_3 -> Modifier.padding(vertical = 12.dp)
                                    R.drawable.preorder_showcase_image_4 -> Modifier.padding(horizontal = 12.dp)
                                    else -> Modifier.fillMaxSize()
                                }
                            )
                        )
                    }

                    // The indicator is drawn inside every page and reads the shared pager state,
                    // so each page shows the current position.
                    PagerIndicator(
                        pagerState,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(vertical = 16.dp)
                    )

                    Title(showDivider = false) {
                        Text(stringResource(images[index].first))
                    }

                    Text(stringResource(images[index].second))

                    // Only the page at index 0 shows the guide button; the other pages end after
                    // the description.
                    if (index == 0) {
                        Button(
                            onClick = {
                                ExternalAppLauncher.openUrl(
                                    context,
                                    "https://merchant-guide.example/best-selling-technique/badgemain"
                                )
                            },
                            modifier = Modifier.padding(top = 16.dp),
                            style = ButtonStyle.Inline2
                        ) {
                            Text(stringResource(R.string.preorder_showcase_guide_button))
                        }
                    }
                }
            }
        }
    )
}
