package util

object ReflectUtils {
    /**
     * The value of the object's field of that name (declared in its class, or also in its superclasses when
     * searchSuperclasses), whatever its visibility; null when there is none.
     */
    @JvmStatic
    fun getFieldValue(target: Any, name: String, searchSuperclasses: Boolean): Any? {
        var type: Class<*>? = target.javaClass
        while (type != null) {
            val current: Class<*> = type
            runCatching { return current.getDeclaredField(name).apply { isAccessible = true }.get(target) }
            type = if (searchSuperclasses) current.superclass else null
        }
        return null
    }
}
