/*
 * Binds the views of layout fragment_entrance to typed final fields. inflate inflates the layout
 * and delegates to bind. bind finds fifteen descendants by id in a fixed order and takes one more
 * field, constraintLayout, directly from the root by cast. If any lookup returns null, bind throws
 * a NullPointerException carrying that id's resource name instead of building an instance, so
 * every field of a constructed binding refers to a live view.
 */
package com.zenvevia.cloud.contact.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.cloud.contact.recovery.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backup;

  @NonNull
  public final FrameLayout bannerAdViewEntrance;

  /**
   * Looked up by id below the root, unlike constraintLayout, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout constraint;

  /**
   * Never null-checked, because it is the root view cast to ConstraintLayout rather than a lookup
   * result.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView getstart;

  @NonNull
  public final ImageView imageCloud;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton mbNavigateEntrance;

  @NonNull
  public final MaterialTextView mtvAppOpenTextEntrance;

  @NonNull
  public final MaterialTextView mtvNativeTextEntrance;

  @NonNull
  public final MaterialTextView mtvRemoteConfigTextEntrance;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView splashBg;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView yourcontact;

  /**
   * Reached only through bind, whose checks guarantee each argument is non-null; nothing is
   * validated here.
   */
  private FragmentEntranceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backup,
      @NonNull FrameLayout bannerAdViewEntrance, @NonNull ConstraintLayout constraint,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView getstart,
      @NonNull ImageView imageCloud, @NonNull ImageView imageView,
      @NonNull MaterialButton mbNavigateEntrance,
      @NonNull MaterialTextView mtvAppOpenTextEntrance,
      @NonNull MaterialTextView mtvNativeTextEntrance,
      @NonNull MaterialTextView mtvRemoteConfigTextEntrance, @NonNull TextView privacy,
      @NonNull ProgressBar progressBar, @NonNull ImageView splashBg, @NonNull TextView text,
      @NonNull TextView yourcontact) {
    this.rootView = rootView;
    this.backup = backup;
    this.bannerAdViewEntrance = bannerAdViewEntrance;
    this.constraint = constraint;
    this.constraintLayout = constraintLayout;
    this.getstart = getstart;
    this.imageCloud = imageCloud;
    this.imageView = imageView;
    this.mbNavigateEntrance = mbNavigateEntrance;
    this.mtvAppOpenTextEntrance = mtvAppOpenTextEntrance;
    this.mtvNativeTextEntrance = mtvNativeTextEntrance;
    this.mtvRemoteConfigTextEntrance = mtvRemoteConfigTextEntrance;
    this.privacy = privacy;
    this.progressBar = progressBar;
    this.splashBg = splashBg;
    this.text = text;
    this.yourcontact = yourcontact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither given container layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is kept false here and handled below, so bind always receives the layout's
    // own root even when a parent is supplied.
    View root = inflater.inflate(R.layout.fragment_entrance, parent, false);
    // A true attachToParent with a null parent fails on addView, so callers who attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntranceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Breaking out of this block skips the return and falls through to the throw, with id left at
    // the lookup that failed. If backup and bannerAdViewEntrance are present but constraint is
    // missing, the exception names constraint and no later id is checked.
    missingId: {
      id = R.id.backup;
      TextView backup = ViewBindings.findChildViewById(rootView, id);
      if (backup == null) {
        break missingId;
      }

      id = R.id.bannerAdViewEntrance;
      FrameLayout bannerAdViewEntrance = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdViewEntrance == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      // The root cannot be found by the descendant lookup, so it is taken by cast. This cast
      // throws ClassCastException, not the missing-view error, when the root is another type.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.getstart;
      TextView getstart = ViewBindings.findChildViewById(rootView, id);
      if (getstart == null) {
        break missingId;
      }

      id = R.id.imageCloud;
      ImageView imageCloud = ViewBindings.findChildViewById(rootView, id);
      if (imageCloud == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mbNavigateEntrance;
      MaterialButton mbNavigateEntrance = ViewBindings.findChildViewById(rootView, id);
      if (mbNavigateEntrance == null) {
        break missingId;
      }

      id = R.id.mtvAppOpenTextEntrance;
      MaterialTextView mtvAppOpenTextEntrance = ViewBindings.findChildViewById(rootView, id);
      if (mtvAppOpenTextEntrance == null) {
        break missingId;
      }

      id = R.id.mtvNativeTextEntrance;
      MaterialTextView mtvNativeTextEntrance = ViewBindings.findChildViewById(rootView, id);
      if (mtvNativeTextEntrance == null) {
        break missingId;
      }

      id = R.id.mtvRemoteConfigTextEntrance;
      MaterialTextView mtvRemoteConfigTextEntrance = ViewBindings.findChildViewById(rootView, id);
      if (mtvRemoteConfigTextEntrance == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.splash_bg;
      ImageView splashBg = ViewBindings.findChildViewById(rootView, id);
      if (splashBg == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.yourcontact;
      TextView yourcontact = ViewBindings.findChildViewById(rootView, id);
      if (yourcontact == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, giving the same object as
      // constraintLayout.
      return new FragmentEntranceBinding((ConstraintLayout) rootView, backup, bannerAdViewEntrance,
          constraint, constraintLayout, getstart, imageCloud, imageView, mbNavigateEntrance,
          mtvAppOpenTextEntrance, mtvNativeTextEntrance, mtvRemoteConfigTextEntrance, privacy,
          progressBar, splashBg, text, yourcontact);
    }
    // Only reached after a break, so id is always the id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
