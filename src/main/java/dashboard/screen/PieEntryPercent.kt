package dashboard.screen

/**
 * Lambda class that calculates percentage from PieEntry.
 */
internal class PieEntryPercent(
    private val entry: com.github.mikephil.charting.data.PieEntry,
) : () -> Float {
    /**
     * Expects entry.data to be a Float fraction: 0.25 gives 25f; otherwise the cast throws.
     */
    override fun invoke(): Float = (entry.data as Float) * 100f
}
