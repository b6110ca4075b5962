/*
 * Singleton ProductRoute2 destination built from report/notice; toString gives ErrorReportDialog.
 */
package app.route2

data object ErrorReportDialogRoute : ProductRoute2("report/notice") {
    override fun toString(): String {
        return "ErrorReportDialog"
    }
}
