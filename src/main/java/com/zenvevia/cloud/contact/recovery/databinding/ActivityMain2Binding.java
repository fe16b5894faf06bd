/*
 * Binds activity_main2, whose root holds a single fragment container for the navigation host, to a
 * typed field. inflate creates the layout and hands the root to bind, which finds the container or
 * throws an exception naming its id.
 */
package com.zenvevia.cloud.contact.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.cloud.contact.recovery.R;

/**
 * Holds the one view of activity_main2: the container of the navigation host. bind only builds
 * an instance when the container is found.
 */
public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fcvContainerMain;

  private ActivityMain2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fcvContainerMain) {
    this.rootView = rootView;
    this.fcvContainerMain = fcvContainerMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Matches the (LayoutInflater) -> VB shape that BaseActivity's constructor takes; the layout is
   * inflated with no parent and is not attached.
   */
  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; parent only shapes its layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fcvContainerMain;
      FragmentContainerView fcvContainerMain = ViewBindings.findChildViewById(rootView, id);
      if (fcvContainerMain == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityMain2Binding((ConstraintLayout) rootView, fcvContainerMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
