package listing

// The modal bottom sheet's state under the name that the payout editor's settlement sheet body takes it by.
typealias ListingScreenState = androidx.compose.material.ModalBottomSheetState
