package accountlist

/** The account list's view model: the accounts and the LINE profile of the signed-in user. */
typealias AccountListViewModel = account.compose.AccountViewModel
