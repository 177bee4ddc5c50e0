/*
 * Inflates a toolbar layout directly into a given parent and then looks up its one required child,
 * a LinearLayout, so callers get typed access to it. inflate needs a non-null parent. bind throws
 * when the child id is not found under the root it is given.
 */
package com.ixdetec.gcc_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdetec.gcc_admin.R;

public final class ToolbarTitleWithBackBtnBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout toolbarTitle;

  private ToolbarTitleWithBackBtnBinding(@NonNull View rootView,
      @NonNull LinearLayout toolbarTitle) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTitleWithBackBtnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is attached to the parent rather than returned as its own root, so there is
    // nothing to inflate into without a parent; null is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.toolbar_title_with_back_btn, parent);
    // The parent itself becomes the binding's root, because the inflated views now sit inside it.
    return bind(parent);
  }

  @NonNull
  public static ToolbarTitleWithBackBtnBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing child breaks out to the error path below, while a found child
    // returns from inside the block.
    missingId: {
      id = R.id.toolbarTitle;
      LinearLayout toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarTitleWithBackBtnBinding((View) rootView, toolbarTitle);
    }
    // Turns the numeric id into its resource name, so the exception names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
