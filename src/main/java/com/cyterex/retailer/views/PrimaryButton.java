/*
 * Wraps a MaterialButton inflated from the layout. The constructor copies the attributes onto it
 * and ends with setEnabled, and afterwards text, enabled state and click listener are all
 * forwarded to that inner button, so callers can treat this frame as the button itself.
 */
package com.cyterex.retailer.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.cyterex.retailer.R;

/**
 * The app's filled button (layout_primary_button). Java, because Kotlin callers use both the
 * {@code text} property and {@code setText(String)}, which one Kotlin class cannot declare.
 */
public class PrimaryButton extends FrameLayout {
    /**
     * Text and enabled state live only in this inner button; the frame keeps no copy of them.
     */
    private final MaterialButton button;

    public PrimaryButton(@NonNull Context context) {
        // Delegates with null attrs, so every attribute falls back to its default: null text, icon
        // gravity ICON_GRAVITY_TEXT_START and enabled.
        this(context, null);
    }

    public PrimaryButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_primary_button, this, true);
        button = findViewById(R.id.mButton);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PrimaryButton);
        try {
            button.setText(a.getText(R.styleable.PrimaryButton_android_text));
            // The icon is set only when given, so otherwise the layout's icon is kept.
            if (a.hasValue(R.styleable.PrimaryButton_icon)) {
                button.setIcon(a.getDrawable(R.styleable.PrimaryButton_icon));
            }
            // Without iconGravity the icon sits at the start of the text.
            button.setIconGravity(a.getInt(R.styleable.PrimaryButton_iconGravity,
                    MaterialButton.ICON_GRAVITY_TEXT_START));
            // Each colour is applied only when its attribute is present, so the layout's and
            // theme's colours stay otherwise; ColorStateList.valueOf makes one colour for every
            // state, disabled included.
            if (a.hasValue(R.styleable.PrimaryButton_pb_backgroundColor)) {
                button.setBackgroundTintList(ColorStateList.valueOf(
                        a.getColor(R.styleable.PrimaryButton_pb_backgroundColor, 0)));
            }
            if (a.hasValue(R.styleable.PrimaryButton_pb_textColor)) {
                button.setTextColor(a.getColor(R.styleable.PrimaryButton_pb_textColor, 0));
            }
            if (a.hasValue(R.styleable.PrimaryButton_pb_iconTint)) {
                button.setIconTint(ColorStateList.valueOf(
                        a.getColor(R.styleable.PrimaryButton_pb_iconTint, 0)));
            }
            // Goes through the overridden setEnabled below so the inner button matches; the
            // default is enabled.
            setEnabled(a.getBoolean(R.styleable.PrimaryButton_pb_enabled, true));
        } finally {
            a.recycle();
        }
    }

    public String getText() {
        // getText returns a CharSequence, so toString drops any styling and gives a plain String.
        return button.getText().toString();
    }

    public void setText(String text) {
        button.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Both views change: the frame's own flag and the inner button, which is the one that
        // shows the disabled look and refuses taps.
        super.setEnabled(enabled);
        button.setEnabled(enabled);
    }

    /**
     * The inner button takes the touches, so the listener goes on it too, reporting this view.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        // Passing null clears both listeners instead of wrapping null; otherwise the wrapper makes
        // a check such as v == this in the listener hold even though the inner button took the
        // tap.
        button.setOnClickListener(l == null ? null : v -> l.onClick(this));
    }
}
