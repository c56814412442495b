package startup

/**
 * Start-up step kept for App.onCreate's order; nothing in the app waits on work here.
 */
object TaskInitializer {
    fun init() {}
}
