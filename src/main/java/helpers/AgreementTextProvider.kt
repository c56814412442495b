package helpers

import com.bolan.android.international.R
import com.norvivel.zysx.App

/**
 * Texts the task center builds from its figures.
 */
object AgreementTextProvider {
    @JvmField
    val instance = this

    /** Today's reward: the task count and the amount it pays. */
    fun rewardText(total: Int, amount: String): CharSequence = App.instance.getString(R.string.task_reward_stub, total, amount)
}
