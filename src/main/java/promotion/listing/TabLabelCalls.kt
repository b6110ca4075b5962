package promotion.listing

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.component.TabLabelScope
import feature.welmetia.filter.ListingTab

// The tab label's parts in the forms that the promotion tabs call them, inside the label's own row.

@Composable
fun RowScope.LabelSpacer() = TabLabelScope(this).LabelSpacer()

@Composable
fun RowScope.CountBadge(visible: Boolean, content: @Composable BoxScope.() -> Unit) =
    TabLabelScope(this).CountBadge(selected = visible, content = content)

@Composable
fun ListingTab.getFullName(): String = fullName
