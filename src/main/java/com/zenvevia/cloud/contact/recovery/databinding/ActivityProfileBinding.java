/*
 * Gives typed access to the seventeen required child views of the activity_profile layout. These
 * are four TextInputEditText and four TextInputLayout views, a Spinner, four ConstraintLayouts,
 * two ImageViews and two TextViews. Either inflate overload builds the tree and passes its root to
 * bind, which resolves ids one by one in declaration order and only then calls the private
 * constructor. All fields are final and assigned once, so the holder mirrors exactly the views
 * found at bind time. Any absent id aborts with a NullPointerException naming it.
 */
package com.zenvevia.cloud.contact.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.cloud.contact.recovery.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backArrow;

    /**
     * contactEmail and contactEmailLayout are separate lookups with separate ids, and the same
     * holds for the name, number and gender pairs. Either view of a pair may be absent on its own,
     * and either absence fails bind.
     */
    @NonNull
    public final TextInputEditText contactEmail;

    @NonNull
    public final TextInputLayout contactEmailLayout;

    @NonNull
    public final Spinner coursesspinner;

    @NonNull
    public final TextInputLayout genderLayout;

    @NonNull
    public final TextInputEditText genderType;

    /**
     * img, imgCons, imgLayout and pickImage are all ConstraintLayouts told apart only by id, so
     * mixing them up in the constructor call would still compile.
     */
    @NonNull
    public final ConstraintLayout img;

    @NonNull
    public final ConstraintLayout imgCons;

    @NonNull
    public final ConstraintLayout imgLayout;

    @NonNull
    public final TextInputEditText name;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputEditText number;

    @NonNull
    public final TextInputLayout phoneNumberLayout;

    @NonNull
    public final ConstraintLayout pickImage;

    @NonNull
    public final ImageView profileImg;

    @NonNull
    public final TextView save;

    @NonNull
    public final TextView textView9;

    /**
     * The eighteen parameters repeat types. The call in bind is the only one that can reach this
     * constructor, and its argument order must follow this list.
     */
    private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backArrow, @NonNull TextInputEditText contactEmail,
            @NonNull TextInputLayout contactEmailLayout, @NonNull Spinner coursesspinner,
            @NonNull TextInputLayout genderLayout, @NonNull TextInputEditText genderType,
            @NonNull ConstraintLayout img, @NonNull ConstraintLayout imgCons,
            @NonNull ConstraintLayout imgLayout, @NonNull TextInputEditText name,
            @NonNull TextInputLayout nameLayout, @NonNull TextInputEditText number,
            @NonNull TextInputLayout phoneNumberLayout, @NonNull ConstraintLayout pickImage,
            @NonNull ImageView profileImg, @NonNull TextView save, @NonNull TextView textView9) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.contactEmail = contactEmail;
        this.contactEmailLayout = contactEmailLayout;
        this.coursesspinner = coursesspinner;
        this.genderLayout = genderLayout;
        this.genderType = genderType;
        this.img = img;
        this.imgCons = imgCons;
        this.imgLayout = imgLayout;
        this.name = name;
        this.nameLayout = nameLayout;
        this.number = number;
        this.phoneNumberLayout = phoneNumberLayout;
        this.pickImage = pickImage;
        this.profileImg = profileImg;
        this.save = save;
        this.textView9 = textView9;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the exact view bind was given, typed as ConstraintLayout through the covariant
        // override of ViewBinding.getRoot.
        return rootView;
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the root is created without container layout params and
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, and parent only supplies layout params. The
        // addView below does the attaching when requested, and it needs a non-null parent then.
        View view = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityProfileBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.back_arrow;
            // findChildViewById scans rootView's children and their subtrees and returns null when
            // rootView is not a ViewGroup. It casts without checking, so a view of the wrong class
            // with this id throws ClassCastException here instead of reaching the missing-id path.
            ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
            if (backArrow == null) {
                break missingId;
            }

            id = R.id.contactEmail;
            TextInputEditText contactEmail = ViewBindings.findChildViewById(rootView, id);
            if (contactEmail == null) {
                break missingId;
            }

            id = R.id.contactEmailLayout;
            TextInputLayout contactEmailLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactEmailLayout == null) {
                break missingId;
            }

            id = R.id.coursesspinner;
            Spinner coursesspinner = ViewBindings.findChildViewById(rootView, id);
            if (coursesspinner == null) {
                break missingId;
            }

            id = R.id.genderLayout;
            TextInputLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
            if (genderLayout == null) {
                break missingId;
            }

            id = R.id.gender_type;
            TextInputEditText genderType = ViewBindings.findChildViewById(rootView, id);
            if (genderType == null) {
                break missingId;
            }

            id = R.id.img;
            ConstraintLayout img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.img_cons;
            ConstraintLayout imgCons = ViewBindings.findChildViewById(rootView, id);
            if (imgCons == null) {
                break missingId;
            }

            id = R.id.img_layout;
            ConstraintLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
            if (imgLayout == null) {
                break missingId;
            }

            id = R.id.name;
            // Each R.id constant shares its name with the layout id. Renaming an id in the layout
            // removes the constant and breaks a line like this one at compile time.
            TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.nameLayout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.number;
            TextInputEditText number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = R.id.phoneNumberLayout;
            TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberLayout == null) {
                break missingId;
            }

            id = R.id.pickImage;
            ConstraintLayout pickImage = ViewBindings.findChildViewById(rootView, id);
            if (pickImage == null) {
                break missingId;
            }

            id = R.id.profile_img;
            ImageView profileImg = ViewBindings.findChildViewById(rootView, id);
            if (profileImg == null) {
                break missingId;
            }

            id = R.id.save;
            // When several ids are absent, only the first in this sequence is reported. For
            // example, with both save and textView9 absent, the message names save.
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            // textView9 is the last check, so reaching the constructor call proves all seventeen
            // lookups succeeded.
            id = R.id.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a ConstraintLayout. If it is not,
            // ClassCastException is thrown even though every child was found.
            return new ActivityProfileBinding((ConstraintLayout) rootView, backArrow, contactEmail,
                    contactEmailLayout, coursesspinner, genderLayout, genderType, img, imgCons,
                    imgLayout, name, nameLayout, number, phoneNumberLayout, pickImage, profileImg,
                    save, textView9);
        }
        // getResourceName gives the package-qualified name. For example, a failed save lookup
        // yields com.zenvevia.cloud.contact.recovery:id/save.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
