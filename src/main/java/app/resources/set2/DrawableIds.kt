package app.resources.set2

import app.resources.R

/** The top-selling products' drawables: the expand arrow of the columns' info. */
object DrawableIds {
    val animatedVisibilityIcon: Int = R.drawable.ic_chevron_down
}
