package com.ab.imagefilter.picker

import android.os.Environment
import java.io.File

/**
 * The folder edited images are saved to and listed from: DCIM/ImageEditor on external storage.
 * It may not exist yet; the saver creates it.
 */
object SaveDirectory {
    @JvmStatic
    fun get(): File = File(Environment.getExternalStorageDirectory(), "DCIM/ImageEditor")
}
