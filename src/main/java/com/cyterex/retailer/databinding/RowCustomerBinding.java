/*
 * Binds the row_customer layout, a card with a CircleImageView and four TextViews, to typed final
 * fields. inflate builds the tree and passes its root to bind, which resolves every child id
 * before constructing the binding. Callers therefore get either all five views or an exception
 * naming the first absent one.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cyterex.retailer.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @noinspection unused
 */
public final class RowCustomerBinding implements ViewBinding {
    /**
     * Returned by getRoot. Its declared type forces the root passed to bind to be a
     * MaterialCardView.
     */
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Image view from the circleimageview library. A view of another class under this id fails
     * with ClassCastException in bind.
     */
    @NonNull
    public final CircleImageView ivCustomerPic;

    @NonNull
    public final TextView tvCustomerAddress;

    @NonNull
    public final TextView tvCustomerMobileNo;

    @NonNull
    public final TextView tvCustomerName;

    @NonNull
    public final TextView tvCustomerStatus;

    private RowCustomerBinding(@NonNull MaterialCardView rootView,
            @NonNull CircleImageView ivCustomerPic, @NonNull TextView tvCustomerAddress,
            @NonNull TextView tvCustomerMobileNo, @NonNull TextView tvCustomerName,
            @NonNull TextView tvCustomerStatus) {
        this.rootView = rootView;
        this.ivCustomerPic = ivCustomerPic;
        this.tvCustomerAddress = tvCustomerAddress;
        this.tvCustomerMobileNo = tvCustomerMobileNo;
        this.tvCustomerName = tvCustomerName;
        this.tvCustomerStatus = tvCustomerStatus;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container applies the root's layout params from XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the row card is returned. Attachment, if requested,
        // happens through addView.
        View root = inflater.inflate(R.layout.row_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCustomerBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup. After a break it names the view that could not be
        // found.
        int id;
        // Five lookups run in field order, and the first null one exits the labeled block early.
        missingId: {
            id = R.id.ivCustomerPic;
            CircleImageView ivCustomerPic = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerPic == null) {
                break missingId;
            }

            id = R.id.tvCustomerAddress;
            TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerAddress == null) {
                break missingId;
            }

            id = R.id.tvCustomerMobileNo;
            TextView tvCustomerMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerMobileNo == null) {
                break missingId;
            }

            id = R.id.tvCustomerName;
            TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerName == null) {
                break missingId;
            }

            id = R.id.tvCustomerStatus;
            TextView tvCustomerStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerStatus == null) {
                break missingId;
            }

            return new RowCustomerBinding((MaterialCardView) rootView, ivCustomerPic, tvCustomerAddress, tvCustomerMobileNo, tvCustomerName, tvCustomerStatus);
        }
        // For example, a layout without tvCustomerName fails on the fourth lookup and the message
        // ends in id/tvCustomerName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
