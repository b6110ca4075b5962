/*
 * Closed set of form fields, with Unknown as one extra value beside the named inputs.
 */
package com.linecorp.renvizo.account.createaccount.domain.model

/**
 * Field definition
 */
enum class CreateAccountField {
    TermsOfUseCheckBox,
    AccountName,
    Email,
    Country,
    CompanyName,
    BusinessCategory,
    BusinessSubCategory,
    Unknown
}
