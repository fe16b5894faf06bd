/*
 * Binds the seven required child views of the editlayout layout, two EditText and five TextView,
 * to typed fields. inflate builds the tree and bind finds each view by id beneath the root. A
 * missing id makes bind throw with that id's resource name; otherwise it passes all views to the
 * private constructor, and the resulting fields stay fixed to that tree.
 */
package com.zenvevia.cloud.contact.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.cloud.contact.recovery.R;

public final class EditlayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactName;

  /**
   * Typed EditText, so the layout's view with this id must be an EditText. A plain TextView there
   * would fail the cast in bind, even though EditText extends TextView.
   */
  @NonNull
  public final EditText name;

  @NonNull
  public final TextView no;

  @NonNull
  public final EditText number;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView yes;

  /**
   * Reachable only via bind; the argument order must match the field order bind uses.
   */
  private EditlayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contactName,
      @NonNull EditText name, @NonNull TextView no, @NonNull EditText number,
      @NonNull TextView phoneNumber, @NonNull TextView textView, @NonNull TextView yes) {
    this.rootView = rootView;
    this.contactName = contactName;
    this.name = name;
    this.no = no;
    this.number = number;
    this.phoneNumber = phoneNumber;
    this.textView = textView;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's XML layout attributes unapplied until the view
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.editlayout, parent, false);
    // The parent must be non-null when attaching, and it is added to before bind checks the
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditlayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Because id is reassigned before each lookup, a break leaves it on the failing view. Example:
    // if no is missing, the message ends in id/no.
    missingId: {
      id = R.id.contactName;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.number;
      EditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; rootView must be a ConstraintLayout or this
      // cast throws.
      return new EditlayoutBinding((ConstraintLayout) rootView, contactName, name, no, number,
          phoneNumber, textView, yes);
    }
    // Turns the failing numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
