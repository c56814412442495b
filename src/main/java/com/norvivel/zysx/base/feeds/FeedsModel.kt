package com.norvivel.zysx.base.feeds

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import annotation.ListField
import com.norvivel.zysx.bean.FeedsResultBean
import com.norvivel.zysx.bean.LoadMethod
import com.norvivel.zysx.bean.ResponseBean
import kotlinx.coroutines.Job
import provider.ListProvider
import app.network.requestInViewModelScope

/**
 * 分页加载信息流页面框架基类
 *
 * @param T 响应类型
 * @param F 信息流里的每一小项类型
 */
abstract class FeedsModel<T, F> : ViewModel() {
    /**
     * 当前页数，从1开始
     */
    private var page = 1

    /**
     * 当前列表页的加载方向：上/下
     */
    private var up: Boolean? = null

    /**
     * 本次加载多少数据，默认每次加载10条数据
     */
    open var size = 10

    /**
     * 最少加载数量
     */
    private var minSize = 0

    /**
     * 默认最少10条数据
     */
    open var defaultMinSize = 10

    /**
     * 接口请求响应全体数据
     */
    private var body: T? = null

    /**
     * 信息流数据
     */
    private val dataList: MutableList<F> = mutableListOf()

    private var job: Job? = null

    val feedsLiveData = MutableLiveData<FeedsResultBean<T, F>>()

    /**
     * 列表加载更多数据
     */
    fun loadMoreData() {
        // A load-more still running is cancelled below, so its page is asked for again.
        if (up == false && job?.isActive == true) page--
        page++
        up = false
        // Captured before the request, so later list changes do not alter it.
        val lastFeeds = if (dataList.isNotEmpty()) dataList[dataList.lastIndex] else null//当前列表的最后一条数据
        // Only the latest request may deliver results, so an older one is cancelled first.
        job?.cancel()
        job = requestInViewModelScope {
            api {
                getApi(LoadMethod.LOAD_MORE, up, page, size, lastFeeds, body)
            }
            onSuccess {
                // The saved body is passed back to getApi on the next load-more.
                body = this
                val feeds = getFeeds(this).toMutableList()
                val handledFeeds = preHandleFeeds(LoadMethod.LOAD_MORE, this, feeds)
                dataList.addAll(handledFeeds)
                feedsLiveData.value = FeedsResultBean(LoadMethod.LOAD_MORE, minSize, this, handledFeeds.toMutableList())
            }
            onError {
                // Errors report minSize 0 with no body or feeds and leave dataList unchanged; the
                // page goes back, so the next load more asks for the same page again.
                page--
                feedsLiveData.value = FeedsResultBean(LoadMethod.LOAD_MORE, 0, null, mutableListOf(), this)
            }
        }
    }

    /**
     * 刷新列表（重新加载）
     */
    fun refreshData() {
        page = 1
        up = null
        // Cancelling any pending request, including a load-more, keeps its result from landing
        // after dataList is cleared.
        job?.cancel()
        job = requestInViewModelScope {
            api {
                // Refresh sends no lastFeeds or body, so it does not depend on earlier pages.
                getApi(LoadMethod.REFRESH, up, page, size, null, null)
            }
            onSuccess {
                body = this
                val feeds = getFeeds(this).toMutableList()
                val handledFeeds = preHandleFeeds(LoadMethod.REFRESH, this, feeds)
                // Floors minSize at defaultMinSize: 6 handled feeds give 10, 15 give 15. Load-more
                // results reuse the value set by the last refresh.
                minSize = if (handledFeeds.size < defaultMinSize) defaultMinSize else handledFeeds.size
                dataList.clear()
                dataList.addAll(handledFeeds)
                feedsLiveData.value = FeedsResultBean(LoadMethod.REFRESH, minSize, this, handledFeeds.toMutableList())
            }
            onError {
                feedsLiveData.value = FeedsResultBean(LoadMethod.REFRESH, 0, null, mutableListOf(), this)
            }
        }
    }

    /**
     * 获取信息流数据：响应体本身是列表、实现了ListProvider，或带有ListField注解的字段
     */
    private fun getFeeds(body: T?): List<F> = when (body) {
        is List<*> -> body as List<F>
        is ListProvider -> body.getList() as? List<F> ?: mutableListOf()
        else -> body?.javaClass?.let { clazz ->
            clazz.declaredFields.find { it.isAnnotationPresent(ListField::class.java) }?.apply {
                // Needed to read a private field through reflection.
                isAccessible = true
            }?.let {
                it.get(body) as? List<F> ?: mutableListOf()
            }
        } ?: mutableListOf()
    }

    /**
     * 预处理信息流数据，默认原样返回
     * @param loadMethod 加载方式
     */
    open fun preHandleFeeds(loadMethod: LoadMethod, body: T?, feeds: List<F>): List<F> = feeds

    /**
     * 从服务器获取信息流数据列表
     * @param body 存储了信息流列表的响应体对象
     * @param page 当前请求页码
     * @param loadMethod 加载方式，REFRESH表示刷新，LOAD_MORE表示加载更多
     * @param loadDirectionUp 加载方向，刷新时为null，加载更多时为false
     * @param size 每页数量
     * @param lastFeeds 当前已加载的最后一条数据，在加载更多的场景才会用到
     */
    abstract suspend fun getApi(loadMethod: LoadMethod, loadDirectionUp: Boolean?, page: Int, size: Int, lastFeeds: F?, body: T?): ResponseBean<T>
}
