/*
 * Turns PictureSelector's callback-based gallery picker into one suspending call: selectPicture
 * builds a selector from its arguments and starts it with forResult, and the listener then resumes
 * the waiting coroutine with a file list or with null.
 */
package app.core

import android.app.Activity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.coroutines.resume

object ImagePicker {
    /**
     * Lets the user pick up to maxFile images from the gallery (or the camera when selectCamera), cropped to the
     * cropWidth:cropHeight ratio when enableCrop; suspends until done. Null when the user cancels.
     */
    suspend fun selectPicture(
        context: Activity,
        maxFile: Int = 1,
        enableCrop: Boolean = false,
        cropWidth: Int = 1,
        cropHeight: Int = 1,
        selectCamera: Boolean = true,
    ): List<File>? = suspendCancellableCoroutine { cont ->
        PictureSelector.create(context)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(PictureImageEngine.companion.getInstance())
            .selectionMode(if (maxFile > 1) PictureConfig.MULTIPLE else PictureConfig.SINGLE)
            .maxSelectNum(maxFile)
            .isCamera(selectCamera)
            .isEnableCrop(enableCrop)
            .withAspectRatio(cropWidth, cropHeight)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>) {
                    // A cropped item (isCut) becomes its cutPath. Any other item becomes its
                    // realPath, or its path when realPath is null, because the elvis belongs to
                    // the else branch.
                    cont.resume(result.map { File(if (it.isCut) it.cutPath else it.realPath ?: it.path) })
                }

                override fun onCancel() {
                    // Cancelling resumes with null instead of throwing, so callers tell a cancel
                    // apart from a pick by checking for null.
                    cont.resume(null)
                }
            })
    }
}
