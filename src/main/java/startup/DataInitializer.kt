package startup

import session.UserSession

/**
 * Loads the saved session (token and user), which the screens and requests read from the start.
 */
object DataInitializer {
    fun init() {
        UserSession.load()
    }
}
