/*
 * Runs an onboarding pager whose pages come from an activity-scoped view model, with Back, Next,
 * Skip and Get started buttons and a row of tabs that shows the current page. Setup happens in
 * order: onAttach sets the drawer view model's open flag to false and registers the back handler,
 * then onViewCreated builds the adapter, observes the content and asks for it to be loaded. When
 * loading succeeds, the adapter gets the pages and onboarding is marked complete with the content
 * version. A page-change callback picks which buttons are visible and sends tracking events, and
 * Skip and Get started both leave through a deep link.
 */
package com.linecorp.renvizo.onboarding.presentation

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.linecorp.renvizo.common.base.presentation.BindingFragment
import onboarding.compose.OnBoardingViewModel
import app.binding.ViewPagerBinding
import app.di8.Result
import app.resources2.IdRes
import app.resources2.StyleIds
import announcement.model.ChatDrawerViewModel
import adapter.OnBoardingContentAdapter
import navigation.navigate
import app.websocket.chat.accessToken
import tracking.TrackingEvent
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class OnBoardingFragment : BindingFragment<ViewPagerBinding>() {
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewPagerBinding {
        return ViewPagerBinding.inflate(inflater, container, false)
    }

    /**
     * Both view models come from Koin's activityViewModel, so they are shared with the host
     * activity and with any other fragment that asks for them the same way.
     */
    private val viewModel: OnBoardingViewModel by activityViewModel()
    private val mainViewModel: ChatDrawerViewModel by activityViewModel()

    private lateinit var onBoardingContentViewPagerAdapter: OnBoardingContentAdapter

    override val checkAppUpdate: Boolean
        get() = false

    override val checkConsent: Boolean
        get() = false

    override val checkOnboard: Boolean
        get() = false

    override fun hideActionBar(): Boolean = true

    override val checkAnnouncements: Boolean
        get() = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is paired with setOpen(true) in onDetach, so the flag is false only while this
        // fragment is attached.
        mainViewModel.setOpen(false)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // On any page after the first, back moves one page left. On the first page the
                // callback turns itself off and unregisters before navigating, so later back
                // presses are no longer caught here.
                if (binding.viewPager.currentItem > 0) {
                    onBackClick(binding.viewPager)
                } else {
                    isEnabled = false
                    remove()
                    navigate(IdRes.onboarding_back_destination)
                }
            }
        }

        dismissLoading()

        // Passing the fragment as lifecycle owner means the dispatcher removes the callback on its
        // own once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onDetach() {
        super.onDetach()
        mainViewModel.setOpen(true)
    }



    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {

        super.onViewCreated(view, savedInstanceState)
        // The adapter has to exist before observeContent runs, because the observer calls setItems
        // on the lateinit adapter and would throw if it were still unset.
        setupViewPager()
        observeContent()
        sendScreenViewTrackingEvent(screenName = "onboarding")
    }

    private fun onNextClick(view: View) {
        val currentItem = binding.viewPager.currentItem
        val itemCount = binding.viewPager.adapter?.itemCount ?: 0
        // Next is visible only before the last page, so in normal use the increment lands on a
        // valid index.
        if (currentItem < itemCount) {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }
    }

    private fun onGetStartedClick(view: View) {
        sendCustomTrackingEvent(
            event =
                TrackingEvent(
                    type = "click",
                    logName = "oaplusmyshop.click",
                    params =
                        mapOf(
                            "screen" to "onboarding",
                            "clickTarget" to "click-getstarted-item",
                        ),
                ),
        )
        navigateToGettingStarted()
    }

    private fun observeContent() {
        viewModel.getContent.observe(viewLifecycleOwner) { state ->
            if (state is Result.Success) {
                // ViewPager2 rejects an offscreen limit of 0. An empty list therefore gives 1,
                // while 4 pages give 4, which keeps every page alive.
                binding.viewPager.offscreenPageLimit = state.data.data.size.coerceAtLeast(1)
                onBoardingContentViewPagerAdapter.setItems(state.data.data)
                // This runs on every Success the observer receives, including a value delivered
                // again after the view is recreated.
                viewModel.completeOnboarding(state.data.version)
            }
        }
        // Loading starts only after the observer is registered, so the result is not missed.
        viewModel.loadContent()
    }

    private fun navigateToGettingStarted() {
        // With a null or empty token nothing happens and the user stays on this screen.
        when (userRepository.accessToken) {
            null, "" -> {
            }
            else -> {
                // The string resource is a URL template, and its "{path}" placeholder is replaced
                // with "getting-started" before navigating.
                val deepLinkUrl = getString(StyleIds.deep_link_url)

                findNavController().navigate(
                    NavDeepLinkRequest
                        .Builder
                        .fromUri(Uri.parse(deepLinkUrl.replace("{path}", "getting-started")))
                        .build(),
                )
            }
        }
    }

    private fun setupViewPager() {
        onBoardingContentViewPagerAdapter = OnBoardingContentAdapter()
        binding.viewPager.adapter = onBoardingContentViewPagerAdapter

        // The mediator makes one tab per adapter item and keeps it in sync with the pager.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()

        // Button roles: fourth is Skip, first is Back, third is Next and second is Get started.
        binding.fourthButton.setOnClickListener { onSkipClick(it) }
        binding.firstButton.setOnClickListener { onBackClick(it) }
        binding.thirdButton.setOnClickListener { onNextClick(it) }
        binding.secondButton.setOnClickListener { onGetStartedClick(it) }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Starting at 0 means the first selection of page 0 sends no tracking event.
            private var previousPosition = 0 // Variable to track the previous position
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // The branches are checked in order. With 4 pages, page 0 shows only Next, pages
                // 1–2 show Back and Next, and page 3 shows Back and Get started. With a single
                // page, position 0 takes the first branch.
                when {
                    position == 0 -> {
                        binding.thirdButton.isVisible = true
                        binding.firstButton.isVisible = false
                        binding.secondButton.isVisible = false
                    }

                    position in 1..<(binding.viewPager.adapter?.itemCount ?: 0) - 1 -> {
                        binding.thirdButton.isVisible = true
                        binding.firstButton.isVisible = true
                        binding.secondButton.isVisible = false
                    }

                    position == (binding.viewPager.adapter?.itemCount ?: 0) - 1 -> {
                        binding.thirdButton.isVisible = false
                        binding.firstButton.isVisible = true
                        binding.secondButton.isVisible = true
                    }
                }

                // Events follow the direction of the page change, so swipes and system back
                // presses are also logged as back or next clicks.
                if (position < previousPosition) {
                    sendCustomTrackingEvent(
                        event =
                            TrackingEvent(
                                type = "click",
                                logName = "oaplusmyshop.click",
                                params =
                                    mapOf(
                                        "screen" to "onboarding",
                                        "clickTarget" to "click-back-item",
                                    ),
                            ),
                    )
                } else if (position > previousPosition) {
                    sendCustomTrackingEvent(
                        event =
                            TrackingEvent(
                                type = "click",
                                logName = "oaplusmyshop.click",
                                params =
                                    mapOf(
                                        "screen" to "onboarding",
                                        "clickTarget" to "click-next-item",
                                    ),
                            ),
                    )
                }
                // The new position is stored after the comparison so the next change is measured
                // from this page.
                previousPosition = position
            }
        })
    }

    private fun configureTab(
        tab: TabLayout.Tab,
        position: Int,
    ) {
        // The tabs only show position; tapping them does not change pages.
        tab.view.isClickable = false
    }

    private fun onSkipClick(view: View) {
        sendCustomTrackingEvent(
            event =
                TrackingEvent(
                    type = "click",
                    logName = "oaplusmyshop.click",
                    params =
                        mapOf(
                            "screen" to "onboarding",
                            "clickTarget" to "click-skip-item",
                        ),
                ),
        )
        navigateToGettingStarted()
    }

    private fun onBackClick(view: View) {
        // The guard stops the index from going below 0.
        if (binding.viewPager.currentItem > 0) {
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
        }
    }
}
