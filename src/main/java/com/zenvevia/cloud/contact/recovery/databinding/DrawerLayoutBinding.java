/*
 * Keeps typed references to the required child views of the drawer_layout resource, so callers use
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each child by id and throws a NullPointerException naming the first id
 * it cannot find. Otherwise bind hands every view it found to the private constructor. The fields
 * never change afterwards, so one instance stays tied to one inflated tree, and each inflate call
 * yields a new tree and a new binding.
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

public final class DrawerLayoutBinding implements ViewBinding {
  /**
   * Top of the bound tree, reachable only through getRoot. bind fills it by casting the view it
   * was given to ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once, in the constructor, to a view bind found by id. None can
   * be null, because bind throws before constructing if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout addContact;

  @NonNull
  public final ImageView addContactImg;

  @NonNull
  public final TextView addContactText;

  @NonNull
  public final TextView conscent;

  @NonNull
  public final ConstraintLayout consentCons;

  @NonNull
  public final TextView fav;

  @NonNull
  public final ConstraintLayout favoriteCons;

  @NonNull
  public final TextView homeText;

  @NonNull
  public final ConstraintLayout imgCons;

  @NonNull
  public final ImageView imgConscent;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgInAppReview;

  @NonNull
  public final ImageView imgOnboard;

  @NonNull
  public final ImageView imgPrivacy;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgUnsyncAll;

  @NonNull
  public final TextView inAppReview;

  @NonNull
  public final ConstraintLayout inAppReviewCons;

  @NonNull
  public final ConstraintLayout languageCons;

  @NonNull
  public final ConstraintLayout mainCons;

  @NonNull
  public final TextView onboard;

  @NonNull
  public final ConstraintLayout onboardings;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final ConstraintLayout privacyCons;

  @NonNull
  public final ImageView profileImg;

  @NonNull
  public final ConstraintLayout rateCons;

  @NonNull
  public final TextView setting;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView unsyncAll;

  @NonNull
  public final ConstraintLayout unsyncAllCons;

  /**
   * Private, so instances come only from bind or the inflate overloads that call it. Arguments are
   * stored positionally, so swapping two arguments of the same view type in the call from bind
   * would bind the wrong views without any error.
   */
  private DrawerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addContact, @NonNull ImageView addContactImg,
      @NonNull TextView addContactText, @NonNull TextView conscent,
      @NonNull ConstraintLayout consentCons, @NonNull TextView fav,
      @NonNull ConstraintLayout favoriteCons, @NonNull TextView homeText,
      @NonNull ConstraintLayout imgCons, @NonNull ImageView imgConscent, @NonNull ImageView imgFav,
      @NonNull ImageView imgHome, @NonNull ImageView imgInAppReview,
      @NonNull ImageView imgOnboard, @NonNull ImageView imgPrivacy, @NonNull ImageView imgSetting,
      @NonNull ImageView imgShare, @NonNull ImageView imgUnsyncAll, @NonNull TextView inAppReview,
      @NonNull ConstraintLayout inAppReviewCons, @NonNull ConstraintLayout languageCons,
      @NonNull ConstraintLayout mainCons, @NonNull TextView onboard,
      @NonNull ConstraintLayout onboardings, @NonNull TextView privacy,
      @NonNull ConstraintLayout privacyCons, @NonNull ImageView profileImg,
      @NonNull ConstraintLayout rateCons, @NonNull TextView setting, @NonNull TextView share,
      @NonNull TextView unsyncAll, @NonNull ConstraintLayout unsyncAllCons) {
    this.rootView = rootView;
    this.addContact = addContact;
    this.addContactImg = addContactImg;
    this.addContactText = addContactText;
    this.conscent = conscent;
    this.consentCons = consentCons;
    this.fav = fav;
    this.favoriteCons = favoriteCons;
    this.homeText = homeText;
    this.imgCons = imgCons;
    this.imgConscent = imgConscent;
    this.imgFav = imgFav;
    this.imgHome = imgHome;
    this.imgInAppReview = imgInAppReview;
    this.imgOnboard = imgOnboard;
    this.imgPrivacy = imgPrivacy;
    this.imgSetting = imgSetting;
    this.imgShare = imgShare;
    this.imgUnsyncAll = imgUnsyncAll;
    this.inAppReview = inAppReview;
    this.inAppReviewCons = inAppReviewCons;
    this.languageCons = languageCons;
    this.mainCons = mainCons;
    this.onboard = onboard;
    this.onboardings = onboardings;
    this.privacy = privacy;
    this.privacyCons = privacyCons;
    this.profileImg = profileImg;
    this.rateCons = rateCons;
    this.setting = setting;
    this.share = share;
    this.unsyncAll = unsyncAll;
    this.unsyncAllCons = unsyncAllCons;
  }

  /**
   * Returns the exact view bind was given, which contains every view held in the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes from the XML are not turned into
   * LayoutParams. A container that later adds the view with addView(View) gives it default
   * LayoutParams instead.
   */
  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false lets the inflater build LayoutParams that suit that
    // parent from the XML, without adding the view yet. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.drawer_layout, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it. The
    // view is added before bind runs, so if bind then throws, the view stays in the parent anyway.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required id beneath rootView in a fixed order and returns a binding only when
   * all are found. The cast of rootView to ConstraintLayout runs only after the last lookup
   * succeeds. So a root of another type, with all children present, fails with ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public static DrawerLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is set before each lookup, so after a break it holds exactly the id that failed. Example:
    // if addContact is found but addContact_img is not, id equals R.id.addContact_img at the
    // break, and the thrown message ends in id/addContact_img.
    missingId: {
      id = R.id.addContact;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its result is
      // cast to the declared type on assignment, so a view with this id but another class throws
      // ClassCastException here instead of reaching the break.
      ConstraintLayout addContact = ViewBindings.findChildViewById(rootView, id);
      if (addContact == null) {
        break missingId;
      }

      id = R.id.addContact_img;
      ImageView addContactImg = ViewBindings.findChildViewById(rootView, id);
      if (addContactImg == null) {
        break missingId;
      }

      id = R.id.addContact_text;
      TextView addContactText = ViewBindings.findChildViewById(rootView, id);
      if (addContactText == null) {
        break missingId;
      }

      id = R.id.conscent;
      TextView conscent = ViewBindings.findChildViewById(rootView, id);
      if (conscent == null) {
        break missingId;
      }

      id = R.id.consent_cons;
      ConstraintLayout consentCons = ViewBindings.findChildViewById(rootView, id);
      if (consentCons == null) {
        break missingId;
      }

      id = R.id.fav;
      TextView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.favorite_cons;
      ConstraintLayout favoriteCons = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCons == null) {
        break missingId;
      }

      id = R.id.home_text;
      TextView homeText = ViewBindings.findChildViewById(rootView, id);
      if (homeText == null) {
        break missingId;
      }

      id = R.id.img_cons;
      ConstraintLayout imgCons = ViewBindings.findChildViewById(rootView, id);
      if (imgCons == null) {
        break missingId;
      }

      id = R.id.img_conscent;
      ImageView imgConscent = ViewBindings.findChildViewById(rootView, id);
      if (imgConscent == null) {
        break missingId;
      }

      id = R.id.img_fav;
      ImageView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.img_inAppReview;
      ImageView imgInAppReview = ViewBindings.findChildViewById(rootView, id);
      if (imgInAppReview == null) {
        break missingId;
      }

      id = R.id.img_onboard;
      ImageView imgOnboard = ViewBindings.findChildViewById(rootView, id);
      if (imgOnboard == null) {
        break missingId;
      }

      id = R.id.img_privacy;
      ImageView imgPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacy == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_unsyncAll;
      ImageView imgUnsyncAll = ViewBindings.findChildViewById(rootView, id);
      if (imgUnsyncAll == null) {
        break missingId;
      }

      id = R.id.inAppReview;
      TextView inAppReview = ViewBindings.findChildViewById(rootView, id);
      if (inAppReview == null) {
        break missingId;
      }

      id = R.id.inAppReview_cons;
      ConstraintLayout inAppReviewCons = ViewBindings.findChildViewById(rootView, id);
      if (inAppReviewCons == null) {
        break missingId;
      }

      id = R.id.language_cons;
      ConstraintLayout languageCons = ViewBindings.findChildViewById(rootView, id);
      if (languageCons == null) {
        break missingId;
      }

      id = R.id.main_cons;
      ConstraintLayout mainCons = ViewBindings.findChildViewById(rootView, id);
      if (mainCons == null) {
        break missingId;
      }

      id = R.id.onboard;
      TextView onboard = ViewBindings.findChildViewById(rootView, id);
      if (onboard == null) {
        break missingId;
      }

      id = R.id.onboardings;
      ConstraintLayout onboardings = ViewBindings.findChildViewById(rootView, id);
      if (onboardings == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privacy_cons;
      ConstraintLayout privacyCons = ViewBindings.findChildViewById(rootView, id);
      if (privacyCons == null) {
        break missingId;
      }

      id = R.id.profile_img;
      ImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.rate_cons;
      ConstraintLayout rateCons = ViewBindings.findChildViewById(rootView, id);
      if (rateCons == null) {
        break missingId;
      }

      id = R.id.setting;
      TextView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.unsyncAll;
      TextView unsyncAll = ViewBindings.findChildViewById(rootView, id);
      if (unsyncAll == null) {
        break missingId;
      }

      id = R.id.unsyncAll_cons;
      ConstraintLayout unsyncAllCons = ViewBindings.findChildViewById(rootView, id);
      if (unsyncAllCons == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The arguments must follow the
      // constructor's parameter order one for one.
      return new DrawerLayoutBinding((ConstraintLayout) rootView, addContact, addContactImg,
          addContactText, conscent, consentCons, fav, favoriteCons, homeText, imgCons, imgConscent,
          imgFav, imgHome, imgInAppReview, imgOnboard, imgPrivacy, imgSetting, imgShare,
          imgUnsyncAll, inAppReview, inAppReviewCons, languageCons, mainCons, onboard, onboardings,
          privacy, privacyCons, profileImg, rateCons, setting, share, unsyncAll, unsyncAllCons);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
