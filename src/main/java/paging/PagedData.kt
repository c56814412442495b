package paging

/** A response body that says itself whether another page follows (FeedsFragment.isEnableLoadMore). */
interface PagedData<T> {
    val hasMore: Boolean
}
