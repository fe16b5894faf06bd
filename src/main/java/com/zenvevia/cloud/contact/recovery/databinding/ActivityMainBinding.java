/*
 * Binds the views of the activity_main layout. Either inflate overload builds the tree and then
 * delegates to bind. bind looks up the same ten ids as the base binding, in the same order, and
 * stores each found view plus the root in public final fields. A missing id stops the lookups and
 * throws a NullPointerException carrying that id's resource name, so callers never receive a
 * binding with an absent view.
 */
package com.zenvevia.cloud.contact.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.cloud.contact.recovery.R;

/**
 * Instances exist only through bind, so every field refers to a view inside the tree whose root
 * getRoot returns.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView asaguest;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout bottomlayout;

  @NonNull
  public final ConstraintLayout btnGoogleSignIn;

  @NonNull
  public final ConstraintLayout btnGuestSignIn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView loginImg;

  @NonNull
  public final TextView sigin;

  @NonNull
  public final ConstraintLayout toplayout;

  /**
   * The constructor only stores references. All checking happens in bind before it is called, and
   * the argument list there must follow this parameter order.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView asaguest,
      @NonNull ImageView background, @NonNull ConstraintLayout bottomlayout,
      @NonNull ConstraintLayout btnGoogleSignIn, @NonNull ConstraintLayout btnGuestSignIn,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView loginImg,
      @NonNull TextView sigin, @NonNull ConstraintLayout toplayout) {
    this.rootView = rootView;
    this.asaguest = asaguest;
    this.background = background;
    this.bottomlayout = bottomlayout;
    this.btnGoogleSignIn = btnGoogleSignIn;
    this.btnGuestSignIn = btnGuestSignIn;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.loginImg = loginImg;
    this.sigin = sigin;
    this.toplayout = toplayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree has no container, and the root's layout
    // parameters from the XML are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added below only if requested. As a result, root is
    // always the layout's own top view and never the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is invoked on
      // it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Each check sets id first, so when a lookup returns null, the value left in id after the
    // break is exactly the one that was not found.
    missingId: {
      id = R.id.asaguest;
      TextView asaguest = ViewBindings.findChildViewById(rootView, id);
      if (asaguest == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottomlayout;
      ConstraintLayout bottomlayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomlayout == null) {
        break missingId;
      }

      id = R.id.btnGoogleSignIn;
      ConstraintLayout btnGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleSignIn == null) {
        break missingId;
      }

      id = R.id.btnGuestSignIn;
      ConstraintLayout btnGuestSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnGuestSignIn == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.login_img;
      ImageView loginImg = ViewBindings.findChildViewById(rootView, id);
      if (loginImg == null) {
        break missingId;
      }

      id = R.id.sigin;
      TextView sigin = ViewBindings.findChildViewById(rootView, id);
      if (sigin == null) {
        break missingId;
      }

      id = R.id.toplayout;
      ConstraintLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException after
      // all the child lookups have passed.
      return new ActivityMainBinding((ConstraintLayout) rootView, asaguest, background,
          bottomlayout, btnGoogleSignIn, btnGuestSignIn, imageView, imageView2, loginImg, sigin,
          toplayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, for example package:id/toplayout when only
    // toplayout is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
