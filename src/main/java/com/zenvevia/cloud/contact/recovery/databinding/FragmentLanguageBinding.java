/*
 * Holds typed references to the views of the language layout, one final field for each id that
 * bind looks up, so calling code needs no lookups of its own. The views come either from inflate,
 * which builds the layout resource and then hands its root to bind, or from bind called directly
 * on a tree built elsewhere. bind looks up every id beneath the root in a fixed order. It builds
 * the binding only when all of them are found, and otherwise throws naming the first id it could
 * not find. Once built, each field points at a view inside the tree returned by getRoot.
 */
package com.zenvevia.cloud.contact.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.cloud.contact.recovery.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing the
 * concrete layout type.
 */
public final class FragmentLanguageBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot. It is typed as ConstraintLayout because
   * bind casts the incoming root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Dutch is bound as a flag image, a label and a container layout only, and no radio button field
   * is declared for it.
   */
  @NonNull
  public final ImageView DutchFlag;

  @NonNull
  public final TextView DutchText;

  @NonNull
  public final ConstraintLayout Dutchlayout;

  /**
   * Finnish, like Portuguese, Russian, Spanish, Thai, Turkish, English and German, gets four
   * fields: a flag, a container layout, a radio button and a label.
   */
  @NonNull
  public final ImageView FinnishFlag;

  @NonNull
  public final ConstraintLayout FinnishLayout;

  @NonNull
  public final RadioButton FinnishRadioButton;

  @NonNull
  public final TextView FinnishText;

  /**
   * French is bound only through this radio button, and no flag, label or container field exists
   * for it.
   */
  @NonNull
  public final RadioButton FrenchRadioButton;

  /**
   * The Portuguese radio button is named PortugeseButton rather than following the RadioButton
   * suffix used by the other languages, so a search for that suffix will not find it.
   */
  @NonNull
  public final RadioButton PortugeseButton;

  @NonNull
  public final ImageView PortugeseFlag;

  @NonNull
  public final ConstraintLayout PortugeseLayout;

  @NonNull
  public final TextView PortugeseText;

  @NonNull
  public final ImageView RussianFlag;

  @NonNull
  public final ConstraintLayout RussianLayout;

  /**
   * These two fields take their spelling from the R.id constants RussiannRadioButton and
   * RussiannText that bind looks them up by.
   */
  @NonNull
  public final RadioButton RussiannRadioButton;

  @NonNull
  public final TextView RussiannText;

  @NonNull
  public final ImageView SpanishFlag;

  @NonNull
  public final ConstraintLayout SpanishLayout;

  @NonNull
  public final RadioButton SpanishRadioButton;

  @NonNull
  public final TextView SpanishText;

  @NonNull
  public final ImageView ThaiFlag;

  @NonNull
  public final ConstraintLayout ThaiLayout;

  @NonNull
  public final RadioButton ThaiRadioButton;

  @NonNull
  public final TextView ThaiText;

  @NonNull
  public final ImageView TurkishFlag;

  @NonNull
  public final ConstraintLayout TurkishLayout;

  @NonNull
  public final RadioButton TurkishRadioButton;

  @NonNull
  public final TextView TurkishText;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView englishFlag;

  @NonNull
  public final ConstraintLayout englishLangLayout;

  @NonNull
  public final RadioButton englishRadioButton;

  @NonNull
  public final TextView englishText;

  @NonNull
  public final ImageView germanFlag;

  @NonNull
  public final ConstraintLayout germanLangLayout;

  @NonNull
  public final RadioButton germanRadioButton;

  @NonNull
  public final TextView germanText;

  @NonNull
  public final TextView language;

  /**
   * An Android RadioGroup keeps at most one checked RadioButton among its direct children. Which
   * of the language buttons exclude each other therefore depends on where they sit in the layout,
   * not on this class.
   */
  @NonNull
  public final RadioGroup languageRadioGroup;

  @NonNull
  public final ConstraintLayout languagelayout;

  @NonNull
  public final TextView languagetxt;

  @NonNull
  public final TextView languagetxt2;

  /**
   * These containers are fetched by id in bind. The root, by contrast, arrives as bind's argument
   * and is stored separately in rootView.
   */
  @NonNull
  public final ConstraintLayout parent2;

  @NonNull
  public final ConstraintLayout parentlayout;

  @NonNull
  public final ImageView worldicon;

  /**
   * The constructor is private, so a binding can only come from bind, which has already checked
   * every argument for null.
   */
  private FragmentLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView DutchFlag,
      @NonNull TextView DutchText, @NonNull ConstraintLayout Dutchlayout,
      @NonNull ImageView FinnishFlag, @NonNull ConstraintLayout FinnishLayout,
      @NonNull RadioButton FinnishRadioButton, @NonNull TextView FinnishText,
      @NonNull RadioButton FrenchRadioButton, @NonNull RadioButton PortugeseButton,
      @NonNull ImageView PortugeseFlag, @NonNull ConstraintLayout PortugeseLayout,
      @NonNull TextView PortugeseText, @NonNull ImageView RussianFlag,
      @NonNull ConstraintLayout RussianLayout, @NonNull RadioButton RussiannRadioButton,
      @NonNull TextView RussiannText, @NonNull ImageView SpanishFlag,
      @NonNull ConstraintLayout SpanishLayout, @NonNull RadioButton SpanishRadioButton,
      @NonNull TextView SpanishText, @NonNull ImageView ThaiFlag,
      @NonNull ConstraintLayout ThaiLayout, @NonNull RadioButton ThaiRadioButton,
      @NonNull TextView ThaiText, @NonNull ImageView TurkishFlag,
      @NonNull ConstraintLayout TurkishLayout, @NonNull RadioButton TurkishRadioButton,
      @NonNull TextView TurkishText, @NonNull FrameLayout adFrame, @NonNull ImageView backImg,
      @NonNull ImageView englishFlag, @NonNull ConstraintLayout englishLangLayout,
      @NonNull RadioButton englishRadioButton, @NonNull TextView englishText,
      @NonNull ImageView germanFlag, @NonNull ConstraintLayout germanLangLayout,
      @NonNull RadioButton germanRadioButton, @NonNull TextView germanText,
      @NonNull TextView language, @NonNull RadioGroup languageRadioGroup,
      @NonNull ConstraintLayout languagelayout, @NonNull TextView languagetxt,
      @NonNull TextView languagetxt2, @NonNull ConstraintLayout parent2,
      @NonNull ConstraintLayout parentlayout, @NonNull ImageView worldicon) {
    // Each assignment copies one argument into its field. The parameter order must match the
    // argument order in bind's constructor call, because many parameters share a type and a swap
    // would still compile yet wire the wrong view.
    this.rootView = rootView;
    this.DutchFlag = DutchFlag;
    this.DutchText = DutchText;
    this.Dutchlayout = Dutchlayout;
    this.FinnishFlag = FinnishFlag;
    this.FinnishLayout = FinnishLayout;
    this.FinnishRadioButton = FinnishRadioButton;
    this.FinnishText = FinnishText;
    this.FrenchRadioButton = FrenchRadioButton;
    this.PortugeseButton = PortugeseButton;
    this.PortugeseFlag = PortugeseFlag;
    this.PortugeseLayout = PortugeseLayout;
    this.PortugeseText = PortugeseText;
    this.RussianFlag = RussianFlag;
    this.RussianLayout = RussianLayout;
    this.RussiannRadioButton = RussiannRadioButton;
    this.RussiannText = RussiannText;
    this.SpanishFlag = SpanishFlag;
    this.SpanishLayout = SpanishLayout;
    this.SpanishRadioButton = SpanishRadioButton;
    this.SpanishText = SpanishText;
    this.ThaiFlag = ThaiFlag;
    this.ThaiLayout = ThaiLayout;
    this.ThaiRadioButton = ThaiRadioButton;
    this.ThaiText = ThaiText;
    this.TurkishFlag = TurkishFlag;
    this.TurkishLayout = TurkishLayout;
    this.TurkishRadioButton = TurkishRadioButton;
    this.TurkishText = TurkishText;
    this.adFrame = adFrame;
    this.backImg = backImg;
    this.englishFlag = englishFlag;
    this.englishLangLayout = englishLangLayout;
    this.englishRadioButton = englishRadioButton;
    this.englishText = englishText;
    this.germanFlag = germanFlag;
    this.germanLangLayout = germanLangLayout;
    this.germanRadioButton = germanRadioButton;
    this.germanText = germanText;
    this.language = language;
    this.languageRadioGroup = languageRadioGroup;
    this.languagelayout = languagelayout;
    this.languagetxt = languagetxt;
    this.languagetxt2 = languagetxt2;
    this.parent2 = parent2;
    this.parentlayout = parentlayout;
    this.worldicon = worldicon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it. Passing
    // false stops the inflater from attaching, so the returned view is the layout's own top view
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      // Attaching is done here explicitly, which requires a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    // All id lookups and null checks happen in bind, so both inflate paths and direct binding
    // share one failure mode.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, whether it was inflated here or elsewhere. rootView
   * must be a ConstraintLayout, since the final step casts it.
   */
  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block is a single exit for failures: a lookup that returns null breaks out past
    // the return with id still set to the one that failed. So only the first missing id in lookup
    // order is reported, even if several are absent.
    missingId: {
      // Lookups run in the order the fields are declared. For example, if both DutchText and
      // worldicon were absent, the exception would name DutchText because its check comes first.
      id = R.id.DutchFlag;
      // findChildViewById returns a value typed to the local variable. A view that has this id but
      // a different class would therefore fail with a ClassCastException at the assignment rather
      // than yield null.
      ImageView DutchFlag = ViewBindings.findChildViewById(rootView, id);
      if (DutchFlag == null) {
        break missingId;
      }

      id = R.id.DutchText;
      TextView DutchText = ViewBindings.findChildViewById(rootView, id);
      if (DutchText == null) {
        break missingId;
      }

      id = R.id.Dutchlayout;
      ConstraintLayout Dutchlayout = ViewBindings.findChildViewById(rootView, id);
      if (Dutchlayout == null) {
        break missingId;
      }

      id = R.id.FinnishFlag;
      ImageView FinnishFlag = ViewBindings.findChildViewById(rootView, id);
      if (FinnishFlag == null) {
        break missingId;
      }

      id = R.id.FinnishLayout;
      ConstraintLayout FinnishLayout = ViewBindings.findChildViewById(rootView, id);
      if (FinnishLayout == null) {
        break missingId;
      }

      id = R.id.FinnishRadioButton;
      RadioButton FinnishRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (FinnishRadioButton == null) {
        break missingId;
      }

      id = R.id.FinnishText;
      TextView FinnishText = ViewBindings.findChildViewById(rootView, id);
      if (FinnishText == null) {
        break missingId;
      }

      id = R.id.FrenchRadioButton;
      RadioButton FrenchRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (FrenchRadioButton == null) {
        break missingId;
      }

      id = R.id.PortugeseButton;
      RadioButton PortugeseButton = ViewBindings.findChildViewById(rootView, id);
      if (PortugeseButton == null) {
        break missingId;
      }

      id = R.id.PortugeseFlag;
      ImageView PortugeseFlag = ViewBindings.findChildViewById(rootView, id);
      if (PortugeseFlag == null) {
        break missingId;
      }

      id = R.id.PortugeseLayout;
      ConstraintLayout PortugeseLayout = ViewBindings.findChildViewById(rootView, id);
      if (PortugeseLayout == null) {
        break missingId;
      }

      id = R.id.PortugeseText;
      TextView PortugeseText = ViewBindings.findChildViewById(rootView, id);
      if (PortugeseText == null) {
        break missingId;
      }

      id = R.id.RussianFlag;
      ImageView RussianFlag = ViewBindings.findChildViewById(rootView, id);
      if (RussianFlag == null) {
        break missingId;
      }

      id = R.id.RussianLayout;
      ConstraintLayout RussianLayout = ViewBindings.findChildViewById(rootView, id);
      if (RussianLayout == null) {
        break missingId;
      }

      id = R.id.RussiannRadioButton;
      RadioButton RussiannRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (RussiannRadioButton == null) {
        break missingId;
      }

      id = R.id.RussiannText;
      TextView RussiannText = ViewBindings.findChildViewById(rootView, id);
      if (RussiannText == null) {
        break missingId;
      }

      id = R.id.SpanishFlag;
      ImageView SpanishFlag = ViewBindings.findChildViewById(rootView, id);
      if (SpanishFlag == null) {
        break missingId;
      }

      id = R.id.SpanishLayout;
      ConstraintLayout SpanishLayout = ViewBindings.findChildViewById(rootView, id);
      if (SpanishLayout == null) {
        break missingId;
      }

      id = R.id.SpanishRadioButton;
      RadioButton SpanishRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (SpanishRadioButton == null) {
        break missingId;
      }

      id = R.id.SpanishText;
      TextView SpanishText = ViewBindings.findChildViewById(rootView, id);
      if (SpanishText == null) {
        break missingId;
      }

      id = R.id.ThaiFlag;
      ImageView ThaiFlag = ViewBindings.findChildViewById(rootView, id);
      if (ThaiFlag == null) {
        break missingId;
      }

      id = R.id.ThaiLayout;
      ConstraintLayout ThaiLayout = ViewBindings.findChildViewById(rootView, id);
      if (ThaiLayout == null) {
        break missingId;
      }

      id = R.id.ThaiRadioButton;
      RadioButton ThaiRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ThaiRadioButton == null) {
        break missingId;
      }

      id = R.id.ThaiText;
      TextView ThaiText = ViewBindings.findChildViewById(rootView, id);
      if (ThaiText == null) {
        break missingId;
      }

      id = R.id.TurkishFlag;
      ImageView TurkishFlag = ViewBindings.findChildViewById(rootView, id);
      if (TurkishFlag == null) {
        break missingId;
      }

      id = R.id.TurkishLayout;
      ConstraintLayout TurkishLayout = ViewBindings.findChildViewById(rootView, id);
      if (TurkishLayout == null) {
        break missingId;
      }

      id = R.id.TurkishRadioButton;
      RadioButton TurkishRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (TurkishRadioButton == null) {
        break missingId;
      }

      id = R.id.TurkishText;
      TextView TurkishText = ViewBindings.findChildViewById(rootView, id);
      if (TurkishText == null) {
        break missingId;
      }

      // The Java name adFrame differs from the id ad_frame it is looked up by, so trace this view
      // in the layout under ad_frame.
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.englishFlag;
      ImageView englishFlag = ViewBindings.findChildViewById(rootView, id);
      if (englishFlag == null) {
        break missingId;
      }

      id = R.id.englishLangLayout;
      ConstraintLayout englishLangLayout = ViewBindings.findChildViewById(rootView, id);
      if (englishLangLayout == null) {
        break missingId;
      }

      id = R.id.englishRadioButton;
      RadioButton englishRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (englishRadioButton == null) {
        break missingId;
      }

      id = R.id.englishText;
      TextView englishText = ViewBindings.findChildViewById(rootView, id);
      if (englishText == null) {
        break missingId;
      }

      id = R.id.germanFlag;
      ImageView germanFlag = ViewBindings.findChildViewById(rootView, id);
      if (germanFlag == null) {
        break missingId;
      }

      id = R.id.germanLangLayout;
      ConstraintLayout germanLangLayout = ViewBindings.findChildViewById(rootView, id);
      if (germanLangLayout == null) {
        break missingId;
      }

      id = R.id.germanRadioButton;
      RadioButton germanRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (germanRadioButton == null) {
        break missingId;
      }

      id = R.id.germanText;
      TextView germanText = ViewBindings.findChildViewById(rootView, id);
      if (germanText == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.languageRadioGroup;
      RadioGroup languageRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (languageRadioGroup == null) {
        break missingId;
      }

      id = R.id.languagelayout;
      ConstraintLayout languagelayout = ViewBindings.findChildViewById(rootView, id);
      if (languagelayout == null) {
        break missingId;
      }

      id = R.id.languagetxt;
      TextView languagetxt = ViewBindings.findChildViewById(rootView, id);
      if (languagetxt == null) {
        break missingId;
      }

      id = R.id.languagetxt2;
      TextView languagetxt2 = ViewBindings.findChildViewById(rootView, id);
      if (languagetxt2 == null) {
        break missingId;
      }

      id = R.id.parent2;
      ConstraintLayout parent2 = ViewBindings.findChildViewById(rootView, id);
      if (parent2 == null) {
        break missingId;
      }

      id = R.id.parentlayout;
      ConstraintLayout parentlayout = ViewBindings.findChildViewById(rootView, id);
      if (parentlayout == null) {
        break missingId;
      }

      id = R.id.worldicon;
      ImageView worldicon = ViewBindings.findChildViewById(rootView, id);
      if (worldicon == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The cast is not guarded, so a root
      // of another type throws ClassCastException rather than the missing-view exception below.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, DutchFlag, DutchText,
          Dutchlayout, FinnishFlag, FinnishLayout, FinnishRadioButton, FinnishText,
          FrenchRadioButton, PortugeseButton, PortugeseFlag, PortugeseLayout, PortugeseText,
          RussianFlag, RussianLayout, RussiannRadioButton, RussiannText, SpanishFlag, SpanishLayout,
          SpanishRadioButton, SpanishText, ThaiFlag, ThaiLayout, ThaiRadioButton, ThaiText,
          TurkishFlag, TurkishLayout, TurkishRadioButton, TurkishText, adFrame, backImg, englishFlag,
          englishLangLayout, englishRadioButton, englishText, germanFlag, germanLangLayout,
          germanRadioButton, germanText, language, languageRadioGroup, languagelayout, languagetxt,
          languagetxt2, parent2, parentlayout, worldicon);
    }
    // Turns the numeric id of the failed lookup back into its resource name, in the form
    // package:type/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return honest, so callers never
    // receive a half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
