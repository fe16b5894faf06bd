/*
 * Binds the activity_splash layout by looking up ten required child views once and keeping them in
 * final fields: a nested ConstraintLayout, a ProgressBar, three ImageViews and five TextViews.
 * Callers get an instance from an inflate overload, which hands the new root to bind, or by
 * calling bind on a view already inflated from this layout. bind stops at the first id it cannot
 * find and throws rather than returning a holder with gaps.
 */
package com.zenvevia.cloud.contact.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.cloud.contact.recovery.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is final and marked NonNull because bind never passes a null view to the
     * constructor.
     */
    @NonNull
    public final TextView backup;

    @NonNull
    public final ConstraintLayout constraint;

    @NonNull
    public final TextView getstart;

    @NonNull
    public final ImageView imageCloud;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView privacy;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView splashBg;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView yourcontact;

    /**
     * The ten view parameters follow the order used in bind. Since five of them are TextViews, a
     * misordered argument still compiles.
     */
    private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backup,
            @NonNull ConstraintLayout constraint, @NonNull TextView getstart,
            @NonNull ImageView imageCloud, @NonNull ImageView imageView, @NonNull TextView privacy,
            @NonNull ProgressBar progressBar, @NonNull ImageView splashBg, @NonNull TextView text,
            @NonNull TextView yourcontact) {
        this.rootView = rootView;
        this.backup = backup;
        this.constraint = constraint;
        this.getstart = getstart;
        this.imageCloud = imageCloud;
        this.imageView = imageView;
        this.privacy = privacy;
        this.progressBar = progressBar;
        this.splashBg = splashBg;
        this.text = text;
        this.yourcontact = yourcontact;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached root with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then calling addView builds the same tree as letting the
        // inflater attach. It also keeps the returned view as the layout root rather than parent.
        View view = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.backup;
            // Lookups search only below rootView and return the first match in child order. A view
            // whose id matches but whose class differs, such as a non-TextView with the id backup,
            // throws ClassCastException here.
            TextView backup = ViewBindings.findChildViewById(rootView, id);
            if (backup == null) {
                break missingId;
            }

            id = R.id.constraint;
            ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
            if (constraint == null) {
                break missingId;
            }

            id = R.id.getstart;
            TextView getstart = ViewBindings.findChildViewById(rootView, id);
            if (getstart == null) {
                break missingId;
            }

            id = R.id.imageCloud;
            ImageView imageCloud = ViewBindings.findChildViewById(rootView, id);
            if (imageCloud == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.privacy;
            TextView privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.splash_bg;
            ImageView splashBg = ViewBindings.findChildViewById(rootView, id);
            if (splashBg == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.yourcontact;
            TextView yourcontact = ViewBindings.findChildViewById(rootView, id);
            if (yourcontact == null) {
                break missingId;
            }

            // None of the lookups check the root's own type, so a root of another type throws
            // ClassCastException here after all ten children were found.
            return new ActivitySplashBinding((ConstraintLayout) rootView, backup, constraint,
                    getstart, imageCloud, imageView, privacy, progressBar, splashBg, text,
                    yourcontact);
        }
        // For example, with progressBar present but splash_bg absent, the first seven checks pass,
        // id holds R.id.splash_bg, and the message names id/splash_bg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
