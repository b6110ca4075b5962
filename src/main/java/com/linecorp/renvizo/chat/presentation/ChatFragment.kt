package com.linecorp.renvizo.chat.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.core.widget.doAfterTextChanged
import com.linecorp.renvizo.chat.compose.ChatMessageEditText
import kotlin.jvm.internal.Ref
import app.websocket.chat.WebSocketMessageType
import com.linecorp.renvizo.chat.domain.model.UpdateMessageDomainModel.Companion.toUpdateMessageDomainModel
import com.linecorp.renvizo.common.webview.WebSocketFragment
import com.linecorp.renvizo.pushnotification.domain.model.WebSocketChatNotification
import com.linecorp.renvizo.websocket.data.remote.response.WebSocketResponse
import com.squareup.moshi.Moshi
import org.koin.android.ext.android.inject
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import app.chat.errorsheet.ChatOptionsBottomSheetFragment
import app.chat2.ChatMessage
import androidx.navigation.fragment.findNavController
import com.linecorp.renvizo.chat.order.presentation.ChatOrderType
import com.linecorp.renvizo.chat.order.presentation.ChatOrderWebInput
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ui.snackbar.TransientMessageViewModel

/**
 * The conversation screen that ChatActivity shows: the thread's customer, its messages (paged from
 * the local table with the remote mediator), the message input and the send button. The view model
 * is the activity's, so the options and error sheets share it; the upload worker names this class
 * to keep its error toasts off the open chat. A message of this thread that the chat socket reports
 * as created is kept as sent. The more button opens the options sheet (spam mark, the thread's order page).
 */
class ChatFragment : WebSocketFragment() {
    override val layout: Int = R.layout.chat_fragment
    val chatViewModel: ChatViewModel by activityViewModel()
    val transientMessageViewModel: TransientMessageViewModel by activityViewModel()
    val chatListAdapter = ChatListAdapter()
    private val moshi: Moshi by inject()
    private val tracker: AnalyticsTracker by inject()
    lateinit var chatOptionBottomSheet: ChatOptionsBottomSheetFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.chatMessages).apply {
            layoutManager = LinearLayoutManager(context).apply { reverseLayout = true }
            adapter = chatListAdapter
        }
        val input = view.findViewById<ChatMessageEditText>(R.id.chatInput)
        val editText = Ref.ObjectRef<ChatMessageEditText?>()
        BindEditTextAction(editText)(input)
        input.doAfterTextChanged { InputTextChangedAction(this)(it?.toString().orEmpty()) }
        view.findViewById<View>(R.id.chatSend).setOnClickListener {
            chatViewModel.sendTextMessage()
            chatViewModel.uploadImagesFromClipboard()
        }
        view.findViewById<View>(R.id.chatMore).setOnClickListener { MoreMenuAction(tracker, this)() }
        val title = view.findViewById<TextView>(R.id.chatTitle)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { chatViewModel.threadState.collect { (it as? Result.Success)?.data?.let { thread -> title.text = thread.displayName } } }
                launch { chatViewModel.inputText.collect { if (it.isEmpty() && input.length() > 0) input.text?.clear() } }
                launch { chatViewModel.messages().collectLatest { (it as? Result.Success)?.data?.let { page -> chatListAdapter.submitData(page) } } }
                launch { chatViewModel.eligibility.collect { TooLengthyMessageNotifier(this@ChatFragment, mutableStateOf(it))(this) } }
                launch { ChatStateObserver(this@ChatFragment)(this) }
                launch { QuickReplyObserver(this@ChatFragment, editText)(this) }
                launch { SendErrorObserver(this@ChatFragment)(this) }
                launch { chatViewModel.shopOption.collect { if (it == ChatManagementEvent.ManageOrders) ManageOrderClickAction(this@ChatFragment)() } }
            }
        }
    }

    /** Opens the thread's order page (its customer's orders, or a new order) in the chat's graph. */
    fun navigateToChatOrderScreen(type: ChatOrderType) {
        val category = requireActivity().intent.getStringExtra("referrer_category_key")
            ?.let { name -> ChatActivityContract.ChatEntryPoint.entries.firstOrNull { it.name == name } } ?: ChatActivityContract.ChatEntryPoint.RenviZoApp
        findNavController().navigate(
            ActionChatFragmentDirections.toChatOrderFragment(ChatOrderWebInput(chatViewModel.channelId, chatViewModel.threadId, type, category))
        )
    }

    override fun onActivityTopResumedActivityChanged(topResumed: Boolean) {
        if (topResumed) chatViewModel.markThreadAsRead()
    }

    override fun onWebSocketMessageReceived(data: WebSocketResponse) {
        if (data.type != WebSocketMessageType.CreateMessage.name) return
        val created = moshi.adapter(WebSocketChatNotification::class.java).fromJsonValue(data.data) ?: return
        if (created.threadId == chatViewModel.threadId) chatViewModel.updateMessageLocal(created.toUpdateMessageDomainModel())
    }

    /** One row a message, newest at the bottom: the text, or the message's type for other content. */
    class ChatListAdapter : PagingDataAdapter<ChatMessage, RecyclerView.ViewHolder>(Diff) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.chat_message_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val message = getItem(position)
            (holder.itemView as TextView).text = message?.text?.takeIf { it.isNotEmpty() } ?: message?.type?.type.orEmpty()
        }

        private object Diff : DiffUtil.ItemCallback<ChatMessage>() {
            override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage) = oldItem.messageId == newItem.messageId
            override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage) = oldItem == newItem
        }
    }
}
