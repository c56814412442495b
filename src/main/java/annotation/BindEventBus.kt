package annotation

/**
 * Marks a screen that receives EventBus events (EventBusHelper registers only classes carrying it).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class BindEventBus
