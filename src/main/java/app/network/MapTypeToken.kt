/*
 * Gson type token for deserializing JSON objects into string-keyed hash maps.
 */
package app.network

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<HashMap<String, Any>>()
