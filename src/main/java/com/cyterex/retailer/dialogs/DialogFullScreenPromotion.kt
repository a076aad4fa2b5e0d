/*
 * Sets the full-screen style in onCreate, loads the URL from the arguments into the image once the
 * view exists, and wires the close button to dismiss. Any dismissal, by the button or otherwise,
 * then calls the optional callback.
 */
package com.cyterex.retailer.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.cyterex.retailer.R
import com.cyterex.retailer.databinding.DialogFullScreenPromotionBinding
import com.cyterex.retailer.utils.loadImage

/**
 * Shows the dashboard's promotional image over the whole screen. The URL is kept in the arguments,
 * so the no-arg constructor the fragment manager uses on re-creation still finds it.
 */
class DialogFullScreenPromotion() : DialogFragment() {
    constructor(imageUrl: String) : this() {
        arguments = bundleOf("imageUrl" to imageUrl)
    }

    private lateinit var binding: DialogFullScreenPromotionBinding
    /**
     * Held only in this field and not in the arguments, so callers set it on the instance they
     * show; a re-created instance starts with none.
     */
    private var onDismissListener: (() -> Unit)? = null

    fun setOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFullScreenPromotionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // arguments is null when the no-arg constructor is used directly, so loadImage can receive
        // null here.
        binding.imageView.loadImage(arguments?.getString("imageUrl"))
        binding.btnClose.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super.onDismiss on every dismissal path, not only the close button.
        onDismissListener?.invoke()
    }
}
