/*
 * Shows a screen where the user types a tag name, picks or adds tags from a list and saves them,
 * with all UI drawn in Compose inside a Fragment. onCreateView returns an empty ComposeView, and
 * onViewCreated fills it with themed content that reads several flows from TagManagerViewModel and
 * sends user actions back to it. A separate collector, active only while the view is resumed,
 * turns eligibility results into toasts or common error handling. The keyboard Done action and the
 * OK button both call saveTags, and the body switches between a placeholder and the tag list
 * depending on the tag count.
 */
package com.linecorp.renvizo.chat.tag.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.linecorp.renvizo.chat.tag.domain.model.TagEligibility
import com.linecorp.renvizo.common.base.presentation.BaseFragment
import com.linecorp.renvizo.core.common.result.collectResultAsState
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.model.NetworkStatus
import app.ui.component.AndroidToolbarTextField
import components.AppBarButton
import app.ui.component.MyShopAppBar
import components.OfflineBanner
import app.ui.component.Placeholder
import components.PlaceholderDefaults
import extensions.navigateBack
import extensions.showToast
import kotlinx.coroutines.launch
import network.ButtonStyleHolder
import org.koin.androidx.viewmodel.ext.android.sharedStateViewModel
import resources.R
import tagmanager.TagList
import chat.tag.presentation.TagManagerViewModel
import theme.appBarDecoration
import theme.appFontFamily
import theme.setThemedContent

class TagManagerFragment : BaseFragment() {

    /**
     * The view model comes from the host activity's scope, and its saved state is seeded from the
     * activity's intent extras, or from an empty Bundle when there is no activity or no extras.
     */
    private val viewModel: TagManagerViewModel by sharedStateViewModel(
        state = { activity?.intent?.extras ?: Bundle() }
    )

    /**
     * No layout resource is given, because onCreateView builds the view in code.
     */
    override val layout: Int = -1

    /**
     * The screen draws its own app bar with MyShopAppBar, so the shared action bar is hidden.
     */
    override fun hideActionBar(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The content is set later in onViewCreated, and the cast to ComposeView there depends on
        // this method returning one.
        return ComposeView(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once per view creation. It caps the length of the tag input and is also shown as
        // the denominator of the character counter.
        val chatTabIndex = requireContext().resources.getInteger(R.integer.chat_tab_index)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts on each resume and is cancelled on pause, and it is tied to the
            // view lifecycle, so eligibility feedback is handled only while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.eligibilityFlow.collect {
                    onEligibilityChanged(it)
                }
            }
        }

        (view as ComposeView).setThemedContent {
            val networkStatus by ButtonStyleHolder(networkStatusViewModel.currentNetworkStatus)
            // Only the Disconnected status counts as offline, and this flag drives the banner
            // under the app bar.
            val isOffline = networkStatus == NetworkStatus.Disconnected
            val tagInput by viewModel.tagInput.collectAsState()
            // The initial Empty value keeps the OK button disabled until the flow emits its first
            // value.
            val eligibility by viewModel.newTagEligibility.collectAsState(initial = TagEligibility.Empty)
            // These three values stay wrapped as results; the list handles their states, and
            // dataOrNull reads searchedTags below.
            val tags by viewModel.tags.collectResultAsState()
            val searchedTags by viewModel.searchedTags.collectResultAsState()
            val tagSummary by viewModel.tagSummary.collectResultAsState()
            val scope = rememberCoroutineScope()
            // Starting at null rather than 0 means the list is shown first, not the empty
            // placeholder, until the real count arrives. For example, null == 0 is false, so
            // AnimatedContent starts on the list branch.
            val tagCount by viewModel.tagCount.collectAsState(initial = null)
            val context = LocalContext.current

            // System back goes through the same navigateBack as the toolbar arrow.
            BackHandler {
                navigateBack()
            }

            Scaffold(
                topBar = {
                    val onClick: () -> Unit = {
                        scope.launch {
                            // Launched in the composition's coroutine scope, so the save is
                            // cancelled if this content leaves composition. The same lambda serves
                            // both the keyboard Done action and the OK button.
                            viewModel.saveTags()
                        }
                    }
                    Surface(elevation = 0.dp) {
                        Column {
                            MyShopAppBar(
                                title = {
                                    AndroidToolbarTextField(
                                        placeholder = stringResource(R.string.chat_tag_input_hint),
                                        value = tagInput,
                                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                                        keyboardActions = KeyboardActions(onDone = { onClick() }),
                                        onValueChange = {
                                            // Input longer than the configured limit is ignored
                                            if (it.text.length <= chatTabIndex) {
                                                // Because the check is <=, text of exactly the limit
                                                // is accepted. With a limit of 20, the 21st
                                                // character is dropped and the field keeps its
                                                // previous value, since tagInput is not updated.
                                                viewModel.updateTagInput(it)
                                            }
                                        },
                                        trailingContent = {
                                            Text(
                                                text = "${tagInput.text.length}/$chatTabIndex",
                                                color = Color(0xFF7D8391),
                                                fontSize = 12.sp,
                                                fontWeight = FontWeight.Normal,
                                                fontFamily = appFontFamily,
                                            )
                                        },
                                    )
                                },
                                modifier = Modifier.appBarDecoration(),
                                elevation = 0.dp,
                                navigationIcon = {
                                    IconButton(onClick = { navigateBack() }) {
                                        // The arrow is decorative for accessibility, with no
                                        // content description.
                                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                                    }
                                },
                                actions = {
                                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                                        // ContentAlpha.high is provided so the button text is
                                        // drawn at full alpha inside the app bar. The button is
                                        // enabled for every eligibility value except Empty.
                                        AppBarButton(
                                            onClick = onClick,
                                            enabled = eligibility != TagEligibility.Empty,
                                        ) {
                                            // Uses the platform's own OK string, not an app
                                            // resource.
                                            Text(text = stringResource(android.R.string.ok))
                                        }
                                    }
                                },
                            )
                            // Placed inside the same Column as the app bar, so the banner stays
                            // part of the top bar and the body padding accounts for it.
                            OfflineBanner(isOffline = isOffline)
                        }
                    }
                }
            ) { paddingValues ->
                AnimatedContent(
                    targetState = tagCount == 0,
                    modifier = Modifier.padding(paddingValues),
                    transitionSpec = {
                        (fadeIn() + slideInVertically { it }) togetherWith
                            (fadeOut() + slideOutVertically { it })
                    },
                    label = "Tag placeholder",
                ) { isEmpty ->
                    if (isEmpty) {
                        // Shown only when the count is exactly 0. A null count shows the list
                        // instead.
                        Placeholder(
                            modifier = Modifier.fillMaxSize(),
                            icon = {
                                Icon(
                                    painter = rememberAsyncImagePainter(
                                        ImageRequest.Builder(context)
                                            .data(R.drawable.tag_placeholder)
                                            .build()
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier.size(PlaceholderDefaults.ImageSize),
                                )
                            },
                            description = {
                                Text(text = stringResource(R.string.chat_tag_placeholder_description))
                            },
                            verticalArrangement = Arrangement.Center,
                        )
                    } else {
                        // TagList gets the current input text so it can relate the tags to what is
                        // being typed. Clicks and adds are passed straight to the view model.
                        TagList(
                            inputText = tagInput.text,
                            tags = tags,
                            searchedTags = searchedTags,
                            tagSummary = tagSummary,
                            onTagClick = { tagName ->
                                viewModel.selectTag(tagName)
                            },
                            onTagAdd = { tagName ->
                                val isOnlySearchedTag = searchedTags.dataOrNull()?.size == 1
                                viewModel.addTag(tagName)
                                // The input is cleared once the only matching tag has been used
                                if (isOnlySearchedTag) {
                                    // An empty TextFieldValue also resets the cursor and
                                    // selection, not just the text.
                                    viewModel.updateTagInput(TextFieldValue(""))
                                }
                            },
                            tagCount = tagCount,
                        )
                    }
                }
            }
        }
    }

    /**
     * Only Duplicate and TooManyTags show a toast, and Error goes to the base class's common error
     * handling. Every other value, including Empty, is ignored here.
     */
    private fun onEligibilityChanged(eligibility: TagEligibility) {
        when(eligibility) {
            TagEligibility.Duplicate ->
                showToast(getString(R.string.chat_tag_error_already_added))
            TagEligibility.TooManyTags ->
                showToast(getString(R.string.chat_tag_error_exceed_limit))
            else ->
                if (eligibility is TagEligibility.Error)
                    handleCommonError(eligibility.throwable)
        }
    }
}
