package emptystate

import app.resources2.AccountStrings
import com.linecorp.renvizo.R

/** What the account list shows when the user has no account yet: its image, title and description. */
object AccountListEmptyState {
    val image: Int = AccountStrings.placeholderImage
    val title: Int = R.string.account_list_empty_title
    val description: Int = R.string.account_list_empty_description
}
