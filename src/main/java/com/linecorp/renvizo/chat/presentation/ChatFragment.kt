package com.linecorp.renvizo.chat.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat2.ChatMessage
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ui.snackbar.TransientMessageViewModel

/**
 * The conversation screen that ChatActivity shows: the thread's customer, its messages (paged from
 * the local table with the remote mediator), the message input and the send button. The view model
 * is the activity's, so the options and error sheets share it; the upload worker names this class
 * to keep its error toasts off the open chat.
 */
class ChatFragment : Fragment(R.layout.chat_fragment) {
    val chatViewModel: ChatViewModel by activityViewModel()
    val transientMessageViewModel: TransientMessageViewModel by activityViewModel()
    val chatListAdapter = ChatListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.chatMessages).apply {
            layoutManager = LinearLayoutManager(context).apply { reverseLayout = true }
            adapter = chatListAdapter
        }
        val input = view.findViewById<EditText>(R.id.chatInput)
        input.doAfterTextChanged { InputTextChangedAction(this)(it?.toString().orEmpty()) }
        view.findViewById<View>(R.id.chatSend).setOnClickListener {
            chatViewModel.sendTextMessage()
            chatViewModel.uploadImagesFromClipboard()
        }
        val title = view.findViewById<TextView>(R.id.chatTitle)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { chatViewModel.threadState.collect { (it as? Result.Success)?.data?.let { thread -> title.text = thread.displayName } } }
                launch { chatViewModel.inputText.collect { if (it.isEmpty() && input.length() > 0) input.text.clear() } }
                launch { chatViewModel.messages().collectLatest { (it as? Result.Success)?.data?.let { page -> chatListAdapter.submitData(page) } } }
                launch { chatViewModel.eligibility.collect { TooLengthyMessageNotifier(this@ChatFragment, mutableStateOf(it))(this) } }
                launch { ChatStateObserver(this@ChatFragment)(this) }
                launch { SendErrorObserver(this@ChatFragment)(this) }
            }
        }
    }

    fun onActivityTopResumedActivityChanged(isTopResumedActivity: Boolean) {
        if (isTopResumedActivity) chatViewModel.markThreadAsRead()
    }

    /** An error the screen can't handle itself is shown as a short message. */
    fun handleCommonError(error: Throwable?) {
        error?.let { transientMessageViewModel.showShort(it.message ?: getString(res.R.string.editor_cannot_send)) }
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
