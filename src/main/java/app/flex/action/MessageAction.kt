package app.flex.action

import android.net.Uri
import com.linecorp.renvizo.flex.message.data.FlexObsContent

sealed class MessageAction {

    abstract val label: String?

    data class Postback(
        override val label: String?,
        private val data: String,
        private val text: String?,
        private val displayText: String?,
        private val inputOptionString: String?,
        private val fillInText: String?,
    ) : MessageAction() {
        // Declared in the body, so this uri is left out of the data class equals, hashCode and
        // toString. "_data" is always appended, even when empty.
        private val uri: Uri = Uri.Builder()
            .scheme("linepostback")
            .authority("postback")
            .appendQueryParameter("_data", data)
            .appendOptionalParam("_text", text)
            .appendOptionalParam("_displayText", displayText)
            .appendOptionalParam("_io", inputOptionString)
            .appendOptionalParam("_fi", fillInText)
            .build()
    }

    data class PlayVideo(
        private val videoUri: Uri,
        private val videoObsContent: FlexObsContent?,
        private val action: OpenUri?,
        private val startPositionMillis: Long,
    ) : MessageAction() {
        /**
         * Play-video actions never carry a label.
         */
        override val label: String? = null
    }

    data class SendMessage(
        override val label: String?,
        private val text: String,
    ) : MessageAction() {
        /**
         * Text is always appended, even when empty.
         */
        private val uri: Uri = Uri.Builder()
            .scheme("linepostback")
            .authority("postback")
            .appendQueryParameter("_text", text)
            .build()
    }

    data class OpenDateTimePicker(
        override val label: String?,
        private val data: String,
        private val mode: String,
        private val initial: String?,
        private val max: String?,
        private val min: String?,
    ) : MessageAction() {
        /**
         * Data and mode are required. The optional bounds are dropped when null or empty.
         */
        private val uri: Uri = Uri.Builder()
            .scheme("linepostback")
            .authority("postback")
            .appendPath("datetimepicker")
            .appendQueryParameter("_data", data)
            .appendQueryParameter("_mode", mode)
            .appendOptionalParam("_initial", initial)
            .appendOptionalParam("_max", max)
            .appendOptionalParam("_min", min)
            .build()
    }

    data class OpenUri(override val label: String?, val uri: Uri) : MessageAction()

    /** The URI action under the name the flex action handlers give it. */
    typealias UriAction = OpenUri

    /** The other actions under the names that the parser gives them. */
    typealias PostbackAction = Postback
    typealias DateTimePickerAction = OpenDateTimePicker
    typealias SendMessageAction = SendMessage
    typealias UnknownAction = Unknown

    data class Unknown(override val label: String?) : MessageAction()

    // Appends the query parameter only when the value is neither null nor empty.
    protected fun Uri.Builder.appendOptionalParam(key: String, value: String?): Uri.Builder {
        /**
         * Empty strings are treated like null, so no empty parameters appear in the uri.
         */
        value?.takeIf { it.isNotEmpty() }?.let { appendQueryParameter(key, it) }
        return this
    }

    companion object
}
