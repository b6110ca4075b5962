package repository

/** The use cases' name for the account-creation repository. */
typealias CreateAccountRepository = app.createaccount.domain.CreateAccountRepository
