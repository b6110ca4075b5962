/*
 * Hosts the thread list as a Compose screen inside a plain ComposeView, handing it the view models
 * and turning its callbacks into activity launches or a drawer open. A thread click carries that
 * thread's own channel, while search and the quick filter editor take the active channel, read
 * from preferences at the moment of the click.
 */
package com.linecorp.renvizo.thread.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import announcement.model.ChatDrawerViewModel
import app.ui.setThemedContent
import chat.threadlist.ChatThreadListScreen
import com.linecorp.renvizo.chat.presentation.ChatActivityContract
import com.linecorp.renvizo.chat.presentation.ChatExtra
import com.linecorp.renvizo.common.base.presentation.BaseFragment
import maintenance.viewmodel.MaintenanceViewModel
import app.repository.ChannelPreferences
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import search.thread.presentation.SearchThreadContract
import thread.quickfilter.presentation.ThreadQuickFilterEditorContract
import org.koin.androidx.viewmodel.ext.android.viewModel
import thread.presentation.ThreadViewModel

/**
 * The shell's chat destination (the drawer's chat item, a chat notification): the channel's threads,
 * default and spam, with the quick filter; a thread opens in ChatActivity, the menu opens the drawer, the search button the
 * thread search and the quick filter's edit button its editor.
 */
class ThreadListFragment : BaseFragment() {
    override val layout: Int = 0
    private val threadViewModel: ThreadViewModel by viewModel()
    private val maintenanceViewModel: MaintenanceViewModel by activityViewModel()
    /**
     * Both are activity-scoped, so the drawer opened here and the maintenance state are the ones
     * the host activity shares.
     */
    private val drawerViewModel: ChatDrawerViewModel by activityViewModel()
    /**
     * Registered as field initializers, before the fragment starts, as the activity result API
     * requires; the empty callbacks drop every result.
     */
    private val chatLauncher = registerForActivityResult(ChatActivityContract()) {}
    private val searchLauncher = registerForActivityResult(SearchThreadContract()) {}
    private val quickFilterEditorLauncher = registerForActivityResult(ThreadQuickFilterEditorContract()) {}
    /**
     * Looked up through Koin on each read, so a channel switch shows at the next click; with no
     * active channel this is an empty string.
     */
    private val channelId get() = get<ChannelPreferences>().getActiveChannelId().orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Kept on the base class, since the view itself is built in code here.
        this.inflater = inflater
        return ComposeView(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).setThemedContent {
            // Tag clicks are ignored, and refresh errors go to handleCommonError.
            ChatThreadListScreen(
                chatThreadViewModel = threadViewModel,
                networkStatusViewModel = networkStatusViewModel,
                maintenanceViewModel = maintenanceViewModel,
                onChatTagClick = { _, _, _ -> },
                onChatThreadClick = { thread -> chatLauncher.launch(ChatExtra(thread.channelId, thread.threadId)) },
                onSearchClick = { category -> searchLauncher.launch(SearchThreadContract.Input(channelId, category = category)) },
                onRefreshError = ::handleCommonError,
                onNavDrawerIconClick = drawerViewModel::open,
                onQuickFilterEditClick = { quickFilterEditorLauncher.launch(channelId) },
            )
        }
    }
}
