/*
 * Renders one product row inside a lightly elevated surface. A 48 dp cropped image sits on the
 * left, a column with the name and prices sits in the middle, and an optional caller-supplied
 * badge sits on the right. A ConstraintLayout places the three pieces by references, so the column
 * gets whatever width is left between the image and the badge. One condition, both original bounds
 * being non-null, decides both whether the second price range appears and whether the main range
 * is struck through.
 */
package recentsearch

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import price.formatBaht
import resources.R
import typography.appFontFamily

/**
 * Composable function to display a product item.
 *
 * @param imageUrl URL of the product image.
 * @param name Name of the product; a placeholder text is shown when it is blank.
 * @param minPrice Minimum price of the product.
 * @param maxPrice Maximum price of the product.
 * @param originalMinPrice Optional minimum of a second price range shown above the main one.
 * @param originalMaxPrice Optional maximum of a second price range; when both optional bounds are set,
 * the main price range is struck through.
 * @param badge Optional composable for an additional badge or label.
 */

@Composable
fun ProductItem(
    modifier: Modifier = Modifier,
    imageUrl: String,
    name: String,
    minPrice: String,
    maxPrice: String,
    originalMinPrice: String? = null,
    originalMaxPrice: String? = null,
    badge: @Composable (() -> Unit)? = null,
) {
    // Read during composition so the Coil image request below can be built with the current
    // Android context.
    val context = LocalContext.current
    Surface(
        modifier = modifier,
        elevation = 1.dp
    ) {
        // Padding comes before background in the modifier chain, so the white fill covers only the
        // area inside the 12 dp inset.
        ConstraintLayout(
            modifier = Modifier
                .padding(12.dp)
                .background(Color.White)
        ) {
            // The details column names productbadge in its end constraint even when no badge is
            // passed.
            val (image, details, productbadge) = createRefs()

            // Product Image
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(context)
                        .data(imageUrl)
                        .build()
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .constrainAs(image) {
                        start.linkTo(parent.start)
                        // The image and the details column link to each other's facing edges,
                        // which forms a horizontal chain between the parent start and the badge.
                        end.linkTo(details.start)
                        top.linkTo(parent.top)
                    },
                contentScale = ContentScale.Crop
            )

            Column(
                modifier = Modifier
                    .constrainAs(details) {
                        start.linkTo(image.end, margin = 24.dp) // Margin from the image's end edge
                        top.linkTo(parent.top)
                        end.linkTo(productbadge.start)
                        bottom.linkTo(parent.bottom)
                        // fillToConstraints stretches the column across the gap between the image
                        // margin and the badge, so long names wrap inside that width.
                        width = Dimension.fillToConstraints
                    }
            ) {
                // Product Name
                Text(
                    text = if (name.isBlank()) stringResource(R.string.product_name_empty) else name,
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        fontFamily = appFontFamily,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 22.sp,
                        color = Color(0xFF263147),
                        fontSize = 14.sp,
                    )
                )

                // Second price range, shown only when both bounds are set
                if (originalMinPrice != null && originalMaxPrice != null) {
                    // The bounds are compared as raw strings before formatting. Equal bounds such
                    // as "100" and "100" give a single formatBaht result. Bounds such as "100" and
                    // "250" give two formatted values joined by " - ".
                    Text(
                        text = if (originalMinPrice == originalMaxPrice) {
                            originalMinPrice.formatBaht()
                        } else {
                            originalMinPrice.formatBaht() + " - " + originalMaxPrice.formatBaht()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp),
                        style = TextStyle(
                            fontFamily = appFontFamily,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 18.sp,
                            color = Color(0xFF7D8391),
                            fontSize = 12.sp,
                        )
                    )
                }

                // Price Range, struck through when the second price range is shown
                Text(
                    text = if (minPrice == maxPrice) {
                        // The main range follows the same rule, so a min of "99" and a max of "99"
                        // collapse to one formatted price.
                        minPrice.formatBaht()
                    } else {
                        minPrice.formatBaht() + " - " + maxPrice.formatBaht()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    style = TextStyle(
                        fontFamily = appFontFamily,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 18.sp,
                        color = Color(0xFF7D8391),
                        fontSize = 12.sp,
                        textDecoration = if (originalMinPrice != null && originalMaxPrice != null) {
                            // This uses the same both-non-null test that shows the second range.
                            // Passing only one original bound therefore shows neither the extra
                            // line nor the strike-through.
                            TextDecoration.LineThrough
                        } else {
                            TextDecoration.None
                        },
                    )
                )
            }
            // Without a badge, nothing is constrained to productbadge. With one, the badge is
            // wrapped in a Row that centres its children vertically.
            if (badge != null) {
                Row(
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .constrainAs(productbadge) {
                            // The 12 dp start margin keeps the badge clear of the details text.
                            // Aligning its top with the details column, plus the 2 dp top padding,
                            // keeps it level with the product name.
                            start.linkTo(details.end, margin = 12.dp)
                            end.linkTo(parent.end, margin = 4.dp)
                            top.linkTo(details.top)
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The caller's content is emitted here, and several emitted items are laid out
                    // side by side.
                    badge()
                }
            }

        }
    }
}
