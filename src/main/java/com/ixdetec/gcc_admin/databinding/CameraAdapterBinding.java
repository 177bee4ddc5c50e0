/*
 * Holds direct references to the views of the camera_adapter layout: a root FrameLayout plus two
 * ImageViews. inflate loads the layout and hands it to bind, which looks up each required child by
 * id. If a child is missing, bind stops and throws a NullPointerException that names the missing
 * resource.
 */
package com.ixdetec.gcc_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdetec.gcc_admin.R;

public final class CameraAdapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, because this layout's root view carries its own id.
   */
  @NonNull
  public final FrameLayout adapterLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView xBtn;

  private CameraAdapterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adapterLayout,
      @NonNull ImageView imageView, @NonNull ImageView xBtn) {
    this.rootView = rootView;
    this.adapterLayout = adapterLayout;
    this.imageView = imageView;
    this.xBtn = xBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false still applies the parent's layout params;
    // attaching happens separately. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.camera_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id holding the missing view's id, which the
    // error message then names.
    missingId: {
      // The root is cast, not searched for, so rootView must be a FrameLayout or a
      // ClassCastException is thrown.
      FrameLayout adapterLayout = (FrameLayout) rootView;

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.x_btn;
      ImageView xBtn = ViewBindings.findChildViewById(rootView, id);
      if (xBtn == null) {
        break missingId;
      }

      return new CameraAdapterBinding((FrameLayout) rootView, adapterLayout, imageView, xBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
