package account.data

/** The accounts' DAO under the name the account settings repository gives it. */
typealias AccountDao = AccountRepository
