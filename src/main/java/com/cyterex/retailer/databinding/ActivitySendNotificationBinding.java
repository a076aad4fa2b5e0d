/*
 * Gives the send-notification screen typed handles to its views, so callers avoid repeated
 * lookups. Both inflate overloads build the tree from R.layout.activity_send_notification and pass
 * its root to bind. bind finds each required child by ID and throws at the first absent one. bind
 * also accepts a tree inflated elsewhere, and every field stays fixed once the object exists.
 */
package com.cyterex.retailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.cyterex.retailer.R;
import com.cyterex.retailer.views.DocumentImagePicker;
import com.cyterex.retailer.views.PrimaryButton;
import com.cyterex.retailer.views.PrimaryTextField;

public final class ActivitySendNotificationBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind passes this same object as main, so the two always refer to one
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DocumentImagePicker btnImagePicker;

  @NonNull
  public final PrimaryButton btnSend;

  @NonNull
  public final PrimaryTextField etMessage;

  @NonNull
  public final PrimaryTextField etTitle;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivitySendNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull DocumentImagePicker btnImagePicker, @NonNull PrimaryButton btnSend,
      @NonNull PrimaryTextField etMessage, @NonNull PrimaryTextField etTitle,
      @NonNull LinearLayout main, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnImagePicker = btnImagePicker;
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.etTitle = etTitle;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, but parent still lets it build matching layout
    // params. With attachToParent true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_send_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first absent
    // view in this order. If etTitle and toolbar are both absent, the error names etTitle.
    missingId: {
      id = R.id.btnImagePicker;
      DocumentImagePicker btnImagePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnImagePicker == null) {
        break missingId;
      }

      id = R.id.btnSend;
      PrimaryButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etMessage;
      PrimaryTextField etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etTitle;
      PrimaryTextField etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      // This view is not searched for, because the root is the main layout. id stays unchanged,
      // and a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySendNotificationBinding((LinearLayout) rootView, btnImagePicker, btnSend,
          etMessage, etTitle, main, toolbar);
    }
    // The name comes out as, for example, "com.cyterex.retailer:id/toolbar". The ID is
    // always an R.id value, so the lookup has a resource to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
