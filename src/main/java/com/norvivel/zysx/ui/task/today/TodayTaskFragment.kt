/*
 * Shows today's packet counts as eight cells in a 3-column grid, below the same exchange header
 * used by the task center. The grid is filled with zero counts at once and rebuilt from
 * TaskUpdates.todayTaskLiveData whenever it emits a non-null value. convert maps the bean's
 * packet1 through packet8 to fixed icons and labels in a fixed order.
 */
package com.norvivel.zysx.ui.task.today

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.router.AppRouter
import com.bolan.android.international.R
import com.norvivel.zysx.base.BaseFragment
import com.norvivel.zysx.bean.TodayTaskBean
import com.norvivel.zysx.bean.TodayTaskFeedsBean
import com.norvivel.zysx.databinding.FragmentTodayTaskBinding
import com.norvivel.zysx.databinding.LayoutHeaderTaskCenterBinding
import com.norvivel.zysx.widget.GridItemDecoration
import common.TaskUpdates
import util.dp

class TodayTaskFragment : BaseFragment() {

    /**
     * Created lazily and held by the fragment, so the same adapter instance is reused whenever the
     * view is created again.
     */
    val adapter by lazy { TodayTaskAdapter() }

    lateinit var binding: FragmentTodayTaskBinding

    /**
     * The binding's root is the RecyclerView itself, so it is returned directly.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): RecyclerView {
        binding = FragmentTodayTaskBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        observeLiveData()
    }

    /**
     * Reads the fragment's view property, which is set only after onCreateView returns, so this
     * must run from onViewCreated.
     */
    private fun initView() {
        // Three spans lay out the eight cells in rows of 3, 3 and 2.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.addItemDecoration(GridItemDecoration(10.dp))
        binding.recyclerView.adapter = adapter

        // 添加答题兑换header
        val headerBinding = LayoutHeaderTaskCenterBinding.inflate(layoutInflater, view as ViewGroup, false).apply {
            tvExchange.setOnClickListener { AppRouter.toDataPacketCategory() }
        }
        adapter.addHeaderView(headerBinding.root)
        // Shows zero counts until the first LiveData value arrives.
        adapter.setNewInstance(convert(null))
    }

    private fun observeLiveData() {
        TaskUpdates.todayTaskLiveData.observe(this) {
            // Each non-null emission rebuilds all eight cells, while null keeps what is shown.
            if (it == null) return@observe
            adapter.setNewInstance(convert(it))
        }
    }

    /**
     * Always returns exactly eight items, with a null bean giving all zeros. For example, packet3
     * = 5 becomes the third item, with ic_packet_record_3 and a count of 5.
     */
    private fun convert(bean: TodayTaskBean?): MutableList<TodayTaskFeedsBean> {
        val list = mutableListOf<TodayTaskFeedsBean>()
        list.add(TodayTaskFeedsBean(R.mipmap.ic_packet_record_1, bean?.packet1 ?: 0, "新手数据包"))
        list.add(TodayTaskFeedsBean(R.mipmap.ic_packet_record_2, bean?.packet2 ?: 0, "进阶数据包"))
        list.add(TodayTaskFeedsBean(R.mipmap.ic_packet_record_3, bean?.packet3 ?: 0, "低级数据包"))
        list.add(TodayTaskFeedsBean(R.mipmap.ic_packet_record_4, bean?.packet4 ?: 0, "启蒙数据包"))
        list.add(TodayTaskFeedsBean(R.mipmap.ic_packet_record_5, bean?.packet5 ?: 0, "中级数据包"))
        list.add(TodayTaskFeedsBean(R.mipmap.ic_packet_record_6, bean?.packet6 ?: 0, "大师数据包"))
        list.add(TodayTaskFeedsBean(R.mipmap.ic_packet_record_7, bean?.packet7 ?: 0, "高级数据包"))
        list.add(TodayTaskFeedsBean(R.mipmap.ic_packet_record_8, bean?.packet8 ?: 0, "至尊数据包"))
        return list
    }
}
