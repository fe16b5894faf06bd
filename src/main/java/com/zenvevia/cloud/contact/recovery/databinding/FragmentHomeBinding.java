/*
 * Binds layout fragment_home, whose root is a DrawerLayout, to typed fields. inflate inflates the
 * layout and delegates to bind. bind looks up six descendants by id and takes drawerLayout from
 * the root by cast. It also wraps the subtree under include_main_screen in an
 * ActivityMainScreenBinding, built by that class's own bind before the later ids are checked. The
 * first missing id stops construction with a NullPointerException naming it, so every field of a
 * built instance is non-null.
 */
package com.zenvevia.cloud.contact.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.cloud.contact.recovery.R;
import com.google.android.material.navigation.NavigationView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Same object as drawerLayout, since bind passes the cast root for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout bannerAdViewHome;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView drawerr;

  /**
   * Holds a binding object rather than a view, so the included subtree's views are reached through
   * it and not through fields here.
   */
  @NonNull
  public final ActivityMainScreenBinding includeMainScreen;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ImageView profileBackgroundd;

  @NonNull
  public final ImageView profilee;

  @NonNull
  public final ConstraintLayout toolbarer;

  private FragmentHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull RelativeLayout bannerAdViewHome, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView drawerr, @NonNull ActivityMainScreenBinding includeMainScreen,
      @NonNull NavigationView navView, @NonNull ImageView profileBackgroundd,
      @NonNull ImageView profilee, @NonNull ConstraintLayout toolbarer) {
    this.rootView = rootView;
    this.bannerAdViewHome = bannerAdViewHome;
    this.drawerLayout = drawerLayout;
    this.drawerr = drawerr;
    this.includeMainScreen = includeMainScreen;
    this.navView = navView;
    this.profileBackgroundd = profileBackgroundd;
    this.profilee = profilee;
    this.toolbarer = toolbarer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call so bind gets the DrawerLayout itself; a true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bannerAdViewHome;
      RelativeLayout bannerAdViewHome = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdViewHome == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, so it needs no null check but fails
      // with ClassCastException if the root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawerr;
      ImageView drawerr = ViewBindings.findChildViewById(rootView, id);
      if (drawerr == null) {
        break missingId;
      }

      id = R.id.include_main_screen;
      // Found as a plain View because its typed wrapper is built from it on the next step.
      View includeMainScreen = ViewBindings.findChildViewById(rootView, id);
      if (includeMainScreen == null) {
        break missingId;
      }
      // Runs only after the include was found, and before nav_view is checked, so anything this
      // call throws comes ahead of checks on the ids that follow.
      ActivityMainScreenBinding binding_includeMainScreen = ActivityMainScreenBinding.bind(includeMainScreen);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.profile_backgroundd;
      ImageView profileBackgroundd = ViewBindings.findChildViewById(rootView, id);
      if (profileBackgroundd == null) {
        break missingId;
      }

      id = R.id.profilee;
      ImageView profilee = ViewBindings.findChildViewById(rootView, id);
      if (profilee == null) {
        break missingId;
      }

      id = R.id.toolbarer;
      ConstraintLayout toolbarer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarer == null) {
        break missingId;
      }

      // All arguments here passed their checks; drawerLayout and the first argument are the same
      // cast root.
      return new FragmentHomeBinding((DrawerLayout) rootView, bannerAdViewHome, drawerLayout,
          drawerr, binding_includeMainScreen, navView, profileBackgroundd, profilee, toolbarer);
    }
    // Reached only through a break, so id is the first id whose lookup returned null, for example
    // nav_view when all earlier views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
