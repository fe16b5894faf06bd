/*
 * Holds typed references to the six required child views of the activity_permission_policy layout:
 * four TextViews and two ImageViews under a ConstraintLayout root. inflate builds the view tree,
 * and bind resolves each id in declaration order before calling the private constructor. As a
 * result, every public field is set once and cannot change. A layout lacking any of these ids
 * makes bind throw a NullPointerException instead of returning an instance.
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

public final class ActivityPermissionPolicyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView agree;

    @NonNull
    public final ImageView bgImg;

    @NonNull
    public final TextView contactbackup;

    @NonNull
    public final TextView permisiionContent;

    @NonNull
    public final ImageView privacyImg;

    @NonNull
    public final TextView privacycontent;

    /**
     * The parameters repeat types (four TextViews, two ImageViews), so the call in bind must keep
     * this exact order. A swapped pair would still compile and bind the wrong view.
     */
    private ActivityPermissionPolicyBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView agree, @NonNull ImageView bgImg, @NonNull TextView contactbackup,
            @NonNull TextView permisiionContent, @NonNull ImageView privacyImg,
            @NonNull TextView privacycontent) {
        this.rootView = rootView;
        this.agree = agree;
        this.bgImg = bgImg;
        this.contactbackup = contactbackup;
        this.permisiionContent = permisiionContent;
        this.privacyImg = privacyImg;
        this.privacycontent = privacycontent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the returned root is detached and has no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_permission_policy, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent. With a null parent and attachToParent
            // true, this call throws NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityPermissionPolicyBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.agree;
            // A lookup returns the first match in child order, so if the layout reuses an id, the
            // earlier view is the one bound.
            TextView agree = ViewBindings.findChildViewById(rootView, id);
            if (agree == null) {
                break missingId;
            }

            id = R.id.bg_img;
            ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
            if (bgImg == null) {
                break missingId;
            }

            id = R.id.contactbackup;
            TextView contactbackup = ViewBindings.findChildViewById(rootView, id);
            if (contactbackup == null) {
                break missingId;
            }

            id = R.id.permisiionContent;
            TextView permisiionContent = ViewBindings.findChildViewById(rootView, id);
            if (permisiionContent == null) {
                break missingId;
            }

            id = R.id.privacy_img;
            ImageView privacyImg = ViewBindings.findChildViewById(rootView, id);
            if (privacyImg == null) {
                break missingId;
            }

            id = R.id.privacycontent;
            TextView privacycontent = ViewBindings.findChildViewById(rootView, id);
            if (privacycontent == null) {
                break missingId;
            }

            return new ActivityPermissionPolicyBinding((ConstraintLayout) rootView, agree, bgImg,
                    contactbackup, permisiionContent, privacyImg, privacycontent);
        }
        // For example, a layout with no privacy_img passes the first four checks and ends here,
        // with the message naming id/privacy_img.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
