/*
 * Hosts the thread search screen as Compose content inside a fragment. In each composition it
 * reads the search query, the selected tags, tag results and paged threads from
 * SearchThreadViewModel, and the quick-filter tags from a second view model, then hands them all
 * to MainSearchThreadScreen. The screen's callbacks write changes back to the view model, send
 * click tracking events, and start the chat room or quick-filter editor through launchers that are
 * registered when the fragment is built.
 */
package com.linecorp.renvizo.thread.search.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.TextFieldValue
import androidx.paging.compose.collectAsLazyPagingItems
import analytics.TrackingEvent
import analyticslocal.LocalTrackerLocal
import chattag.ChatTagTracking
import com.linecorp.renvizo.chat.presentation.ChatActivityContract
import com.linecorp.renvizo.chat.presentation.ChatExtra
import com.linecorp.renvizo.common.Referrer
import com.linecorp.renvizo.common.base.presentation.BaseFragment
import kotlinx.coroutines.delay
import networkstatus.rememberNetworkStatus
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import thread.quickfilter.presentation.ThreadQuickFilterEditorContract
import thread.quickfilter.presentation.ThreadQuickFilterEditorViewModel
import resultstate.observeAsResultState
import thread.search.screen.MainSearchThreadScreen
import search.thread.presentation.SearchThreadViewModel
import theme.setThemedContent

class SearchThreadFragment : BaseFragment() {
    /**
     * The view model's saved state starts from the hosting activity's intent extras, or from an
     * empty Bundle when the intent has none, so the values it reads at launch come from whoever
     * started the activity.
     */
    private val viewModel: SearchThreadViewModel by stateViewModel(
        state = { requireActivity().intent.extras ?: Bundle() }
    )

    /**
     * Used only for the quick-filter tags shown in the swipeable tag row.
     */
    private val filterViewModel: ThreadQuickFilterEditorViewModel by viewModel()

    /**
     * Both launchers are created as property initializers because registerForActivityResult must
     * be called before the fragment reaches STARTED; registering them later, for example inside a
     * click callback, throws.
     */
    private val chatRoomLauncher =
        registerForActivityResult(ChatActivityContract(), ::onChatRoomResult)

    /**
     * This launcher takes the channel id, which is what onEditTag passes to open the quick-filter
     * editor for the current channel.
     */
    private val tagFilterLauncher =
        registerForActivityResult(ThreadQuickFilterEditorContract(), ::onTagFilterResult)

    private fun onChatRoomResult(result: Unit) {

    }

    private fun onTagFilterResult(result: Unit) {

    }

    override val layout: Int get() {
        TODO("Not yet implemented")
    }

    /**
     * Returns a bare ComposeView, and onViewCreated casts the view back to ComposeView, so both
     * methods must change together if the root view type changes.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view as ComposeView).setThemedContent {
            // Remembered once and passed to both the scroll-to-top effect and the result list, so
            // the effect scrolls the same list the user sees.
            val listState = rememberLazyListState()
            val connectStatus by rememberNetworkStatus(networkStatusViewModel.networkStatus)

            // Starts as an empty TextFieldValue until the view model's flow emits; its text is
            // what onChatClick saves as a search keyword.
            val currentPage by viewModel.searchQuery().collectAsState(TextFieldValue())
            // This snapshot of the selection is what the quick-filter toggle compares against when
            // a tag is tapped.
            val selectedTags by viewModel.selectedTags().collectAsState(emptySet())

            // Scroll back to the top once the query or the tag selection has changed
            LaunchedEffect(currentPage, selectedTags) {
                // LaunchedEffect cancels and restarts its coroutine whenever the query or the
                // selection changes, so quick changes scroll only once. For example, with edits at
                // 0 ms and 500 ms the first wait is cancelled and the list jumps to the top at
                // about 1600 ms.
                delay(1100)
                listState.scrollToItem(0)
            }

            val tagResult by viewModel.tagResult().observeAsResultState()
            val tagSearch by viewModel.tagSearchResult().observeAsResultState()

            // observeAsState yields null until the LiveData holds a value, so the screen gets null
            // quick-filter tags at first.
            val tagsQuick by filterViewModel.quickFilterTags().observeAsState()

            val threadResultState = viewModel.threads()
                .collectAsLazyPagingItems()

            // The tracker may be absent; every track call goes through ?., so clicks still work
            // but no events are sent.
            val tracker = LocalTrackerLocal.current

            // On a chat click, a blank query saves nothing and any other query is trimmed before
            // it is saved, so "  shoes " becomes "shoes". The tracking event is sent before the
            // chat room opens with APP_FOREGROUND as the referrer. For quick filters with {A}
            // selected, tapping A clears the selection and tapping C makes it {C}.
            MainSearchThreadScreen(
                currentPage = currentPage,
                onChangeChannelId = {
                    viewModel.setQuery(it)
                },
                onClearChannelId = {
                    viewModel.updateQuery("")
                },
                selectedTags = selectedTags,
                tags = tagResult,
                onSearchTagChat = {
                    tracker?.track(
                        TrackingEvent(
                            "click",
                            "oaplusmyshop.click",
                            hashMapOf(
                                "screen" to "chat-thread-search",
                                "clickTarget" to "chat_tag",
                                "channelId" to viewModel.channelId()
                            )
                        )
                    )
                    viewModel.updateQuery(it, true)
                },
                tagSearchs = tagSearch,
                onRemoveTagSearch = {
                    viewModel.updateQuery(it, true)
                },
                items = threadResultState,
                listState = listState,
                onChatClick = { chat ->
                    currentPage.text.takeIf { it.isNotBlank() }?.let { div ->
                        viewModel.saveSearchKeyword(div.trim())
                    }
                    tracker?.track(
                        TrackingEvent(
                            "click",
                            "oaplusmyshop.click",
                            hashMapOf(
                                "screen" to "chat-thread-search_result",
                                "clickTarget" to "chat_room",
                                "channelId" to viewModel.channelId()
                            )
                        )
                    )
                    chatRoomLauncher.launch(
                        ChatExtra(
                            channelId = chat.channelId,
                            threadId = chat.threadId,
                            referrer = Referrer.APP_FOREGROUND,
                        )
                    )
                },
                onPressTag = {
                    tracker?.track(
                        TrackingEvent(
                            "click",
                            "oaplusmyshop.click",
                            hashMapOf(
                                "screen" to "chat-thread-search_result",
                                "clickTarget" to "filter_chat_tag",
                                "channelId" to viewModel.channelId()
                            )
                        )
                    )

                    viewModel.filterByTag(it)
                },
                onClearSearch = {
                    viewModel.selectedTags().value = emptySet()
                },
                onEditTag = {
                    tracker?.track(
                        TrackingEvent(
                            "click",
                            "oaplusmyshop.click",
                            hashMapOf(
                                "screen" to "chat-thread-search_result",
                                "clickTarget" to "edit_quick_filter"
                            )
                        )
                    )
                    tagFilterLauncher.launch(viewModel.channelId())
                },
                onBackClick = {
                    requireActivity().finish()
                },
                tagSwipe = tagsQuick,
                tagQuickFilterSelect = { tag ->
                    tracker?.track(
                        TrackingEvent(
                            "click",
                            "oaplusmyshop.click",
                            hashMapOf(
                                "screen" to "chat-thread-search_result",
                                "clickTarget" to ChatTagTracking.clickTargetOf(tag)
                            ).apply {
                                // Special tags send only the click target from ChatTagTracking. A
                                // chat_tag entry is added only for ordinary tags.
                                if (tag.isNotSpecial) {
                                    // The tag's name goes into the same map, which is built before
                                    // the TrackingEvent is created, so it is part of the tracked
                                    // event.
                                    put("chat_tag", tag.name)
                                }
                            }
                        )
                    )
                    // Selecting the active tag again clears the filter, otherwise only that tag is selected
                    viewModel.selectedTags().value =
                        if (!selectedTags.contains(tag)) setOf(tag) else emptySet()
                },
                networkStatus = connectStatus
            )
        }
    }
}
