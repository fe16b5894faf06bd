/*
 * Binds the onboarding layout's views, a button, a dots container, an ad host, a shimmer loader
 * and a ViewPager, into final typed fields. inflate builds the layout and hands its root to bind.
 * bind looks up each id in order and builds the binding only when all five are found, otherwise
 * throwing with the name of the first missing id.
 */
package com.zenvevia.cloud.contact.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenvevia.cloud.contact.recovery.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class FragmentOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGotIt;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final FrameLayout nativeAdOnBoarding;

  /**
   * Typed as the Shimmer library's ShimmerFrameLayout rather than a plain FrameLayout, so callers
   * can use its shimmer methods directly.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerAdLoader;

  @NonNull
  public final ViewPager viewPager;

  private FragmentOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGotIt, @NonNull LinearLayout layoutDots,
      @NonNull FrameLayout nativeAdOnBoarding, @NonNull ShimmerFrameLayout shimmerAdLoader,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.layoutDots = layoutDots;
    this.nativeAdOnBoarding = nativeAdOnBoarding;
    this.shimmerAdLoader = shimmerAdLoader;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the language binding, the parent only supplies layout params. Attaching, when
    // requested, happens through addView below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Uses the same single-exit scheme as the language binding: a null lookup breaks out with id
    // still naming that view. So with both btn_got_it and view_pager absent, the message names
    // btn_got_it.
    missingId: {
      id = R.id.btn_got_it;
      MaterialButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.layoutDots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.nativeAdOnBoarding;
      FrameLayout nativeAdOnBoarding = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdOnBoarding == null) {
        break missingId;
      }

      id = R.id.shimmerAdLoader;
      ShimmerFrameLayout shimmerAdLoader = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAdLoader == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a ConstraintLayout. Any other type fails
      // with a ClassCastException instead of the missing-view message below.
      return new FragmentOnBoardingBinding((ConstraintLayout) rootView, btnGotIt, layoutDots,
          nativeAdOnBoarding, shimmerAdLoader, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
