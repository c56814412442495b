/*
 * Wraps the platform TimePickerDialog and hands the picked time to a callback as text.
 */
package dialogs

import android.app.TimePickerDialog
import androidx.fragment.app.FragmentActivity

/**
 * 时间选择：24 小时制，结果为 "HH:mm"。（地址选择见 picker.AddressPicker）
 */
object PickerDialogHelper {

    fun showTimePicker(activity: FragmentActivity, hour: Int, minute: Int, block: (String) -> Unit) {
        // %02d pads each part: 9:05 gives "09:05"; hour and minute only preset the dial.
        TimePickerDialog(activity, { _, h, m -> block(String.format("%02d:%02d", h, m)) }, hour, minute, true).show()
    }
}
