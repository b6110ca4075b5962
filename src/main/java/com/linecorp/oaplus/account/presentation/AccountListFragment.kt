package com.linecorp.oaplus.account.presentation

import accountlist.AccountListViewModel
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.linecorp.oaplus.account.createaccount.presentation.CreateAccountActivity
import com.linecorp.renvizo.common.base.presentation.BaseFragment
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.oaplus.core.common.result.observe
import com.linecorp.renvizo.core.model.account.Account
import designsystem.ButtonScope
import designsystem.ButtonSize
import designsystem.OAButtonColors
import designsystem.OAPrimaryButton
import designsystem.OASecondaryButton
import featuretoggle.OAFeatureToggleDataSource
import kotlinx.coroutines.launch
import link.LinkViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.permissionRequestBuilder
import resources.R
import theme.AccentColor
import theme.setThemedContent
import tracking.trackingEvent
import trackingui.LocalTracker
import util.openUrl
import app.websocket.chat.WebSocketViewModel

class AccountListFragment : BaseFragment() {

    private val accountListViewModel by viewModel<AccountListViewModel>()
    private val linkViewModel by activityViewModel<LinkViewModel>()
    private val webSocketViewModel by activityViewModel<WebSocketViewModel>()
    private val featureToggleDataSource by inject<OAFeatureToggleDataSource>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Registered as a property so it exists before the fragment is started, which the Activity
     * Result API requires. Only RESULT_OK reloads accounts; a cancelled creation leaves the shown
     * list as it is.
     */
    private val createAccountLauncher = registerForActivityResult(CreateAccountActivity.CreateAccountContract()) {
        if (it == Activity.RESULT_OK) {
            accountListViewModel.accounts.refresh()
        }
    }

    override val checkAppUpdate: Boolean
        get() = true

    /**
     * No XML layout; the view comes from onCreateView.
     */
    override val layout: Int
        get() = 0

    override fun hideActionBar(): Boolean = true

    override fun lockDrawerLayout(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // onViewCreated casts this view to ComposeView, so this method must keep returning one.
        return ComposeView(inflater.context)
    }

    @SuppressLint("RepeatOnLifecycleWrongUsage")
    override fun onResume() {
        super.onResume()
        // Runs on every resume, before the toggle channel is reset below.
        userRepository.saveChannelId("")

        // The lint check is suppressed because repeatOnLifecycle is called from onResume. The
        // block runs each time the lifecycle reaches RESUMED and is cancelled when it drops below
        // that.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                featureToggleDataSource.updateChannelId(null)
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendScreenViewTrackingEvent("accountlist")
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Older versions
        // have nothing to request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionRequestBuilder(Manifest.permission.POST_NOTIFICATIONS).build().send()
        }

        (view as ComposeView).setThemedContent {
            val lineProfile by accountListViewModel.lineProfile.observe()
            val accounts by accountListViewModel.accounts.observe()

            // Holds the last successful list, so items stay on screen while a reload is Loading or
            // after it fails. Only a Success result replaces it.
            val accountList = remember { mutableStateListOf<Account>() }
            // Refreshing only while already showing accounts; the first load has its own placeholder
            val isLoading = accounts is Result.Loading && accountList.isNotEmpty()
            // Uses the same isLoading as the indicator below, so a pull shows the spinner only
            // when items are already on screen.
            val pullRefreshState = rememberPullRefreshState(
                refreshing = isLoading,
                onRefresh = { accountListViewModel.accounts.refresh() }
            )
            val tracker = LocalTracker.current
            val context: Context = LocalContext.current
            var isRefreshing by remember { mutableStateOf(false) }
            val listState = rememberLazyListState()

            // Restarts for each new accounts result. A Loading result while items are already
            // shown marks a refresh, so the following Success scrolls back to the top. The first
            // load starts with an empty list and never scrolls. Any other result clears the flag
            // and keeps the old items.
            LaunchedEffect(accounts) {
                when (val result = accounts) {
                    is Result.Loading -> isRefreshing = accountList.isNotEmpty()
                    is Result.Success -> {
                        // Replaces the whole list, so a reload never leaves stale or doubled
                        // entries behind.
                        accountList.clear()
                        accountList.addAll(result.data.result)
                        if (isRefreshing) {
                            listState.scrollToItem(0)
                            isRefreshing = false
                        }
                    }
                    else -> isRefreshing = false
                }
            }

            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    val profile = lineProfile
                    TopAppBar(
                        title = {
                            Text(if (profile is Result.Success) profile.data.displayName else "")
                        }
                    )
                }
            ) { padding ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .pullRefresh(pullRefreshState)
                ) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState
                    ) {
                        items(accountList) { account ->
                            Text(
                                text = account.channelId,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { navigateToGettingStarted(account) }
                                    .padding(16.dp)
                            )
                        }
                    }
                    Column(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(16.dp)
                    ) {
                        // With no accounts, both buttons are primary: Link fills the width and
                        // Create uses Default size. Once any account exists, both switch to
                        // compact secondary buttons. Because compact equals collapsed, the primary
                        // Create button always gets Default size.
                        val collapsed = accountList.isNotEmpty()
                        LinkAccountButton(accounts = accountList, collapsed = collapsed)
                        CreateAccountButton(accounts = accountList, collapsed = collapsed, compact = collapsed)
                    }
                    PullRefreshIndicator(
                        refreshing = isLoading,
                        state = pullRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter)
                    )
                }
            }
        }
    }

    @Composable
    private fun CreateAccountButton(
        modifier: Modifier = Modifier,
        accounts: List<Account>,
        collapsed: Boolean,
        compact: Boolean
    ) {
        val tracker = LocalTracker.current
        // Animates the change between the primary and secondary styles when collapsed flips.
        AnimatedContent(
            targetState = collapsed,
            modifier = modifier,
            label = "In empty placeholder"
        ) { isCollapsed ->
            val onClick = {
                tracker?.track(
                    trackingEvent(
                        "accountlist",
                        "click-createoaaccount-item",
                        "accountNumber" to accounts.size.toString()
                    )
                )
                createAccountLauncher.launch(null)
            }
            val content: @Composable ButtonScope.() -> Unit = {
                Text(stringResource(R.string.create_account))
            }
            if (isCollapsed) {
                OASecondaryButton(
                    onClick = onClick,
                    size = ButtonSize.Compact,
                    content = content
                )
            } else {
                OAPrimaryButton(
                    onClick = onClick,
                    colors = OAButtonColors.colors(AccentColor),
                    size = if (compact) ButtonSize.Compact else ButtonSize.Default,
                    content = content
                )
            }
        }
    }

    @Composable
    private fun LinkAccountButton(
        modifier: Modifier = Modifier,
        accounts: List<Account>,
        collapsed: Boolean
    ) {
        val tracker = LocalTracker.current
        AnimatedContent(
            targetState = collapsed,
            modifier = modifier,
            label = "In empty placeholder"
        ) { isCollapsed ->
            val onClick = {
                tracker?.track(
                    trackingEvent(
                        "accountlist",
                        "click-linkaccount-item",
                        "accountNumber" to accounts.size.toString()
                    )
                )
                requireContext().openUrl(getString(R.string.link_account_url))
            }
            val content: @Composable ButtonScope.() -> Unit = {
                Text(stringResource(R.string.link_account))
            }
            if (isCollapsed) {
                OASecondaryButton(
                    onClick = onClick,
                    size = ButtonSize.Compact,
                    content = content
                )
            } else {
                OAPrimaryButton(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth(),
                    content = content
                )
            }
        }
    }

    private fun navigateToGettingStarted(account: Account) {
        // The channel is selected and subscribed before navigating, so both calls have run before
        // the destination opens.
        linkViewModel.selectChannel(account.channelId)
        webSocketViewModel.subscribe(account.channelId)
        // Every literal "{path}" in the template becomes "getting-started".
        val deepLink = getString(R.string.deeplink_path_template).replace("{path}", "getting-started")
        val request = NavDeepLinkRequest.Builder.fromUri(Uri.parse(deepLink)).build()
        // If no destination in the nav graph matches this deep link URI, the Navigation library
        // throws IllegalArgumentException.
        findNavController().navigate(request)
    }
}
