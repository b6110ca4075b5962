package privibex

import coil.request.Options
import java.nio.ByteBuffer

/**
 * [Mapper] implementation which converts [ByteArray]s to [ByteBuffer]s.
 */
class ByteArrayToByteBufferMapper : Mapper<ByteArray, ByteBuffer> {
    /**
     * wrap shares the array, so later changes to data show through the buffer.
     */
    override fun map(data: ByteArray, options: Options) = ByteBuffer.wrap(data)
}
