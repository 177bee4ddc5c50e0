package com.ixdetec.gcc_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixdetec.gcc_admin.R;

/**
 * Binds the toolbar_f layout, a merge whose views sit in the toolbar FrameLayout of a screen.
 * Its root is whichever view was handed to bind, not a view created from the layout.
 */
public final class ToolbarFBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ToolbarFBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarFBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a merge, so its views are attached to parent and parent becomes the root.
    inflater.inflate(R.layout.toolbar_f, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarFBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ToolbarFBinding(rootView);
  }
}
