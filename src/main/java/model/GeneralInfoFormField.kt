package model

/** The general info's fields under the name that its editor keys their errors by. */
typealias FormField = form.GeneralInfoField
