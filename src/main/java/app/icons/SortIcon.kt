package app.icons

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/** The sort icon that a list header's sort heading leads with. */
val sortIcon: @Composable () -> Unit = { Icon(painterResource(app.shipment.R.drawable.ic_sort), contentDescription = null) }
