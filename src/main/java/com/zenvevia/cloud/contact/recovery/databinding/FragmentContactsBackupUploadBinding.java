/*
 * Binds the fragment_contacts_backup_upload layout, exposing fifteen required child views as final
 * fields beside its ConstraintLayout root. The inflate overloads build the tree and always pass
 * the root to bind. bind resolves each id in turn and calls the private constructor only once all
 * have been found. Otherwise it throws an exception that names the first id it could not resolve.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenvevia.cloud.contact.recovery.R;

public final class FragmentContactsBackupUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout constDropBox;

  @NonNull
  public final ConstraintLayout constGmail;

  @NonNull
  public final ConstraintLayout constMemory;

  @NonNull
  public final ImageView inDropBox;

  @NonNull
  public final ImageView inGmail;

  @NonNull
  public final ImageView inMemory;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final FrameLayout nativeAdLanguage;

  @NonNull
  public final LottieAnimationView processingProgress;

  @NonNull
  public final TextView restore;

  @NonNull
  public final ConstraintLayout storageOptions;

  /**
   * Unlike the fetch binding, where toolbar is a ConstraintLayout, this layout must hold an
   * appcompat Toolbar under that id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMessageDialog;

  /**
   * Private, so bind is the sole source of instances. Each field is assigned once here.
   */
  private FragmentContactsBackupUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView cancel,
      @NonNull ConstraintLayout constDropBox, @NonNull ConstraintLayout constGmail,
      @NonNull ConstraintLayout constMemory, @NonNull ImageView inDropBox,
      @NonNull ImageView inGmail, @NonNull ImageView inMemory, @NonNull FrameLayout layoutBanner,
      @NonNull FrameLayout nativeAdLanguage, @NonNull LottieAnimationView processingProgress,
      @NonNull TextView restore, @NonNull ConstraintLayout storageOptions,
      @NonNull Toolbar toolbar, @NonNull TextView tvMessageDialog) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cancel = cancel;
    this.constDropBox = constDropBox;
    this.constGmail = constGmail;
    this.constMemory = constMemory;
    this.inDropBox = inDropBox;
    this.inGmail = inGmail;
    this.inMemory = inMemory;
    this.layoutBanner = layoutBanner;
    this.nativeAdLanguage = nativeAdLanguage;
    this.processingProgress = processingProgress;
    this.restore = restore;
    this.storageOptions = storageOptions;
    this.toolbar = toolbar;
    this.tvMessageDialog = tvMessageDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBackupUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and lacks container LayoutParams until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBackupUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the call returns the layout root for bind. Attachment, when
    // requested, is done by hand on the next line.
    View root = inflater.inflate(R.layout.fragment_contacts_backup_upload, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The fifteen checks stop at the first null, so only one missing id is reported per call, and
   * views after it are not examined.
   */
  @NonNull
  public static FragmentContactsBackupUploadBinding bind(@NonNull View rootView) {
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

      id = R.id.constDropBox;
      ConstraintLayout constDropBox = ViewBindings.findChildViewById(rootView, id);
      if (constDropBox == null) {
        break missingId;
      }

      id = R.id.constGmail;
      ConstraintLayout constGmail = ViewBindings.findChildViewById(rootView, id);
      if (constGmail == null) {
        break missingId;
      }

      id = R.id.constMemory;
      ConstraintLayout constMemory = ViewBindings.findChildViewById(rootView, id);
      if (constMemory == null) {
        break missingId;
      }

      id = R.id.inDropBox;
      ImageView inDropBox = ViewBindings.findChildViewById(rootView, id);
      if (inDropBox == null) {
        break missingId;
      }

      id = R.id.inGmail;
      ImageView inGmail = ViewBindings.findChildViewById(rootView, id);
      if (inGmail == null) {
        break missingId;
      }

      id = R.id.inMemory;
      ImageView inMemory = ViewBindings.findChildViewById(rootView, id);
      if (inMemory == null) {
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

      id = R.id.processingProgress;
      LottieAnimationView processingProgress = ViewBindings.findChildViewById(rootView, id);
      if (processingProgress == null) {
        break missingId;
      }

      id = R.id.restore;
      TextView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.storageOptions;
      ConstraintLayout storageOptions = ViewBindings.findChildViewById(rootView, id);
      if (storageOptions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // If the element under this id is not a Toolbar, this generic assignment throws
      // ClassCastException instead of falling through to the missing-view report.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMessageDialog;
      TextView tvMessageDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDialog == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout, or it fails after every
      // lookup has succeeded.
      return new FragmentContactsBackupUploadBinding((ConstraintLayout) rootView, btnBack, cancel,
          constDropBox, constGmail, constMemory, inDropBox, inGmail, inMemory, layoutBanner,
          nativeAdLanguage, processingProgress, restore, storageOptions, toolbar, tvMessageDialog);
    }
    // Example: with btnBack through inMemory present but layoutBanner absent, id holds
    // R.id.layoutBanner at the break, so the message names layoutBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
