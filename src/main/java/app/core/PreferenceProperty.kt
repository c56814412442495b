package app.core

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the app's preferences under [key] (read and written through PreferenceHelper), [default] until
 * first set.
 */
class PreferenceProperty<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = PreferenceHelper.instance.getPref(key, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = PreferenceHelper.instance.putPref(key, value)
}
