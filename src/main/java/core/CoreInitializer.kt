package core

/**
 * Start-up step kept for App.onCreate's order; nothing in the app waits on work here.
 */
object CoreInitializer {
    fun init() {}
}
