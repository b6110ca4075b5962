/*
 * Upload handler that reports each Error to onError and each Success to onSuccess. When
 * releasePermissions is set, a terminal result first releases the drag-and-drop permissions. Other
 * progress kinds reach neither callback.
 */
package ui.form

import android.view.DragAndDropPermissions
import app.common2.FileUploadScheduler
import app.common2.UploadProgression
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class DragAndDropListener(
    private val releasePermissions: Boolean,
    private val onError: (UploadProgression.Error) -> Unit,
    private val onSuccess: (UploadProgression.Success) -> Unit,
    private val permissions: DragAndDropPermissions,
) : FileUploadScheduler.UploadHandler {
    override suspend fun handle(progress: UploadProgression) {
        if (releasePermissions) {
            when (progress) {
                is UploadProgression.Success, is UploadProgression.Error -> {
                    // handle suspends here on Main for 100 ms and then releases. Because of this,
                    // the callbacks only run after the permissions have been released.
                    withContext(Dispatchers.Main) {
                        delay(100)
                        permissions.release()
                    }
                }

                else -> { }
            }
        }

        if (progress is UploadProgression.Error) {
            onError(progress)
        }
        if (progress is UploadProgression.Success) {
            onSuccess(progress)
        }
    }
}
