/*
 * Maps each maintenance status to its lowercase string code.
 */
package app.maintenance

enum class MaintenanceStatus(
    val code: String,
) {
    Pending("pending"),
    Expired("expired"),
    Active("active"),
}
