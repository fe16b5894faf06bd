/*
 * Wraps the fragment_contact_restore_download layout in an object with thirteen final view fields
 * plus its ConstraintLayout root. Both inflate overloads pass the new root to bind. bind looks up
 * each id in a fixed sequence and fills the private constructor only when all of them are present,
 * so a caller never holds a partly bound instance. A missing view ends the sequence early with an
 * exception that reports the first absent id.
 */
package com.zenvevia.cloud.contact.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenvevia.cloud.contact.recovery.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class FragmentContactRestoreDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final FrameLayout nativeAdLanguage;

  /**
   * This field holds the third-party CircularProgressBar type, so the layout element under this id
   * must be of that class or bind fails with a cast error.
   */
  @NonNull
  public final CircularProgressBar pbAllTransfers;

  @NonNull
  public final LottieAnimationView processingProgress;

  @NonNull
  public final TextView progress;

  @NonNull
  public final ConstraintLayout progressCons;

  @NonNull
  public final TextView restore;

  @NonNull
  public final TextView terminate;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final TextView tvMessageDialog;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so every instance comes from bind. The fields are assigned once
   * here and are never reassigned.
   */
  private FragmentContactRestoreDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView cancel, @NonNull FrameLayout layoutBanner,
      @NonNull FrameLayout nativeAdLanguage, @NonNull CircularProgressBar pbAllTransfers,
      @NonNull LottieAnimationView processingProgress, @NonNull TextView progress,
      @NonNull ConstraintLayout progressCons, @NonNull TextView restore,
      @NonNull TextView terminate, @NonNull androidx.appcompat.widget.Toolbar toolbar,
      @NonNull TextView tvMessageDialog, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cancel = cancel;
    this.layoutBanner = layoutBanner;
    this.nativeAdLanguage = nativeAdLanguage;
    this.pbAllTransfers = pbAllTransfers;
    this.processingProgress = processingProgress;
    this.progress = progress;
    this.progressCons = progressCons;
    this.restore = restore;
    this.terminate = terminate;
    this.toolbar = toolbar;
    this.tvMessageDialog = tvMessageDialog;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactRestoreDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent-derived LayoutParams until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactRestoreDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that bind receives the inflated root rather than the
    // parent. The parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_contact_restore_download, parent, false);
    // A true flag with a null parent throws NullPointerException at addView. Attaching therefore
    // needs a real ViewGroup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The thirteen lookups stop at the first failure, so later ids go unchecked. Restoring one
   * missing view in the layout can expose the next missing one on the following run.
   */
  @NonNull
  public static FragmentContactRestoreDownloadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      FrameLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.nativeAdLanguage;
      FrameLayout nativeAdLanguage = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLanguage == null) {
        break missingId;
      }

      id = R.id.pbAllTransfers;
      // findChildViewById is generic, so a view of another class under this id makes this
      // assignment throw ClassCastException. That happens before the missing-view report can be
      // reached.
      CircularProgressBar pbAllTransfers = ViewBindings.findChildViewById(rootView, id);
      if (pbAllTransfers == null) {
        break missingId;
      }

      id = R.id.processingProgress;
      LottieAnimationView processingProgress = ViewBindings.findChildViewById(rootView, id);
      if (processingProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressCons;
      ConstraintLayout progressCons = ViewBindings.findChildViewById(rootView, id);
      if (progressCons == null) {
        break missingId;
      }

      id = R.id.restore;
      TextView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.terminate;
      TextView terminate = ViewBindings.findChildViewById(rootView, id);
      if (terminate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Here the id toolbar must resolve to an appcompat Toolbar. The fetch binding reads the same
      // id as a ConstraintLayout. Each bind searches only its own root, so the two layouts do not
      // interfere.
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMessageDialog;
      TextView tvMessageDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDialog == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, or this cast throws even after all thirteen
      // lookups succeed.
      return new FragmentContactRestoreDownloadBinding((ConstraintLayout) rootView, btnBack, cancel,
          layoutBanner, nativeAdLanguage, pbAllTransfers, processingProgress, progress, progressCons,
          restore, terminate, toolbar, tvMessageDialog, tvTitle);
    }
    // Example: if btnBack and cancel are found but layoutBanner is absent, id equals
    // R.id.layoutBanner at the break. The message then names only that id, even if later views are
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
