/*
 * Renders a chat thread screen with two paged lists, the default and the spam one, and switches
 * between them through a nested NavHost whose back stack decides the current category. The
 * ViewModel-backed ChatThreadListScreen collects flows and LiveData and records when a refresh
 * finishes, then hands plain values to the stateless overload. That overload keeps one scroll
 * state per category and picks the current paging items. It derives a ListingViewState from their
 * load state and item count, and draws ChatThreadList inside each route. Pull-to-refresh and
 * category changes refresh both lists together. ChatThreadListItem is the shared row layout, and
 * the loading skeleton reuses it.
 */
package chat.threadlist

import android.content.res.Resources
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FabPosition
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.material.navigation.rememberBottomSheetNavigator
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import spam.detection.SpamMode
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.core.model.NetworkStatus
import com.linecorp.renvizo.core.ui.model.ListingViewState
import app.ui.component.GenericErrorPlaceholder
import app.ui.component.Placeholder
import components.PlaceholderBox
import components.RetryButton
import components.SheetDefaults
import components.Spacing
import designsystem.R
import kotlinx.coroutines.launch
import maintenance.viewmodel.MaintenanceViewModel
import maintenance.viewmodel.maintenanceState
import app.maintenance.MaintenanceState
import networkstatus.NetworkStatusViewModel
import networkstatus.collectNetworkStatusAsState
import app.chat.thread.ThreadSummary
import thread.presentation.ThreadViewModel
import trackingui.LocalTracker
import trackingui.TrackScreen
import app.ui.AppColors
import org.threeten.bp.LocalDateTime
import uiextensions.plus
import uiextensions.scrollbar

/**
 * No transition in either direction, so switching between the category routes swaps the content at
 * once instead of animating it.
 */
private val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
  { EnterTransition.None }

private val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
  { ExitTransition.None }

@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun ChatThreadList(
  modifier: Modifier = Modifier,
  viewState: ListingViewState,
  lazyColumnState: LazyListState,
  pullRefreshState: PullRefreshState,
  category: SpamMode,
  chatThreads: LazyPagingItems<ThreadSummary>,
  onChatTagSelected: (String) -> Unit,
  onChatThreadClick: (ThreadSummary) -> Unit,
) {
  // The pullRefresh modifier sits on the outer Box so that the gesture reaches the shared
  // pullRefreshState from every view state, not only from the list.
  Box(modifier = modifier.pullRefresh(pullRefreshState)) {
    // Each change of viewState cross-fades to the branch for the new value, for example from
    // Loading to List when the first page arrives.
    AnimatedContent(
      targetState = viewState,
      modifier = Modifier.fillMaxSize(),
      label = "View state",
    ) { state ->
      when (state) {
        ListingViewState.List -> {
          // The bottom padding adds 56dp to the navigation bar inset, so the last rows can scroll
          // clear of that strip at the bottom of the screen.
          LazyColumn(
            modifier = Modifier.fillMaxSize().scrollbar(lazyColumnState),
            state = lazyColumnState,
            contentPadding = PaddingValues(bottom = 56.dp) + WindowInsets.navigationBars.asPaddingValues(),
          ) {
            // Reading chatThreads[index] also tells Paging which position is being viewed, which
            // lets it load nearby pages. An index whose item isn't loaded yet returns null and
            // draws nothing.
            items(count = chatThreads.itemCount) { index ->
              val chatThread = chatThreads[index]
              if (chatThread != null) {
                ChatThreadItem(
                  chatThread = chatThread,
                  onChatTagSelected = onChatTagSelected,
                  onClick = { onChatThreadClick(chatThread) },
                )
              }
            }
          }
        }
        ListingViewState.Empty -> {
          // The vertical scroll gives the non-scrolling placeholder a scrollable child, which the
          // pullRefresh nested-scroll gesture needs, so pull-to-refresh still works on an empty
          // list.
          Box(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            contentAlignment = Alignment.Center,
          ) {
            // The image and message follow the category passed by the route, not the back-stack
            // category, so each route always shows its own empty text.
            when (category) {
              SpamMode.Default -> {
                Placeholder(
                  icon = { Image(painterResource(R.drawable.img_empty_chat_threads), contentDescription = null) },
                  message = { Text(stringResource(R.string.chat_thread_list_empty)) },
                )
              }
              SpamMode.Spam -> {
                Placeholder(
                  icon = { Image(painterResource(R.drawable.img_empty_spam_threads), contentDescription = null) },
                  message = { Text(stringResource(R.string.chat_thread_list_spam_empty)) },
                )
              }
            }
          }
        }
        // Retry refreshes only the list shown by this route, unlike pull-to-refresh, which
        // refreshes both.
        ListingViewState.RefreshError -> {
          GenericErrorPlaceholder(
            content = { RetryButton(onClick = { chatThreads.refresh() }) },
          )
        }
        // While the first load runs with no items, a single disabled skeleton row is drawn and
        // scrolling is off, so the user can't drag an empty list.
        ListingViewState.Loading -> {
          LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 56.dp),
            userScrollEnabled = false,
          ) {
            item { ChatThreadListItemPlaceholder() }
          }
        }
        else -> {}
      }
    }
    // The spinner follows only this route's list. The pullRefreshState passed in counts a refresh
    // of either list as refreshing.
    PullRefreshIndicator(
      refreshing = chatThreads.loadState.refresh is LoadState.Loading,
      state = pullRefreshState,
      modifier = Modifier.align(Alignment.TopCenter),
      contentColor = AppColors.primary,
    )
  }
}

/**
 * The row is built from slots. A 48dp circular image sits on the left, a weighted column holds the
 * title, the subtitle and an optional wrapping row of leading chips, and an end-aligned trailing
 * column sits on the right. The selected flag drives the text colour and the title weight.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalLayoutApi::class)
@Composable
public fun ChatThreadListItem(
  image: @Composable BoxScope.() -> Unit,
  title: @Composable () -> Unit,
  subtitle: @Composable () -> Unit,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  selected: Boolean = false,
  leading: (@Composable FlowRowScope.() -> Unit)? = null,
  trailing: @Composable ColumnScope.() -> Unit,
) {
  // With enabled false, the Surface ignores clicks; the placeholder row relies on this.
  Surface(
    onClick = onClick,
    modifier = modifier.fillMaxWidth().background(MaterialTheme.colors.surface),
    enabled = enabled,
  ) {
    Row(
      modifier = Modifier.padding(vertical = 12.dp).fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Width 48dp with aspect ratio 1 gives a 48x48 square clipped to a circle.
      // propagateMinConstraints makes the image content fill that square.
      Box(
        modifier = Modifier.padding(start = 12.dp).width(48.dp).aspectRatio(1f).clip(CircleShape),
        propagateMinConstraints = true,
      ) {
        image()
      }
      // The text colour animates between primary for a selected row and secondary otherwise. It is
      // read both as LocalContentColor and as the text style colour, so Text and Icon in the slots
      // match.
      val textColor by animateColorAsState(
        colorResource(if (selected) R.color.text_primary else R.color.text_secondary),
        label = "Text Color",
      )
      Column(modifier = Modifier.weight(1f)) {
        // The title alone becomes bold when selected; the subtitle stays at normal weight either
        // way.
        CompositionLocalProvider(LocalContentColor provides textColor) {
          ProvideTextStyle(
            MaterialTheme.typography.subtitle1.copy(
              color = textColor,
              fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            ),
          ) {
            title()
          }
        }
        ProvideTextStyle(MaterialTheme.typography.body2.copy(color = textColor, fontWeight = FontWeight.Normal)) {
          subtitle()
        }
        // When leading is null, the FlowRow and its 10dp top padding are skipped entirely, so rows
        // without chips stay shorter.
        if (leading != null) {
          FlowRow(
            modifier = Modifier.padding(top = 10.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.small, Alignment.Start),
            verticalArrangement = Arrangement.spacedBy(Spacing.small),
          ) {
            leading()
          }
        }
      }
      Column(
        modifier = Modifier.padding(end = 12.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.End,
      ) {
        // The trailing slot gets the same content colour as the text, so its icons and counters
        // follow the selection state too.
        CompositionLocalProvider(LocalContentColor provides textColor) {
          trailing()
        }
      }
    }
  }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
public fun ChatThreadListItemPlaceholder(modifier: Modifier = Modifier) {
  // The skeleton row is disabled and keeps the default unselected state, so it can't be clicked
  // and uses the secondary colour.
  ChatThreadListItem(
    image = { PlaceholderBox(modifier = Modifier.fillMaxSize()) },
    title = { PlaceholderBox(modifier = Modifier.fillMaxWidth()) },
    subtitle = { PlaceholderBox(modifier = Modifier.fillMaxWidth()) },
    onClick = {},
    modifier = modifier,
    enabled = false,
    leading = { PlaceholderBox() },
    trailing = { PlaceholderBox() },
  )
}

/**
 * Adapts the ViewModels to the stateless screen. It collects maintenance state (Idle until the
 * first value arrives), both paging flows, the unread count, network status and the search text,
 * then passes them on as plain values.
 */
@Composable
internal fun ChatThreadListScreen(
  modifier: Modifier = Modifier,
  chatThreadViewModel: ThreadViewModel,
  networkStatusViewModel: NetworkStatusViewModel,
  maintenanceViewModel: MaintenanceViewModel,
  onChatTagClick: (String, TagDomainModel, SpamMode) -> Unit,
  onChatThreadClick: (ThreadSummary) -> Unit,
  onSearchClick: (SpamMode) -> Unit,
  onRefreshError: (Throwable) -> Unit,
  onNavDrawerIconClick: () -> Unit,
  onQuickFilterEditClick: () -> Unit,
) {
  val maintenanceState by maintenanceViewModel.maintenanceState.collectAsState(initial = MaintenanceState.Idle)
  val chatThreads: LazyPagingItems<ThreadSummary> = chatThreadViewModel.chatThreads.collectAsLazyPagingItems()
  val spamChatThreads: LazyPagingItems<ThreadSummary> = chatThreadViewModel.spamChatThreads.collectAsLazyPagingItems()
  val totalUnreadCount by chatThreadViewModel.totalUnreadCount.collectAsState()
  val networkStatus by collectNetworkStatusAsState(networkStatusViewModel.networkStatus)
  val searchText by chatThreadViewModel.searchText.observeAsState()
  // Keyed on both refresh states, so it runs again whenever either one changes. The timestamp is
  // written as soon as either list is NotLoading, even if the other is still loading or has
  // failed.
  LaunchedEffect(chatThreads.loadState.refresh, spamChatThreads.loadState.refresh) {
    if (chatThreads.loadState.refresh is LoadState.NotLoading ||
      spamChatThreads.loadState.refresh is LoadState.NotLoading
    ) {
      chatThreadViewModel.updateLastRefreshedAt(LocalDateTime.now())
    }
  }
  // The title shown is the current search text, and the count is the total unread count.
  ChatThreadListScreen(
    title = searchText,
    count = totalUnreadCount,
    chatThreads = chatThreads,
    spamChatThreads = spamChatThreads,
    networkStatus = networkStatus,
    maintenanceState = maintenanceState,
    onChatTagSelected = onChatTagClick,
    onChatThreadClick = onChatThreadClick,
    onNavDrawerClick = onNavDrawerIconClick,
    onSearchClick = onSearchClick,
    onRefreshError = onRefreshError,
    onQuickFilterEditClick = onQuickFilterEditClick,
    shouldRefresh = { chatThreadViewModel.shouldRefresh() },
    modifier = modifier,
  )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun ChatThreadListScreen(
  title: String?,
  count: Int,
  chatThreads: LazyPagingItems<ThreadSummary>,
  spamChatThreads: LazyPagingItems<ThreadSummary>,
  networkStatus: NetworkStatus,
  maintenanceState: MaintenanceState,
  onChatTagSelected: (String, TagDomainModel, SpamMode) -> Unit,
  onChatThreadClick: (ThreadSummary) -> Unit,
  onNavDrawerClick: () -> Unit,
  onSearchClick: (SpamMode) -> Unit,
  onRefreshError: (Throwable) -> Unit,
  onQuickFilterEditClick: () -> Unit,
  shouldRefresh: () -> Boolean,
  modifier: Modifier = Modifier,
) {
  // One list state per category, remembered outside the NavHost, so each list keeps its scroll
  // position when its route is popped and shown again.
  val allChatsListState = rememberLazyListState()
  val spamChatsListState = rememberLazyListState()
  val coroutineScope = rememberCoroutineScope()
  val tracker = LocalTracker.current
  // During maintenance the scroll-to-top button is hidden.
  val isFabVisible = maintenanceState !is MaintenanceState.UnderMaintenance
  val bottomSheetNavigator = rememberBottomSheetNavigator()
  // Passing the bottom sheet navigator lets sheet destinations such as chatTagSelectionSheet show
  // inside the ModalBottomSheetLayout below.
  val navController = rememberNavController(bottomSheetNavigator)
  // The category changes only when the back stack changes, so it must be set through navigation,
  // never directly.
  val category by navController.inferChatListCategory
  // Runs on first composition and on every category switch. Both lists are refreshed together, and
  // only when the ViewModel says a refresh is due.
  LaunchedEffect(category) {
    if (shouldRefresh()) {
      chatThreads.refresh()
      spamChatThreads.refresh()
    }
  }
  // Scroll state, paging items and view state always follow the same category, so the top bar, the
  // FAB and the derived state point at one list.
  val lazyColumnState = when (category) {
    SpamMode.Default -> allChatsListState
    SpamMode.Spam -> spamChatsListState
  }
  val currentChatThreads = when (category) {
    SpamMode.Default -> chatThreads
    SpamMode.Spam -> spamChatThreads
  }
  // The indicator counts either list loading as refreshing, and a pull refreshes both, so the two
  // categories stay in step.
  val pullRefreshState = rememberPullRefreshState(
    refreshing = chatThreads.loadState.refresh is LoadState.Loading ||
      spamChatThreads.loadState.refresh is LoadState.Loading,
    onRefresh = {
      chatThreads.refresh()
      spamChatThreads.refresh()
    },
  )
  // Keyed on the current items, so a category switch builds a new derived state that reads the
  // other list's count.
  val itemCount by remember(currentChatThreads) {
    derivedStateOf { currentChatThreads.itemCount }
  }
  // The derived state reruns when the load state or item count it reads changes. The keys rebuild
  // it when the category or list object changes. Both routes receive this one value.
  val viewState by remember(category, currentChatThreads) {
    derivedStateOf { ListingViewState.toListingViewState(currentChatThreads.loadState, itemCount) }
  }
  // Keyed on the refresh state, so each new error is reported once. Errors from the list that
  // isn't shown are not reported here.
  LaunchedEffect(currentChatThreads.loadState.refresh) {
    val refresh = currentChatThreads.loadState.refresh
    // An error that leaves the list empty is already shown by the view state.
    if (refresh is LoadState.Error && viewState != ListingViewState.Empty) {
      onRefreshError(refresh.error)
    }
  }
  // Screen tracking is declared once here, so switching categories doesn't fire it again.
  TrackScreen("chat-thread-list")
  ModalBottomSheetLayout(
    bottomSheetNavigator = bottomSheetNavigator,
    modifier = modifier,
    sheetShape = SheetDefaults.shape,
    scrimColor = SheetDefaults.scrimColor,
  ) {
    Scaffold(
      modifier = Modifier.statusBarsPadding(),
      topBar = {
        ChatThreadListTopBar(
          title = title,
          unreadCount = count,
          category = category,
          networkStatus = networkStatus,
          maintenanceState = maintenanceState,
          viewState = viewState,
          chatThreads = currentChatThreads,
          onNavDrawerClick = onNavDrawerClick,
          onSearchClick = { onSearchClick(category) },
          onCategorySelected = { selectedCategory ->
            if (selectedCategory != category) {
              // The category being switched to is tracked, through trackingValue, before
              // navigation starts.
              tracker.track(selectedCategory.trackingValue)
              // Going to the opposite route while popping the current one inclusive leaves only
              // one category route on the stack. For example, on Default, selecting Spam navigates
              // to Spam's route and pops Default, so inferChatListCategory then returns Spam.
              navController.navigate(category.oppositeRoute) {
                popUpTo(category.route) { inclusive = true }
              }
            }
          },
          onChatTagSelected = onChatTagSelected,
          onQuickFilterEditClick = onQuickFilterEditClick,
        )
      },
      floatingActionButton = {
        if (isFabVisible) {
          // Scrolls the list of the category shown when the button is tapped back to its first
          // item.
          FloatingActionButton(
            onClick = { coroutineScope.launch { lazyColumnState.animateScrollToItem(0) } },
          ) {
            Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null)
          }
        }
      },
      floatingActionButtonPosition = FabPosition.End,
    ) { contentPadding ->
      NavHost(
        navController = navController,
        startDestination = SpamMode.Default.route,
        modifier = Modifier.padding(contentPadding),
        enterTransition = enterTransition,
        exitTransition = exitTransition,
      ) {
        // Each route fixes its own category, items and list state, while the tag selection opens
        // as a sheet on the same nested controller.
        composable(SpamMode.Default.route) {
          ChatThreadList(
            viewState = viewState,
            lazyColumnState = allChatsListState,
            pullRefreshState = pullRefreshState,
            category = SpamMode.Default,
            chatThreads = chatThreads,
            onChatTagSelected = { chatId -> navController.navigateToChatTagSelection(chatId) },
            onChatThreadClick = onChatThreadClick,
          )
        }
        composable(SpamMode.Spam.route) {
          ChatThreadList(
            viewState = viewState,
            lazyColumnState = spamChatsListState,
            pullRefreshState = pullRefreshState,
            category = SpamMode.Spam,
            chatThreads = spamChatThreads,
            onChatTagSelected = { chatId -> navController.navigateToChatTagSelection(chatId) },
            onChatThreadClick = onChatThreadClick,
          )
        }
        // The sheet callback adds whichever category is current when a tag is picked.
        chatTagSelectionSheet(
          tracker = tracker,
          onTagSelected = { chatId, tag -> onChatTagSelected(chatId, tag, category) },
        )
      }
    }
  }
}

/**
 * Maps paging state to a screen state. Loading with 0 items gives Loading, Loading with 5 gives
 * List, NotLoading with 0 gives Empty, and an error with 0 items gives RefreshError. An error with
 * items keeps List, and a Resources.NotFoundException error gives Empty at any count.
 */
public fun ListingViewState.Companion.toListingViewState(
  loadState: CombinedLoadStates,
  itemCount: Int,
): ListingViewState {
  val refresh = loadState.refresh
  // A refresh with items already shown keeps the list visible instead of the skeleton.
  if (refresh is LoadState.Loading && itemCount == 0) {
    return ListingViewState.Loading
  }
  // LoadState has only Loading, NotLoading and Error, so the final else only ever sees Loading
  // with items and returns List.
  return when (refresh) {
    is LoadState.NotLoading -> if (itemCount == 0) ListingViewState.Empty else ListingViewState.List
    is LoadState.Error -> when {
      // This exception type is checked before the count, so a not-found result shows the empty
      // placeholder even if old items remain.
      refresh.error is Resources.NotFoundException -> ListingViewState.Empty
      itemCount == 0 -> ListingViewState.RefreshError
      else -> ListingViewState.List
    }
    else -> ListingViewState.List
  }
}

// The current category is whichever category route is on the back stack, Default when neither is.
private val NavController.inferChatListCategory: State<SpamMode>
  /**
   * Reading currentBackStackEntryAsState subscribes to back stack changes, and remember rebuilds
   * the derived state for each new entry. getBackStackEntry throws IllegalArgumentException when
   * the route is absent, which is what each catch relies on.
   */
  @Composable get() {
    val currentBackStackEntry = currentBackStackEntryAsState().value
    return remember(currentBackStackEntry) {
      derivedStateOf {
        try {
          // Default is checked first, so if both routes were on the stack, Default would win.
          getBackStackEntry(SpamMode.Default.route)
          SpamMode.Default
        } catch (e: IllegalArgumentException) {
          try {
            getBackStackEntry(SpamMode.Spam.route)
            SpamMode.Spam
          } catch (e: IllegalArgumentException) {
            SpamMode.Default
          }
        }
      }
    }
  }

/**
 * Used with popUpTo of the current route, so a switch always replaces one category route with the
 * other.
 */
private val SpamMode.oppositeRoute: String
  get() = when (this) {
    SpamMode.Default -> SpamMode.Spam
    SpamMode.Spam -> SpamMode.Default
  }.route

/**
 * Routes are the mode's name, so renaming a SpamMode value changes its route string too.
 */
private val SpamMode.route: String
  get() = name

/**
 * Event names sent when the user switches category in the top bar.
 */
public val SpamMode.trackingValue: String
  get() = when (this) {
    SpamMode.Default -> "select_folder_all"
    SpamMode.Spam -> "select_folder_spam"
  }
