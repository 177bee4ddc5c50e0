/*
 * Holds typed references to the views of one prod_con_a_contesnts_list_adapter item: a card
 * holding a text view, two frame layouts, a button and an image. inflate builds the layout and
 * passes its root to bind. bind finds each child once and returns a holder, or throws a
 * NullPointerException naming the first missing id. The root must be a CardView; getRoot() returns
 * it, and it is also stored as mainLayout.
 */
package com.ixdetec.gcc_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdetec.gcc_admin.R;

public final class ProdConAContesntsListAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView categoryAndViews;

  @NonNull
  public final FrameLayout dLayerLayout;

  @NonNull
  public final FrameLayout dOpenLayout;

  @NonNull
  public final Button editContentsBtn;

  @NonNull
  public final ImageView imageView;

  /**
   * The same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final CardView mainLayout;

  private ProdConAContesntsListAdapterBinding(@NonNull CardView rootView,
      @NonNull TextView categoryAndViews, @NonNull FrameLayout dLayerLayout,
      @NonNull FrameLayout dOpenLayout, @NonNull Button editContentsBtn,
      @NonNull ImageView imageView, @NonNull CardView mainLayout) {
    this.rootView = rootView;
    this.categoryAndViews = categoryAndViews;
    this.dLayerLayout = dLayerLayout;
    this.dOpenLayout = dOpenLayout;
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
  public static ProdConAContesntsListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come from no parent and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdConAContesntsListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item root itself. Attaching is
    // done by hand so bind never receives the parent.
    View root = inflater.inflate(R.layout.prod_con_a_contesnts_list_adapter, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdConAContesntsListAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first failed lookup ends the block, so the exception names only that id, even when later
    // children are missing too.
    missingId: {
      id = R.id.category_and_views;
      TextView categoryAndViews = ViewBindings.findChildViewById(rootView, id);
      if (categoryAndViews == null) {
        break missingId;
      }

      id = R.id.dLayerLayout;
      FrameLayout dLayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dLayerLayout == null) {
        break missingId;
      }

      id = R.id.dOpenLayout;
      FrameLayout dOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (dOpenLayout == null) {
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

      // The cast means a root that is not a CardView fails with a ClassCastException, not with the
      // missing-view exception.
      CardView mainLayout = (CardView) rootView;

      return new ProdConAContesntsListAdapterBinding((CardView) rootView, categoryAndViews,
          dLayerLayout, dOpenLayout, editContentsBtn, imageView, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
