/*
 * Exposes an image-info lookup as LiveData. Each `getImageInfo` call builds a new LiveData that
 * runs the use case on `Dispatchers.IO` and emits its single Result.
 */
package app.imageviewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.chat.imageviewer.ImageInfoUseCase
import com.linecorp.renvizo.chat.imageViewer.domain.model.ImageInfoDomainModel
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.Dispatchers

class ImageInfoViewModel(
    private val getImageInfoUseCase: ImageInfoUseCase
) : ViewModel() {
    fun getImageInfo(imageUrl: String): LiveData<Result<ImageInfoDomainModel>> {
        return liveData(context = Dispatchers.IO) {
            emit(getImageInfoUseCase.execute(imageUrl))
        }
    }
}
