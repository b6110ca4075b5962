package app.ui.component

/** The design system's shapes under the kit's package, as the quick reply list imports them. */
typealias AppShapes = designsystem.AppShapes
