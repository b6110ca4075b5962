package ui

import androidx.annotation.DrawableRes

/** The icons of an app bar's action buttons, as the MyPayment form's contact button names them. */
enum class ActionIcon(@DrawableRes val drawable: Int) {
    /** The contact centre's icon. */
    Default(app.R.drawable.ic_contact_center),
}
