package language

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import com.norvivel.zysx.App
import com.norvivel.zysx.ui.main.MainActivity
import java.util.Locale

/**
 * The app's language: the locale the user chose (none saved = the system's), kept in its own preferences file and
 * read from the context given, so it works in attachBaseContext before App.instance exists.
 */
object LanguageManager {
    private const val PREFS = "language"
    private const val KEY_LOCALE = "locale"

    /** The chosen locale, or null to follow the system. */
    private var locale: Locale? = null

    fun getSystemLocale(): Locale = Resources.getSystem().configuration.locales[0]

    fun loadLocale(context: Context): Locale? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_LOCALE, null)?.let { Locale.forLanguageTag(it) }

    fun applyLocale(locale: Locale?) {
        this.locale = locale
        Locale.setDefault(locale ?: getSystemLocale())
    }

    /**
     * The context's configuration set to the chosen locale, and whether that differs from the context's own.
     */
    fun getLocaleConfiguration(context: Context): Pair<Configuration, Boolean> {
        val config = Configuration(context.resources.configuration)
        val target = locale
        if (target == null || config.locales[0] == target) return config to false
        config.setLocale(target)
        return config to true
    }

    fun wrapContext(context: Context): Context {
        val (config, changed) = getLocaleConfiguration(context)
        return if (changed) context.createConfigurationContext(config) else context
    }

    /**
     * A system configuration change resets the default locale and outdates the app's cached resources, so the
     * chosen locale is applied again and the cache dropped.
     */
    fun init(app: Application) {
        app.registerComponentCallbacks(object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {
                applyLocale(locale)
                App.instance.clearResourcesCache()
            }

            override fun onLowMemory() {}
        })
    }

    /**
     * Saves and applies the locale, then reopens the app at the main screen so every screen shows it.
     */
    fun changeLanguage(context: Context, locale: Locale) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_LOCALE, locale.toLanguageTag()).apply()
        applyLocale(locale)
        App.instance.clearResourcesCache()
        context.startActivity(Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
