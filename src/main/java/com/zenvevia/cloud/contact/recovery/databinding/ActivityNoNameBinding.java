/*
 * Wraps the activity_no_name layout and its seven required child views in final fields that are
 * never null once built: two ImageViews, a nested ConstraintLayout, a RecyclerView, two TextViews
 * and a Toolbar. Construction runs inflate, then bind, then the private constructor. bind checks
 * ids in a fixed order and throws at the first one that is absent, so a partly filled holder is
 * never made.
 */
package com.zenvevia.cloud.contact.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.cloud.contact.recovery.R;

public final class ActivityNoNameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView ivNoData;

    @NonNull
    public final ConstraintLayout nodata;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView restore;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvMsg;

    private ActivityNoNameBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnBack, @NonNull ImageView ivNoData,
            @NonNull ConstraintLayout nodata, @NonNull RecyclerView recyclerView,
            @NonNull TextView restore, @NonNull Toolbar toolbar, @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.ivNoData = ivNoData;
        this.nodata = nodata;
        this.recyclerView = recyclerView;
        this.restore = restore;
        this.toolbar = toolbar;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoNameBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to build layout params. Passing false and calling addView
        // afterwards means a null parent works unless attachToParent is true.
        View view = inflater.inflate(R.layout.activity_no_name, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityNoNameBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.btnBack;
            // findChildViewById searches the descendants of rootView, not rootView itself. It is
            // generic, so a view with this id but another class fails with ClassCastException at
            // this assignment rather than returning null.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.iv_no_data;
            ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
            if (ivNoData == null) {
                break missingId;
            }

            id = R.id.nodata;
            ConstraintLayout nodata = ViewBindings.findChildViewById(rootView, id);
            if (nodata == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.restore;
            TextView restore = ViewBindings.findChildViewById(rootView, id);
            if (restore == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameters, since several share a type
            // and a swap would still compile.
            return new ActivityNoNameBinding((ConstraintLayout) rootView, btnBack, ivNoData,
                    nodata, recyclerView, restore, toolbar, tvMsg);
        }
        // For example, if iv_no_data is absent, btnBack was already found but is dropped, id still
        // holds R.id.iv_no_data, and the message ends with id/iv_no_data.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
