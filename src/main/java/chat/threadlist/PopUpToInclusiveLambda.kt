package chat.threadlist

import androidx.navigation.PopUpToBuilder

/**
 * Lambda for popUpTo configuration.
 * Sets inclusive = true to pop up to and including the specified destination.
 */
internal object PopUpToInclusiveLambda : Function1<PopUpToBuilder, Unit> {
    override fun invoke(builder: PopUpToBuilder) {
        // The popUpTo destination itself is also removed from the back stack, not just the entries
        // above it.
        builder.inclusive = true
    }
}
