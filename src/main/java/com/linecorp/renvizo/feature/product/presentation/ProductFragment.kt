/*
 * Hosts the product listing screen in Compose inside a fragment. The view is a bare ComposeView,
 * and its content is set in onViewCreated once a channel ID is known. The view model is then built
 * with that ID as a Koin parameter and is owned by this fragment.
 */
package com.linecorp.renvizo.feature.product.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.runBlocking
import product.listing.ProductListingViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.route2.ProductScreen
import ui.setThemedContent
import app.user.usecase.GetActiveChannelIdUseCase

class ProductFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val contextThemeWrapper = inflater.context

        // Content is not set here; onViewCreated casts this view to ComposeView, so the returned
        // type must stay a ComposeView.
        return ComposeView(contextThemeWrapper)
    }

    /**
     * Hides the support action bar on every resume; the cast throws ClassCastException if the host
     * activity is not an AppCompatActivity.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
    }

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host activity's "channelId" intent extra is used first. Without it, the active
        // channel ID is fetched through the use case while runBlocking blocks the main thread, and
        // error throws IllegalStateException if no ID comes back.
        val channelId = activity?.intent?.getStringExtra("channelId")?.let {
            ChannelId(it).value
        } ?: runBlocking {
            val value = this@ProductFragment.getKoinScope()
                .get<GetActiveChannelIdUseCase>()
                .getActiveChannelId()
            value.getOrNull()?.value
                ?: error("There is no active channel ID!")
        }

        (view as ComposeView).setThemedContent {
            val requireArguments = requireArguments()
            // requireArguments throws if the fragment has no arguments, and last() throws
            // NoSuchElementException on an empty bundle.
            val keySet = this@ProductFragment.requireArguments().keySet()
            val lastKey = keySet.last()
            // The value under whichever key keySet yields last is taken as the Intent; a value of
            // another type makes this cast throw.
            val intent = requireArguments.get(lastKey) as Intent?
            ProductScreen(
                intent = intent,
                modifier = Modifier.fillMaxSize(),
                viewModel = getViewModel<ProductListingViewModel>(
                    parameters = remember(channelId) { ChannelKeyProvider(channelId) },
                    ownerProducer = FragmentProvider(this@ProductFragment),
                ),
            )
        }
    }
}
