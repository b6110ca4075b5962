package io

import com.linecorp.renvizo.core.model.account.Account

/** Stores an account's role by its value. */
class RoleConverter {
    fun roleToString(role: Account.Role): String = role.value

    fun stringToRole(value: String): Account.Role = Account.Role.fromValue(value)
}

/** Stores an account's status by its value. */
class StatusConverter {
    fun statusToString(status: Account.Status): String = status.value

    fun stringToStatus(value: String): Account.Status = Account.Status.fromValue(value)
}
