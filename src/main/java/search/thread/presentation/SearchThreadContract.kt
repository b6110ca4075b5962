/*
 * Builds the Intent that starts the thread search screen, putting each field of Input under its
 * own extra key; SearchThreadViewModel reads the same keys back from its SavedStateHandle.
 */
package search.thread.presentation

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.linecorp.renvizo.chat.tag.domain.model.TagDomainModel
import com.linecorp.renvizo.thread.search.presentation.SearchThreadActivity
import spam.detection.SpamMode

/**
 * Opens [SearchThreadActivity] for a channel; the screen returns no result.
 */
internal class SearchThreadContract : ActivityResultContract<SearchThreadContract.Input, Unit>() {

    data class Input(
        val channelId: String,
        val predefinedSearchQuery: String? = null,
        val category: SpamMode = SpamMode.Default,
        val widgetStatus: TagDomainModel? = null
    )

    override fun createIntent(context: Context, input: Input): Intent {
        return Intent(context, SearchThreadActivity::class.java).apply {
            putExtra("channel_id", input.channelId)
            putExtra("chat_tag", input.predefinedSearchQuery)
            // The mode is sent as its enum name, which the view model turns back into a value with
            // valueOf.
            putExtra("spammer_only", input.category.name)
            putExtra("widget_status", input.widgetStatus)
        }
    }

    /**
     * The result code and any returned Intent are ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) {
    }

    companion object
}
