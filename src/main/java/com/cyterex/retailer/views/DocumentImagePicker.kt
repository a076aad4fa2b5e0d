package com.cyterex.retailer.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.cyterex.retailer.R
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.utils.loadImage
import com.cyterex.retailer.utils.openImageViewer
import java.io.File

/**
 * A titled document photo (layout_document_image_picker). Tapping it opens the system image picker
 * (the screen calls registerPicker in onCreate or onCreateView); with dip_viewOnly it only shows the
 * image, and a tap opens it full screen.
 */
class DocumentImagePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val imageView: ImageView
    private var launcher: ActivityResultLauncher<String>? = null
    private var imageFile: File? = null
    private var imageUrl: String? = null
    private val viewOnly: Boolean

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_document_image_picker, this, true)
        imageView = findViewById<ImageView>(R.id.imageView)!!
        val tvTitle = findViewById<TextView>(R.id.tvTitle)!!

        val a = context.obtainStyledAttributes(attrs, R.styleable.DocumentImagePicker)
        val title = a.getString(R.styleable.DocumentImagePicker_dip_title)
        viewOnly = a.getBoolean(R.styleable.DocumentImagePicker_dip_viewOnly, false)
        a.recycle()
        if (title.isNullOrBlank()) tvTitle.gone() else tvTitle.text = title
        if (viewOnly) findViewById<ImageView>(R.id.edit)?.gone()

        setOnClickListener {
            if (!viewOnly) {
                launcher?.launch("image/*")
            } else {
                imageUrl?.let { context.openImageViewer(it, null, imageView) }
            }
        }
    }

    fun registerPicker(caller: ActivityResultCaller) {
        launcher = caller.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                imageFile = context.copyToCacheFile(uri, "document")
                imageFile?.let { imageView.loadImage(it.absolutePath) }
            }
        }
    }

    /**
     * Shows a remote image; a picked file is kept until another is picked.
     */
    fun setImage(url: String?) {
        imageUrl = url
        imageView.loadImage(url)
    }

    /**
     * The picked image, or null if none was picked.
     */
    fun getImageFile(): File? = imageFile
}
