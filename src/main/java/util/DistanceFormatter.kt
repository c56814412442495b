package util

/** Distance in km as shown in the shop list, two decimals. */
object DistanceFormatter {
    @JvmStatic
    fun format(distance: Double): String = distance.keep(2)
}
