package app.di8

/**
 * The same three cases as Result, without any payload, for simple comparisons.
 */
enum class ResultStatus {
    Success, Loading, Error
}
