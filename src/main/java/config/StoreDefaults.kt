package config

object StoreDefaults {
    /** Shops within any distance ("all"), until the user picks a radius. */
    val defaultRadius: String = ""
}
