/*
 * Keeps a home-screen dashboard widget filled with four shop counters, the shop name and the time
 * of the last refresh. When the first widget is added, an alarm starts re-sending the widget
 * update broadcast on a fixed interval, and onDisabled cancels it when the last widget goes. Each
 * update runs the dashboard use case on an IO coroutine while the broadcast is held open. It then
 * pushes one RemoteViews to every requested id: buildUpdatedViews on success, buildErrorViews on
 * failure. Every view's tap opens MainActivity through a navigation deep link built by
 * createPendingIntent, and the generic error view reuses the model from the last success.
 */
package com.linecorp.renvizo.screenwidget.presentation.dashboard

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder
import com.linecorp.renvizo.MainActivity
import com.linecorp.renvizo.common.exception.NoActiveChannelIdException
import com.linecorp.renvizo.common.exception.UserNotLoggedInException
import com.linecorp.renvizo.screenwidget.domain.model.toUiModel
import com.linecorp.renvizo.screenwidget.presentation.dashboard.model.GetDashboardUiModel
import deeplink.Destination
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import res.R
import app.di8.Result
import usecase.GetDashboardUseCase
import util.formatDate

/**
 * Android creates the provider and calls its callbacks. Koin supplies the use case through inject,
 * so a Koin graph must be started before the first update reaches the fetch.
 */
class DashboardWidget : AppWidgetProvider(), KoinComponent {

    companion object

    /**
     * Set only after a successful fetch. While it is null, the generic error view shows the
     * placeholder shop name and dashes.
     */
    private var uiModel: GetDashboardUiModel? = null

    /**
     * Dispatchers.IO keeps the use case's work off the main thread that delivers broadcasts to
     * this provider.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Resolved lazily by Koin on first access, which happens inside the coroutine started in
     * onUpdate.
     */
    private val repository: GetDashboardUseCase by inject()

    /**
     * Chooses the layout by error type. Login and channel errors blank all four values to dashes
     * and send taps to Login (not logged in) or AccountList (no active channel). Any other error
     * keeps the cached counters visible, says the update failed and sends taps to MyShop.
     */
    private fun buildErrorViews(context: Context, error: Throwable): RemoteViews {
        Logger.instance.log("Get Error Remote Views to Display on Widget.")

        return when {
            error is UserNotLoggedInException || error is NoActiveChannelIdException -> {
                Logger.instance.log("Get Error Remote Views when User Not Logged In or Select Account.")

                val pendingIntent = when {
                    error is UserNotLoggedInException -> {
                        createPendingIntent(context, Destination.Login)
                    }
                    else -> createPendingIntent(context, Destination.AccountList)
                }

                // No model is read in this branch, so the shop name is the fixed placeholder. The
                // last-update slot shows the login-required text instead of a time.
                RemoteViews(context.packageName, R.layout.widget_dashboard).apply {
                    setOnClickPendingIntent(R.id.widget_container, pendingIntent)
                    setTextViewText(R.id.tv_shop_name, "MyShop")
                    setTextColor(R.id.tv_last_update, ContextCompat.getColor(context, R.color.gray_text_900))
                    setTextViewText(
                        R.id.tv_last_update,
                        context.resources.getString(R.string.widget_login_required)
                    )
                    // The refresh image is swapped for the error resource, so this state looks
                    // different from both the success view and the generic failure view.
                    setImageViewResource(R.id.iv_refresh, R.color.ic_error)
                    setTextViewText(
                        R.id.iv_refresh_desc,
                        context.resources.getString(R.string.widget_refresh_description)
                    )
                    setTextViewText(
                        R.id.tv_waiting_checkout_lb,
                        context.resources.getString(R.string.widget_waiting_checkout_label)
                    )
                    setTextViewText(
                        R.id.tv_expiring_invoice_lb,
                        context.resources.getString(R.string.widget_expiring_invoice_label)
                    )
                    setTextViewText(
                        R.id.tv_payment_pending_lb,
                        context.resources.getString(R.string.widget_payment_pending_label)
                    )
                    setTextViewText(
                        R.id.tv_waiting_checkout_value,
                        "-"
                    )
                    setTextViewText(
                        R.id.tv_expiring_invoice_value,
                        "-"
                    )
                    setTextViewText(
                        R.id.tv_payment_pending_value,
                        "-"
                    )
                    setTextViewText(
                        R.id.tv_shipment_rts_value,
                        "-"
                    )
                }
            }
            else -> {
                Logger.instance.log("Error Remote Views when Some Error Occurred.")
                RemoteViews(context.packageName, R.layout.widget_dashboard).apply {
                    val pendingIntent = createPendingIntent(context, Destination.MyShop)
                    setOnClickPendingIntent(R.id.widget_container, pendingIntent)
                    setImageViewResource(R.id.iv_refresh, R.drawable.ic_refresh)
                    setTextColor(
                        R.id.tv_last_update,
                        ContextCompat.getColor(context, R.color.gray_text_700)
                    )
                    setTextViewText(
                        R.id.tv_last_update,
                        context.resources.getString(R.string.widget_update_failed)
                    )
                    setTextViewText(
                        R.id.tv_waiting_checkout_lb,
                        context.resources.getString(R.string.widget_waiting_checkout_label)
                    )
                    setTextViewText(
                        R.id.tv_expiring_invoice_lb,
                        context.resources.getString(R.string.widget_expiring_invoice_label)
                    )
                    setTextViewText(
                        R.id.tv_payment_pending_lb,
                        context.resources.getString(R.string.widget_payment_pending_label)
                    )
                    setTextViewText(
                        R.id.iv_refresh_desc,
                        context.resources.getString(R.string.widget_refresh_description)
                    )

                    // Reuses the model from the last success, and each field falls back to a dash
                    // on its own. For example, with waitingCheckout 3 and expiringInvoice null,
                    // those two slots show 3 and a dash.
                    if (uiModel != null) {
                        setTextViewText(
                            R.id.tv_shop_name,
                            uiModel?.shopName ?: "MyShop",
                        )
                        setTextViewText(
                            R.id.tv_waiting_checkout_value,
                            "${uiModel?.data?.waitingCheckout ?: "-"}",
                        )
                        setTextViewText(
                            R.id.tv_expiring_invoice_value,
                            "${uiModel?.data?.expiringInvoice ?: "-"}",
                        )
                        setTextViewText(
                            R.id.tv_payment_pending_value,
                            "${uiModel?.data?.paymentPending ?: "-"}",
                        )
                        setTextViewText(
                            R.id.tv_shipment_rts_value,
                            "${uiModel?.data?.shipmentRts ?: "-"}",
                        )
                    } else {
                        // No success has been cached yet, so every value is a dash. The result
                        // matches the login-error view except for the tap target, icon and status
                        // text.
                        setTextViewText(
                            R.id.tv_shop_name,
                            "MyShop",
                        )
                        setTextViewText(
                            R.id.tv_waiting_checkout_value,
                            "-",
                        )
                        setTextViewText(
                            R.id.tv_expiring_invoice_value,
                            "-",
                        )
                        setTextViewText(
                            R.id.tv_payment_pending_value,
                            "-",
                        )
                        setTextViewText(
                            R.id.tv_shipment_rts_value,
                            "-",
                        )
                    }
                }
            }
        }
    }

    /**
     * Maps each Destination to a nav graph id, with Unknown sharing MyShop's flow. The
     * send_widget_tracking_event flag is always true, so every widget tap carries it as a
     * destination argument. NavDeepLinkBuilder then wraps graph, destination and arguments into an
     * activity PendingIntent aimed at MainActivity.
     */
    private fun createPendingIntent(context: Context, destination: Destination): PendingIntent {
        // Because this when is used as an expression with no else, it must cover every
        // Destination. A new destination will not compile until it is mapped here.
        val startDestination = when (destination) {
            Destination.Login -> R.id.loginFlow
            Destination.AccountList -> R.id.accountListFlow
            Destination.MyShop -> R.id.myShopFlow
            Destination.Unknown -> R.id.myShopFlow
        }

        val arguments = Bundle().apply {
            putBoolean("send_widget_tracking_event", true)
        }

        return NavDeepLinkBuilder(context)
            .setGraph(R.navigation.main_nav_graph)
            .setDestination(startDestination)
            .setArguments(arguments)
            .setComponentName(MainActivity::class.java)
            .createPendingIntent()

    }

    /**
     * Builds the success layout: shop name, the four counters taken straight from the model, and
     * the current local time as the last update. Unlike the error view, the counters have no dash
     * fallback, so whatever value the model holds, 0 included, is printed through its string form.
     */
    private fun buildUpdatedViews(
        context: Context, getDashboardUiModel: GetDashboardUiModel,
    ): RemoteViews {
        Logger.instance.log("Get Remote Views to Display on Widget.")

        return RemoteViews(context.packageName, R.layout.widget_dashboard).apply {
            setOnClickPendingIntent(
                R.id.widget_container,
                createPendingIntent(context, Destination.MyShop)
            )
            setTextViewText(R.id.tv_shop_name, getDashboardUiModel.shopName)

            // Format the current time
            val date = Calendar.getInstance().time
            // The pattern gives day, month and four-digit year, then 24-hour hours and minutes,
            // joined by a spaced hyphen.
            val dateFormat = "dd/MM/yyyy - HH:mm"
            val strDateFormated = formatDate(date, dateFormat)

            Logger.instance.log("Update Widget At: $strDateFormated")
            // The blue refresh icon marks a fresh update. The error views use ic_refresh or the
            // error resource instead.
            setImageViewResource(R.id.iv_refresh, R.drawable.ic_refresh_blue)
            setTextViewText(R.id.tv_last_update, strDateFormated)
            setTextViewText(
                R.id.iv_refresh_desc,
                context.resources.getString(R.string.widget_refresh_description)
            )
            setTextViewText(
                R.id.tv_waiting_checkout_lb,
                context.resources.getString(R.string.widget_waiting_checkout_label)
            )
            setTextViewText(
                R.id.tv_expiring_invoice_lb,
                context.resources.getString(R.string.widget_expiring_invoice_label)
            )
            setTextViewText(
                R.id.tv_payment_pending_lb,
                context.resources.getString(R.string.widget_payment_pending_label)
            )

            setTextViewText(
                R.id.tv_waiting_checkout_value,
                "${getDashboardUiModel.data.waitingCheckout}"
            )
            setTextViewText(
                R.id.tv_expiring_invoice_value,
                "${getDashboardUiModel.data.expiringInvoice}"
            )
            setTextViewText(
                R.id.tv_payment_pending_value,
                "${getDashboardUiModel.data.paymentPending}"
            )
            setTextViewText(
                R.id.tv_shipment_rts_value,
                "${getDashboardUiModel.data.shipmentRts}"
            )
            // Uses the same dark status colour as the login-error view. The generic failure view
            // uses the lighter gray_text_700.
            setTextColor(R.id.tv_last_update, ContextCompat.getColor(context, R.color.gray_text_900))
        }
    }

    /**
     * Runs when the first widget instance is added. It schedules a repeating broadcast of the
     * standard update action to this class, so onUpdate runs again each interval without the host
     * asking.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        Logger.instance.log("Register Alarm Manager to Schedule Auto-Update.")
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Get All Ids
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(context, DashboardWidget::class.java)
        val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(
            ComponentName(
                context, DashboardWidget::class.java
            )
        )
        // AppWidgetProvider's onReceive reads this extra and passes it to onUpdate as
        // appWidgetIds.
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)

        // Get PendingIntent
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Read from resources and used as the alarm interval, which AlarmManager takes in
        // milliseconds.
        val closeTime = context.resources.getInteger(R.integer.automatic_update_interval).toLong()
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent and only refreshes
        // its extras. Scheduling again with an equal PendingIntent replaces the earlier alarm
        // instead of adding a second one.
        alarmManager.setRepeating(
            AlarmManager.RTC,
            SystemClock.elapsedRealtime(),
            closeTime,
            pendingIntent
        )
    }

    /**
     * Only delegates. AppWidgetProvider's own onReceive turns the update, enabled and disabled
     * actions, the alarm's broadcast included, into the callbacks in this class.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
    }

    /**
     * Runs when the last widget instance is removed and stops the alarm set in onEnabled.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        Logger.instance.log("Cancel Alarm Manager After Remove Widget.")
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(context, DashboardWidget::class.java)
        val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(
            ComponentName(
                context, DashboardWidget::class.java
            )
        )
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        // This must match the onEnabled intent in action, class and request code for cancel to find
        // the alarm. The ids extra does not take part in the match.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // FLAG_CANCEL_CURRENT above has already cancelled the old PendingIntent. This call removes
        // the scheduled alarm that matches it.
        alarmManager.cancel(pendingIntent)
    }

    /**
     * Called by the host with the ids to redraw, and by the alarm with the ids stored in its
     * intent. Every id gets the same view, and the old view stays on screen until the coroutine
     * finishes.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Logger.instance.log("Update Dashboard Widget.")

        // The broadcast is kept open until the fetch below ends, so the process is not dropped
        // while it runs (null when onUpdate is called outside a broadcast).
        val pendingResult = goAsync()
        // The completion handler calls finish whether the block returns or throws. The held
        // broadcast is therefore released even if the use case fails with an exception.
        scope.launch {
            // The outcome picks the view. Success caches the model and renders it, an error
            // renders the error view, and any other Result variant leaves the widget unchanged.
            when (val result = repository.execute(null)) {
                is Result.Success -> {
                    // Cached before rendering so that a later generic failure can still show these
                    // counters.
                    uiModel = result.data.toUiModel()

                    val widgetView = buildUpdatedViews(context, result.data.toUiModel())
                    appWidgetManager.updateAppWidget(appWidgetIds, widgetView)
                }
                is Result.Error -> {
                    val errorView = buildErrorViews(context, result.throwable)
                    appWidgetManager.updateAppWidget(appWidgetIds, errorView)
                }
                else -> {

                }
            }
        }.invokeOnCompletion { pendingResult?.finish() }
    }
}
