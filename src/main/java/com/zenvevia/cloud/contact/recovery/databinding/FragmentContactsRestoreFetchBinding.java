/*
 * Binds the views of layout fragment_contacts_restore_fetch to typed final fields so callers can
 * reach them without their own lookups. Either inflate overload inflates the layout and passes the
 * root to bind. bind looks up eighteen child views by id in a fixed order, stops at the first one
 * that is absent and throws a NullPointerException naming it, and otherwise hands all of them to
 * the private constructor. Every field is therefore non-null once an instance exists, and getRoot
 * returns the ConstraintLayout at the top of the tree.
 */
package com.zenvevia.cloud.contact.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.cloud.contact.recovery.R;

public final class FragmentContactsRestoreFetchBinding implements ViewBinding {
  /**
   * Top of the inflated tree: the same object that was passed to bind, cast to ConstraintLayout,
   * and the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bannerAdViewHome;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnBackUpNow;

  @NonNull
  public final ConstraintLayout cardContactsName;

  /**
   * Found by id among the root's descendants, so it is a separate view from rootView even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView contactImage;

  @NonNull
  public final TextView contactNo;

  @NonNull
  public final TextView contactname;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ConstraintLayout nodata;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView restore;

  @NonNull
  public final TextView restoreall;

  @NonNull
  public final ImageView restoreallImage;

  @NonNull
  public final TextView textNameTrimmed;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private, so instances come only from bind, which passes references it has already checked for
   * null; the constructor itself only stores them.
   */
  private FragmentContactsRestoreFetchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerAdViewHome, @NonNull ImageView btnBack,
      @NonNull TextView btnBackUpNow, @NonNull ConstraintLayout cardContactsName,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView contactImage,
      @NonNull TextView contactNo, @NonNull TextView contactname, @NonNull ImageView download,
      @NonNull ImageView ivNoData, @NonNull ConstraintLayout nodata,
      @NonNull RecyclerView recyclerView, @NonNull TextView restore, @NonNull TextView restoreall,
      @NonNull ImageView restoreallImage, @NonNull TextView textNameTrimmed,
      @NonNull Toolbar toolbar, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.bannerAdViewHome = bannerAdViewHome;
    this.btnBack = btnBack;
    this.btnBackUpNow = btnBackUpNow;
    this.cardContactsName = cardContactsName;
    this.constraintLayout = constraintLayout;
    this.contactImage = contactImage;
    this.contactNo = contactNo;
    this.contactname = contactname;
    this.download = download;
    this.ivNoData = ivNoData;
    this.nodata = nodata;
    this.recyclerView = recyclerView;
    this.restore = restore;
    this.restoreall = restoreall;
    this.restoreallImage = restoreallImage;
    this.textNameTrimmed = textNameTrimmed;
    this.toolbar = toolbar;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsRestoreFetchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is not
    // attached; the caller has to add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsRestoreFetchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout parameters for
    // the root. Attaching is done separately below so the view handed to bind is always the
    // layout's own top view, not the parent.
    View root = inflater.inflate(R.layout.fragment_contacts_restore_fetch, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsRestoreFetchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed check breaks out of this labelled block, skipping the return and reaching the throw
    // while id still holds the id that failed. For example, if bannerAdViewHome and btnBack are
    // found but btnBackUpNow is not, id is R.id.btnBackUpNow when control leaves.
    missingId: {
      id = R.id.bannerAdViewHome;
      // The generic lookup takes its view type from the local variable. A view of another class
      // under this id therefore fails with a ClassCastException, not with the missing-view error.
      RelativeLayout bannerAdViewHome = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdViewHome == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBackUpNow;
      TextView btnBackUpNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBackUpNow == null) {
        break missingId;
      }

      id = R.id.cardContactsName;
      ConstraintLayout cardContactsName = ViewBindings.findChildViewById(rootView, id);
      if (cardContactsName == null) {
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

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.restore;
      TextView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.restoreall;
      TextView restoreall = ViewBindings.findChildViewById(rootView, id);
      if (restoreall == null) {
        break missingId;
      }

      id = R.id.restoreallImage;
      ImageView restoreallImage = ViewBindings.findChildViewById(rootView, id);
      if (restoreallImage == null) {
        break missingId;
      }

      id = R.id.textNameTrimmed;
      TextView textNameTrimmed = ViewBindings.findChildViewById(rootView, id);
      if (textNameTrimmed == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The null checks above do not cover this cast of rootView: a root that is not a
      // ConstraintLayout raises ClassCastException here after every lookup has succeeded.
      return new FragmentContactsRestoreFetchBinding((ConstraintLayout) rootView,
          bannerAdViewHome, btnBack, btnBackUpNow, cardContactsName, constraintLayout, contactImage,
          contactNo, contactname, download, ivNoData, nodata, recyclerView, restore, restoreall,
          restoreallImage, textNameTrimmed, toolbar, tvMsg);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view; for example, it ends in id/tv_msg when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
