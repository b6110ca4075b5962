/*
 * Single-selection counterpart of GetMultipleContents that builds the same picker intent without
 * EXTRA_ALLOW_MULTIPLE. It returns the intent's data URI, or null when the result is not OK, the
 * intent is null, or no data is attached.
 */
package app.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.annotation.CallSuper

class GetSingleContent : ActivityResultContract<Array<String>, Uri?>() {

  @CallSuper
  override fun createIntent(context: Context, input: Array<String>): Intent {
    return Intent(Intent.ACTION_GET_CONTENT).apply {
      addCategory(Intent.CATEGORY_OPENABLE)
      type = "*/*"
      if (input.isNotEmpty()) {
        putExtra(Intent.EXTRA_MIME_TYPES, input)
      }
    }
  }

  /**
   * Returning null sends every launch through the picker.
   */
  final override fun getSynchronousResult(
    context: Context,
    input: Array<String>
  ): SynchronousResult<Uri?>? = null

  @Suppress("AutoBoxing")
  @CallSuper
  override fun parseResult(
    resultCode: Int,
    intent: Intent?
  ): Uri? = intent.takeIf { resultCode == Activity.RESULT_OK }?.data
}
