package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.cyterex.retailer.R;

/**
 * @noinspection unused
 */
public final class FragmentCustomersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Chip chipAll;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final Chip chipPendingAadhaarKyc;

    @NonNull
    public final Chip chipPendingApproval;

    @NonNull
    public final Chip chipPendingDocumentUpload;

    @NonNull
    public final Chip chipPendingPanKyc;

    @NonNull
    public final Chip chipRejected;

    @NonNull
    public final ItemErrorBinding errorView;

    @NonNull
    public final ItemLoadingBinding loadingView;

    @NonNull
    public final ItemNoDataBinding noDataFoundView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvMain;

    private FragmentCustomersBinding(@NonNull LinearLayout rootView, @NonNull Chip chipAll,
            @NonNull ChipGroup chipGroup, @NonNull Chip chipPendingAadhaarKyc,
            @NonNull Chip chipPendingApproval, @NonNull Chip chipPendingDocumentUpload,
            @NonNull Chip chipPendingPanKyc, @NonNull Chip chipRejected,
            @NonNull ItemErrorBinding errorView, @NonNull ItemLoadingBinding loadingView,
            @NonNull ItemNoDataBinding noDataFoundView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvMain) {
        this.rootView = rootView;
        this.chipAll = chipAll;
        this.chipGroup = chipGroup;
        this.chipPendingAadhaarKyc = chipPendingAadhaarKyc;
        this.chipPendingApproval = chipPendingApproval;
        this.chipPendingDocumentUpload = chipPendingDocumentUpload;
        this.chipPendingPanKyc = chipPendingPanKyc;
        this.chipRejected = chipRejected;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.noDataFoundView = noDataFoundView;
        this.refreshLayout = refreshLayout;
        this.rvMain = rvMain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_customers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.chipAll;
            Chip chipAll = ViewBindings.findChildViewById(rootView, id);
            if (chipAll == null) {
                break missingId;
            }

            id = R.id.chipGroup;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            id = R.id.chipPendingAadhaarKyc;
            Chip chipPendingAadhaarKyc = ViewBindings.findChildViewById(rootView, id);
            if (chipPendingAadhaarKyc == null) {
                break missingId;
            }

            id = R.id.chipPendingApproval;
            Chip chipPendingApproval = ViewBindings.findChildViewById(rootView, id);
            if (chipPendingApproval == null) {
                break missingId;
            }

            id = R.id.chipPendingDocumentUpload;
            Chip chipPendingDocumentUpload = ViewBindings.findChildViewById(rootView, id);
            if (chipPendingDocumentUpload == null) {
                break missingId;
            }

            id = R.id.chipPendingPanKyc;
            Chip chipPendingPanKyc = ViewBindings.findChildViewById(rootView, id);
            if (chipPendingPanKyc == null) {
                break missingId;
            }

            id = R.id.chipRejected;
            Chip chipRejected = ViewBindings.findChildViewById(rootView, id);
            if (chipRejected == null) {
                break missingId;
            }

            id = R.id.errorView;
            View errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            ItemErrorBinding binding_errorView = ItemErrorBinding.bind(errorView);

            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            ItemLoadingBinding binding_loadingView = ItemLoadingBinding.bind(loadingView);

            id = R.id.noDataFoundView;
            View noDataFoundView = ViewBindings.findChildViewById(rootView, id);
            if (noDataFoundView == null) {
                break missingId;
            }
            ItemNoDataBinding binding_noDataFoundView = ItemNoDataBinding.bind(noDataFoundView);

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvMain;
            RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
            if (rvMain == null) {
                break missingId;
            }

            return new FragmentCustomersBinding((LinearLayout) rootView, chipAll, chipGroup, chipPendingAadhaarKyc, chipPendingApproval, chipPendingDocumentUpload, chipPendingPanKyc, chipRejected, binding_errorView, binding_loadingView, binding_noDataFoundView, refreshLayout, rvMain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
