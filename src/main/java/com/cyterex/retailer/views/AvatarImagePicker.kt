package com.cyterex.retailer.views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.cyterex.retailer.R
import com.cyterex.retailer.utils.loadImage
import java.io.File

/**
 * A round photo (layout_avatar_picker) that opens the system image picker when tapped. The screen
 * calls registerPicker in onCreate (or onCreateView); the picked image is copied to a cache file.
 */
class AvatarImagePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val imageView: ImageView
    private var launcher: ActivityResultLauncher<String>? = null
    private var imageFile: File? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_avatar_picker, this, true)
        imageView = findViewById<ImageView>(R.id.imageView)!!
        setOnClickListener { launcher?.launch("image/*") }
    }

    fun registerPicker(caller: ActivityResultCaller) {
        launcher = caller.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                imageFile = context.copyToCacheFile(uri, "avatar")
                imageFile?.let { imageView.loadImage(it.absolutePath) }
            }
        }
    }

    /**
     * Shows a remote image; a picked file is kept until another is picked.
     */
    fun setImage(url: String?) {
        imageView.loadImage(url)
    }

    /**
     * The picked image, or null if none was picked.
     */
    fun getImageFile(): File? = imageFile
}

/**
 * Copies a picked content uri to a new file in the cache dir. Returns null if it cannot be read.
 */
internal fun Context.copyToCacheFile(uri: Uri, prefix: String): File? {
    val input = contentResolver.openInputStream(uri) ?: return null
    val file = File(cacheDir, "${prefix}_${System.currentTimeMillis()}.jpg")
    input.use { source -> file.outputStream().use { source.copyTo(it) } }
    return file
}
