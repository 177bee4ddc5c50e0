/*
 * Finds and holds the views of one prod_d_layer_a_contents_list_adapter item: a CardView root with
 * a text view, an edit button and an image. bind checks each required child in turn and fails on
 * the first missing one. The inflate overloads always create the view unattached and then add it
 * to the parent if asked.
 */
package com.ixdetec.gcc_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdetec.gcc_admin.R;

public final class ProdDLayerAContentsListAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView categoryAndViews;

  @NonNull
  public final Button editContentsBtn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView mainLayout;

  private ProdDLayerAContentsListAdapterBinding(@NonNull CardView rootView,
      @NonNull TextView categoryAndViews, @NonNull Button editContentsBtn,
      @NonNull ImageView imageView, @NonNull CardView mainLayout) {
    this.rootView = rootView;
    this.categoryAndViews = categoryAndViews;
    this.editContentsBtn = editContentsBtn;
    this.imageView = imageView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProdDLayerAContentsListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdDLayerAContentsListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the item root itself rather than the
    // parent. The parent is still used for layout parameters.
    View root = inflater.inflate(R.layout.prod_d_layer_a_contents_list_adapter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdDLayerAContentsListAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id to id before searching. After a break, id therefore names the
    // first missing view, checked in the order category_and_views, edit_contents_btn, image_view.
    missingId: {
      id = R.id.category_and_views;
      TextView categoryAndViews = ViewBindings.findChildViewById(rootView, id);
      if (categoryAndViews == null) {
        break missingId;
      }

      id = R.id.edit_contents_btn;
      Button editContentsBtn = ViewBindings.findChildViewById(rootView, id);
      if (editContentsBtn == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The CardView root is also exposed as mainLayout, so rootView and mainLayout are the same
      // object.
      CardView mainLayout = (CardView) rootView;

      return new ProdDLayerAContentsListAdapterBinding((CardView) rootView, categoryAndViews,
          editContentsBtn, imageView, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException names the absent id, so a layout that lacks one of these three views
    // fails here rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
