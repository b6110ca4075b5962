/*
 * Registers the Koin definitions for the MyPayment screens: view models built on request from
 * graph dependencies plus caller-supplied parameters, and two singletons that load content through
 * the OkHttpClient qualified "renviZo". getModule hands the module to whoever starts Koin. Most
 * view model factories read a ChannelId at parameter index 0 and unwrap its value. They then pass
 * the remaining parameters by position, so callers must supply them in constructor order.
 */
package app.mypayment.di

import mypayment.form.individual.IndividualFormViewModel
import app.mypayment.juristic.CynoRexViewModel
import app.mypayment.juristic.VerificationFormViewModel
import mypayment.otp.MyPaymentOtpViewModel
import app.mypayment.precheck.MyPaymentVerificationViewModel
import coil.Coil
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.mypayment.form.SectionUpdate
import com.linecorp.renvizo.feature.mypayment.presentation.form.shared.AddressEditorViewModel
import com.linecorp.renvizo.feature.mypayment.presentation.form.shared.PayoutInfoEditorViewModel
import document.DocumentLoader
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

private val myPaymentModule = module {
    // All arguments except the ChannelId and the optional section are resolved from the Koin graph
    // by type, in constructor order.
    viewModel { params ->
        MyPaymentVerificationViewModel(
            androidApplication(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            params.get<ChannelId>(0).value,
            // Optional section, taken from any position of the parameters
            params.values.firstNotNullOfOrNull { it as? SectionUpdate.SectionTarget },
        )
    }

    // Parameters 1 to 4 are cast to the constructor's types by position, so a missing or
    // misordered parameter fails when the view model is resolved.
    viewModel { params ->
        IndividualFormViewModel(
            params.get<ChannelId>(0).value,
            params[1],
            params[2],
            params[3],
            params[4],
        )
    }

    // Unlike the other form view models, this one receives the ChannelId itself rather than its
    // value, after one graph dependency.
    viewModel { params ->
        AddressEditorViewModel(
            get(),
            params.get<ChannelId>(0),
            params[1],
            params[2],
            params[3],
            params[4],
        )
    }

    viewModel { params ->
        VerificationFormViewModel(
            params.get<ChannelId>(0).value,
            params[1],
            params[2],
            params[3],
            params[4],
        )
    }

    // Needs six caller parameters, one more than the other form view models.
    viewModel { params ->
        CynoRexViewModel(
            params.get<ChannelId>(0).value,
            params[1],
            params[2],
            params[3],
            params[4],
            params[5],
        )
    }

    single(named("authenticated-onboarding-document-loader")) {
        // The loader is derived from the shared Coil loader, so it keeps that loader's settings
        // but sends its requests through the "renviZo" client.
        Coil.imageLoader(androidContext()).newBuilder()
            .okHttpClient(get<OkHttpClient>(named("renviZo")))
            .build()
    }

    single(named("authenticated-onboarding-document-loader")) {
        // The client is supplied as a lambda, which looks it up from Koin each time the lambda is
        // invoked.
        DocumentLoader.Builder(androidApplication())
            .provider(provider = { get<OkHttpClient>(named("renviZo")) })
            .build()
    }

    viewModel { params ->
        PayoutInfoEditorViewModel(
            get(),
            params.get<ChannelId>(0).value,
            params[1],
            params[2],
            params[3],
            params[4],
        )
    }

    // Takes no caller parameters, so every dependency comes from the graph.
    viewModel {
        MyPaymentOtpViewModel(
            get(),
            get(),
        )
    }
}

fun getModule(): Module = myPaymentModule
