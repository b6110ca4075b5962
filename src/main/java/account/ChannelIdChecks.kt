package account

import com.linecorp.renvizo.core.model.account.ChannelId
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** A channel id is not blank when it is given and its value is not blank. */
@OptIn(ExperimentalContracts::class)
fun ChannelId?.isNotBlank(): Boolean {
    contract { returns(true) implies (this@isNotBlank != null) }
    return this != null && value.isNotBlank()
}

/** A channel id's text is valid (validation.isValidChannelId), in the receiver form that the MyPayment form reads its extras with. */
fun String.isValidChannelId(): Boolean = validation.isValidChannelId(this)
