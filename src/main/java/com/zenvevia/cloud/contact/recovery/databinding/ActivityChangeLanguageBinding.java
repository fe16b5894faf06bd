/*
 * Binds the views of the language-change screen's layout to typed fields. inflate creates the
 * layout and passes its root to bind. bind looks up each required view in a fixed order, then
 * either builds the binding or throws an exception naming the first view it could not find. The
 * fields are final, and getRoot returns the view that bind received.
 */
package com.zenvevia.cloud.contact.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.cloud.contact.recovery.R;

/**
 * Holds the views of activity_change_language: the back button, the radio group and its eight
 * language buttons. Every field is non-null, because bind throws before construction if any
 * lookup fails.
 */
public final class ActivityChangeLanguageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RadioGroup languageRadioGroup;

  @NonNull
  public final RadioButton radioDutch;

  @NonNull
  public final RadioButton radioEnglish;

  @NonNull
  public final RadioButton radioFinnish;

  @NonNull
  public final RadioButton radioFrench;

  @NonNull
  public final RadioButton radioGerman;

  @NonNull
  public final RadioButton radioPortuguese;

  @NonNull
  public final RadioButton radioRussian;

  @NonNull
  public final RadioButton radioSpanish;

  /**
   * Private, so bind is the only way to build an instance, and only after every lookup has
   * succeeded.
   */
  private ActivityChangeLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull RadioGroup languageRadioGroup, @NonNull RadioButton radioDutch,
      @NonNull RadioButton radioEnglish, @NonNull RadioButton radioFinnish,
      @NonNull RadioButton radioFrench, @NonNull RadioButton radioGerman,
      @NonNull RadioButton radioPortuguese, @NonNull RadioButton radioRussian,
      @NonNull RadioButton radioSpanish) {
    this.rootView = rootView;
    this.back = back;
    this.languageRadioGroup = languageRadioGroup;
    this.radioDutch = radioDutch;
    this.radioEnglish = radioEnglish;
    this.radioFinnish = radioFinnish;
    this.radioFrench = radioFrench;
    this.radioGerman = radioGerman;
    this.radioPortuguese = radioPortuguese;
    this.radioRussian = radioRussian;
    this.radioSpanish = radioSpanish;
  }

  /**
   * Returns the view passed to bind; for inflate that is the inflated layout root, never parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's own layout_ attributes are not
   * turned into layout params.
   */
  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout's own root rather than
    // parent, which bind needs; parent is still passed so the root gets layout params suited to
    // it.
    View root = inflater.inflate(R.layout.activity_change_language, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout at the top of activity_change_language. The radio
   * buttons are looked up among all descendants, so they are found inside the group as well.
   */
  @NonNull
  public static ActivityChangeLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the throw below; the return at its end is
    // the only other way out.
    missingId: {
      id = R.id.back;
      // A view with this id that is not an ImageView fails the assignment with ClassCastException
      // instead of breaking out. The same holds for every typed lookup below.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.languageRadioGroup;
      RadioGroup languageRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (languageRadioGroup == null) {
        break missingId;
      }

      id = R.id.radio_dutch;
      RadioButton radioDutch = ViewBindings.findChildViewById(rootView, id);
      if (radioDutch == null) {
        break missingId;
      }

      id = R.id.radio_english;
      RadioButton radioEnglish = ViewBindings.findChildViewById(rootView, id);
      if (radioEnglish == null) {
        break missingId;
      }

      id = R.id.radio_finnish;
      RadioButton radioFinnish = ViewBindings.findChildViewById(rootView, id);
      if (radioFinnish == null) {
        break missingId;
      }

      id = R.id.radio_french;
      RadioButton radioFrench = ViewBindings.findChildViewById(rootView, id);
      if (radioFrench == null) {
        break missingId;
      }

      id = R.id.radio_german;
      RadioButton radioGerman = ViewBindings.findChildViewById(rootView, id);
      if (radioGerman == null) {
        break missingId;
      }

      id = R.id.radio_portuguese;
      RadioButton radioPortuguese = ViewBindings.findChildViewById(rootView, id);
      if (radioPortuguese == null) {
        break missingId;
      }

      id = R.id.radio_russian;
      RadioButton radioRussian = ViewBindings.findChildViewById(rootView, id);
      if (radioRussian == null) {
        break missingId;
      }

      id = R.id.radio_spanish;
      RadioButton radioSpanish = ViewBindings.findChildViewById(rootView, id);
      if (radioSpanish == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout and throws ClassCastException for any
      // other type.
      return new ActivityChangeLanguageBinding((ConstraintLayout) rootView, back,
          languageRadioGroup, radioDutch, radioEnglish, radioFinnish, radioFrench, radioGerman,
          radioPortuguese, radioRussian, radioSpanish);
    }
    // Only the first missing view in lookup order is named: if radio_french and radio_spanish are
    // both absent, id still holds radio_french's id, because the break comes before radio_spanish
    // is looked up. The message then ends with its full resource name, of the form
    // package:id/radio_french.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
