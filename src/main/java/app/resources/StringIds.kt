/*
 * Holds dashboard string ids as Int properties taken from the R class. They cover comparison
 * captions and the storefront-view and visitor metrics.
 */
package app.resources

/** String ids of the screens that read them here, each a resource of values/strings_kit_holders.xml. */
object StringIds {
    /**
     * Captions comparing against the previous day, hour and month.
     */
    val fromPreviousDay: Int = R.string.app_resources_string_ids_from_previous_day
    val fromPreviousHour: Int = R.string.app_resources_string_ids_from_previous_hour
    val fromPreviousMonth: Int = R.string.app_resources_string_ids_from_previous_month
    /**
     * Storefront views and visitors each have a full name and two descriptions, one for each time
     * window: since the beginning of the day and the last 60 minutes.
     */
    val totalStorefrontViewDescriptionBeginningOfTheDay: Int = R.string.app_resources_string_ids_total_storefront_view_description_beginning_of_the_day
    val totalStorefrontViewDescriptionLast60Minutes: Int = R.string.app_resources_string_ids_total_storefront_view_description_last60_minutes
    val totalStorefrontViewFullName: Int = R.string.app_resources_string_ids_total_storefront_view_full_name
    val totalVisitorsDescriptionBeginningOfTheDay: Int = R.string.app_resources_string_ids_total_visitors_description_beginning_of_the_day
    val totalVisitorsDescriptionLast60Minutes: Int = R.string.app_resources_string_ids_total_visitors_description_last60_minutes
    val totalVisitorsFullName: Int = R.string.app_resources_string_ids_total_visitors_full_name
}
