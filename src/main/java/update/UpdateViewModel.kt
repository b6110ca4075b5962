package update

import androidx.lifecycle.ViewModel

/** The update dialogs' view model: a skipped notice is not shown again for that version. */
class UpdateViewModel(private val updateSkipper: UpdateSkipper) : ViewModel() {
    fun skipAppVersion(version: String) = updateSkipper.skipAppVersion(version)

    fun skipAndroidOsVersion(version: Long) = updateSkipper.skipAndroidOsVersion(version)
}
