/*
 * Lists six help categories as constants in fixed declaration order.
 */
package app.settings

enum class HelpCategory {
    Announcement,
    WelneLin,
    Dashboard,
    Product,
    Inventory,
    GettingStarted,
}
