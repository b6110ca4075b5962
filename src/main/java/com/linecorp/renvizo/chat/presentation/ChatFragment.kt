package com.linecorp.renvizo.chat.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Column
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import app.chat.ui.ChatTopAppBar
import com.linecorp.renvizo.core.ui.model.MenuItem
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import maintenance.viewmodel.MaintenanceViewModel
import app.repository.ShopInfoDataSource
import com.linecorp.renvizo.core.model.account.ChannelId
import mypayment2.ShopRegistrationStatus
import shopstatus.GetMyPaymentShopStatusUseCase
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import com.linecorp.renvizo.chat.sticker.domain.model.Sticker
import sticker.panel.StickerPanel
import sticker.panel.StickerPreview
import sticker.panel.StickerViewModel
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.ui.setThemedContent
import spam.detection.SpamMode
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
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.fragment.app.DialogFragment
import chat.quickreply.bottomsheet.QuickReplyBottomSheetFragment
import app.chat.errorsheet.ChatOptionsBottomSheetFragment
import app.chat2.ChatMessage
import app.chat2.SendingStatus
import app.chat2.MessageType
import android.content.Intent
import com.linecorp.renvizo.chat.imageViewer.presentation.ImageViewerActivity
import app.chat.errorsheet.HandleMessageSendingErrorBottomSheet
import com.linecorp.renvizo.chat.presentation.bottomsheet.HandleMessageSendingErrorInput
import androidx.navigation.fragment.findNavController
import com.linecorp.renvizo.chat.order.presentation.ChatOrderType
import com.linecorp.renvizo.chat.order.presentation.ChatOrderWebInput
import com.linecorp.renvizo.chat.note.presentation.ProfileNoteWebInput
import com.linecorp.renvizo.chat.note.presentation.UserInput
import com.linecorp.renvizo.chat.product.presentation.ChatProductWebInput
import com.linecorp.renvizo.chat.tag.presentation.TagManagerFragmentInput
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import chat.tag.presentation.LocalTagViewModel
import app.websocket.chat.WebSocketViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.snackbar.TransientMessageViewModel
import android.Manifest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Text
import app.domain.account.ObserveAccountUseCase
import app.maintenance.MaintenanceState
import app.maintenance.ui.MaintenanceModal
import chat.contextmenu.ContextMenuController
import chat.contextmenu.SelectionColorApplier
import pushnotification.presentation.ChatNotificationViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import androidx.compose.runtime.derivedStateOf
import app.chat.thread.ThreadSummary
import app.binding.ImageViewerBinding
import app.chat.ChatMessageItemView
import app.chat.ChatAdminMessageItemView
import app.binding.PageLayoutBinding
import app.chat2.SenderType
import app.common.fromEpochSecond
import org.threeten.bp.ZoneId
import com.linecorp.renvizo.core.model.NetworkStatus

/**
 * The conversation screen that ChatActivity shows: the thread's customer, its messages (paged from
 * the local table with the remote mediator), the message input and the send button. The view model
 * is the activity's, so the options and error sheets share it; the upload worker names this class
 * to keep its error toasts off the open chat. A message of this thread that the chat socket reports
 * as created is kept as sent, and a tag that it reports put on or taken off a thread is applied locally; a thread in
 * spam shows the spam banner. A tapped image message opens in the image viewer. The more button opens the options sheet (spam mark, the thread's order page, the notes about its customer, its tags); the
 * quick reply button the quick replies sheet, whose pick goes into the input.
 */
class ChatFragment : WebSocketFragment() {
    override val layout: Int = R.layout.chat_fragment
    val chatViewModel: ChatViewModel by activityViewModel()
    val transientMessageViewModel: TransientMessageViewModel by activityViewModel()
    internal val maintenanceViewModel: MaintenanceViewModel by activityViewModel()
    val chatListAdapter = ChatListAdapter(MessageSelectedFunction(this), MessageLongClickFunction(this), { (chatViewModel.threadState.value as? Result.Success)?.data }, ::profileImageSelected)
    private val moshi: Moshi by inject()
    private val tracker: AnalyticsTracker by inject()
    private val shopInfoDataSource: ShopInfoDataSource by inject()
    private val getMyPaymentShopStatusUseCase: GetMyPaymentShopStatusUseCase by inject()
    lateinit var chatOptionBottomSheet: ChatOptionsBottomSheetFragment
    lateinit var quickReplyBottomSheet: QuickReplyBottomSheetFragment
    private val localTagViewModel: LocalTagViewModel by viewModel()
    private val webSocketViewModel: WebSocketViewModel by activityViewModel()
    private var tagUpdates: Disposable? = null
    val stickerViewModel: StickerViewModel by lazy {
        ChatFragmentViewModelProvider(this, null, { requireActivity().intent.extras ?: Bundle() }, { this }, null)()
    }
    var isMoreOptionsShowing = false
    val chatNotificationViewModel: ChatNotificationViewModel by lazy { ChatNotificationViewModelProvider(this, null, { this }, null, null)() }
    private val observeAccountUseCase: ObserveAccountUseCase by inject()
    private val contextMenuController = ContextMenuController()

    /** The system's image picker: each picked image goes to the input's images, sent with the next send. */
    private val openImageChooser = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { it.forEach(ImagePickedAction(this)) }

    /** The image button's permission request (the images' read permission); once granted the image picker opens. */
    val checkPermissionAndOpenImageChooser = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) openImageChooser.launch("image/*")
    }

    /** A tag put on or taken off a thread (the chat socket's AddTag and RemoveTag) is applied to the local thread, for as long as the chat is open (its tag manager too). */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tagUpdates = webSocketViewModel.responses.observeOn(AndroidSchedulers.mainThread()).subscribe({ update ->
            val threadId = update.data["threadId"] as? String
            val tags = (update.data["tags"] as? List<*>)?.filterIsInstance<String>()
            if (threadId == null || tags == null) return@subscribe
            if (update.type == WebSocketMessageType.AddTag.name) localTagViewModel.addTagsLocally(threadId, tags)
            if (update.type == WebSocketMessageType.RemoveTag.name) localTagViewModel.removeTagsLocally(threadId, tags)
        }, { })
    }

    override fun onDestroy() {
        tagUpdates?.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.chatMessages).apply {
            layoutManager = LinearLayoutManager(context).apply { reverseLayout = true }
            adapter = chatListAdapter
        }
        val input = view.findViewById<ChatMessageEditText>(R.id.chatInput)
        val editText = Ref.ObjectRef<ChatMessageEditText?>()
        BindEditTextAction(editText)(input)
        input.doAfterTextChanged {
            InputTextChangedAction(this)(it?.toString().orEmpty())
            updateSendEnabled(view.findViewById(R.id.chatSend))
        }
        val send = view.findViewById<View>(R.id.chatSend)
        send.setOnClickListener { SendMessageAction(this, mutableStateOf(false))() }
        view.findViewById<ComposeView>(R.id.chatImages).setThemedContent {
            val images by chatViewModel.selectedImages.collectAsState()
            Row {
                images.forEachIndexed { index, image ->
                    AsyncImage(image, getString(R.string.chat_remove_image), Modifier.padding(4.dp).size(56.dp).clickable { ItemSelectedAction(this@ChatFragment)(index, image) })
                }
            }
        }
        view.findViewById<View>(R.id.chatMoreOptions).setOnClickListener { ToggleMoreOptionsAction(this, mutableStateOf(chatViewModel.optionLiveData.value))() }
        view.findViewById<View>(R.id.chatSticker).setOnClickListener { StickerIconClickAction(this)() }
        view.findViewById<ComposeView>(R.id.chatStickerPanel).setThemedContent { StickerPanelContent() }
        view.findViewById<View>(R.id.chatQuickReply).setOnClickListener { openQuickReplies() }
        view.findViewById<View>(R.id.chatImage).setOnClickListener { ImageIconClickAction(this)() }
        view.findViewById<ComposeView>(R.id.chatMaintenance).setThemedContent {
            val state = maintenanceViewModel.state.observeAsState(MaintenanceState.Idle)
            MaintenanceModal.showModal(state.value, MaintenanceDismissAction(this, state), MaintenanceCtaAction(tracker, this, state), MaintenanceRetryAction(this))
        }
        // The conversation's transient messages (a too long text, upload and sticker errors) as a snackbar under the input.
        view.findViewById<ComposeView>(R.id.chatTransientMessages).setThemedContent {
            ChatFragmentComposables.lambda_7(transientMessageViewModel.asSnackbarHostState())
        }
        view.findViewById<ComposeView>(R.id.chatBanners).setThemedContent {
            val maintenance by maintenanceViewModel.state.observeAsState(MaintenanceState.Idle)
            val network = networkStatusViewModel.networkStatus.collectAsState(NetworkStatus.Connected)
            val thread = chatViewModel.threadState.collectAsState()
            // The conversation's app bar: the shop's and the customer's names (a tap on the customer's opens the notes about
            // them), the Bubble (not in a bubble) and More actions, the thread's tags (its add-tag button opens the tag
            // manager) and the top banners under them.
            val menuItems = remember {
                listOf(
                    MenuItem(ChatFragmentComposables.lambda_2, getString(R.string.chat_show_as_bubble), ShowAsBubbleAction(tracker, this@ChatFragment), visible = !isLaunchedAsBubble()),
                    MenuItem(ChatFragmentComposables.lambda_5, getString(R.string.chat_more), MoreMenuAction(tracker, this@ChatFragment)),
                )
            }
            ChatTopAppBar(chatViewModel, isReadOnly = false, showTitle = true, trailingMenuItems = null, menuItems = menuItems,
                onManageTagClick = { TagManagerAction(this@ChatFragment)() }, onTitleClick = ProfileImageSelectFunction(this@ChatFragment)) {
                ChatTopAppBarContent(maintenance is MaintenanceState.Ongoing, network, thread, this@ChatFragment, tracker)(this)
            }
        }
        view.findViewById<ComposeView>(R.id.chatFollowStatus).setThemedContent {
            val account = remember { observeAccountUseCase.observeAccount(chatViewModel.channelId) }.collectAsState(null)
            val thread = chatViewModel.threadState.collectAsState()
            val message = remember { mutableStateOf<String?>(null) }
            LaunchedEffect(account.value, thread.value) { AccountFollowStatusUpdater(this@ChatFragment, account, thread, message)(this) }
            message.value?.let { Text(it) }
        }
        view.findViewById<ComposeView>(R.id.chatSpamBanner).setThemedContent {
            val thread by chatViewModel.threadState.collectAsState()
            AnimatedVisibility((thread as? Result.Success)?.data?.category == SpamMode.Spam, content = ChatFragmentComposables.lambda_6)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { chatViewModel.inputText.collect { if (it.isEmpty() && input.length() > 0) input.text?.clear() } }
                launch { chatViewModel.selectedImages.collect { updateSendEnabled(send) } }
                launch { ChatFragmentChatFlowCollector(this@ChatFragment).collectChats() }
                launch { chatViewModel.threadState.collect { chatListAdapter.notifyDataSetChanged() } }
                launch { ChatFragmentLoadStateCollector(this@ChatFragment).collectLoadStates() }
                ChatFragmentLaunchObserver(this@ChatFragment).observe(this)
                launch { chatViewModel.eligibility.collect { TooLengthyMessageNotifier(this@ChatFragment, mutableStateOf(it))(this) } }
                launch { ChatStateObserver(this@ChatFragment)(this) }
                launch { QuickReplyObserver(this@ChatFragment, editText)(this) }
                launch { SendErrorObserver(this@ChatFragment)(this) }
                launch {
                    chatViewModel.shopOption.collect {
                        if (it == ChatManagementEvent.ManageOrders) ManageOrderClickAction(this@ChatFragment)()
                        if (it == ChatManagementEvent.ProfileAndNotes) navigateToChatNoteScreen()
                        if (it == ChatManagementEvent.ManageChatTags) TagManagerAction(this@ChatFragment)()
                    }
                }
            }
        }
    }

    /**
     * The input's panels (`MenuContent`): the more options (quick replies, the thread's new order, the shop's products) while
     * the input's command is DISPLAY_MENU_OPTIONS, the sticker panel while it is DISPLAY_STICKER (the channel's packages;
     * a first tap on a sticker picks it, shown in the preview above, whose tap sends it; a second tap sends it).
     */
    @Composable
    private fun StickerPanelContent() {
        val command by chatViewModel.optionLiveData.observeAsState()
        val packages = stickerViewModel.stickerPackages.collectAsState(Result.Loading)
        LaunchedEffect(packages.value) { stickerErrorCoroutine(this@ChatFragment, packages) }
        val selected by stickerViewModel.selectedSticker.collectAsState()
        val shopInfo = remember { shopInfoDataSource.getShopInfo(chatViewModel.channelId) }.collectAsState(Result.Loading)
        val registrationStatus = produceState<Result<ShopRegistrationStatus>>(Result.Loading) {
            value = getMyPaymentShopStatusUseCase.getShopStatus(ChannelId(chatViewModel.channelId))
        }
        val menuContent = remember {
            MenuContent(this, shopInfo, registrationStatus, mutableStateOf(stickerViewModel.channelId), packages)
        }
        Column {
            if (command == ChatInputCommand.DISPLAY_STICKER) {
                StickerPreview(sticker = selected, onCloseButtonClick = StickerSelectionClearer(this@ChatFragment), onStickerClick = StickerSendHandler(this@ChatFragment))
            }
            AnimatedContent(command ?: ChatInputCommand.CLOSE_ALL_INPUT, transitionSpec = { AnimatedMenuTransition(this) }) { menuContent(this, it) }
        }
    }

    /** Web view pages (the order and product pages) are not opened in a chat bubble. */
    val disallowWebViewPagesInBubble get() = isLaunchedAsBubble()

    /** Sends [item] to the thread's customer and keeps it among the channel's recent stickers; the pick is cleared. */
    fun sendSticker(item: Sticker) {
        chatViewModel.sendSticker(item)
        stickerViewModel.pushStickerToRecentPackage(item)
        stickerViewModel.selectSticker(null)
    }

    /** The custom tracking event, under the name that the send button sends it by. */
    fun sendCustomUserTrackingEvent(event: AnalyticsEvent) = sendCustomTrackingEvent(event)

    /** Whether the conversation is shown in a chat bubble (`ChatBubbleActivity`). */
    fun isLaunchedAsBubble() = activity is ChatBubbleActivity

    /** The input's quick reply button (the more options' item): the shop's quick replies in a sheet; a picked one goes into the input. */
    private fun openQuickReplies() {
        sendCustomTrackingEvent(AnalyticsEvent.create("screen" to "chatroom", "clickTarget" to "click-quickreply-icon"))
        quickReplyBottomSheet = QuickReplyBottomSheetFragment.createFragment()
        quickReplyBottomSheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_BottomSheetDialog)
        quickReplyBottomSheet.show(requireActivity().supportFragmentManager, QuickReplyBottomSheetFragment.Tag)
    }

    /**
     * A tapped message: an image opens in the image viewer; one that failed to send opens the sheet that sends it, or
     * uploads its image, again.
     */
    fun messageSelected(message: ChatMessage) {
        if (message.type == MessageType.Image && message.sendingStatus != SendingStatus.Error) {
            return startActivity(Intent(requireContext(), ImageViewerActivity::class.java).putExtra("message", message))
        }
        if (message.sendingStatus != SendingStatus.Error) return
        HandleMessageSendingErrorBottomSheet.newInstance(HandleMessageSendingErrorInput(message.messageId, message.previewImageUrl))
            .show(childFragmentManager, "HandleMessageSendingError")
    }

    fun finishActivity() = requireActivity().finish()

    /** The send button takes a tap only while there is an eligible text or a picked image to send. */
    private fun updateSendEnabled(send: View) {
        val sendEnabled = mutableStateOf(false)
        sendEnabledCoroutine(mutableStateOf(chatViewModel.inputText.value), mutableStateOf(chatViewModel.eligibility.value),
            mutableStateOf(chatViewModel.selectedImages.value), mutableStateOf(true), sendEnabled)
        send.isEnabled = sendEnabled.value
    }

    /** The maintenance modal's button or dismissal: the modal is hidden; while the chat is under maintenance it closes too. */
    fun hideMaintenanceModalAndFinishActivity(state: MaintenanceState) {
        maintenanceViewModel.reset()
        if (state is MaintenanceState.UnderMaintenance) finishActivity()
    }

    /** A long-pressed message: its context menu (copy, for a text) above it, the message marked as selected meanwhile. */
    fun onMessageLongClicked(view: View, message: ChatMessage) {
        val activity = activity as? ChatActivity ?: return
        contextMenuController.show(activity, requireView(), view, message, SelectionColorApplier.ViewSelectionApplier(view))
    }

    /** The customer's name or picture in the top bar: the notes about the customer. */
    fun profileImageSelected() = navigateToChatNoteScreen()

    /** Opens the thread's order page (its customer's orders, or a new order) in the chat's graph. */
    fun navigateToChatOrderScreen(type: ChatOrderType) {
        val category = requireActivity().intent.getStringExtra("referrer_category_key")
            ?.let { name -> ChatActivityContract.ChatEntryPoint.entries.firstOrNull { it.name == name } } ?: ChatActivityContract.ChatEntryPoint.RenviZoApp
        findNavController().navigate(
            ActionChatFragmentDirections.toChatOrderFragment(ChatOrderWebInput(chatViewModel.channelId, chatViewModel.threadId, type, category))
        )
    }

    /** Opens the notes about the thread's customer (the options sheet's Add Notes) in the chat's graph. */
    fun navigateToChatNoteScreen() {
        val thread = (chatViewModel.threadState.value as? Result.Success)?.data
        findNavController().navigate(ActionChatFragmentDirections.toChatNoteFragment(
            ProfileNoteWebInput(UserInput(thread?.displayName, thread?.pictureUrl), chatViewModel.channelId, chatViewModel.threadId)))
    }

    /** Opens the shop's products to send the thread's customer (the more options' product item) in the chat's graph. */
    fun navigateToChatProductScreen() =
        findNavController().navigate(ActionChatFragmentDirections.toChatProductFragment(ChatProductWebInput(chatViewModel.channelId, chatViewModel.threadId)))

    /** Opens the thread's tags (the options sheet's Manage Chat Tags) in the chat's graph. */
    fun navigateToTagManagerScreen() =
        findNavController().navigate(ActionChatFragmentDirections.toTagManagerFragment(TagManagerFragmentInput(chatViewModel.threadId)))

    override fun onActivityTopResumedActivityChanged(topResumed: Boolean) {
        if (topResumed) chatViewModel.markThreadAsRead()
    }

    override fun onWebSocketMessageReceived(data: WebSocketResponse) {
        if (data.type != WebSocketMessageType.CreateMessage.name) return
        val created = moshi.adapter(WebSocketChatNotification::class.java).fromJsonValue(data.data) ?: return
        if (created.threadId == chatViewModel.threadId) chatViewModel.updateMessageLocal(created.toUpdateMessageDomainModel())
    }

    /**
     * One row a message (ChatMessageItemView: a text, image, sticker or flex bubble; the seller's own in
     * ChatAdminMessageItemView), newest at the bottom, once the thread is known: the date over the first message of a day,
     * the customer's picture and name over the first of their run; a tap selects a message, a long press opens its menu,
     * a tap on the picture the notes about the customer.
     */
    class ChatListAdapter(private val onSelected: (ChatMessage) -> Unit, private val onLongClicked: (View, ChatMessage) -> Unit,
                          private val thread: () -> ThreadSummary?, private val onProfileClicked: () -> Unit) : PagingDataAdapter<ChatMessage, RecyclerView.ViewHolder>(Diff) {
        private val zone = ZoneId.systemDefault()

        /** The seller's own messages (sender type admin) take the seller's row, the others the customer's. */
        override fun getItemViewType(position: Int) = if (peek(position)?.senderType == SenderType.Admin.type) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = LayoutInflater.from(parent.context).let {
            if (viewType == 1) ChatAdminMessageItemView(PageLayoutBinding.inflate(it, parent, false), zone) { _, _ -> }
            else ChatMessageItemView(ImageViewerBinding.inflate(it, parent, false), zone) { _, _ -> }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val message = getItem(position) ?: return
            val older = if (position + 1 < itemCount) peek(position + 1) else null
            fun day(m: ChatMessage) = fromEpochSecond(m.timestamp).atZone(zone).toLocalDate()
            val newDay = older == null || day(older) != day(message)
            val firstOfRun = newDay || older?.senderType != message.senderType
            if (holder is ChatAdminMessageItemView) return holder.bind(message, newDay, onSelected, onLongClicked)
            (holder as ChatMessageItemView).bind(thread() ?: return, message, newDay, firstOfRun, onSelected, onProfileClicked, onLongClicked)
        }

        private object Diff : DiffUtil.ItemCallback<ChatMessage>() {
            override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage) = oldItem.messageId == newItem.messageId
            override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage) = oldItem == newItem
        }
    }
}
