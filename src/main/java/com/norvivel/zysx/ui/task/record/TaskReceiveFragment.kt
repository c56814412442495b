/*
 * Shows the list of received packet records inside TaskCenterActivity. The fragment does not fetch
 * the first page itself, because refresh is off and lazyLoad does nothing. Instead it observes the
 * host activity's recordsLiveData and replaces the adapter's data each time it emits. Later pages
 * come through the FeedsFragment base class via TaskReceiveViewModel, and load-more stays enabled
 * only while a page has at least 10 records. A header with an exchange button opens the
 * data-packet category screen.
 */
package com.norvivel.zysx.ui.task.record

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.router.AppRouter
import com.bolan.android.international.R
import com.norvivel.zysx.base.feeds.FeedsFragment
import com.norvivel.zysx.bean.EmptyViewBean
import com.norvivel.zysx.bean.TaskReceiveFeedsBean
import com.norvivel.zysx.databinding.LayoutHeaderTaskCenterBinding
import com.norvivel.zysx.ui.task.TaskCenterActivity
import com.norvivel.zysx.widget.LinearItemDecoration
import com.norvivel.zysx.bean.FeedsResultBean
import ext.ContextExt
import util.dp

/**
 * 领取数据包Fragment
 */
class TaskReceiveFragment : FeedsFragment<List<TaskReceiveFeedsBean?>, TaskReceiveFeedsBean?>() {

    /**
     * Supplies the load-more pages that the FeedsFragment base class requests.
     */
    override fun viewModelClass(): Class<TaskReceiveViewModel> = TaskReceiveViewModel::class.java

    /**
     * The empty view is pushed down 70dp.
     */
    override fun createEmptyViewBean(): EmptyViewBean = EmptyViewBean(paddingTop = 70.dp)

    override fun isEnableRefresh(): Boolean = false

    /**
     * Left empty because the first page arrives through the activity's LiveData.
     */
    override fun lazyLoad() {

    }

    override fun createRecyclerViewAdapter(): TaskReceiveAdapter = TaskReceiveAdapter()

    /**
     * Draws a 10dp vertical gap between rows, using the R.color._6f color.
     */
    override fun createItemDecoration(): LinearItemDecoration = LinearItemDecoration(
        orientation = RecyclerView.VERTICAL,
        color = ContextExt.getColorCompat(requireContext(), R.color._6f),
        span = 10.dp
    )

    // The first page comes from the task center, so the model's minSize is never set; a short page ends the list.
    override fun isEnableLoadMore(resultBean: FeedsResultBean<List<TaskReceiveFeedsBean?>, TaskReceiveFeedsBean?>): Boolean =
        resultBean.feeds.size >= 10

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 添加答题兑换header
        val headerBinding = LayoutHeaderTaskCenterBinding.inflate(layoutInflater, view as ViewGroup, false).apply {
            tvExchange.setOnClickListener { AppRouter.toDataPacketCategory() }
        }
        // The header is added to the adapter each time the view is created.
        adapter.addHeaderView(headerBinding.root)
        observeLiveData()
    }

    /**
     * The cast requires the host activity to be a TaskCenterActivity. The observer is tied to
     * viewLifecycleOwner, so it is removed when the view is destroyed.
     */
    private fun observeLiveData() {
        (requireActivity() as TaskCenterActivity).recordsLiveData.observe(viewLifecycleOwner) {
            // A null emission leaves the current list unchanged.
            if (it == null) return@observe
            // The whole list is replaced with a copy. For example, 10 records turn load-more on,
            // while 9 records turn it off.
            adapter.setNewInstance(it.toMutableList())
            // 数据不少于10条时允许上拉加载更多
            refreshLayout.setEnableLoadMore(it.size >= 10)
            // The empty view is set only when the new data is empty.
            if (adapter.data.isEmpty()) {
                adapter.setEmptyView(getEmptyView(null))
            }
        }
    }
}
