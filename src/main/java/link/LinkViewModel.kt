package link

/** The account list picks the active channel through the activity's auth view model. */
typealias LinkViewModel = auth.AuthViewModel
