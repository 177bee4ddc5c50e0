package com.ixdetec.gcc_admin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the toolbar_f layout, a merge whose views sit in the toolbar FrameLayout of a screen.
 * Its root is the view handed to bind.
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
  public static ToolbarFBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ToolbarFBinding(rootView);
  }
}
