/*
 * Binds the item_no_data layout: a LinearLayout root with one required TextView. inflate creates
 * the tree, and bind resolves the text view by id, throwing with that id's name if it is absent.
 * FragmentLoansBinding also calls bind on an included section of this type.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class ItemNoDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvNoDataFound;

    private ItemNoDataBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNoDataFound) {
        this.rootView = rootView;
        this.tvNoDataFound = tvNoDataFound;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attach as false makes inflate return the root for bind. addView follows only
        // when requested and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoDataBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block reports the missing view.
        missingId: {
            id = R.id.tvNoDataFound;
            TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
            if (tvNoDataFound == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other class throws
            // ClassCastException.
            return new ItemNoDataBinding((LinearLayout) rootView, tvNoDataFound);
        }
        // Only tvNoDataFound is looked up, so id can name only that view here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
