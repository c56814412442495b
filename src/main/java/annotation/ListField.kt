package annotation

/**
 * Marks the field of a response body that holds the list a feed shows (FeedsModel looks for it).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class ListField
