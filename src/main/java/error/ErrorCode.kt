package error

@JvmInline
value class ErrorCode(val value: String) {

    /**
     * Code "E1" gives key "errorcode_E1", the string resource name looked up.
     */
    fun toMessageKey(): String {
        return "errorcode_$value"
    }

    companion object {
        /** The code of an error as the backend writes it. */
        fun validate(code: String) = ErrorCode(code)
    }
}

/** The code of an error as the backend writes it. */
fun errorCodeOf(code: String) = ErrorCode(code)
