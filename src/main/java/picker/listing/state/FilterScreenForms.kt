package picker.listing.state

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.component.AppBarNavScope
import app.ui.component.TagColor
import shipping.ShippingMethodFilter

/** A filter tag's label: its name in the app's language. */
@Composable
internal fun FilterLabel(filter: ShippingMethodFilter) = Text(filter.fullName)

/** The filter's tag, selected (enable) while its option is picked. */
@Composable
internal fun Tag(enable: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit, color: TagColor) =
    app.ui.component.Tag(onClick = onClick, selected = enable, color = color, content = content)

/** The filter screen's app bar: its title and the close button before it. */
@Composable
internal fun MyShopAppBar(title: @Composable () -> Unit, leadingIcon: @Composable AppBarNavScope.() -> Unit) =
    app.ui.component.MyShopAppBar(title = { title() }, navigationIcon = leadingIcon, endContent = {})
