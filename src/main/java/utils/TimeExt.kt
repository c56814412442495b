package utils

/** Two digits at least: 7 becomes "07". */
fun Int.toTimeText(): String = toString().padStart(2, '0')

/** Seconds as hours, minutes and seconds: 3725 becomes 1, 2, 5. */
fun Long.toTimeBean(): com.norvivel.zysx.bean.TimeBean =
    com.norvivel.zysx.bean.TimeBean((this / 3600).toInt(), (this % 3600 / 60).toInt(), (this % 60).toInt())
