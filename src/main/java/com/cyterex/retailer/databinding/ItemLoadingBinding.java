/*
 * Wraps the item_loading layout, which has no referenced children. Binding therefore only checks
 * for null and casts the root to LinearLayout, and inflate creates the tree and passes it to bind.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyterex.retailer.R;

/**
 * @noinspection unused
 */
public final class ItemLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemLoadingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attach as false returns the layout root itself for bind. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoadingBinding bind(@NonNull View rootView) {
        // With no child lookups to dereference rootView, this check is the only place a null root
        // is caught, and its message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemLoadingBinding((LinearLayout) rootView);
    }
}
