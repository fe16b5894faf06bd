/*
 * Binds the views of the activity_main_base layout to typed fields. inflate builds the view tree
 * with a LayoutInflater and hands its root to bind. bind looks up ten child views by id in a fixed
 * order and passes them, with the root, to the private constructor. The first lookup that returns
 * null ends the sequence with a NullPointerException naming that id, so a binding is either
 * complete or not created at all.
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
 * Each public field is final and non-null for the life of the instance, because the only
 * constructor is private and bind calls it only after every lookup has succeeded.
 */
public final class ActivityMainBaseBinding implements ViewBinding {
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
   * Parameters must arrive in the same order as bind passes them. Several share a type, so
   * swapping two, such as imageView and imageView2, still compiles but wires the fields to the
   * wrong views.
   */
  private ActivityMainBaseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView asaguest,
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
  public static ActivityMainBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent, which
    // bind needs for its cast. A given parent still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_main_base, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null because addView
      // is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBaseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // For example, with both asaguest and sigin absent, the block exits at asaguest, the first
    // check, and the message names only that id.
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

      // The cast needs the inflated root itself to be a ConstraintLayout; any other root class
      // throws ClassCastException here even though every child lookup passed.
      return new ActivityMainBaseBinding((ConstraintLayout) rootView, asaguest, background,
          bottomlayout, btnGoogleSignIn, btnGuestSignIn, imageView, imageView2, loginImg, sigin,
          toplayout);
    }
    // id still holds the value assigned just before the failing break, and getResourceName expands
    // it to package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
