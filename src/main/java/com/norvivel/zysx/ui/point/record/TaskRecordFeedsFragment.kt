/*
 * Shows a feed of task records of one type and lets the user claim a reward from a row. The type
 * string comes from the arguments that newInstance sets. The adapter is built with it, and
 * onViewCreated copies it into the feed's view model. Tapping a row's btn_get calls the matching
 * PointViewModel reward method in a coroutine. Only on success is the row marked as status 3 and
 * redrawn.
 */
package com.norvivel.zysx.ui.point.record

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bolan.android.international.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvivel.zysx.base.feeds.FeedsFragment
import com.norvivel.zysx.bean.TaskRecordBean
import com.norvivel.zysx.viewmodel.PointViewModel
import com.norvivel.zysx.widget.LinearItemDecoration
import kotlinx.coroutines.launch
import ext.ContextExt

class TaskRecordFeedsFragment : FeedsFragment<List<TaskRecordBean>, TaskRecordBean>() {
    private val pointViewModel: PointViewModel by viewModels()

    override fun viewModelClass(): Class<TaskRecordViewModel> {
        return TaskRecordViewModel::class.java
    }

    /**
     * Lazily read from the arguments. A missing argument gives an empty string, which falls to the
     * else branch in getReward, so no reward call is made.
     */
    val type: String by lazy { arguments?.getString("type","") ?:"" }
    /**
     * Casts the base class's feedsModel, which relies on it having been created from
     * viewModelClass() and so being a TaskRecordViewModel.
     */
    val viewModel: TaskRecordViewModel by lazy { feedsModel as TaskRecordViewModel }

    override fun createRecyclerViewAdapter(): TaskRecordAdapter {
        return TaskRecordAdapter(type)
    }

    override fun createItemDecoration(): LinearItemDecoration {
        return LinearItemDecoration(1, ContextExt.getColorCompat(requireContext(), R.color.f5))
    }

    override fun onChildItemClick(adapter: BaseQuickAdapter<TaskRecordBean, out BaseViewHolder>, view: View, position: Int) {
        super.onChildItemClick(adapter, view, position)
        if (view.id == R.id.btn_get) {
            getReward(position)
        }
    }

    private fun getReward(position: Int) {
        // The bean and its id are taken at click time, before the coroutine suspends on the reward
        // call.
        val taskRecord = adapter.data[position]
        val id = taskRecord.id
        lifecycleScope.launch {
            // "1" = ad, "3" = short video, "4" = article
            val success = when (type){
                "1"->{
                    pointViewModel.getAdReward(id)
                }
                "3"->{
                    pointViewModel.getShortVideoReward(id)
                }
                "4"->{
                    pointViewModel.getArticleReward(id)
                }
                else -> false
            }

            // A false result leaves the row untouched. On true the bean is changed in place and
            // only that position is redrawn.
            if(success){
                taskRecord.status = 3
                adapter.notifyItemChanged(position)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model gets the same type as the adapter, so the records it loads match the
        // adapter built in createRecyclerViewAdapter.
        viewModel.type = type
    }

    companion object {
        fun newInstance(type: String) =
            TaskRecordFeedsFragment().apply {
                arguments = bundleOf("type" to type)
            }
    }

}
