/*
 * A base fragment for a pull-to-refresh, paged list: a SmartRefreshLayout wraps a RecyclerView
 * whose adapter the subclass supplies, and a FeedsModel fetched by class from ViewModelProvider
 * loads the data. The refresh and load-more gestures call the model's refreshData and
 * loadMoreData. The model posts FeedsResultBean values on feedsLiveData, and the observer routes
 * each one by loadMethod to handleRefresh, which replaces the list, or handleLoadMore, which
 * appends to it. After each successful result, isEnableLoadMore decides whether load-more stays on
 * and whether the no-more-data footer shows. A list left empty by a refresh gets an empty or error
 * view built from emptyViewBean.
 */
package com.norvivel.zysx.base.feeds

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bolan.android.international.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvivel.zysx.base.BaseFragment
import com.norvivel.zysx.bean.ApiException
import com.norvivel.zysx.bean.EmptyViewBean
import com.norvivel.zysx.bean.FeedsResultBean
import com.norvivel.zysx.bean.LoadMethod
import com.norvivel.zysx.databinding.LayoutEmptyViewBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import paging.PagedData
import util.DensityUtil as DimensionUtils
import ext.ContextExt

/**
 * F is the item type shared by the adapter and each result's feeds. T is only passed through to
 * FeedsModel and FeedsResultBean.
 */
abstract class FeedsFragment<T, F> : BaseFragment() {

    /**
     * Filled by createEmptyViewBean in onViewCreated and read only by getEmptyView.
     */
    lateinit var emptyViewBean: EmptyViewBean

    // Any ViewModel class, so the Java models that extend the raw FeedsModel fit; it must be a FeedsModel<T, F>.
    abstract fun viewModelClass(): Class<out ViewModel>
    lateinit var feedsModel: FeedsModel<T, F>

    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var layoutManager: RecyclerView.LayoutManager
    lateinit var adapter: BaseQuickAdapter<F, out BaseViewHolder>

    abstract fun createRecyclerViewAdapter(): BaseQuickAdapter<F, out BaseViewHolder>
    open fun createEmptyViewBean(): EmptyViewBean = EmptyViewBean()

    /**
     * 用于初始化recyclerView的layoutManager
     */
    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(context)

    /**
     * mainList item 点击事件
     */
    open fun onItemClick(
        adapter: BaseQuickAdapter<F, out BaseViewHolder>,
        view: View,
        position: Int
    ) {
    }

    /**
     * mainList item里面的子view 点击事件 需要在 createRecyclerViewAdapter 中addChildClickViewIds(R.id.aaa)
     */
    open fun onChildItemClick(
        adapter: BaseQuickAdapter<F, out BaseViewHolder>,
        view: View,
        position: Int
    ) {
    }

    /**
     * The order matters: emptyViewBean and feedsModel come first because the observer and
     * getEmptyView use them, and the views are found before they are configured. The observer is
     * attached last so adapter and refreshLayout already exist when LiveData delivers its current
     * value. The model is scoped to the fragment, so after the view is recreated the new observer
     * receives the last result again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyViewBean = createEmptyViewBean()
        feedsModel = ViewModelProvider(this)[viewModelClass()] as FeedsModel<T, F>
        initView(view)
        initRecyclerView()
        initRefreshLayout()
        observeLiveData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_feed, container, false)

    private fun initView(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)
        refreshLayout = view.findViewById(R.id.refresh_layout)
    }

    private fun initRecyclerView() {
        // layoutManager
        layoutManager = createLayoutManager()
        recyclerView.layoutManager = layoutManager
        // createItemDecoration
        createItemDecoration()?.let {
            recyclerView.addItemDecoration(it)
        }
        // createRecyclerViewAdapter
        adapter = createRecyclerViewAdapter()
        recyclerView.adapter = adapter
        // A footer made for an earlier view's adapter still sits in that adapter's footer layout.
        noMoreDataFooterView = null
        adapter.setOnItemClickListener { _, view, position ->
            onItemClick(adapter, view, position)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            onChildItemClick(adapter, view, position)
        }
        //adapter add header footer
        adapter.headerWithEmptyEnable = true
        adapter.footerWithEmptyEnable = true
    }

    /**
     * The first load goes through refreshData, so it shows the header animation and runs
     * onRefreshStart.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        refreshData()
    }

    /**
     * autoRefresh fires the OnRefreshListener set in initRefreshLayout, which calls onRefreshStart
     * and then feedsModel.refreshData.
     */
    open fun refreshData() {
        this.refreshLayout.autoRefresh()
    }

    /**
     * Calls the model directly, so onRefreshStart and the header animation are skipped. The result
     * still arrives through the observer as a REFRESH result.
     */
    open fun refreshDataWithoutAnimation() {
        this.feedsModel.refreshData()
    }

    /**
     * Empties the list without going through handleRefresh, so no empty view is set here.
     */
    fun clearAllData() {
        adapter.setNewInstance(null)
    }

    open fun onPreHandleData(loadMethod: LoadMethod, resultBean: FeedsResultBean<T, F>) {

    }


    open fun onRefreshStart() {

    }

    open fun onRefreshEnd(resultBean: FeedsResultBean<T, F>) {

    }

    open fun onLoadMoreStart() {

    }

    open fun onLoadMoreEnd(resultBean: FeedsResultBean<T, F>) {

    }

    open fun isEnableRefresh(): Boolean = true


    /**
     * Worked example without PagedData: with minSize 20, a page of 20 feeds enables load-more and
     * a page of 15 disables it. With PagedData, only its hasMore counts.
     */
    open fun isEnableLoadMore(resultBean: FeedsResultBean<T, F>): Boolean {
        return if (resultBean.data is PagedData<*>) {
            (resultBean.data as PagedData<*>).hasMore
        } else {
            resultBean.feeds.size >= resultBean.minSize
        }
    }


    /**
     * Load-more starts off and is enabled only after a successful result passes isEnableLoadMore.
     * isEnableRefresh is read once, here.
     */
    private fun initRefreshLayout() {
        refreshLayout.setOnRefreshListener {
            onRefreshStart()
            feedsModel.refreshData()
        }
        refreshLayout.setOnLoadMoreListener {
            onLoadMoreStart()
            feedsModel.loadMoreData()
        }
        refreshLayout.setEnableRefresh(isEnableRefresh())
        refreshLayout.setEnableLoadMore(false)
    }


    private fun observeLiveData() {
        feedsModel.feedsLiveData.observe(
            this.viewLifecycleOwner
        ) { resultBean ->
            onPreHandleData(resultBean.loadMethod, resultBean)
            // Any loadMethod other than REFRESH is handled as a load-more result.
            if (resultBean.loadMethod == LoadMethod.REFRESH) {
                this.handleRefresh(resultBean)
                onRefreshEnd(resultBean)
            } else {
                this.handleLoadMore(resultBean)
                onLoadMoreEnd(resultBean)
            }
        }
    }

    /**
     * On error the current items and the load-more setting stay as they were. If 10 items were
     * shown, they remain and no empty view appears.
     */
    open fun handleRefresh(resultBean: FeedsResultBean<T, F>) {
        if (resultBean.apiException != null) {
            refreshLayout.finishRefresh()
        } else {
            adapter.setNewInstance(
                resultBean.feeds
            )
            refreshLayout.finishRefresh()
            val enableLoad = isEnableLoadMore(resultBean)
            refreshLayout.setEnableLoadMore(enableLoad)
            handleNoMoreDataFooterView(enableLoad)
        }
        // This also runs after a successful but empty refresh, which gives the empty-text variant
        // rather than the error one.
        if (adapter.data.isEmpty()) {
            adapter.setEmptyView(getEmptyView(resultBean.apiException))
        }
    }

    /**
     * On error, load-more stays enabled, so the user can pull again for the same page.
     */
    open fun handleLoadMore(resultBean: FeedsResultBean<T, F>) {
        if (resultBean.apiException != null) {
            refreshLayout.finishLoadMore()
        } else {
            adapter.addData(resultBean.feeds)
            refreshLayout.finishLoadMore()
            val isEnableLoadMore = isEnableLoadMore(resultBean)
            refreshLayout.setEnableLoadMore(isEnableLoadMore)
            handleNoMoreDataFooterView(isEnableLoadMore)
        }
    }


    open fun retry() {
        refreshLayout.autoRefresh()
    }

    /**
     * Inflated with the fragment's root view as parent only for layout params, without attaching.
     * A zero value in emptyViewBean means keep the layout's default.
     */
    fun getEmptyView(apiException: ApiException?): View {
        val binding = LayoutEmptyViewBinding.inflate(
            layoutInflater,
            (view as ViewGroup),
            false
        )
        val clickListener: View.OnClickListener?
        if (apiException != null) {
            binding.tvContent.text = emptyViewBean.errorText
            if (emptyViewBean.errorImage != 0) {
                binding.ivIcon.setImageResource(emptyViewBean.errorImage)
            }
            // Only the error variant is tappable; tapping reruns the animated refresh.
            clickListener = View.OnClickListener { retry() }
        } else {
            binding.tvContent.text = emptyViewBean.emptyText
            if (emptyViewBean.emptyImage != 0) {
                binding.ivIcon.setImageResource(emptyViewBean.emptyImage)
            }
            clickListener = null
        }
        binding.root.setOnClickListener(clickListener)
        if (emptyViewBean.paddingTop != 0) {
            // With a top padding, the content is centered horizontally below that padding instead
            // of using the layout's own gravity.
            binding.root.gravity = Gravity.CENTER_HORIZONTAL
            binding.root.setPadding(0, emptyViewBean.paddingTop, 0, 0)
        }
        if (emptyViewBean.bgColor != 0) {
            binding.root.setBackgroundColor(ContextExt.getColorCompat(requireContext(), emptyViewBean.bgColor))
        }
        return binding.root
    }


    /**
     * return null 不添加分割线
     */
    open fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }


    /**
     * 没有更多数据时显示的footer
     */
    var noMoreDataFooterView: View? = null

    /**
     * The text gets 11dp of padding above and below and spans the full width.
     */
    open fun createNoMoreDataFooterView(): View {
        return TextView(context).apply {
            text = getString(R.string.no_more_data)
            textSize = 15f
            setTextColor(ContextExt.getColorCompat(requireContext(), R.color._6f))
            setPadding(0, DimensionUtils.dp(11), 0, DimensionUtils.dp(11))
            gravity = Gravity.CENTER
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Traced cases: an empty list removes the footer. A page with more data removes it. A last
     * page adds it, creating it once if needed.
     */
    private fun handleNoMoreDataFooterView(enableLoadMore: Boolean) {
        // With headerWithEmptyEnable/footerWithEmptyEnable on, a footer would show beside the
        // empty view, so the no-more footer is removed and skipped while the list is empty.
        if (adapter.data.isEmpty()) {
            noMoreDataFooterView?.let {
                this.adapter.removeFooterView(it)
            }
            return
        }
        if (enableLoadMore) {
            noMoreDataFooterView?.let {
                this.adapter.removeFooterView(it)
            }
        } else {
            if (noMoreDataFooterView == null) {
                // Created once per adapter and reused for every later page.
                noMoreDataFooterView = createNoMoreDataFooterView()
            }
            noMoreDataFooterView?.let {
                // Removing first keeps the footer from being added twice when consecutive results
                // both report no more data.
                this.adapter.removeFooterView(it)
                this.adapter.addFooterView(it)
            }
        }
    }
}
