/*
 * Binds the two views of layout fragment_feature, a MaterialButton and a FrameLayout, under a
 * ConstraintLayout root. inflate inflates the layout and calls bind, which looks up both views by
 * id and throws a NullPointerException naming the first one that is missing. A returned binding
 * therefore always holds both views.
 */
package com.zenvevia.cloud.contact.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.cloud.contact.recovery.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton mbBackFeature;

  @NonNull
  public final FrameLayout nativeAdFeature;

  /**
   * Private and only called from bind after both lookups succeed.
   */
  private FragmentFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton mbBackFeature, @NonNull FrameLayout nativeAdFeature) {
    this.rootView = rootView;
    this.mbBackFeature = mbBackFeature;
    this.nativeAdFeature = nativeAdFeature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only; attaching happens in the next step
    // so bind receives the layout's root.
    View root = inflater.inflate(R.layout.fragment_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeatureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break here skips the constructor call, so the throw below runs with id set to
    // mbBackFeature or nativeAdFeature, whichever lookup failed first.
    missingId: {
      id = R.id.mbBackFeature;
      MaterialButton mbBackFeature = ViewBindings.findChildViewById(rootView, id);
      if (mbBackFeature == null) {
        break missingId;
      }

      id = R.id.nativeAdFeature;
      FrameLayout nativeAdFeature = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFeature == null) {
        break missingId;
      }

      // Casting the root is not null-checked, so a root of another type fails here with
      // ClassCastException.
      return new FragmentFeatureBinding((ConstraintLayout) rootView, mbBackFeature, nativeAdFeature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
