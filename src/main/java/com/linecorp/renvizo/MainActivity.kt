/*
 * Hosts the navigation graph inside a drawer layout and routes between screens from drawer menu
 * taps, launch intents and view-model state. onCreate has to run its steps in order. bindViews
 * sets the drawer, the navigation view and the NavController that every later step reads. Then the
 * header, drawer listener and menu listeners are attached, the launching intent's extras are
 * routed, and only then are the view models observed. The chat drawer view model holds a drawer
 * open or closed state that is kept in step with the real DrawerLayout in both directions, while
 * the notification view model drives the notification badge and passes errors on to the top
 * fragment.
 */
package com.linecorp.renvizo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import auth.AuthViewModel
import app.maintenance.BadgeState
import app.callback.ProductCallback
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.navigation.NavigationView
import com.linecorp.renvizo.common.base.presentation.BaseActivity
import com.linecorp.renvizo.common.base.presentation.BaseFragment
import com.linecorp.renvizo.core.model.account.Account
import common.observe
import announcement.model.ChatDrawerState
import announcement.model.ChatDrawerViewModel
import extensions.openContactStaff
import fragment.FragmentManagerUtils
import globalnotification.GlobalNotificationViewModel
import globalnotification.GlobalNotificationViewState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.DrawableRes
import app.resources2.IdRes
import app.resources2.LayoutRes
import resources.StringRes
import resources.StyleRes
import tracking.TrackingEvent

/**
 * Implements ProductCallback through onFirst and onSecond, which lock and unlock the drawer.
 */
class MainActivity : BaseActivity(), ProductCallback {

    companion object

    private val accountViewModel by viewModel<AuthViewModel>()

    private val navigationViewModel by viewModel<GlobalNotificationViewModel>()

    private val drawerViewModel by viewModel<ChatDrawerViewModel>()

    /**
     * Fetched through getInstance on every access instead of being stored, and read only in
     * onResume.
     */
    private val appsFlyer: AppsFlyerLib
        get() = AppsFlyerLib.getInstance()

    /**
     * These lateinit views are assigned in bindViews and setupAccountHeader, so reading any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var navHostFragment: NavHostFragment

    private lateinit var navController: NavController

    private lateinit var appBarConfiguration: AppBarConfiguration

    private lateinit var txtAccountName: TextView

    private lateinit var imgAccount: ImageView

    private lateinit var navView: NavigationView

    private lateinit var drawerLayout: DrawerLayout

    /**
     * True only in the two seconds after a first back press on a top-level destination. A second
     * press in that window finishes the activity.
     */
    private var exitPending: Boolean = false

    /**
     * Passed to AppBarConfiguration, so these destinations show the drawer toggle rather than an
     * up arrow. onBackPressed also checks this set before it asks for the double press.
     */
    private val topLevelIds = setOf(
        IdRes.nav_top_level_main,
        IdRes.nav_top_level_secondary,
        IdRes.nav_my_shop,
        IdRes.nav_chat,
        IdRes.nav_notification
    )

    /**
     * Receives every notification view state, not only errors. handleErrorEvent also refreshes the
     * notification badge from it.
     */
    private val errorObserver = Observer<GlobalNotificationViewState> { handleErrorEvent(it) }

    /**
     * Codes 1, 2, 3 and 5 each lead to a screen. The default -1 and any other value fall through
     * the when and do nothing.
     */
    private fun handleIntentNavigation(navigationType: Int, channelId: String?) {
        when (navigationType) {
            2 -> {
                // Navigate to the notification list unless it is already shown
                val currentFragment = FragmentManagerUtils.topFragment(supportFragmentManager).toString()
                if (!currentFragment.contains("NotificationListFragment")) {
                    navController.navigate(IdRes.notification_list)
                }
            }
            1 -> {
                // Navigate to the thread list unless it is already shown
                val currentFragment = FragmentManagerUtils.topFragment(supportFragmentManager).toString()
                if (!currentFragment.contains("ThreadListFragment")) {
                    navController.navigate(IdRes.thread_list)
                }
            }
            // With no channel id the branch returns early, so neither the channel call nor the
            // navigation happens.
            3 -> {
                // Select the channel, then navigate to the notification list
                if (channelId == null) return

                channelViewModel.setAccessToken(channelId)
                navController.navigate(IdRes.notification_list)
            }
            5 -> {

                // The graph resolves the URI from the string resource to whichever destination
                // declares a matching deep link.
                val navOptionBuilder = NavDeepLinkRequest.Builder
                    .fromUri(
                        Uri.parse(getString(StringRes.deep_link_navigation_target))
                    )
                val navOption = navOptionBuilder.build()
                navController.navigate(navOption)
            }
        }
    }

    /**
     * Handles system bars and display cutout together. For example, a 24px status bar and a 48px
     * navigation bar give top padding 24 and bottom padding 48. Returning CONSUMED stops the
     * insets from reaching the view's children.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Apply the insets as padding on every side and consume them.
        val params = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout()
        )
        v.setPadding(
            params.left,
            params.top,
            params.right,
            params.bottom
        )
        return WindowInsetsCompat.CONSUMED
    }

    private fun updateAccountHeader(account: Account) {
        txtAccountName.text = account.displayName
        // The placeholder shows until the image loads, and the circle crop is applied on top of
        // the center crop.
        Glide.with(this)
            .load(account.profileImageUrl)
            .placeholder(DrawableRes.placeholder_account)
            .centerCrop()
            .apply(RequestOptions.circleCropTransform())
            .into(imgAccount)
    }

    /**
     * Writes the real drawer state back into the view model, so the drawerStateLive observer sees
     * a state that already matches and leaves the drawer alone. Opening also logs a view event and
     * refreshes the counter.
     */
    private fun setupDrawerListener() {
        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(view: View) {
                drawerViewModel.setState(ChatDrawerState.OPENED)
                logEvent(TrackingEvent(category = "view",
                            action = "oaplusmyshop.view",
                    label = mapOf("screen" to "navigationmenu")))
                navigationViewModel.getCounter()
            }

            override fun onDrawerClosed(view: View) {
                drawerViewModel.setState(ChatDrawerState.CLOSED)
            }

            override fun onDrawerStateChanged(newState: Int) {
                // no-op
            }

            override fun onDrawerSlide(view: View, slideOffset: Float) {
                // no-op
            }
        })
    }

    /**
     * Returns quietly if the menu item or the badge text view is missing. A count of zero or less
     * removes any badge view.
     */
    private fun setBadgeCount(itemId: Int, count: Int) {

        val menuItem = navView.menu.findItem(itemId) ?: return

        if (count > 0) {
            val menuView = LayoutInflater.from(this).inflate(LayoutRes.menu_badge_count, null)
            val badgeCounter = menuView.findViewById<TextView>(IdRes.badge_count) ?: return
            // Counts above 99 show the overflow string, so 150 shows that string while 99 shows
            // "99".
            badgeCounter.text = if (count > 99) getString(StringRes.badge_count_overflow) else count.toString()
            menuItem.actionView = menuView
        } else {
            menuItem.actionView = null
        }
    }

    /**
     * Replaces any count view on the item with the plain dot layout.
     */
    private fun showBadgeDot(itemId: Int) {
        val menuItem = navView.menu.findItem(itemId) ?: return
        menuItem.actionView = LayoutInflater.from(this).inflate(LayoutRes.menu_badge_dot, null)
    }

    private fun bindViews() {
        drawerLayout = findViewById(IdRes.drawer_layout)
        navView = findViewById(IdRes.nav_view)
        // The cast throws if the container holds a fragment other than a NavHostFragment.
        navHostFragment = supportFragmentManager.findFragmentById(IdRes.nav_host_fragment) as NavHostFragment

        navController = navHostFragment.navController
        appBarConfiguration = AppBarConfiguration(topLevelIds, drawerLayout)

        setupActionBarWithNavController(navController, appBarConfiguration)
        // Menu items without their own click listener navigate to the destination whose id matches
        // the item id.
        navView.setupWithNavController(navController)
    }

    private fun setupMenuClicks() {
        // Each listener here returns true, which consumes the tap before the listener installed by
        // setupWithNavController can navigate to the item's id.
        navView.menu.findItem(IdRes.nav_my_shop).setOnMenuItemClickListener {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START)
            }

            logEvent(
                TrackingEvent(
                    category = "click",
                    action = "oaplusmyshop.click",
                    label = mapOf(
                        "screen" to "navigationmenu",
                        "clickTarget" to "click-myshop-menu",
                    ),
                ),
            )

            val navRequestOptionBuilder =
                NavDeepLinkRequest.Builder.fromUri(
                    Uri.parse(getString(StringRes.deep_link_my_shop).replace("{path}", "getting-started")),
                )
            val navRequestOption = navRequestOptionBuilder.build()

            navController.navigate(navRequestOption)

            true
        }

        navView.menu.findItem(IdRes.nav_chat).setOnMenuItemClickListener {

            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START)
            }

            logEvent(TrackingEvent(category = "click",
                            action = "oaplusmyshop.click",
                label = mapOf("screen" to "navigationmenu",
                            "clickTarget" to "click-chat-menu")))

            val navRequestOptionBuilder = NavDeepLinkRequest.Builder
                .fromUri(
                    Uri.parse(getString(StringRes.deep_link_chat))
                )
            val navRequestOption = navRequestOptionBuilder.build()
            navController.navigate(navRequestOption)
            true
        }

        navView.menu.findItem(IdRes.nav_notification).setOnMenuItemClickListener {

            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START)
            }

            logEvent(
                TrackingEvent(
                    category = "click",
                    action = "oaplusmyshop.click",
                    label = mapOf(
                        "screen" to "navigationmenu",
                        "clickTarget" to "click-notification-menu",
                    ),
                ),
            )

            // Marks the counter read before leaving for the notification screen.
            navigationViewModel.markCounterRead()
            val navRequestOptionBuilder = NavDeepLinkRequest.Builder
                .fromUri(
                    Uri.parse(getString(StringRes.deep_link_notification))
                )
            val navRequestOption = navRequestOptionBuilder.build()
            navController.navigate(navRequestOption)
            true
        }

        navView.menu.findItem(IdRes.nav_contact_staff).setOnMenuItemClickListener {

            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START)
            }

            logEvent(
                TrackingEvent(
                    category = "click",
                    action = "oaplusmyshop.click",
                    label = mapOf(
                        "screen" to "navigationmenu",
                        "clickTarget" to "click-contactstaff-menu",
                    ),
                ),
            )

            // Unlike the other items, this one does not navigate inside the graph.
            openContactStaff(this)
            true
        }

        // This item logs no tracking event before navigating.
        navView.menu.findItem(IdRes.nav_link).setOnMenuItemClickListener {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START)
            }

            val navRequestOptionBuilder = NavDeepLinkRequest.Builder
                .fromUri(
                    Uri.parse(getString(StringRes.deep_link_nav_link))
                )
            val navRequestOption = navRequestOptionBuilder.build()
            navController.navigate(navRequestOption)
            true
        }
    }

    private fun setupAccountHeader() {
        // Expects the navigation view to have a header at index 0. Assigns the header views that
        // updateAccountHeader writes to, so this must run before observeViewModels.
        val headerView = navView.getHeaderView(0)
        txtAccountName = headerView.findViewById(IdRes.txt_account_name)
        imgAccount = headerView.findViewById(IdRes.img_account)
        headerView.setOnClickListener { view ->
            drawerLayout.closeDrawer(GravityCompat.START)
            navigationViewModel.dismissCounter()

            logEvent(
                TrackingEvent(
                    category = "click",
                    action = "oaplusmyshop.click",
                    label = mapOf(
                        "screen" to "navigationmenu",
                        "clickTarget" to "click-changeaccount-menu",
                    ),
                ),
            )

            // Navigates by destination id with no arguments.
            navController.navigate(
                IdRes.change_account,
                null,
            )
        }
    }

    private fun observeViewModels() {
        val accountLiveData = accountViewModel.account

        // A null account leaves the header showing whatever it showed before.
        accountLiveData.observe(this) { account ->
            if (account != null) {
                updateAccountHeader(account)
            }
        }
        this@MainActivity.observe(navigationViewModel.getViewState(), errorObserver)
        lifecycleScope.launch {

            // Collects for as long as lifecycleScope lives. Visible shows the count, Hidden shows
            // the dot, and any other state leaves the chat item unchanged.
            drawerViewModel.badgeType.collect { badgeState ->
                when (badgeState) {
                    is BadgeState.Visible -> setBadgeCount(IdRes.nav_chat, badgeState.count)
                    is BadgeState.Hidden -> showBadgeDot(IdRes.nav_chat)
                    else -> Unit
                }
            }
        }
        // Acts only when the drawer differs from the state, so the setState calls made by the
        // drawer listener cause no further open or close.
        drawerViewModel.drawerStateLive.observe(this) {
            when (it) {
                ChatDrawerState.OPENED -> {
                    if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        drawerLayout.openDrawer(GravityCompat.START)
                    }
                }

                else -> {
                    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        drawerLayout.closeDrawer(GravityCompat.START)
                    }
                }
            }
        }
    }

    private fun handleErrorEvent(it: GlobalNotificationViewState) {
        // Runs on every state, so a counter of 0 clears the notification badge even when there is
        // no error.
        setBadgeCount(IdRes.nav_notification, it.counter)

        if (it.isError) {
            // The error reaches only a top fragment that is a BaseFragment. With any other
            // fragment it is dropped.
            when (val fragment = FragmentManagerUtils.topFragment(supportFragmentManager)) {
                is BaseFragment -> {
                    fragment.handleCommonError(it.error)
                }
            }
        }
    }

    override fun onFirst() {
        // The guard is needed because the callback may arrive before bindViews has assigned the
        // drawer.
        if (::drawerLayout.isInitialized) {
            drawerLayout.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
            )
        }
    }

    override fun onSecond() {
        if (::drawerLayout.isInitialized) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
    }

    /**
     * Works in this order: an open drawer closes first. Then, if the chat drawer view model
     * reports open on a top-level destination, the first press shows a toast and a second press
     * within 2000 ms finishes. In every other case the default back handling runs.
     */
    override fun onBackPressed() {

        when {
            drawerLayout.isDrawerOpen(GravityCompat.START) -> {
                drawerLayout.closeDrawer(GravityCompat.START)
            }

            drawerViewModel.isOpen -> {
                val currentDest = navController.currentDestination
                if (topLevelIds.contains(currentDest?.id)) {
                    if (exitPending) {
                        exitPending = false
                        finish()
                    } else {
                        exitPending = true
                        Toast.makeText(this, getString(StringRes.press_back_again_to_exit), Toast.LENGTH_SHORT).show()

                        // Clears the pending flag after two seconds. A press at 1.5s finishes,
                        // while one at 2.5s starts a new wait.
                        lifecycleScope.launch {
                            delay(2000L)
                            exitPending = false
                        }
                    }
                } else {
                    super.onBackPressed()
                }
            }

            else -> {
                super.onBackPressed()
            }
        }
    }

    /**
     * Returns true without inflating any menu resource.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * The layout, theme and toolbar ids are supplied to BaseActivity through these overrides.
     */
    override fun getLayoutResId(): Int? {
        return LayoutRes.activity_main
    }

    override fun getThemeResourceId(): Int? {
        return StyleRes.theme_main
    }

    override fun getToolbarResId(): Int? {
        return IdRes.toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Draws behind the system bars, which is why the navigation view pads itself with the
        // insets below.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The insets are applied as padding on the navigation view.
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(IdRes.nav_view)
        ) { v, insets ->
            applyWindowInsets(
                v,
                insets,
            )
        }

        bindViews()
        setupAccountHeader()
        setupDrawerListener()
        setupMenuClicks()
        // Without the extra the value is -1, which handleIntentNavigation ignores.
        val navigationType = intent.getIntExtra(
            "custom_navigation_extra",
            -1
        )
        val channelId = intent.getStringExtra(
            "custom_channel_id_extra"
        )
        handleIntentNavigation(
            navigationType,
            channelId
        )
        // Observation starts last, after the header views and drawer it updates are bound.
        observeViewModels()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent == null) return
        // Routes the new intent's extras the same way onCreate routes the launch intent.
        handleIntentNavigation(
            intent.getIntExtra(
                "custom_navigation_extra",
                -1
            ),
            intent.getStringExtra(
                "custom_channel_id_extra"
            )
        )
        // Storing the new intent means the deep-link call in onResume reads it instead of the
        // launch intent.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        // Passes the activity's current intent to AppsFlyer's deep-link handling each time the
        // activity resumes.
        appsFlyer.performOnDeepLinking(intent, this)
    }

    override fun onSupportNavigateUp(): Boolean {
        // On top-level destinations navigateUp opens the drawer. When it returns false, the
        // default up handling runs.
        return navController.navigateUp(appBarConfiguration) ||
                super.onSupportNavigateUp()
    }
}
