package com.cyterex.retailer.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import com.cyterex.retailer.R
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

/**
 * The app's exposed dropdown (layout_primary_dropdown). The list is either plain strings
 * (setSimpleItems, or the simpleItems attr) or objects shown through a text function
 * (setCustomItems). Typing is allowed only with pd_allowManualInput.
 *
 * Callers use both the `text` property and getText(); the property's JVM getter is renamed so the
 * two do not clash.
 */
class PrimaryDropdown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val textInputLayout: TextInputLayout
    val autoCompleteTxtView: MaterialAutoCompleteTextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_primary_dropdown, this, true)
        textInputLayout = findViewById<TextInputLayout>(R.id.customTextInputLayout)!!
        autoCompleteTxtView = findViewById<MaterialAutoCompleteTextView>(R.id.autoCompleteTxtView)!!

        val a = context.obtainStyledAttributes(attrs, R.styleable.PrimaryDropdown)
        try {
            textInputLayout.hint = a.getString(R.styleable.PrimaryDropdown_android_hint)
            autoCompleteTxtView.inputType =
                if (a.getBoolean(R.styleable.PrimaryDropdown_pd_allowManualInput, false)) {
                    a.getInt(R.styleable.PrimaryDropdown_android_inputType, InputType.TYPE_CLASS_TEXT)
                } else {
                    InputType.TYPE_NULL
                }
            val itemsId = a.getResourceId(R.styleable.PrimaryDropdown_simpleItems, 0)
            if (itemsId != 0) {
                setSimpleItems(resources.getStringArray(itemsId))
            }
            if (a.hasValue(R.styleable.PrimaryDropdown_startIconDrawable)) {
                textInputLayout.startIconDrawable =
                    a.getDrawable(R.styleable.PrimaryDropdown_startIconDrawable)
            }
        } finally {
            a.recycle()
        }
    }

    /**
     * The trimmed text.
     */
    fun getText(): String = autoCompleteTxtView.text?.toString()?.trim() ?: ""

    fun setText(text: String?) {
        // false: setting the text must not filter the list down to that one entry.
        autoCompleteTxtView.setText(text, false)
    }

    fun setHint(hint: String) {
        textInputLayout.hint = hint
    }

    fun setSimpleItems(items: Array<String>) {
        autoCompleteTxtView.setSimpleItems(items)
    }

    /**
     * Lists items by itemText and calls onItemSelected with the item the user picks.
     */
    fun <T> setCustomItems(
        items: List<T>,
        itemText: (T) -> String,
        onItemSelected: (T) -> Unit
    ): CustomItems<T> {
        val texts = items.map(itemText)
        autoCompleteTxtView.setAdapter(
            ArrayAdapter(context, android.R.layout.simple_list_item_1, texts)
        )
        autoCompleteTxtView.setOnItemClickListener { parent, _, position, _ ->
            // The shown list may be filtered, so the item is found by its text.
            val index = texts.indexOf(parent.getItemAtPosition(position) as String)
            if (index >= 0) onItemSelected(items[index])
        }
        return CustomItems(items, texts, onItemSelected)
    }

    inner class CustomItems<T>(
        private val items: List<T>,
        private val texts: List<String>,
        private val onItemSelected: (T) -> Unit
    ) {
        /**
         * Selects the first item whose text equals text (ignoring case), as if the user picked it.
         */
        fun selectItemByText(text: String) {
            val index = texts.indexOfFirst { it.equals(text, ignoreCase = true) }
            if (index < 0) return
            setText(texts[index])
            onItemSelected(items[index])
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        textInputLayout.isEnabled = enabled
        autoCompleteTxtView.isEnabled = enabled
    }
}
