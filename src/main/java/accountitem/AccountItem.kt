package accountitem

import account.components.AccountListItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.linecorp.renvizo.core.model.account.Account

/** An account's card in the account list: the list item of account.components under the name the list calls it by. */
@Composable
fun AccountItem(account: Account, onClick: () -> Unit, modifier: Modifier = Modifier) = AccountListItem(account, onClick, modifier)
