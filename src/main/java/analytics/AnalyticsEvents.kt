package analytics

/**
 * The screens' click events as the coupon screens send them: an action on a screen with its
 * parameters (each value as text), sent through the tracker.
 */
object AnalyticsEvents {
    fun track(tracker: AnalyticsTracker, screen: String, action: String, vararg params: Pair<String, Any?>) =
        tracker.track(AnalyticsEvent.click(screen, action, *params.map { (key, value) -> key to value?.toString().orEmpty() }.toTypedArray()))

    fun trackEvent(tracker: AnalyticsTracker, screen: String, action: String, vararg params: Pair<String, Any?>) =
        track(tracker, screen, action, *params)

    fun log(tracker: AnalyticsTracker, screen: String, action: String) = track(tracker, screen, action)

    /** One action with one parameter, in the named form that the MyPayment payout editor's save sends (the screen as channelId, the action as event). */
    fun track(tracker: AnalyticsTracker, channelId: String, event: String, params: Pair<String, Any?>) = track(tracker, channelId, event, *arrayOf(params))
}

/** A screen's action, as the MyPayment terms screen tracks its consent. */
fun AnalyticsTracker.trackEvent(screen: String, action: String) = AnalyticsEvents.track(this, screen, action)

/** An event given by its parameters (the screen and the click target among them). */
fun trackingParamsOf(vararg params: Pair<String, String>) = AnalyticsEvent.of(*params)

/** A screen's click event by its action, in the static form that the MyPayment form's dialog actions call. */
fun logEvent(tracker: AnalyticsTracker, screenName: String, action: String) = AnalyticsEvents.track(tracker, screenName, action)

/** A click on a screen's component, as the onboarding's tracking effects send it. */
fun AnalyticsTracker.trackClickComponent(screen: String, component: String) = track(AnalyticsEvent.click(screen, component))

/** A click on a screen's component, in the form that the coupon filter's actions call. */
fun AnalyticsTracker.click(screen: String, component: String) = trackClickComponent(screen, component)

/** An action on a screen with its parameters, in the named form that the coupon listing's actions call (the screen as channelId, the action as series). */
fun AnalyticsTracker.logEvent(channelId: String, series: String, parameters: Array<Pair<String, String>> = emptyArray()) =
    AnalyticsEvents.track(this, channelId, series, *parameters)

/** An action on a screen with its parameters, in the named form that the coupon search's filter and sort actions call. */
fun AnalyticsTracker.track(screenName: String, eventName: String, vararg params: Pair<String, String>) =
    AnalyticsEvents.track(this, screenName, eventName, *params)

/** A click on a screen's element with its parameters, as the promotion's discount sheets build it. */
fun clickEvent(screen: String, element: String, vararg params: Pair<String, String>) = AnalyticsEvent.click(screen, element, *params)

/** An action on a screen with its parameters as a map, as the MyPayment address editor's copy and contact actions log it. */
fun AnalyticsTracker.logEvent(screenName: String, eventName: String, parameters: Map<String, String>) =
    AnalyticsEvents.track(this, screenName, eventName, *parameters.toList().toTypedArray())

/** A screen's action event, as the coupon create landing logs it. */
fun AnalyticsTracker.logAnalyticsEvent(screen: String, action: String) = AnalyticsEvents.track(this, screen, action)

/** A tap on a screen's button with its parameters, as the shipping company selector logs it. */
fun buttonTap(screen: String, button: String, vararg params: Pair<String, String>) = clickEvent(screen, button, *params)

/** A click on a screen with its parameters, as the top-selling products' screen builds it. */
fun buildEvent(screen: String, action: String, vararg params: Pair<String, String>) = AnalyticsEvent.click(screen, action, *params)

/** A search on the screen [value] (the event [eventProperties]), as the coupon's product picker tracks its queries. */
fun AnalyticsTracker.trackSearch(value: String, eventProperties: String) = track(AnalyticsEvent.of(value, eventProperties))
