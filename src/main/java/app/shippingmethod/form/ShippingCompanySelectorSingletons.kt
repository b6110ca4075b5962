/*
 * Supplies composable content for a shipping company selector. It provides the app bar title and a
 * per-company logo that Coil loads asynchronously from the company's image URL, using the current
 * Android context.
 */
package app.shippingmethod.form

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.runtime.core.AppBarScope
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingCompany

internal object ShippingCompanySelectorSingletons {

  val lambda1: @Composable AppBarScope.() -> Unit = {
    Text(text = stringResource(R.string.shipping_company_selector_title))
  }

  /**
   * When imageUrl is null, Coil shows the fallback drawable instead, and the loaded image fades
   * in. Crop scaling fills the 32dp circle, so logos that are not square lose their edges rather
   * than being letterboxed.
   */
  val lambda2: @Composable (ShippingCompany) -> Unit = {
    AsyncImage(
      model = ImageRequest.Builder(LocalContext.current)
        .data(it.imageUrl)
        .fallback(R.drawable.ic_shipping_company_fallback)
        .crossfade(true)
        .build(),
      contentDescription = null,
      modifier = Modifier.size(32.dp).clip(CircleShape),
      alignment = Alignment.Center,
      contentScale = ContentScale.Crop,
    )
  }
}
