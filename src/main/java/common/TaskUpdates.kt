package common

import androidx.lifecycle.MutableLiveData
import com.norvivel.zysx.bean.TodayTaskBean

/**
 * Today's packet task, shared by the screens that show it; whoever loads it posts it here.
 */
object TaskUpdates {
    val todayTaskLiveData = MutableLiveData<TodayTaskBean?>()
}
