/*
 * Binds the fragment_contacts_backup_fetch layout, the largest of these, whose constructor takes
 * twenty-three required views plus the ConstraintLayout root. The inflate overloads create the
 * view tree and hand the root to bind. bind is the single caller of the private constructor and
 * checks each id in sequence. The object either comes back with all fields set or is never
 * created, and an exception names the first absent id. The fields are final and public, so callers
 * read the views directly.
 */
package com.zenvevia.cloud.contact.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.cloud.contact.recovery.R;

public final class FragmentContactsBackupFetchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bannerAdViewHome;

  @NonNull
  public final TextView btnAddContact;

  @NonNull
  public final ImageView btnBack;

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

  /**
   * ivNoData, nodata, recyclerView and tvMsg use the same id names as the cloud binding. Lookups
   * are scoped to each binding's own root, so the shared names resolve separately in each layout.
   */
  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ConstraintLayout nodata;

  @NonNull
  public final ConstraintLayout optionsLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView restore;

  @NonNull
  public final ImageView restoreallImage;

  @NonNull
  public final ConstraintLayout storageOptions;

  /**
   * In this layout the id toolbar is bound as a ConstraintLayout, not a Toolbar. Switching the
   * element's class in the layout means changing this field type too, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView uploadAll;

  /**
   * Private, so instances exist only through bind, after each of the twenty-three lookups has
   * returned a non-null view.
   */
  private FragmentContactsBackupFetchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerAdViewHome, @NonNull TextView btnAddContact,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout constDropBox,
      @NonNull ConstraintLayout constGmail, @NonNull ConstraintLayout constMemory,
      @NonNull ImageView inDropBox, @NonNull ImageView inGmail, @NonNull ImageView inMemory,
      @NonNull ImageView ivNoData, @NonNull ConstraintLayout nodata,
      @NonNull ConstraintLayout optionsLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView restore,
      @NonNull ImageView restoreallImage, @NonNull ConstraintLayout storageOptions,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvMsg, @NonNull TextView uploadAll) {
    this.rootView = rootView;
    this.bannerAdViewHome = bannerAdViewHome;
    this.btnAddContact = btnAddContact;
    this.btnBack = btnBack;
    this.constDropBox = constDropBox;
    this.constGmail = constGmail;
    this.constMemory = constMemory;
    this.inDropBox = inDropBox;
    this.inGmail = inGmail;
    this.inMemory = inMemory;
    this.ivNoData = ivNoData;
    this.nodata = nodata;
    this.optionsLayout = optionsLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.restore = restore;
    this.restoreallImage = restoreallImage;
    this.storageOptions = storageOptions;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvMsg = tvMsg;
    this.uploadAll = uploadAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBackupFetchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root carries no container LayoutParams and stays detached
    // until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBackupFetchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so its return value is the layout root, which is what
    // bind needs. The optional parent only contributes LayoutParams here.
    View root = inflater.inflate(R.layout.fragment_contacts_backup_fetch, parent, false);
    // A true attachToParent needs a non-null parent. With null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so at any break id names the view that failed. With
   * twenty-three sequential checks, only the first gap in the layout is ever reported.
   */
  @NonNull
  public static FragmentContactsBackupFetchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The checks run in alphabetical order of id name, so the reported id is the first absent
      // one alphabetically, whatever its position in the layout.
      id = R.id.bannerAdViewHome;
      RelativeLayout bannerAdViewHome = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdViewHome == null) {
        break missingId;
      }

      id = R.id.btnAddContact;
      TextView btnAddContact = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContact == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.nodata;
      ConstraintLayout nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      ConstraintLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view found under this id but of a different class than the declared type throws
      // ClassCastException at this assignment, not the missing-view NullPointerException below.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.restore;
      TextView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.restoreallImage;
      ImageView restoreallImage = ViewBindings.findChildViewById(rootView, id);
      if (restoreallImage == null) {
        break missingId;
      }

      id = R.id.storageOptions;
      ConstraintLayout storageOptions = ViewBindings.findChildViewById(rootView, id);
      if (storageOptions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.uploadAll;
      TextView uploadAll = ViewBindings.findChildViewById(rootView, id);
      if (uploadAll == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout. Any other root class throws
      // ClassCastException here after all lookups have passed.
      return new FragmentContactsBackupFetchBinding((ConstraintLayout) rootView, bannerAdViewHome,
          btnAddContact, btnBack, constDropBox, constGmail, constMemory, inDropBox, inGmail,
          inMemory, ivNoData, nodata, optionsLayout, progressBar, recyclerView, restore,
          restoreallImage, storageOptions, toolbar, tv1, tv2, tv3, tvMsg, uploadAll);
    }
    // Example: if tv1 and tv2 are both absent, the break happens at tv1. id then holds R.id.tv1,
    // and the message names only tv1, and tv2 stays unreported until tv1 exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
