package com.ixdetec.gcc_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixdetec.gcc_admin.R;

/**
 * Binds the toolbar_e layout, a merge whose views sit in the toolbar FrameLayout of a screen.
 * Its root is whichever view was handed to bind, not a view created from the layout.
 */
public final class ToolbarEBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ToolbarEBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarEBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a merge, so its views are attached to parent and parent becomes the root.
    inflater.inflate(R.layout.toolbar_e, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarEBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ToolbarEBinding(rootView);
  }
}
