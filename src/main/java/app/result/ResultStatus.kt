/*
 * Lists the three statuses a result can report.
 */
package app.result

enum class ResultStatus {
    Success,
    Loading,
    Error
}
