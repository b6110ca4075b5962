package analytics

/**
 * One user action to track: the screen (or feature path) it happened on, what was done there, and
 * its parameters. [AnalyticsTracker.track] hands it to the event-collector SDK.
 */
data class AnalyticsEvent(
    val screen: String,
    val trackingCode: String,
    val params: Map<String, String> = emptyMap(),
) {
    companion object {
        fun create(action: String, label: String, vararg property: Pair<String, String>) =
            AnalyticsEvent(action, label, property.toMap())

        fun create(action: String, label: String, property: Pair<String, String>) =
            AnalyticsEvent(action, label, mapOf(property))

        /** An event named by its business path and action, with parameters (the promotion editor's form). */
        @JvmName("createNamed")
        fun create(bizzName: String, actionName: String, vararg params: Pair<String, Any>) =
            AnalyticsEvent(bizzName, actionName, params.associate { it.first to it.second.toString() })

        /** A screen's named event with parameters (the promotion sort sheet's form). */
        @JvmName("createOfScreen")
        fun create(screenName: String, eventName: String, vararg params: Pair<String, CharSequence>) =
            AnalyticsEvent(screenName, eventName, params.associate { it.first to it.second.toString() })

        /** An event of a screen's section, with parameters (the promotion discount step's form). */
        @JvmName("createOfSection")
        fun create(screen: String, section: String, vararg params: Pair<String, Any?>) =
            AnalyticsEvent(screen, section, params.associate { it.first to it.second.toString() })

        /** An event given only as parameters ([of]), as the product search creates it. */
        fun create(vararg params: Pair<String, String>) = of(*params)
        /** A screen's event with no properties, named as the dashboard's listing names it. */
        fun create(screenName: String, label: String) = AnalyticsEvent(screenName, label)

        /** A click on a dashboard report's [source] (the metric whose details open), as the product insight names [click]. */
        @JvmName("createOfSource")
        fun create(screen: String, source: String?) = click(screen, source.orEmpty())

        /** A click on a dashboard report's metric ([value]), as the accumulative sales' cards name [click]. */
        @JvmName("createOfValue")
        fun create(eventName: String, value: String?, vararg params: Pair<String, String>) = click(eventName, value.orEmpty(), *params)

        fun standard(screenName: String, name: String, params: Array<Pair<String, String>> = emptyArray()) =
            AnalyticsEvent(screenName, name, params.toMap())

        fun of(screen: String, action: String, vararg params: Pair<String, String>) =
            AnalyticsEvent(screen, action, params.toMap())

        /** An event given only as parameters ([of]), as the chat screen names it. */
        fun ofPairs(vararg params: Pair<String, String>) = of(*params)

        /** A screen's event of a type, as the promotion editor names [of]. */
        fun from(screenName: String, type: String, vararg params: Pair<String, String>) = of(screenName, type, *params)

        /** A screen's event named by its tracking id (the chat options sheet's form of [of]). */
        fun of(screen: String, trackingId: String) = AnalyticsEvent(screen, trackingId)

        /** An event given only as parameters: the screen and the click target are two of them. */
        fun of(vararg params: Pair<String, String>): AnalyticsEvent {
            val map = params.toMap()
            return AnalyticsEvent(map["screen"].orEmpty(), map["clickTarget"].orEmpty(), map)
        }

        /** A limit's values as one parameter: joined by commas, or [default] when none is given (no limit). */
        fun joinOrDefault(values: List<String>, default: String) = values.ifEmpty { null }?.joinToString(",") ?: default

        fun limitValue(values: List<String>, default: String) = joinOrDefault(values, default)

        /** What was shown on a screen (or feature). */
        fun impression(screen: String, vararg params: Pair<String, String>) = AnalyticsEvent(screen, "impression", params.toMap())

        fun custom(name: String, vararg params: Pair<String, String>) = AnalyticsEvent("", name, params.toMap())

        /** A screen's view, given by its parameters (the screen is one of them). */
        fun screenView(vararg params: Pair<String, String>): AnalyticsEvent =
            params.toMap().let { AnalyticsEvent(it["screen"].orEmpty(), "oaplusmyshop.view", it) }

        /** A click on a row of [screen], as the settings screen names it. */
        fun screen(screen: String, clickTarget: String) = click(screen, clickTarget)

        /** A click on [clickTarget] of [screen]. */
        fun click(screen: String, clickTarget: String, vararg params: Pair<String, String>) =
            AnalyticsEvent(screen, "oaplusmyshop.click", mapOf("screen" to screen, "clickTarget" to clickTarget) + params)

        /** A click given by its parameters (the screen and the click target among them), as the chat thread list tracks it. */
        fun clickEvent(vararg params: Pair<String, String>) = params.toMap().let { click(it["screen"].orEmpty(), it["clickTarget"].orEmpty()) }

        /** A screen's named event, as the chat thread list tracks its fee banner's links. */
        fun screenEvent(screen: String, name: String) = AnalyticsEvent(screen, name)
    }
}

/** An event of a screen (or feature): what was done there and its parameters. */
fun trackingEvent(screen: String, action: String, vararg params: Pair<String, String>) = AnalyticsEvent.of(screen, action, *params)

/** An event given only as parameters (the screen and the click target among them), as the product selection sends it. */
fun analyticsEventOf(vararg params: Pair<String, String>) = AnalyticsEvent.of(*params)

/** An event of a screen with its parameters, as the flash-sale listing names it. */
fun analyticsEvent(screen: String, action: String, vararg params: Pair<String, String>) = AnalyticsEvent.of(screen, action, *params)

/** An event of a screen's action, as the total sales per month's metric titles create it. */
fun createEvent(screen: String, action: String) = AnalyticsEvent.of(screen, action)
