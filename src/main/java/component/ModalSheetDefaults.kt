package component

/** The app's bottom sheet shape and scrim (BottomSheetStyle), under the name that the onboarding wizard's sheet layout reads. */
typealias ModalSheetDefaults = app.ui.component.BottomSheetStyle
