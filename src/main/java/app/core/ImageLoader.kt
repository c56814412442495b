/*
 * Builds QR code bitmaps: createQrCode encodes text with ZXing, crops the white border with
 * trimMatrix and paints the modules into a black-and-white bitmap. load and loadBitmapDrawable
 * hand image work to Coil, and the second suspends until its request finishes. captureView renders
 * a laid-out view onto a white bitmap.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.load
import coil.request.ImageRequest
import coil.transform.Transformation
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.nio.charset.Charset
import java.util.Hashtable

object ImageLoader {

    /**
     * 生成二维码 Bitmap
     */
    fun createQrCode(content: String, width: Int, height: Int): Bitmap? {
        return try {
            val hints = Hashtable<EncodeHintType, Any>().apply {
                put(EncodeHintType.CHARACTER_SET, "utf-8")
                put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L)
                put(EncodeHintType.MARGIN, 1)
            }
            // The UTF-8 bytes are reread as ISO-8859-1 characters, so each byte becomes exactly
            // one character and the encoder receives the UTF-8 byte sequence unchanged.
            val isoString = String(content.toByteArray(Charset.forName("UTF-8")), Charset.forName("ISO-8859-1"))
            val bitMatrix = QRCodeWriter().encode(isoString, BarcodeFormat.QR_CODE, width, height)
            // The cropped bitmap is usually smaller than the requested width and height, because
            // the border rows and columns are removed rather than scaled.
            val trimMatrix = trimMatrix(bitMatrix) // 裁剪白边

            val realWidth = trimMatrix.width
            val realHeight = trimMatrix.height
            val pixels = IntArray(realWidth * realHeight)
            for (y in 0 until realHeight) {
                for (x in 0 until realWidth) {
                    pixels[y * realWidth + x] = if (trimMatrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }

            // RGB_565 has no alpha channel and uses two bytes per pixel, which is enough for pure
            // black and white.
            Bitmap.createBitmap(realWidth, realHeight, Bitmap.Config.RGB_565).apply {
                setPixels(pixels, 0, realWidth, 0, 0, realWidth, realHeight)
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 裁剪二维码多余白边
     */
    fun trimMatrix(matrix: BitMatrix): BitMatrix {
        // getEnclosingRectangle gives left, top, width and height of the set bits, and the loop
        // copies that box to the origin. For example, the box [4, 4, 21, 21] turns a 29x29 matrix
        // into a 21x21 one. With no set bits, the rectangle is null and indexing it throws, and
        // createQrCode turns that into a null bitmap.
        val boundingBox = matrix.getEnclosingRectangle()
        val trimmedWidth = boundingBox[2]
        val trimmedHeight = boundingBox[3]
        val result = BitMatrix(trimmedWidth, trimmedHeight)
        result.clear()
        for (y in 0 until trimmedHeight) {
            for (x in 0 until trimmedWidth) {
                if (matrix.get(x + boundingBox[0], y + boundingBox[1])) {
                    result.set(x, y)
                }
            }
        }
        return result
    }

    /**
     * Loads the image at url into the view.
     */
    @JvmStatic
    fun load(imageView: ImageView, url: String?) {
        imageView.load(url)
    }

    /**
     * 加载图片为 BitmapDrawable 对象
     */
    suspend fun loadBitmapDrawable(
        context: Context,
        data: String?,
        transformations: List<Transformation> = listOf()
    ): BitmapDrawable? {
        // Hardware bitmaps are turned off so that the pixels of the result can be read or drawn on
        // a software canvas. A result whose drawable is missing or is not a BitmapDrawable gives
        // null through the safe cast.
        val request = ImageRequest.Builder(context)
            .allowHardware(false)
            .data(data)
            .transformations(transformations)
            .build()
        val loader = Coil.imageLoader(context)
        val result = loader.execute(request)
        return result.drawable as? BitmapDrawable
    }

    /**
     * 截取任意 View 控件成 Bitmap 对象
     */
    fun captureView(view: View): Bitmap {
        // The bitmap uses the view's current size, so this must run after layout, because a zero
        // width or height makes createBitmap throw. The white fill shows behind any transparent
        // parts of the view.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }
}
