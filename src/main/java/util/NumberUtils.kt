@file:JvmName("NumberUtils")

package util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The number with this many decimals, rounded half up, trailing zeros kept: 1.5.keep(2) is "1.50".
 */
fun Double.keep(decimals: Int): String = BigDecimal.valueOf(this).setScale(decimals, RoundingMode.HALF_UP).toPlainString()
