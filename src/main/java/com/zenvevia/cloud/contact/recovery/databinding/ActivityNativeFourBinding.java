/*
 * Binds the activity_native_four layout to a holder of its two required child views, a FrameLayout
 * and a MaterialTextView. Both inflate overloads inflate the layout and pass the new root to bind.
 * bind looks each child up by id once and hands the results to the private constructor, so a
 * holder exists only when every view was found. Otherwise bind throws, naming the first id it
 * could not find.
 */
package com.zenvevia.cloud.contact.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.cloud.contact.recovery.R;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityNativeFourBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final MaterialTextView mtvBottom;

    /**
     * Private, so every instance comes from bind, which has already checked each argument against
     * the layout.
     */
    private ActivityNativeFourBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flContainer, @NonNull MaterialTextView mtvBottom) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.mtvBottom = mtvBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNativeFourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNativeFourBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, and parent only supplies layout params. Attaching is
        // done by the addView below, which needs a non-null parent whenever attachToParent is
        // true.
        View view = inflater.inflate(R.layout.activity_native_four, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityNativeFourBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.mtv_bottom;
            MaterialTextView mtvBottom = ViewBindings.findChildViewById(rootView, id);
            if (mtvBottom == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout,
            // even after both children were found.
            return new ActivityNativeFourBinding((ConstraintLayout) rootView, flContainer,
                    mtvBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
