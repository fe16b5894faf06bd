/*
 * Binds fragment_premium, a layout with the same twelve required views as the subscription screen,
 * to typed fields. inflate builds the detached tree, attaches it only when asked, and calls bind.
 * bind checks each id in turn and, at the first missing one, exits the labelled block and throws;
 * otherwise it builds the binding from every found view. getRoot returns the root ConstraintLayout
 * passed to the constructor.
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
 * Holds the views of fragment_premium, the same twelve as ActivitySubscriptionBinding. A binding
 * only exists once all of them have been found, so callers never need null checks on its fields.
 */
public final class FragmentPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named exactly as its id R.id.OneMonth, capital included.
   */
  @NonNull
  public final ConstraintLayout OneMonth;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView cancelSubscription;

  @NonNull
  public final TextView monthlyPrice;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView quarterPrice;

  @NonNull
  public final ConstraintLayout sixMonth;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView startSubscription;

  @NonNull
  public final TextView termsOfServices;

  @NonNull
  public final ConstraintLayout twelveMonth;

  @NonNull
  public final TextView yearlyPrice;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private FragmentPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout OneMonth, @NonNull ImageView btnBack,
      @NonNull TextView cancelSubscription, @NonNull TextView monthlyPrice,
      @NonNull TextView privacyPolicy, @NonNull TextView quarterPrice,
      @NonNull ConstraintLayout sixMonth, @NonNull TextView skip,
      @NonNull TextView startSubscription, @NonNull TextView termsOfServices,
      @NonNull ConstraintLayout twelveMonth, @NonNull TextView yearlyPrice) {
    this.rootView = rootView;
    this.OneMonth = OneMonth;
    this.btnBack = btnBack;
    this.cancelSubscription = cancelSubscription;
    this.monthlyPrice = monthlyPrice;
    this.privacyPolicy = privacyPolicy;
    this.quarterPrice = quarterPrice;
    this.sixMonth = sixMonth;
    this.skip = skip;
    this.startSubscription = startSubscription;
    this.termsOfServices = termsOfServices;
    this.twelveMonth = twelveMonth;
    this.yearlyPrice = yearlyPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, so each caller supplies a parent, possibly null, and the
   * attach flag.
   */
  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the layout's root comes back rather than the parent;
    // the parent only supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    // Adding the view by hand keeps the return value the root either way; a true flag with a null
    // parent throws NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the final cast throws ClassCastException. Only the
   * first missing id in lookup order is reported.
   */
  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.OneMonth;
      // findChildViewById searches below rootView, not rootView itself, and the assignment fixes
      // the expected class, so a same-id view of another class throws ClassCastException instead
      // of breaking out.
      ConstraintLayout OneMonth = ViewBindings.findChildViewById(rootView, id);
      if (OneMonth == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cancel_subscription;
      TextView cancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubscription == null) {
        break missingId;
      }

      id = R.id.monthlyPrice;
      TextView monthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPrice == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.quarterPrice;
      TextView quarterPrice = ViewBindings.findChildViewById(rootView, id);
      if (quarterPrice == null) {
        break missingId;
      }

      // If sixMonth is absent, id already holds R.id.sixMonth when the block exits, so the message
      // names sixMonth even if later views are missing too.
      id = R.id.sixMonth;
      ConstraintLayout sixMonth = ViewBindings.findChildViewById(rootView, id);
      if (sixMonth == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.startSubscription;
      TextView startSubscription = ViewBindings.findChildViewById(rootView, id);
      if (startSubscription == null) {
        break missingId;
      }

      // The XML id terms_of_services maps to the field termsOfServices, while the R constant keeps
      // the underscores.
      id = R.id.terms_of_services;
      TextView termsOfServices = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServices == null) {
        break missingId;
      }

      id = R.id.twelveMonth;
      ConstraintLayout twelveMonth = ViewBindings.findChildViewById(rootView, id);
      if (twelveMonth == null) {
        break missingId;
      }

      id = R.id.yearlyPrice;
      TextView yearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPrice == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a ConstraintLayout fails only once all twelve
      // views were found.
      return new FragmentPremiumBinding((ConstraintLayout) rootView, OneMonth, btnBack,
          cancelSubscription, monthlyPrice, privacyPolicy, quarterPrice, sixMonth, skip,
          startSubscription, termsOfServices, twelveMonth, yearlyPrice);
    }
    // id holds the view that broke out of the block, so the message names exactly one missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name in package:id/entry form, for example ending in
    // id/yearlyPrice when that is the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
