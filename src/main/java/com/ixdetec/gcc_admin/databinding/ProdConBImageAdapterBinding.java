/*
 * Finds and holds the views of the prod_con_b_image_adapter layout, a LinearLayout root holding an
 * ImageView, by plain view binding without data variables.
 */
package com.ixdetec.gcc_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdetec.gcc_admin.R;

public final class ProdConBImageAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout mainLayout;

  private ProdConBImageAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProdConBImageAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdConBImageAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the view by hand. With attachToParent true, parent
    // must therefore be non-null.
    View root = inflater.inflate(R.layout.prod_con_b_image_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdConBImageAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labeled block through break carries the failing id in id to the error below.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root LinearLayout itself is exposed as mainLayout, so rootView and mainLayout are the
      // same object.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new ProdConBImageAdapterBinding((LinearLayout) rootView, imageView, mainLayout);
    }
    // A missing view is reported by its resource name, for example "package:id/image_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
