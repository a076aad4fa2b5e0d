/*
 * Inflates the outlined field and copies the attributes onto the inner TextInputLayout and
 * TextInputEditText. The shown label is always derived from hintText and isRequired through
 * updateHint, both at construction and from the hint setter and setRequired, so the marker is
 * added at most once and disappears when required is turned off. Text, enabled state and clicks
 * are forwarded to the inner widgets, and getText trims what it reads.
 */
package com.cyterex.retailer.views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyterex.retailer.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The app's outlined text field (layout_primary_text_field). Required fields show " *" after the
 * hint. Read-only fields are not editable and pass taps to this view's click listener.
 */
class PrimaryTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val textInputLayout: TextInputLayout
    val editText: TextInputEditText

    /**
     * The raw hint without the required marker; the label the layout shows is built from it.
     */
    private var hintText: String? = null
    private var isRequired = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_primary_text_field, this, true)
        textInputLayout = findViewById<TextInputLayout>(R.id.customTextInputLayout)!!
        editText = findViewById<TextInputEditText>(R.id.editText)!!

        val a = context.obtainStyledAttributes(attrs, R.styleable.PrimaryTextField)
        try {
            hintText = a.getString(R.styleable.PrimaryTextField_android_hint)
            isRequired = a.getBoolean(R.styleable.PrimaryTextField_ptf_required, false)
            // Called only after both the hint and ptf_required are read, so the first label
            // already carries the marker.
            updateHint()
            // The type is replaced only when given, and this step must run before ptf_lines, which
            // adds the multi-line flag to whatever type is set by then.
            if (a.hasValue(R.styleable.PrimaryTextField_android_inputType)) {
                editText.inputType = a.getInt(
                    R.styleable.PrimaryTextField_android_inputType, InputType.TYPE_CLASS_TEXT
                )
            }
            if (a.hasValue(R.styleable.PrimaryTextField_android_imeOptions)) {
                editText.imeOptions = a.getInt(R.styleable.PrimaryTextField_android_imeOptions, 0)
            }
            // Only set when the attribute is present, so the layout's own end icon mode stays
            // otherwise.
            if (a.hasValue(R.styleable.PrimaryTextField_endIconMode)) {
                textInputLayout.endIconMode = a.getInt(
                    R.styleable.PrimaryTextField_endIconMode, TextInputLayout.END_ICON_NONE
                )
            }
            if (a.hasValue(R.styleable.PrimaryTextField_startIconDrawable)) {
                textInputLayout.startIconDrawable =
                    a.getDrawable(R.styleable.PrimaryTextField_startIconDrawable)
            }
            // getString is null when ptf_helperText is absent, and let then skips, so helper text
            // from the layout is not cleared.
            a.getString(R.styleable.PrimaryTextField_ptf_helperText)?.let {
                textInputLayout.helperText = it
            }
            val lines = a.getInt(R.styleable.PrimaryTextField_ptf_lines, 1)
            // The default of 1 keeps a single-line field; for example ptf_lines 3 adds the
            // multi-line flag to the current type, asks for at least 3 lines and starts the text
            // at the top start corner.
            if (lines > 1) {
                editText.inputType = editText.inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                editText.minLines = lines
                editText.gravity = Gravity.TOP or Gravity.START
            }
            val maxLength = a.getInt(R.styleable.PrimaryTextField_ptf_maxLength, 0)
            // 0 or less means no limit; for example 10 caps input at 10 characters. The assignment
            // replaces the whole filters array, so only this filter remains.
            if (maxLength > 0) {
                editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            }
            // Not focusable and with no key listener, the field shows no keyboard and takes no
            // typing, but it still receives taps, which setOnClickListener forwards.
            if (a.getBoolean(R.styleable.PrimaryTextField_ptf_readOnly, false)) {
                editText.isFocusable = false
                editText.isCursorVisible = false
                editText.keyListener = null
            }
            // Goes through the setEnabled override so the layout and the edit text follow; the
            // default is enabled.
            isEnabled = a.getBoolean(R.styleable.PrimaryTextField_ptf_enabled, true)
        } finally {
            a.recycle()
        }
    }

    /**
     * Setting the hint rebuilds the label, so a required field keeps its marker.
     */
    var hint: String?
        get() = hintText
        set(value) {
            hintText = value
            updateHint()
        }

    /**
     * Reads and writes the inner field's type directly, so a value set after construction replaces
     * any multi-line flag added from ptf_lines.
     */
    var inputType: Int
        get() = editText.inputType
        set(value) {
            editText.inputType = value
        }

    /**
     * The trimmed text.
     */
    fun getText(): String = editText.text?.toString()?.trim() ?: ""

    /**
     * The trimmed text, or defaultValue when it is blank.
     */
    fun getText(defaultValue: String): String = getText().ifBlank { defaultValue }

    /**
     * Stored as given, untrimmed; only getText trims.
     */
    fun setText(text: String?) {
        editText.setText(text)
    }

    /**
     * Toggles the marker on the current hint without touching the stored hint itself.
     */
    fun setRequired(required: Boolean) {
        isRequired = required
        updateHint()
    }

    private fun updateHint() {
        // A null hint never gets the marker; for example hint "Shop name" shows "Shop name *"
        // while required and "Shop name" again after setRequired(false).
        textInputLayout.hint = if (isRequired && hintText != null) "$hintText *" else hintText
    }

    /**
     * The frame, the outline and the edit text all change together, so the outline shows the
     * disabled look too.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        textInputLayout.isEnabled = enabled
        editText.isEnabled = enabled
    }

    /**
     * The inner field takes the taps (a read-only date field, for example), so the listener goes on
     * it too, reporting this view.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        // The listener is wrapped so it receives this PrimaryTextField rather than the inner edit
        // text; null clears both.
        super.setOnClickListener(l)
        editText.setOnClickListener(l?.let { OnClickListener { _ -> it.onClick(this) } })
    }
}
