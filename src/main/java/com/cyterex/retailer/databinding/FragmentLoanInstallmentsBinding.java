/*
 * Connects the fragment_loan_installments layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up three required children by id and either returns a binding
 * holding all of them or throws, naming the first id it could not find. The root must be a
 * CoordinatorLayout, and the references are fixed once the object exists.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.cyterex.retailer.R;

/**
 * @noinspection unused
 */
public final class FragmentLoanInstallmentsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which ViewBinding callers use as the view to
     * display.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ExtendedFloatingActionButton btnNewInstallment;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvMain;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentLoanInstallmentsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ExtendedFloatingActionButton btnNewInstallment,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvMain) {
        this.rootView = rootView;
        this.btnNewInstallment = btnNewInstallment;
        this.refreshLayout = refreshLayout;
        this.rvMain = rvMain;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoanInstallmentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoanInstallmentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attach as false makes inflate return the layout root itself rather than the
        // parent, and bind needs that root. parent is still passed so the root's layout params
        // suit it. When attachToParent is true, parent must be non-null because addView is called
        // on it.
        View root = inflater.inflate(R.layout.fragment_loan_installments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoanInstallmentsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id that was not found.
        int id;
        // Breaking out of this block reports the first missing view.
        missingId: {
            id = R.id.btnNewInstallment;
            ExtendedFloatingActionButton btnNewInstallment = ViewBindings.findChildViewById(rootView, id);
            if (btnNewInstallment == null) {
                break missingId;
            }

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

            // The cast throws ClassCastException unless the layout's top view is a
            // CoordinatorLayout.
            return new FragmentLoanInstallmentsBinding((CoordinatorLayout) rootView, btnNewInstallment, refreshLayout, rvMain);
        }
        // The resulting message reads like "Missing required view with ID:
        // com.cyterex.retailer:id/rvMain".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
