package provider

/** A response body that carries the feed list; FeedsModel reads it through getList(). */
interface ListProvider {
    fun getList(): List<*>
}
