/*
 * Launches the quick-filter editor for one channel and reports completion as Unit, whatever code
 * or data comes back.
 */
package thread.quickfilter.presentation

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.linecorp.renvizo.thread.quickfilter.presentation.ThreadQuickFilterEditorActivity

class ThreadQuickFilterEditorContract(
) : ActivityResultContract<String, Unit>() {

    override fun createIntent(context: Context, channelId: String): Intent {
        val intent = Intent(context, ThreadQuickFilterEditorActivity::class.java)
        // The "channel_id" key string has to match wherever the extra is read.
        intent.putExtra("channel_id", channelId)
        return intent
    }

    /**
     * Delegates to handleResult, which discards both values, so the caller's callback always
     * receives Unit.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) {
        handleResult(resultCode, intent)
    }

    fun handleResult(resultCode: Int, intent: Intent?) {
        // The editor returns no result to handle.
    }

    companion object
}
