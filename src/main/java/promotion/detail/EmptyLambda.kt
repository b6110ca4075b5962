package promotion.detail

/**
 * No-op action passed as the click handler of variant rows.
 */
internal object EmptyLambda : () -> Unit {
    /**
     * Does nothing; the single object instance serves every row that needs it.
     */
    override fun invoke() {
        // Empty - no-op
    }
}
