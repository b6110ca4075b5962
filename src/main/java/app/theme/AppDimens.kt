package app.theme

/** The kit's sizes (app.ui.component.AppDimens) under the package that the sticker panel imports them from. */
typealias AppDimens = app.ui.component.AppDimens
