package app.database

/** The accounts' table (its DAO) under the name the account repository gives it. */
typealias LocalAccountRepository = account.data.AccountRepository
