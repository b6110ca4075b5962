package mapper

import app.chat.thread.ThreadSummary
import com.linecorp.renvizo.thread.data.remote.response.ThreadResponse
import com.linecorp.renvizo.thread.data.remote.response.toEntity

/** A thread of the server as the local threads table keeps it. */
object ThreadMapper {
    fun map(response: ThreadResponse): ThreadSummary = response.toEntity()
}
