/*
 * Hosts the Compose ShippingMethodScreen in a ComposeView and passes it an Intent taken from the
 * fragment arguments, plus navigation callbacks. Back presses are swallowed in onCreate. The
 * getting-started and help callbacks each turn a string resource into a URI. Each then navigates
 * to that URI as a deep link through the fragment's NavController.
 */
package com.linecorp.oaplus.feature.settings.shop.shipping_method

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import app.shippingmethod.form.ShippingMethodScreen
import com.linecorp.oaplus.app.ui.setThemedContent
import com.linecorp.oaplus.common.base.presentation.BaseFragment
import geolocation.picker.ShippingFormStrings

class ShippingMethodFragment : BaseFragment() {

    /**
     * There is no layout resource id here. The view is created in onCreateView instead.
     */
    override fun getLayout(): Int = -1

    override fun hideActionBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses are consumed and ignored while this screen is shown
        requireActivity().onBackPressedDispatcher
            .addCallback(this@ShippingMethodFragment) { }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(inflater.context).also {
            it.setThemedContent {

                // The Intent is the value under whichever key the arguments bundle yields first.
                // requireArguments throws if no arguments were set, and first() throws on an empty
                // bundle. A non-Intent value makes the cast throw.
                val intent = requireArguments().let {
                    it[it.keySet().first()] as Intent?
                }
                ShippingMethodScreen(
                    intent = intent,
                    model = appNoticeScheduler,
                    onNavigateToGettingStarted = {
                        it.context.let {
                            val string = it.getString(ShippingFormStrings.guideUrlTemplate)
                            // The guide URL resource is a template, and its "{path}" placeholder
                            // is replaced. For example, a template ending in /{path} becomes one
                            // ending in /getting-started.
                            val url = string.replace("{path}", "getting-started")
                            val uri = Uri.parse(url)
                            val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                            findNavController().navigate(request)
                        }
                    },
                    onNavigateBack = { findNavController().k0() },
                    onNavigateToHelp = {
                        val string = it.context.getString(ShippingFormStrings.helpUrl)
                        val uri = Uri.parse(string)
                        val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                        findNavController().navigate(request)
                    },
                )
            }
        }
    }
}
