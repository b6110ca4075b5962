package document

import android.content.Context
import okhttp3.OkHttpClient

/**
 * The loader of the MyPayment form's uploaded documents, which MyPayment's Koin module builds under the name
 * "authenticated-onboarding-document-loader": it fetches through the signed-in OkHttp client that its provider gives.
 */
class DocumentLoader private constructor(val context: Context, val clientProvider: () -> OkHttpClient) {
    class Builder(private val context: Context) {
        private var provider: () -> OkHttpClient = { OkHttpClient() }

        fun provider(provider: () -> OkHttpClient): Builder = apply { this.provider = provider }

        fun build(): DocumentLoader = DocumentLoader(context.applicationContext, provider)
    }
}
