package app.ui.component

/** The bottom sheets' look (shape, scrim), as the kit's list parts hold it. */
typealias SheetDefaults = components.SheetDefaults
