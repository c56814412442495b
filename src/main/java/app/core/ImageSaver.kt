package app.core

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import com.bolan.android.international.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import permission.PermissionRequester

object ImageSaver {
    /**
     * Asks for storage where saving needs it (before Android 10), then saves the bitmap the block draws.
     */
    suspend fun saveWithPermission(activity: ComponentActivity, block: () -> Bitmap) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            !PermissionRequester.request(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        ) {
            ToastUtils.show(R.string.save_fail)
            return
        }
        save(activity, block())
    }

    /**
     * Saves the bitmap to the gallery as a JPEG and tells the user whether it worked.
     */
    suspend fun save(context: Context, bitmap: Bitmap) {
        val saved = withContext(Dispatchers.IO) {
            runCatching {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.jpg")
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                }
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
                context.contentResolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            }.getOrDefault(false)
        }
        ToastUtils.show(if (saved) R.string.save_success else R.string.save_fail)
    }
}
