/*
 * Binds fragment_settings, a screen with a single back button, to typed fields. Only the
 * three-argument inflate exists, matching the (LayoutInflater, ViewGroup?, Boolean) -> VB shape
 * that BaseFragment takes, and it passes the inflated root to bind.
 */
package com.zenvevia.cloud.contact.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.cloud.contact.recovery.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the one view of fragment_settings, its back button. bind only builds an instance when
 * that button is found.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton mbBackSettings;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton mbBackSettings) {
    this.rootView = rootView;
    this.mbBackSettings = mbBackSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached here, so root is the layout's own root view; with attachToParent true it is
    // added to parent afterwards, and parent then must not be null.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.mbBackSettings;
      MaterialButton mbBackSettings = ViewBindings.findChildViewById(rootView, id);
      if (mbBackSettings == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, mbBackSettings);
    }
    // Reached only through the break; the message carries the full resource name of
    // mbBackSettings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
