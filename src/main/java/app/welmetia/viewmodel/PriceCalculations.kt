package app.welmetia.viewmodel

// Net price left after taking this percentage off fullPrice
fun Float.applyDiscountAmount(
    fullPrice: Float
) = fullPrice - (this * fullPrice / 100f)
// Percentage by which this net price lies below fullPrice
fun Float.percentOffOf(fullPrice: Float): Float =
    (1 - (this / fullPrice)) * 100
