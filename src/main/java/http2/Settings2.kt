/*
 * Stores integer settings in ten id-indexed slots, with a bitmask recording which ids were
 * assigned. The named getters return a slot only when its bit is set; otherwise they fall back to
 * a fixed or caller-supplied default. Each public mask equals 1 shl its id, so HEADER_TABLE_SIZE
 * is 2 and tests bit 1 and slot 1. merge copies only the other instance's set entries over this
 * one.
 */
package http2

class Settings2 {

    // Bit i is set when values[i] holds a value.
    private var presentFlags = 0

    private val values: IntArray = IntArray(COUNT)

    /**
     * Returns the raw slot without checking the mask: 0 for an unset id, and an exception for an
     * id outside 0..9.
     */
    fun valueAt(id: Int): Int = values[id]

    fun getHeaderTableSize(): Int {
        return if ((presentFlags and HEADER_TABLE_SIZE) != 0) {
            values[HEADER_TABLE_SIZE_ID]
        } else {
            -1
        }
    }

    fun getInitialWindowSize(): Int {
        return if ((presentFlags and INITIAL_WINDOW_SIZE) != 0) {
            values[INITIAL_WINDOW_SIZE_ID]
        } else {
            DEFAULT_INITIAL_WINDOW_SIZE
        }
    }

    fun getMaxConcurrentStreams(): Int {
        return if ((presentFlags and MAX_CONCURRENT_STREAMS) != 0) {
            values[MAX_CONCURRENT_STREAMS_ID]
        } else {
            Int.MAX_VALUE
        }
    }

    fun getMaxFrameSize(defaultValue: Int): Int {
        return if ((presentFlags and MAX_FRAME_SIZE) != 0) {
            values[MAX_FRAME_SIZE_ID]
        } else {
            defaultValue
        }
    }

    fun isSet(id: Int): Boolean {
        val bit = 1 shl id
        return (presentFlags and bit) != 0
    }

    fun merge(other: Settings2) {
        for (i in 0 until COUNT) {
            if (other.isSet(i)) {
                set(i, other.valueAt(i))
            }
        }
    }

    fun set(id: Int, value: Int): Settings2 {
        // Out-of-range ids are ignored without error, and this is still returned for chaining.
        if (id in values.indices) {
            presentFlags = presentFlags or (1 shl id)
            values[id] = value
        }
        return this
    }

    /**
     * Counts assigned ids: with ids 1 and 7 set, the flags are 130 and the size is 2.
     */
    fun size(): Int = Integer.bitCount(presentFlags)

    companion object {
        const val HEADER_TABLE_SIZE: Int = 1 shl 1

        const val MAX_CONCURRENT_STREAMS: Int = 1 shl 4

        const val MAX_FRAME_SIZE: Int = 1 shl 5

        const val INITIAL_WINDOW_SIZE: Int = 1 shl 7

        const val DEFAULT_INITIAL_WINDOW_SIZE: Int = 65535

        // Bounds both the slot array and merge's loop, so valid ids run from 0 to 9.
        const val COUNT: Int = 10

        private const val HEADER_TABLE_SIZE_ID = 1

        private const val MAX_CONCURRENT_STREAMS_ID = 4

        private const val MAX_FRAME_SIZE_ID = 5

        private const val INITIAL_WINDOW_SIZE_ID = 7
    }
}
