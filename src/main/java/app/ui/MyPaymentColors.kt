package app.ui

/** The MyPayment submission dialogs' check mark: a green tick on a light green circle. */
val CheckedIconBackgroundColor = paletteColor16
val CheckedIconTintColor = paletteColor14
