/*
 * Binds the activity_main_screen layout, a tree of thirty-eight child views plus its
 * ConstraintLayout root, to public final fields. inflate creates the tree through a LayoutInflater
 * and passes its root to bind. bind checks every id one after another, in the order the fields are
 * declared, and builds the binding only when all of them resolve. When any id is absent, bind
 * stops at it and throws a NullPointerException with its resource name, so no instance with
 * missing views can exist. getRoot then gives callers the root view to display.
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

import com.zenvevia.cloud.contact.recovery.R;

/**
 * All thirty-eight view fields are non-null from construction on, since only bind creates
 * instances and only after every lookup has returned a view.
 */
public final class ActivityMainScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so the view with id ad_view_container must be a FrameLayout or a
   * subclass, or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ConstraintLayout addContacts;

  @NonNull
  public final ConstraintLayout advanceContacts;

  @NonNull
  public final ImageView alert1;

  @NonNull
  public final TextView backup;

  @NonNull
  public final TextView backupContact;

  /**
   * Differs from backupContact by one letter and holds a ConstraintLayout rather than a TextView.
   * Each id has its own lookup in bind, so renaming either in the layout affects only that lookup.
   */
  @NonNull
  public final ConstraintLayout backupContacts;

  @NonNull
  public final TextView backupText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView drawer;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ConstraintLayout moreSpace;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final ImageView profileBackground;

  @NonNull
  public final TextView restore;

  @NonNull
  public final ConstraintLayout restoreContact;

  @NonNull
  public final TextView restoreContacts;

  @NonNull
  public final ImageView restoreallImage;

  @NonNull
  public final TextView syncContact;

  @NonNull
  public final TextView syncContactText;

  @NonNull
  public final ImageView syncallImage;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final ConstraintLayout toplayout;

  @NonNull
  public final TextView totalContacts;

  @NonNull
  public final TextView totalContactsText;

  @NonNull
  public final TextView unsyncContact;

  @NonNull
  public final TextView unsyncContactText;

  /**
   * Declared as a plain View, so any widget class in the layout satisfies this field without a
   * type check; callers must cast it themselves to use subclass methods.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView welcomeText;

  /**
   * bind passes its thirty-eight local views in exactly this parameter order. Many neighbours
   * share a type, such as textView4 through textView8, so a swapped pair compiles yet points two
   * fields at each other's views.
   */
  private ActivityMainScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ConstraintLayout addContacts,
      @NonNull ConstraintLayout advanceContacts, @NonNull ImageView alert1,
      @NonNull TextView backup, @NonNull TextView backupContact,
      @NonNull ConstraintLayout backupContacts, @NonNull TextView backupText,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView checked,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView drawer,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ConstraintLayout moreSpace, @NonNull ImageView profile,
      @NonNull ImageView profileBackground, @NonNull TextView restore,
      @NonNull ConstraintLayout restoreContact, @NonNull TextView restoreContacts,
      @NonNull ImageView restoreallImage, @NonNull TextView syncContact,
      @NonNull TextView syncContactText, @NonNull ImageView syncallImage,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull ConstraintLayout toplayout, @NonNull TextView totalContacts,
      @NonNull TextView totalContactsText, @NonNull TextView unsyncContact,
      @NonNull TextView unsyncContactText, @NonNull View view1, @NonNull View view2,
      @NonNull TextView welcomeText) {
    // Assignments only: no view is checked or modified here, so the non-null guarantee rests
    // entirely on bind.
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.addContacts = addContacts;
    this.advanceContacts = advanceContacts;
    this.alert1 = alert1;
    this.backup = backup;
    this.backupContact = backupContact;
    this.backupContacts = backupContacts;
    this.backupText = backupText;
    this.bottomLayout = bottomLayout;
    this.checked = checked;
    this.constraintLayout2 = constraintLayout2;
    this.drawer = drawer;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.moreSpace = moreSpace;
    this.profile = profile;
    this.profileBackground = profileBackground;
    this.restore = restore;
    this.restoreContact = restoreContact;
    this.restoreContacts = restoreContacts;
    this.restoreallImage = restoreallImage;
    this.syncContact = syncContact;
    this.syncContactText = syncContactText;
    this.syncallImage = syncallImage;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.toplayout = toplayout;
    this.totalContacts = totalContacts;
    this.totalContactsText = totalContactsText;
    this.unsyncContact = unsyncContact;
    this.unsyncContactText = unsyncContactText;
    this.view1 = view1;
    this.view2 = view2;
    this.welcomeText = welcomeText;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout, which is the same object as the view
   * passed in to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the returned root detached until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself. Passing
    // parent still lets it supply layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_main_screen, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // without a check. The view is attached before bind runs, so a later missing-id exception
      // leaves it already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // With thirty-eight checks, a layout missing both checked and welcomeText exits at checked,
    // the tenth lookup, and only checked is reported.
    missingId: {
      // The underscored ids here and at profile_background map to camel-case fields, while every
      // other id matches its field name as written.
      id = R.id.ad_view_container;
      // findChildViewById returns a generic type inferred from this assignment. A view of another
      // class under this id therefore throws ClassCastException on this line instead of the
      // NullPointerException below.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.addContacts;
      ConstraintLayout addContacts = ViewBindings.findChildViewById(rootView, id);
      if (addContacts == null) {
        break missingId;
      }

      id = R.id.advanceContacts;
      ConstraintLayout advanceContacts = ViewBindings.findChildViewById(rootView, id);
      if (advanceContacts == null) {
        break missingId;
      }

      id = R.id.alert1;
      ImageView alert1 = ViewBindings.findChildViewById(rootView, id);
      if (alert1 == null) {
        break missingId;
      }

      id = R.id.backup;
      TextView backup = ViewBindings.findChildViewById(rootView, id);
      if (backup == null) {
        break missingId;
      }

      id = R.id.backupContact;
      TextView backupContact = ViewBindings.findChildViewById(rootView, id);
      if (backupContact == null) {
        break missingId;
      }

      id = R.id.backupContacts;
      ConstraintLayout backupContacts = ViewBindings.findChildViewById(rootView, id);
      if (backupContacts == null) {
        break missingId;
      }

      id = R.id.backupText;
      TextView backupText = ViewBindings.findChildViewById(rootView, id);
      if (backupText == null) {
        break missingId;
      }

      // This id is bottomLayout with a capital L, while the later one is toplayout in lower case.
      // Lookups use the exact names, so each must match the layout's casing.
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.drawer;
      ImageView drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.moreSpace;
      ConstraintLayout moreSpace = ViewBindings.findChildViewById(rootView, id);
      if (moreSpace == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profile_background;
      ImageView profileBackground = ViewBindings.findChildViewById(rootView, id);
      if (profileBackground == null) {
        break missingId;
      }

      id = R.id.restore;
      TextView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      // restoreContact is a ConstraintLayout and restoreContacts a TextView, so a layout edit that
      // swaps these ids surfaces as ClassCastException at one of these two lookups.
      id = R.id.restoreContact;
      ConstraintLayout restoreContact = ViewBindings.findChildViewById(rootView, id);
      if (restoreContact == null) {
        break missingId;
      }

      id = R.id.restoreContacts;
      TextView restoreContacts = ViewBindings.findChildViewById(rootView, id);
      if (restoreContacts == null) {
        break missingId;
      }

      id = R.id.restoreallImage;
      ImageView restoreallImage = ViewBindings.findChildViewById(rootView, id);
      if (restoreallImage == null) {
        break missingId;
      }

      id = R.id.syncContact;
      TextView syncContact = ViewBindings.findChildViewById(rootView, id);
      if (syncContact == null) {
        break missingId;
      }

      id = R.id.syncContactText;
      TextView syncContactText = ViewBindings.findChildViewById(rootView, id);
      if (syncContactText == null) {
        break missingId;
      }

      id = R.id.syncallImage;
      ImageView syncallImage = ViewBindings.findChildViewById(rootView, id);
      if (syncallImage == null) {
        break missingId;
      }

      // textView4 through textView8 are five separate ids checked one by one, and dropping any
      // single one from the layout fails the whole bind.
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.toplayout;
      ConstraintLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      id = R.id.totalContacts;
      TextView totalContacts = ViewBindings.findChildViewById(rootView, id);
      if (totalContacts == null) {
        break missingId;
      }

      id = R.id.totalContactsText;
      TextView totalContactsText = ViewBindings.findChildViewById(rootView, id);
      if (totalContactsText == null) {
        break missingId;
      }

      id = R.id.unsyncContact;
      TextView unsyncContact = ViewBindings.findChildViewById(rootView, id);
      if (unsyncContact == null) {
        break missingId;
      }

      id = R.id.unsyncContactText;
      TextView unsyncContactText = ViewBindings.findChildViewById(rootView, id);
      if (unsyncContactText == null) {
        break missingId;
      }

      // view1 and view2 accept any view class, so these two checks catch only absence, never a
      // changed type.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.welcomeText;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; any other root class throws
      // ClassCastException here, after all child lookups have already passed.
      return new ActivityMainScreenBinding((ConstraintLayout) rootView, adViewContainer,
          addContacts, advanceContacts, alert1, backup, backupContact, backupContacts, backupText,
          bottomLayout, checked, constraintLayout2, drawer, imageView5, imageView6, imageView7,
          moreSpace, profile, profileBackground, restore, restoreContact, restoreContacts,
          restoreallImage, syncContact, syncContactText, syncallImage, textView4, textView5,
          textView6, textView7, textView8, toplayout, totalContacts, totalContactsText,
          unsyncContact, unsyncContactText, view1, view2, welcomeText);
    }
    // Reached only through a break, when id holds the identifier just found missing.
    // getResourceName expands it, so a missing welcomeText yields a message ending in
    // package:id/welcomeText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
