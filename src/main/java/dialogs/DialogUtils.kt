package dialogs

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.norvivel.zysx.dialog.LoadingDialog

object DialogUtils {

    /**
     * Shows a new loading dialog; keep the result to dismiss it.
     */
    fun createLoading(activity: FragmentActivity): DialogFragment = LoadingDialog.Builder(activity).show()
}
