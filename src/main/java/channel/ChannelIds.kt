package channel

import com.linecorp.renvizo.core.model.account.ChannelId
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** A channel id is valid when it is given and not blank. */
@OptIn(ExperimentalContracts::class)
fun ChannelId?.isValid(): Boolean {
    contract { returns(true) implies (this@isValid != null) }
    return this != null && value.isNotBlank()
}
