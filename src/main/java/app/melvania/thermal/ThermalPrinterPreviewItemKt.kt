/*
 * Lays out a thermal-printer shipping label in Jetpack Compose: sender and recipient boxes, a
 * payment and order row, either a tracking-number barcode block or a promotion banner, a
 * storefront QR code and the product table. ThermalPrinterPreviewItem is the entry point. It reads
 * two feature toggles, picks the barcode block or the banner, then stacks the sections top to
 * bottom in a padded Column. Text in each section gets its own black style through
 * ProvideTextStyle with appFontFamily, so label text does not take its colour from the app theme.
 * Barcode and QR images come from BarcodeEncoder at pixel sizes computed with dpToPx, and each
 * image is left out when encoding returns null.
 */
package app.melvania.thermal

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.zxing.BarcodeFormat
import com.linecorp.renvizo.core.model.data.order.print.PaymentChannelType
import com.linecorp.renvizo.core.model.unleash.ThaiPostTransitionPayload
import com.linecorp.renvizo.unleash.model.ToggleableFeature
import app.print.PrintContact
import app.print.PrintOrientation
import app.print.PrintProduct
import app.print.PrintShipping
import app.ui.appFontFamily
import app.ui.bottomBorder
import app.ui.topBorder
import app.common2.dpToPx
import app.common2.formatBaht
import barcode.BarcodeEncoder
import featuretoggle.isEnabled
import featuretoggle.payload
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.threeten.bp.Instant
import melvania.R

/**
 * Draws one bordered contact box. A header row holds the role title, a vertical divider and the
 * right-aligned phone number. A full-width divider follows, then name, address, an optional
 * country and a postcode row. forRecipient picks the receiver title and larger type: name and
 * address grow from 12sp to 14sp and the postcode value from 14sp to 20sp, so the recipient box
 * stands out over the sender box.
 */
@Composable
fun Contact(
    modifier: Modifier = Modifier,
    contactNumber: String,
    name: String,
    address: String,
    country: String? = null,
    postcode: String,
    forRecipient: Boolean = false,
) {
    // The 1dp black border with 4dp rounded corners frames the whole box, header and body
    // together.
    Column(modifier = modifier.border(BorderStroke(1.dp, Color.Black), RoundedCornerShape(4.dp))) {
        // IntrinsicSize.Min gives the row the height of its tallest child, so the fillMaxHeight
        // divider inside spans exactly the header height instead of growing to all available
        // height.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val title = if (forRecipient) {
                stringResource(R.string.receiver)
            } else {
                stringResource(R.string.sender)
            }
            ProvideTextStyle(
                MaterialTheme.typography.body1.copy(
                    color = Color.Black,
                    fontSize = if (forRecipient) 14.sp else 12.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = appFontFamily,
                    lineHeight = if (forRecipient) 22.sp else 18.sp,
                )
            ) {
                Text(
                    text = title,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                )
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp),
                    color = Color.Black,
                )
                // The phone string resource takes contactNumber as a format argument. fillMaxWidth
                // with End alignment pushes the number to the right edge, after the title and
                // divider.
                Text(
                    text = stringResource(R.string.phoneNumber, contactNumber),
                    modifier = Modifier
                        .padding(12.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.End,
                )
            }
        }

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .width(1.dp),
            color = Color.Black,
        )

        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            ProvideTextStyle(
                MaterialTheme.typography.body1.copy(
                    color = Color.Black,
                    fontSize = if (forRecipient) 14.sp else 12.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = appFontFamily,
                    lineHeight = if (forRecipient) 22.sp else 18.sp,
                )
            ) {
                Text(text = name)
                Text(text = address)
                // The country line appears only for a non-null, non-blank value, so null and ""
                // both skip it. The code is turned into display text by parseCountryCode.
                if (!country.isNullOrBlank()) {
                    Text(text = parseCountryCode(country))
                }
            }

            // SpaceBetween puts the postcode label at the left edge and the value at the right
            // edge of the full-width row.
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ProvideTextStyle(
                    MaterialTheme.typography.body1.copy(
                        color = Color.Black,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = appFontFamily,
                        lineHeight = 18.sp,
                    )
                ) {
                    Text(text = stringResource(R.string.postcode))
                }
                // The postcode value uses the heaviest weight, Black. For the recipient it also
                // uses 20sp with a 28sp line height.
                ProvideTextStyle(
                    MaterialTheme.typography.body1.copy(
                        color = Color.Black,
                        fontSize = if (forRecipient) 20.sp else 14.sp,
                        fontWeight = FontWeight.Black,
                        fontFamily = appFontFamily,
                        lineHeight = if (forRecipient) 28.sp else 18.sp,
                    )
                ) {
                    Text(text = postcode)
                }
            }
        }
    }
}

/**
 * Renders the product table: a bold heading, a bordered header row, one row per product, then a
 * totals row and a thick closing rule. The index, details and quantity cells use weights 0.15,
 * 0.55 and 0.3 in every row, so they line up as columns. Changing one row's weights without the
 * others breaks that alignment.
 */
@Composable
fun OrderProducts(modifier: Modifier = Modifier, products: List<PrintProduct>) {
    Column(modifier = modifier) {
        ProvideTextStyle(
            MaterialTheme.typography.body1.copy(
                color = Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = appFontFamily,
                lineHeight = 18.sp,
            )
        ) {
            Text(text = stringResource(R.string.orderDetails))
        }

        ProvideTextStyle(
            MaterialTheme.typography.body1.copy(
                color = Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight.ExtraLight,
                fontFamily = appFontFamily,
                lineHeight = 18.sp,
            )
        ) {
            // Modifier order matters here. The first padding is applied before topBorder and
            // bottomBorder, and the last padding after them, so one spacing sits outside the
            // bordered area and the other inside it.
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .topBorder(brush = SolidColor(Color.Black))
                    .bottomBorder(brush = SolidColor(Color.Black))
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    text = stringResource(R.string.sku).uppercase(),
                    modifier = Modifier.weight(0.15f),
                )
                Text(
                    text = stringResource(R.string.productDetails).uppercase(),
                    modifier = Modifier.weight(0.55f),
                )
                Text(
                    text = stringResource(R.string.quantity).uppercase(),
                    modifier = Modifier.weight(0.3f),
                    textAlign = TextAlign.End,
                )
            }

            // The first cell shows index + 1, so the first product reads "1." and the third "3.".
            // The SKU itself goes under the product name.
            products.forEachIndexed { index, product ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .bottomBorder(brush = SolidColor(Color.Black))
                        .padding(vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(text = "${index + 1}.", modifier = Modifier.weight(0.15f))

                    Column(modifier = Modifier.weight(0.55f)) {
                        Text(text = product.productName)

                        // A blank SKU adds no line, so a product with only a name takes one line
                        // in the details cell.
                        if (product.sku.isNotBlank()) {
                            Text(text = product.sku)
                        }

                        // If both variants are present they render as "first • second", and if
                        // only the first is present it renders alone. A second variant without a
                        // first is not shown.
                        if (product.firstVariant != null) {
                            if (product.secondVariant != null) {
                                Text(text = "${product.firstVariant} • ${product.secondVariant}")
                            } else {
                                Text(text = product.firstVariant.toString())
                            }
                        }
                    }

                    Text(
                        text = product.quantity.toString(),
                        modifier = Modifier.weight(0.3f),
                        textAlign = TextAlign.End,
                    )
                }
            }
        }

        // The totals row leaves the index column empty with a weighted Spacer, so the label and
        // sum fall under the details and quantity columns.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .bottomBorder(brush = SolidColor(Color.Black))
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.weight(0.15f))
            ProvideTextStyle(
                MaterialTheme.typography.body1.copy(
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = appFontFamily,
                    lineHeight = 18.sp,
                )
            ) {
                Text(
                    text = stringResource(R.string.total),
                    modifier = Modifier.weight(0.55f),
                    textAlign = TextAlign.End,
                )
            }
            ProvideTextStyle(
                MaterialTheme.typography.body1.copy(
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = appFontFamily,
                    lineHeight = 22.sp,
                )
            ) {
                // The total sums quantities, not prices. For quantities 2, 1 and 3 it shows 6, and
                // an empty list shows 0.
                Text(
                    text = products.sumOf { it.quantity }.toString(),
                    modifier = Modifier.weight(0.3f),
                    textAlign = TextAlign.End,
                )
            }
        }

        // A 2dp divider closes the table below the totals row.
        Divider(
            modifier = Modifier
                .padding(top = 2.dp)
                .height(2.dp),
            color = Color.Black,
        )
    }
}

/**
 * Two equal-weight columns sit side by side. The left column shows the payment label and, for cash
 * on delivery only, the amount formatted with formatBaht. The right column shows the right-aligned
 * order id and the shipment channel line.
 */
@Composable
fun OrderShipping(
    modifier: Modifier = Modifier,
    paymentChannelType: PaymentChannelType,
    shipmentChannelName: String,
    orderNo: String,
    amount: String,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .weight(1f)
        ) {
            // Only PaymentChannelType.CashOnDelivery counts as COD. Every other channel type gets
            // the non-COD label and no amount.
            val isCod = paymentChannelType == PaymentChannelType.CashOnDelivery
            val paymentLabel = if (isCod) {
                stringResource(R.string.cod)
            } else {
                stringResource(R.string.non_cod)
            }
            ProvideTextStyle(
                MaterialTheme.typography.body1.copy(
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = appFontFamily,
                    lineHeight = 18.sp,
                )
            ) {
                Text(text = paymentLabel)
            }
            if (isCod) {
                ProvideTextStyle(
                    MaterialTheme.typography.body1.copy(
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Black,
                        fontFamily = appFontFamily,
                        lineHeight = 18.sp,
                    )
                ) {
                    Text(text = amount.formatBaht())
                }
            }
        }

        Column(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .weight(1f),
            horizontalAlignment = Alignment.End,
        ) {
            ProvideTextStyle(
                MaterialTheme.typography.body1.copy(
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = appFontFamily,
                    lineHeight = 16.sp,
                )
            ) {
                Text(
                    text = stringResource(R.string.orderId, orderNo),
                    textAlign = TextAlign.End,
                )
            }
            ProvideTextStyle(
                MaterialTheme.typography.body1.copy(
                    color = Color.Black,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = appFontFamily,
                    lineHeight = 16.sp,
                )
            ) {
                // The orderTotal resource is formatted with shipmentChannelName, not with the
                // amount.
                Text(
                    text = stringResource(R.string.orderTotal, shipmentChannelName),
                    modifier = Modifier.padding(top = 4.dp),
                    textAlign = TextAlign.End,
                )
            }
        }
    }
}

/**
 * Recipient form of Contact: it passes forRecipient = true for the receiver title and larger type,
 * and keeps country optional.
 */
@Composable
fun RecipientContact(
    modifier: Modifier = Modifier,
    contactNumber: String,
    name: String,
    address: String,
    country: String? = null,
    postcode: String,
) {
    Contact(modifier, contactNumber, name, address, country, postcode, true)
}

/**
 * Sender form of Contact: it leaves forRecipient at false and, unlike RecipientContact, requires a
 * non-null country.
 */
@Composable
fun SenderContact(
    modifier: Modifier = Modifier,
    contactNumber: String,
    name: String,
    address: String,
    country: String,
    postcode: String,
) {
    Contact(modifier, contactNumber, name, address, country, postcode)
}

/**
 * Shows a QR code for the shop link next to the link text. The link is the storeBaseUrl resource
 * followed by a slash and searchId.
 */
@Composable
fun StoreFrontUrl(modifier: Modifier = Modifier, searchId: String) {
    val baseUrl = stringResource(R.string.storeBaseUrl)
    val url = "$baseUrl/$searchId"
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // remember with no keys encodes the bitmap once, on first composition, and keeps it across
        // recompositions. The 96dp pixel size matches the 96dp Image it is drawn in.
        val qrBitmap = remember {
            BarcodeEncoder.encode(url, dpToPx(96), dpToPx(96), BarcodeFormat.QR_CODE)
        }

        // When the encoder returns null, the QR image is left out and only the link text is shown.
        if (qrBitmap != null) {
            Image(
                bitmap = qrBitmap.asImageBitmap(),
                contentDescription = "Shop URL QRCode",
                modifier = Modifier.size(96.dp),
            )
        }

        Column(modifier = Modifier.padding(start = 16.dp)) {
            ProvideTextStyle(
                MaterialTheme.typography.body1.copy(
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = appFontFamily,
                    lineHeight = 18.sp,
                )
            ) {
                Text(text = stringResource(R.string.storeFrontLink, url))
            }
        }
    }
}

/**
 * Draws the postal logo. When a tracking number is present, it also draws a CODE_128 barcode of
 * that number with the number printed in upper case beneath it.
 */
@Composable
fun ThailandPostApiContent(modifier: Modifier = Modifier, trackingNumber: String?) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.thailandPostLogo),
            contentDescription = "Thailand Post Logo",
            modifier = Modifier
                .fillMaxWidth()
                .height(15.dp),
            contentScale = ContentScale.FillBounds,
        )

        // A null or blank tracking number leaves only the logo. This check also smart-casts
        // trackingNumber to non-null for the encoder and the uppercase call.
        if (!trackingNumber.isNullOrBlank()) {
            // The barcode is encoded at 250 by 64 dp in pixels but drawn with fillMaxWidth and
            // FillBounds, so it is stretched to the label width at a 64dp height.
            val barcodeBitmap = remember {
                BarcodeEncoder.encode(
                    trackingNumber,
                    dpToPx(250),
                    dpToPx(64),
                    BarcodeFormat.CODE_128
                )
            }
            if (barcodeBitmap != null) {
                Image(
                    bitmap = barcodeBitmap.asImageBitmap(),
                    contentDescription = "Tracking Number Barcode",
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth()
                        .height(64.dp),
                    contentScale = ContentScale.FillBounds,
                )
            }
            ProvideTextStyle(
                MaterialTheme.typography.body1.copy(
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = appFontFamily,
                    lineHeight = 22.sp,
                )
            ) {
                // Upper-casing changes only the printed text; the barcode encodes trackingNumber
                // exactly as passed.
                Text(
                    text = trackingNumber.uppercase(),
                    modifier = Modifier.padding(top = 2.dp),
                )
            }
        }
    }
}

/**
 * Shown in place of the tracking block: a single promotion image stretched with FillBounds to full
 * width and a 30dp height.
 */
@Composable
fun ThailandPostPromotion(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.thailandPostPromotion),
            contentDescription = "Thailand Post Logo",
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp),
            contentScale = ContentScale.FillBounds,
        )
    }
}

/**
 * Builds the whole label. The order of children in the Column is the printed order: sender,
 * recipient, shipping row, tracking block or banner, storefront QR, then products.
 */
@Composable
fun ThermalPrinterPreviewItem(
    modifier: Modifier = Modifier,
    shipping: PrintShipping,
    recipient: PrintContact,
    sender: PrintContact,
    shop: PrintOrientation,
    products: List<PrintProduct>,
) {
    // Both toggles are read with false as the default. The transition check is a composable call,
    // so it has to run here during composition, not inside a lambda or callback.
    val thaiPostApi = isEnabled(ToggleableFeature.ThaiPostApi, false)
    val hasThaiPostTransitionPeriod = isDuringThaiPostTransitionPeriod()

    Column(
        modifier = modifier.padding(24.dp)
    ) {
        SenderContact(
            contactNumber = sender.contactNumber,
            name = sender.name,
            address = sender.address,
            country = sender.country,
            postcode = sender.postcode
        )

        RecipientContact(
            modifier = modifier.padding(top = 16.dp),
            contactNumber = recipient.contactNumber,
            name = recipient.name,
            address = recipient.address,
            country = recipient.country,
            postcode = recipient.postcode
        )

        OrderShipping(
            modifier = modifier.padding(top = 16.dp),
            paymentChannelType = shipping.paymentChannelType,
            shipmentChannelName = shipping.shipmentChannelName,
            orderNo = shipping.orderNo,
            amount = shipping.amount
        )

        // With ThaiPostApi off, the banner always shows. With it on, the banner shows only when a
        // transition period is active and shipping.isThaiPost is true. Otherwise the tracking
        // block shows if shipping.isThaiPostApi is true, and nothing shows if it is false.
        // Example: toggle on, transition active, isThaiPost false gives no banner and a tracking
        // block only when isThaiPostApi is true.
        if (thaiPostApi && (!hasThaiPostTransitionPeriod || !shipping.isThaiPost)) {
            if (shipping.isThaiPostApi) {
                ThailandPostApiContent(
                    modifier = modifier.padding(top = 16.dp),
                    trackingNumber = shipping.trackingNumber
                )
            }
        } else {
            ThailandPostPromotion(modifier = modifier.padding(top = 16.dp))
        }

        // shop.shopId becomes the path segment of the storefront link.
        StoreFrontUrl(modifier = modifier.padding(top = 12.dp), searchId = shop.shopId)

        OrderProducts(modifier = modifier.padding(top = 12.dp), products = products)
    }
}

/**
 * Returns true only when four things hold: the ThaiPostTransition toggle is on, it carries a
 * payload, that payload's text parses as ThaiPostTransitionPayload, and the current time is before
 * the chosen end time, given in epoch seconds.
 */
@Composable
fun isDuringThaiPostTransitionPeriod(): Boolean {
    val isTransitionEnabled = isEnabled(ToggleableFeature.ThaiPostTransition, false)

    // The when returns false straight from the function when the toggle is off, so the payload is
    // read only for an enabled toggle.
    val config = when {
        isTransitionEnabled -> payload(ToggleableFeature.ThaiPostTransition).payload
        else -> return false
    }

    if (config == null) {
        return false
    }

    // remember has no keys, so the parse and the clock comparison run once on first composition.
    // Later recompositions reuse that Boolean without checking the time again.
    return remember {
        try {
            val thaiPostTransitionPayload =
                Json.decodeFromString<ThaiPostTransitionPayload>(config.value.textValue())

            // Alpha and beta builds use the development end time
            val endAt = if (!"production".equals("alpha", ignoreCase = true) &&
                !"production".equals("beta", ignoreCase = true)
            ) {
                thaiPostTransitionPayload.endAtProd
            } else {
                thaiPostTransitionPayload.endAtDev
            }
            // Still in the transition period while the current time is before the end time
            Instant.now().isBefore(Instant.ofEpochSecond(endAt))
        } catch (e: Exception) {
            // Any exception from reading or decoding the payload, such as a JSON decoding error,
            // yields false, so an unreadable payload is treated as no transition period.
            false
        }
    }
}

/**
 * Maps a country code to display text from string resources. It must be called during composition
 * because stringResource is composable.
 */
@Composable
fun parseCountryCode(countryCode: String): String {
    return when (countryCode) {
        "TH" -> stringResource(id = R.string.countryThailand)
        else -> stringResource(id = R.string.countryThailand)
    }
}
