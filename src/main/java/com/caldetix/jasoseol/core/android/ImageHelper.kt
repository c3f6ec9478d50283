package com.caldetix.jasoseol.core.android

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object ImageHelper {

    /**
     * 이미지를 다운샘플링하여 메모리에 불러온다.
     * 가로와 세로가 모두 1024 이상인 동안 이미지 크기를 절반으로 줄이면서 샘플링 크기를 정한다.
     * @param context Application context
     * @param filePath 이미지의 Uri
     * @return 다운샘플링된 이미지
     */
    @Throws(FileNotFoundException::class)
    private fun loadDownsampledBitmap(context: Context, filePath: Uri): Bitmap? {
        // The non-null assertion turns a null descriptor into a NullPointerException. An
        // unopenable Uri raises FileNotFoundException to the caller.
        val parcelFileDescriptor = context.contentResolver.openFileDescriptor(filePath, "r")!!
        return parcelFileDescriptor.use {
            val fileDescriptor = it.fileDescriptor
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            // 크기 정보만 읽어 outWidth, outHeight 를 채운다.
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
            var outWidth = options.outWidth
            var outHeight = options.outHeight
            var inSampleSize = 1
            // Both sides must be at least 1024, so a 4000x800 image is never downsampled. Example:
            // 4000x3000 halves to 2000x1500 and then 1000x750, giving inSampleSize 4. If the
            // bounds decode fails, the sizes are negative and the loop is skipped.
            while (outWidth >= 1024 && outHeight >= 1024) {
                inSampleSize *= 2
                outWidth /= 2
                outHeight /= 2
            }
            options.inSampleSize = inSampleSize
            options.inJustDecodeBounds = false
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
        }
    }

    /**
     * 사진의 회전 정보를 EXIF 로부터 불러온다.
     * @param context Application context
     * @param filepath 이미지의 Uri
     * @return EXIF 방향 정보에 따른 회전 각도, 읽을 수 없으면 0
     */
    @Synchronized
    private fun readExifRotation(context: Context, filepath: Uri): Int {
        return try {
            val ext = context.contentResolver.openInputStream(filepath) ?: return 0
            ext.use {
                val orientation = ExifInterface(it).getAttributeInt("Orientation", -1)
                // These are the EXIF orientation values for 90, 180 and 270 degree rotation.
                // Mirrored or missing values give 0.
                when (orientation) {
                    6 -> 90
                    3 -> 180
                    8 -> 270
                    else -> 0
                }
            }
        } catch (e: IOException) {
            0
        }
    }

    /**
     * 비트맵을 주어진 각도로 회전한다.
     * @param bitmap 회전 전의 비트맵
     * @param degree 회전할 각도
     * @return 회전된 비트맵
     */
    @Synchronized
    private fun rotateBitmap(bitmap: Bitmap?, degree: Int): Bitmap? {
        var result = bitmap
        if (degree != 0 && bitmap != null) {
            val m = Matrix()
            m.setRotate(degree.toFloat(), bitmap.width.toFloat() / 2, bitmap.height.toFloat() / 2)
            try {
                // createBitmap may return the same instance when nothing changes. The identity
                // check keeps the bitmap that is returned from being recycled.
                val converted =
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)
                if (bitmap != converted) {
                    // The source is recycled only after the rotated copy exists. After an
                    // OutOfMemoryError, the unrotated source is returned instead.
                    bitmap.recycle()
                    result = converted
                }
            } catch (ex: OutOfMemoryError) {
                // 메모리 부족 예외가 뜨더라도 둘 중 하나는 결과값을 내놓아야 한다.
                ex.printStackTrace()
            }
        }
        return result
    }

    /**
     * 내부 공간에 비트맵을 실제 파일로 저장한다.
     * @param filesDir 파일을 저장할 앱의 내부 공간
     * @param name 저장할 파일의 이름
     * @param bitmap 실제로 저장할 비트맵
     * @return 저장된 파일의 데이터, 어느 단계에서든 실패하면 null 을 반환한다.
     */
    fun saveBitmapToFile(filesDir: File, name: String, bitmap: Bitmap?): File? {
        // An exception while opening or writing the file gives null.
        return try {
            val photoFile = File(filesDir, "$name.jpg")
            val saved = FileOutputStream(photoFile).use { out ->
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out) == true
            }
            return if (saved) photoFile else null
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * 인자로 받은 파일을 다운샘플링, 카메라의 회전 방해 요소를 제거하는 등의 작업을 수행하고,
     * 수행한 이후에 내부 공간에 이를 저장한다.
     * @param context Application context
     * @param filePath 이미지의 Uri
     * @param filesDir 이미지를 저장할 내부 공간 경로
     * @return 최종적으로 저장된 파일의 Uri 데이터
     */
    @Throws(FileNotFoundException::class)
    fun saveRotatedPhoto(
        context: Context,
        filesDir: File,
        filePath: Uri,
    ): Uri {
        // The image is decoded before its EXIF is read, and each step opens its own stream from
        // the resolver.
        val original: Bitmap? = loadDownsampledBitmap(context, filePath)
        // Two calls in the same millisecond produce the same name, and the second overwrites the
        // first file.
        val newPhotoName = "photo_" + System.currentTimeMillis()
        return Uri.fromFile(
            saveBitmapToFile(
                filesDir, newPhotoName,
                rotateBitmap(original, readExifRotation(context, filePath))
            )
        )
    }
}
