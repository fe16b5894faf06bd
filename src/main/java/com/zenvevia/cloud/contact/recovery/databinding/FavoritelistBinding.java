/*
 * Binds the required child views of the favoritelist layout, including a favoriteImage, to typed
 * fields. inflate builds the tree and optionally attaches it before calling bind. bind resolves
 * each id beneath the root, stops at the first id it cannot find and throws with that id's name.
 * Otherwise it constructs an instance whose fields never change and all belong to that one tree.
 */
package com.zenvevia.cloud.contact.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.cloud.contact.recovery.R;

public final class FavoritelistBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardContactsName;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView contactImage;

  @NonNull
  public final TextView contactNo;

  @NonNull
  public final TextView contactname;

  /**
   * Like the other public fields, assigned once from a successful lookup and never null
   * afterwards.
   */
  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final ImageView option;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textNameTrimmed;

  /**
   * Private, leaving bind as the only way to build an instance; parameters are stored
   * positionally.
   */
  private FavoritelistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContactsName, @NonNull ImageView checkbox,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView contactImage,
      @NonNull TextView contactNo, @NonNull TextView contactname, @NonNull ImageView favoriteImage,
      @NonNull ImageView option, @NonNull ProgressBar progress,
      @NonNull TextView textNameTrimmed) {
    this.rootView = rootView;
    this.cardContactsName = cardContactsName;
    this.checkbox = checkbox;
    this.constraintLayout = constraintLayout;
    this.contactImage = contactImage;
    this.contactNo = contactNo;
    this.contactname = contactname;
    this.favoriteImage = favoriteImage;
    this.option = option;
    this.progress = progress;
    this.textNameTrimmed = textNameTrimmed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritelistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout attributes are not converted to LayoutParams at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the LayoutParams type here; adding the view is a separate step below.
    View root = inflater.inflate(R.layout.favoritelist, parent, false);
    // Requires a non-null parent when true, and the view is attached before bind has verified its
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritelistBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first failure. Example: if favoriteImage is
    // missing, id is R.id.favoriteImage at the break and the message ends in id/favoriteImage,
    // whatever the state of option, progress or textNameTrimmed.
    missingId: {
      id = R.id.cardContactsName;
      ConstraintLayout cardContactsName = ViewBindings.findChildViewById(rootView, id);
      if (cardContactsName == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.contactImage;
      ImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.contactNo;
      TextView contactNo = ViewBindings.findChildViewById(rootView, id);
      if (contactNo == null) {
        break missingId;
      }

      id = R.id.contactname;
      TextView contactname = ViewBindings.findChildViewById(rootView, id);
      if (contactname == null) {
        break missingId;
      }

      id = R.id.favoriteImage;
      // The found view is cast to ImageView on assignment, so a view of another class with this id
      // throws ClassCastException here.
      ImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.option;
      ImageView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textNameTrimmed;
      TextView textNameTrimmed = ViewBindings.findChildViewById(rootView, id);
      if (textNameTrimmed == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the root cast can still throw if rootView is not a
      // ConstraintLayout.
      return new FavoritelistBinding((ConstraintLayout) rootView, cardContactsName, checkbox,
          constraintLayout, contactImage, contactNo, contactname, favoriteImage, option, progress,
          textNameTrimmed);
    }
    // Only a break leads here, and the readable resource name of the absent view goes into the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
