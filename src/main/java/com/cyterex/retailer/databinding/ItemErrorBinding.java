/*
 * Binds the item_error layout, whose root must be a LinearLayout, to two children: a Button and a
 * TextView. It can be used on its own through inflate. The fragment bindings here instead pass the
 * root of an included section to bind, which throws naming the first id it cannot find.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyterex.retailer.R;

/**
 * @noinspection unused
 */
public final class ItemErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnTryAgain;

    @NonNull
    public final TextView tvError;

    private ItemErrorBinding(@NonNull LinearLayout rootView, @NonNull Button btnTryAgain,
            @NonNull TextView tvError) {
        this.rootView = rootView;
        this.btnTryAgain = btnTryAgain;
        this.tvError = tvError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return this layout's root, which bind needs.
        // The optional addView then attaches it, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.item_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemErrorBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block reports the first missing view.
        missingId: {
            id = R.id.btnTryAgain;
            Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (btnTryAgain == null) {
                break missingId;
            }

            id = R.id.tvError;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; a view of another class throws
            // ClassCastException here.
            return new ItemErrorBinding((LinearLayout) rootView, btnTryAgain, tvError);
        }
        // Because id was set before each lookup, it names btnTryAgain or tvError, whichever was
        // absent first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
