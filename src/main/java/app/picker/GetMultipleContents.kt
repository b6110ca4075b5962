/*
 * Activity result contract that opens the system content picker for openable files, with multiple
 * selection allowed, and returns the picked URIs. Since no synchronous result is offered, each
 * launch goes to the picker.
 */
package app.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.annotation.CallSuper

class GetMultipleContents : ActivityResultContract<Array<String>, List<Uri>>() {

  companion object {
    // Collects the intent's data URI and all clip data URIs, without duplicates
    fun Intent.parseUris(): List<Uri> {
      // A LinkedHashSet keeps first-seen order and drops repeats: data A with clip items [A, B]
      // gives [A, B].
      val uris = LinkedHashSet<Uri>()
      data?.let { uris.add(it) }

      val clipData = clipData
      // Neither a data URI nor clip data: return an empty list at once.
      if (clipData == null && uris.isEmpty()) {
        return emptyList()
      }
      if (clipData != null) {
        for (i in 0 until clipData.itemCount) {
          val uri = clipData.getItemAt(i).uri
          uri?.let { uris.add(it) }
        }
      }
      return ArrayList(uris)
    }
  }

  @CallSuper
  override fun createIntent(context: Context, input: Array<String>): Intent {
    return Intent(Intent.ACTION_GET_CONTENT).apply {
      addCategory(Intent.CATEGORY_OPENABLE)
      // Any type by default; a non-empty input narrows it through EXTRA_MIME_TYPES, and an empty
      // input leaves all types allowed.
      type = "*/*"
      if (input.isNotEmpty()) {
        putExtra(Intent.EXTRA_MIME_TYPES, input)
      }
      putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
    }
  }

  final override fun getSynchronousResult(
    context: Context,
    input: Array<String>
  ): SynchronousResult<List<Uri>>? = null

  @Suppress("AutoBoxing")
  @CallSuper
  override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
    // A result code other than RESULT_OK, or a null intent, gives an empty list.
    val result = intent.takeIf { resultCode == Activity.RESULT_OK }
    return result?.parseUris() ?: emptyList()
  }
}
