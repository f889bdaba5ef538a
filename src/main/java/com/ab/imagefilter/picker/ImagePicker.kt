/*
 * Lets an activity pick an image through the system chooser, then, off the main thread, decodes
 * it, corrects its EXIF rotation, writes a full-size PNG and a scaled PNG thumbnail under the
 * app's private files directory, records the pair with ImageStore and hands the resulting
 * ImageItem to the callback on the UI thread. startPick must come first; the activity then passes
 * the returned Intent to result. The companion's helpers also work alone: decodeFile loads a
 * mutable bitmap from a path, and saveToGallery writes a bitmap to SaveDirectory once storage
 * permission is granted.
 */
package com.ab.imagefilter.picker

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.support.v4.app.ActivityCompat
import com.ab.imagefilter.application.App
import com.ab.imagefilter.bitmap.BitmapTools
import com.ab.imagefilter.model.ImageItem
import com.ab.imagefilter.storage.ImageStore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar

/**
 * result only ever passes a non-null ImageItem to callback.
 */
class ImagePicker(@JvmField val activity: Activity, @JvmField val callback:(ImageItem :ImageItem?) -> Unit){

    companion object ImageUtils {

        /**
         * Shared by the chooser launch and the storage permission request, so the activity
         * receives it in both onActivityResult and onRequestPermissionsResult.
         */
        @JvmField val requestCode = 1001

        fun decodeUri(context: Activity, uri: Uri): Bitmap {
            // EXIF orientation of the picked image; 1 means no rotation is needed
            val orientation = try {
                val stream = context.contentResolver.openInputStream(uri)
                // use closes the stream once the tag is read, and a read failure falls back to 1,
                // leaving the image unrotated.
                stream!!.use { android.support.media.ExifInterface(it).getAttributeInt("Orientation", 1) }
            } catch (e: IOException) {
                e.printStackTrace()
                1
            }
            // The image is opened a second time here, separately from the EXIF read.
            var bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
            // 3, 6 and 8 are the EXIF values for 180, 90 and 270 degrees
            when (orientation) {
                3 -> bitmap = BitmapTools.rotate(bitmap, 180.0f)
                6 -> bitmap = BitmapTools.rotate(bitmap, 90.0f)
                8 -> bitmap = BitmapTools.rotate(bitmap, 270.0f)
            }
            return bitmap
        }

        /**
         * inMutable lets callers draw on the result, and BitmapFactory returns null when the file
         * cannot be decoded.
         */
        fun decodeFile(path: String): Bitmap? {
            val options = BitmapFactory.Options()
            options.inMutable = true
            return BitmapFactory.decodeFile(path, options)
        }

        /**
         * Returns true only after the file is written; false means either that permission was
         * missing and has just been requested, or that writing failed.
         */
        fun saveToGallery(context: Activity, image: ImageItem, bm: Bitmap, quality: Int, type: Bitmap.CompressFormat): Boolean {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                try {
                    val directory = SaveDirectory.get()
                    if (!directory.exists()) {
                        directory.mkdirs()
                    }
                    // Colons are replaced, so a time such as 12:30:05 becomes 12_30_05, and the
                    // extension is the enum name, for example JPEG.
                    val fileName = Calendar.getInstance().time.toString().replace(":", "_") + "." + type.name
                    val imageFile = File(directory, fileName)
                    if (!imageFile.exists()) {
                        imageFile.createNewFile()
                    }
                    val outputStream = FileOutputStream(imageFile)
                    bm.compress(type, quality, outputStream)
                    outputStream.close()
                    // let the media scanner pick up the new file
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    intent.data = Uri.fromFile(imageFile)
                    context.sendBroadcast(intent)
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Posted to the UI thread because this method may run on a background thread.
                    context.runOnUiThread {
                        MessageHelper.showMessage(context, e.message)
                    }
                    return false
                }
            }
            // Reached only without permission, so nothing is saved and the caller has to call
            // again after the grant.
            ActivityCompat.requestPermissions(context, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), requestCode)
            return false
        }
    }

    fun startPick() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        activity.startActivityForResult(
                Intent.createChooser(intent,"Select Picture"),
                        requestCode
        )
    }

    /**
     * The input bitmap is recycled after both files are written, so callers must not use it
     * afterwards.
     */
    private fun saveBitmaps(bitmap: Bitmap) :ImageItem {
        val filesDirectory = activity.filesDir
        val originalDirectory = "${filesDirectory.path}/Original"
        val thumbnailDirectory = "${filesDirectory.path}/Thumbnail"
        val original = saveToFile(bitmap,originalDirectory , false)
        val thumbnail = saveToFile(bitmap, thumbnailDirectory, true)
        bitmap.recycle()
        return ImageItem(original.path, thumbnail.path).apply { ImageStore.saveImage(this) }
    }
    private fun saveToFile(bitmap: Bitmap, path: String, thumb: Boolean) :File {
        val file = File(path)

        if (!file.exists()){
            file.mkdirs()
        }
        // Date.toString is used unchanged as the file name; two saves within the same second share
        // a name and the later one overwrites.
        val dateTime = Calendar.getInstance().time.toString()
        val imageFile = File(file,dateTime)
        if (!imageFile.exists()) {
            imageFile.createNewFile()
        }

        val outputStream = FileOutputStream(imageFile)
        val mBitmap =
            if (thumb) {
                // Height keeps the aspect ratio: a 4000x3000 image with thumbnailSize 300 gives
                // 300 / 1.333, which is 225.
                BitmapTools.scale(bitmap,App.thumbnailSize,(App.thumbnailSize / (bitmap.width.toFloat() / bitmap.height.toFloat())).toInt())
            } else {
                bitmap
            }
        val compress: Bitmap.CompressFormat
        val quality: Int

        // Both branches use PNG, a lossless format for which Android ignores the quality value.
        if (thumb) {
            compress = Bitmap.CompressFormat.PNG
            quality = 90
        } else {
            compress = Bitmap.CompressFormat.PNG
            quality = 100
        }
        mBitmap.compress(compress ,quality ,outputStream)

        outputStream.close()
        return imageFile
    }

    fun result(intent: Intent){
        // GlobalScope.launch runs the decoding and file writes on a background dispatcher.
        GlobalScope.launch {
            // The chooser result must carry a data Uri.
            val bitmap = decodeUri(activity, intent.data!!)
            val imageItem = saveBitmaps(bitmap)
            activity.runOnUiThread {
                callback(imageItem)
                MessageHelper.showMessage(activity, "ImageFunctions Picked")
            }
        }
    }}
