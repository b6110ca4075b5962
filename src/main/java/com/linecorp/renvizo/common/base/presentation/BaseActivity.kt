/*
 * Base activity that sets up the screen in onCreate from overridable hooks, routes new intents,
 * owns one reusable progress dialog and sends tracking events. onCreate applies the optional
 * theme, layout, toolbar, up button and title in that order, then registers
 * AppNoticeSchedulerViewModel as a lifecycle observer. onNewIntent passes through handleIntent,
 * which either starts the intent and finishes or calls onIntentNotHandled. The progress dialog is
 * created on first show and dismissed and dropped in onDestroy, with every failure logged rather
 * than thrown.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.linecorp.renvizo.common.base.presentation

import android.content.Intent
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.linecorp.renvizo.common.appnotice.AppNoticeSchedulerViewModel
import dialog.ProgressDialog
import app.repository.ChannelPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import timber.log.Timber
import tracking.TrackingEvent
import tracking.TrackingSender

open class BaseActivity : AppCompatActivity() {

    // Resolved from the dependency-injection scope of this component.
    protected val channelViewModel: ChannelPreferences
            by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
                // SYNCHRONIZED lazy, so ChannelPreferences is resolved once with no qualifier or
                // parameters, even on first access from several threads.
                getKoinScope()
                    .get<ChannelPreferences>(
                        ChannelPreferences::class,
                        null,
                        null
                    )
            }

    // Resolved against this activity's view model store and default creation extras.
    protected val appNoticeSchedulerViewModel: AppNoticeSchedulerViewModel
            by lazy(mode = LazyThreadSafetyMode.NONE) {
                // NONE lazy is not thread-safe, so read it on the main thread only; it is first
                // read by onCreate when it registers the lifecycle observer.
                resolveViewModel(
                    AppNoticeSchedulerViewModel::class,
                    viewModelStore,
                    null,
                    defaultViewModelCreationExtras,
                    null,
                    getKoinScope(),
                    null
                )
            }
    /**
     * Null until the first showProgressDialog call and reset to null in onDestroy.
     */
    private var progressDialog : ProgressDialog? = null

    /**
     * Each hook returns null by default, which makes onCreate skip its step.
     */
    @LayoutRes
    protected open fun getLayoutResId(): Int? = null

    @StyleRes
    protected open fun getThemeResourceId(): Int? = null

    @IdRes
    protected open fun getToolbarResId(): Int? = null

    @StringRes
    protected open fun getTitleResId(): Int? = null

    @CallSuper
    protected override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so the inflated views use it.
        getThemeResourceId()?.let { setTheme(it) }
        super.onCreate(savedInstanceState)
        getLayoutResId()?.let { setContentView(it) }
        // The toolbar is looked up after setContentView, so its id must be in the layout from
        // getLayoutResId.
        getToolbarResId()?.let {
            setSupportActionBar(findViewById<Toolbar>(it))
        }
        // Null when no toolbar was set and the theme has no action bar, and then the up button and
        // title are skipped.
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(isDisplayHomeAsUp())
            getTitleResId()?.let { actionBar.title = getString(it) }
        }
        lifecycle.addObserver(appNoticeSchedulerViewModel)
    }

    protected open fun isDisplayHomeAsUp(): Boolean {
        return false
    }

    @CallSuper
    protected override fun onDestroy() {
        try {
            // A failed dismiss is only logged, so super.onDestroy still runs.
            progressDialog?.dismiss()
        } catch (e: kotlin.Exception) {
            Timber.e(e)
        }
        progressDialog = null
        super.onDestroy()
    }

    @CallSuper
    protected override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only new intents reach handleIntent here, not the one that created the activity.
        handleIntent(intent)
    }

    protected open fun handleIntent(intent: Intent?) {
        // With the defaults, shouldHandleIntent returns false and onIntentNotHandled does nothing,
        // so a new intent has no effect.
        if (shouldHandleIntent(intent)) {
            startActivityAndFinish(intent)
        } else {
            onIntentNotHandled()
        }
    }

    protected open fun onIntentNotHandled() {}

    protected open fun startActivityAndFinish(intent: Intent?) {
        startActivity(intent)
        finish()
    }

    protected open fun shouldHandleIntent(intent: Intent?) = false

    protected fun logEvent(event: TrackingEvent) {
        // The event is sent only when getRefreshToken is non-null; a blank value still sends it,
        // but without the "channelId" param.
        channelViewModel.getRefreshToken()?.let { channelId ->
            if (!channelId.isBlank()) {
                event.params["channelId"] = channelId
            }

            TrackingSender.send(event)
        }
    }

    open fun showProgressDialog() {
        try {
            // A single dialog instance is reused across calls.
            if (progressDialog == null) {
                progressDialog = ProgressDialog(this)
            }
            progressDialog?.show()
        } catch (e: kotlin.Exception) {
            Timber.e(e)
        }
    }

    open fun hideProgressDialog() {
        try {
            // Hiding dismisses only a showing dialog and keeps the instance for the next show.
            if (progressDialog?.isShowing == true) {
                progressDialog?.dismiss()
            }
        } catch (e: kotlin.Exception) {
            Timber.e(e)
        }
    }
}
