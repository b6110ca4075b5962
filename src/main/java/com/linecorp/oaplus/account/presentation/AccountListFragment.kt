/*
 * Shows the account list screen as Compose content inside a fragment view, with the view model's
 * profile and account results feeding a pull-to-refresh scaffold. The accounts on screen live in a
 * remembered state list that the load effect refills for each new accounts result, so a reload in
 * progress keeps the old cards visible. Picking a card selects its channel in two activity-scoped
 * view models and then opens the getting-started deep link. The create-account button launches an
 * activity contract whose OK result reloads the list, and the companion lets the list's parts
 * reach the private button composables.
 */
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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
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
import com.linecorp.renvizo.account.presentation.AccountListLoadCoroutine
import com.linecorp.renvizo.account.presentation.AccountListProfileContent
import com.linecorp.renvizo.account.presentation.AccountListScaffold
import designsystem.ButtonScope
import designsystem.ButtonSize
import designsystem.OAButtonColors
import designsystem.OAPrimaryButton
import designsystem.OASecondaryButton
import featuretoggle.OAFeatureToggleDataSource
import kotlinx.coroutines.Job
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

    /**
     * Scoped to this fragment, unlike the two view models below, which are scoped to the activity
     * so their state is shared with other screens of that activity and outlives navigation away
     * from this one.
     */
    internal val accountListViewModel by viewModel<AccountListViewModel>()
    private val linkViewModel by activityViewModel<LinkViewModel>()
    private val webSocketViewModel by activityViewModel<WebSocketViewModel>()
    /**
     * The synchronized lazy creates the data source once, on first access, even if threads race to
     * read it.
     */
    private val featureToggleDataSource by inject<OAFeatureToggleDataSource>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Held so each onResume can cancel the previous repeat loop before starting a new one;
     * otherwise every resume would add another loop that keeps running until the fragment's
     * lifecycle scope ends.
     */
    private var channelResetJob: Job? = null
    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment is started. Only RESULT_OK triggers a reload, and any other code, such
     * as a cancel, leaves the list as it is.
     */
    private val createAccountLauncher = registerForActivityResult(CreateAccountActivity.CreateAccountContract()) {
        if (it == Activity.RESULT_OK) {
            accountListViewModel.accounts.refresh()
        }
    }

    override val checkAppUpdate: Boolean
        get() = true

    /**
     * There is no layout resource here, because onCreateView builds the view itself.
     */
    override val layout: Int
        get() = 0

    override fun hideActionBar(): Boolean = true

    override fun lockDrawerLayout(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view starts empty, and onViewCreated fills it after casting it back to ComposeView,
        // so the two methods must stay in step.
        return ComposeView(inflater.context)
    }

    /**
     * repeatOnLifecycle runs the block each time the lifecycle reaches RESUMED and cancels it when
     * the lifecycle drops below that state. Calling it from onResume is made safe by cancelling
     * the old job first, which is why the lint check is suppressed.
     */
    @SuppressLint("RepeatOnLifecycleWrongUsage")
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from an account's screens, before the toggle
        // source's channel is reset below.
        userRepository.saveChannelId("")

        channelResetJob?.cancel()
        channelResetJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                featureToggleDataSource.updateChannelId(null)
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendScreenViewTrackingEvent("accountlist")
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU) on, so older
        // versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionRequestBuilder(Manifest.permission.POST_NOTIFICATIONS).build().send()
        }

        (view as ComposeView).setThemedContent {
            val lineProfile = accountListViewModel.lineProfile.observe()
            val accounts = accountListViewModel.accounts.observe()

            // The list survives recomposition but starts empty whenever the view is created again.
            // It is only filled by the load effect below, so the list and the view model result
            // can briefly differ.
            val accountList = remember { mutableStateListOf<Account>() }
            // Refreshing only while already showing accounts; the first load has its own placeholder
            val isLoading = accounts.value is Result.Loading && accountList.isNotEmpty()
            // A pull triggers the same refresh as a successful account creation.
            val pullRefreshState = rememberPullRefreshState(
                refreshing = isLoading,
                onRefresh = { accountListViewModel.accounts.refresh() }
            )
            val tracker = LocalTracker.current
            val context: Context = LocalContext.current
            // Whether unlinked accounts exist (the last listing's hasUnlinkedAccounts): the link button shows then.
            val unlinkVisible = remember { mutableStateOf(false) }
            val listState = rememberLazyListState()

            // Restarts for each new accounts result: a Success replaces the shown accounts, an Error goes to
            // the common error handling.
            LaunchedEffect(accounts.value, block = AccountListLoadCoroutine(this@AccountListFragment, accounts, accountList, listState, unlinkVisible))

            // The scaffold's padding is passed through to the list content so the cards are laid
            // out below the profile top bar.
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = AccountListProfileContent(lineProfile, tracker, accountList, context) as @Composable () -> Unit,
            ) { padding ->
                AccountListScaffold(pullRefreshState, accountList, isLoading, accounts, listState, this@AccountListFragment, unlinkVisible)(padding)
            }
        }
    }

    /** A card's click: the account is picked and its home opens. */
    internal fun onAccountClicked(account: Account) = navigateToGettingStarted(account)

    /** The create-account button under the list's name for the buttons below the cards. */
    @Composable
    internal fun MiscButtons(modifier: Modifier, accounts: List<Account>, collapsed: Boolean, compact: Boolean) =
        CreateAccountButton(modifier, accounts, collapsed, compact)

    /**
     * When collapsed, this shows a compact secondary button; otherwise it shows an accent-colored
     * primary button whose size follows compact. AnimatedContent animates the swap whenever
     * collapsed changes. The click logs the current account count as a string, for example "3" for
     * three accounts, and then launches the create contract with a null input.
     */
    @Composable
    private fun CreateAccountButton(
        modifier: Modifier = Modifier,
        accounts: List<Account>,
        collapsed: Boolean,
        compact: Boolean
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
                        "click-createoaaccount-item",
                        "accountNumber" to accounts.size.toString()
                    )
                )
                createAccountLauncher.launch(null)
            }
            // Both branches share this label, so the collapsed and expanded buttons read the same.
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

    /**
     * Follows the same collapsed and expanded pattern as the create button, but the expanded
     * button takes the default colors and size and fills the width. A click logs the account count
     * and opens the link-account URL from resources; requireContext throws if the fragment is no
     * longer attached when the click runs.
     */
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
        // Both activity-scoped view models receive the channel before navigation, so their
        // selection and subscription remain in place once this fragment leaves the screen.
        linkViewModel.selectChannel(account.channelId)
        webSocketViewModel.subscribe(account.channelId)
        // String.replace swaps every occurrence of {path} in the template, so the template decides
        // the rest of the URI.
        val deepLink = getString(R.string.deeplink_path_template).replace("{path}", "getting-started")
        val request = NavDeepLinkRequest.Builder.fromUri(Uri.parse(deepLink)).build()
        findNavController().navigate(request)
    }

    /** The list's parts reach the fragment's buttons and picks through these, with the composer handed over. */
    companion object {
        /**
         * Both routes, a card pick from the list's parts and onAccountClicked, end in the same
         * navigation.
         */
        internal fun selectAccountOf(fragment: AccountListFragment, account: Account) = fragment.onAccountClicked(account)

        /**
         * A null modifier falls back to the plain Modifier. The composer is handed to call along
         * with a lambda that runs the fragment's private button.
         */
        internal fun callLinkAccountButton(
            fragment: AccountListFragment, modifier: Modifier?, accounts: List<Account>, collapsed: Boolean,
            composer: Composer, changed: Int, default: Int,
        ) = composer.call { fragment.LinkAccountButton(modifier ?: Modifier, accounts, collapsed) }

        /**
         * Mirrors callLinkAccountButton for the create button, forwarding compact as well.
         */
        internal fun callCreateAccountButton(
            fragment: AccountListFragment, modifier: Modifier?, accounts: List<Account>, collapsed: Boolean, compact: Boolean,
            composer: Composer, changed: Int, default: Int,
        ) = composer.call { fragment.CreateAccountButton(modifier ?: Modifier, accounts, collapsed, compact) }
    }
}
