/*
 * Turns the fragment_cloud layout into an object whose final public fields hold its four required
 * child views, so callers skip repeated id lookups. Both inflate overloads end in bind, and bind
 * is the only place the private constructor is called. It either returns an object with every
 * field set or throws, naming the first view it could not find.
 */
package com.zenvevia.cloud.contact.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvevia.cloud.contact.recovery.R;

public final class FragmentCloudBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ConstraintLayout nodata;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMsg;

  private FragmentCloudBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivNoData,
      @NonNull ConstraintLayout nodata, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.nodata = nodata;
    this.recyclerView = recyclerView;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * There is no parent here, so the root gets no LayoutParams from a container and is not attached
   * anywhere. The caller has to add getRoot() to a view tree itself.
   */
  @NonNull
  public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left off here, because inflate would otherwise return the parent
    // instead of the layout root. The parent, when given, only supplies LayoutParams, and the next
    // line attaches the root when that is asked for.
    View root = inflater.inflate(R.layout.fragment_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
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

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout. Any other root type
      // throws ClassCastException here, even after all four children were found.
      return new FragmentCloudBinding((FrameLayout) rootView, ivNoData, nodata, recyclerView,
          tvMsg);
    }
    // Example: if iv_no_data is found but nodata is not, id still holds R.id.nodata at the break,
    // so the message names nodata in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
