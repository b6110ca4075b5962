/*
 * Singleton ProductRoute2 destination built from report/details; toString gives ErrorReportScreen.
 */
package app.route2

data object ErrorReportScreenRoute : ProductRoute2("report/details") {
    override fun toString(): String {
        return "ErrorReportScreen"
    }
}
