/*
 * View binding for a dropdown popup item layout whose root is itself the only TextView, so getRoot
 * and dropdownItem return the same view; inflate builds the view and hands it to bind.
 */
package com.ixdetec.gcc_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixdetec.gcc_admin.R;

public final class ExposedDropdownPopupItemABinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dropdownItem;

  private ExposedDropdownPopupItemABinding(@NonNull TextView rootView,
      @NonNull TextView dropdownItem) {
    this.rootView = rootView;
    this.dropdownItem = dropdownItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExposedDropdownPopupItemABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposedDropdownPopupItemABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added by hand, so root stays the inflated
    // view. Passing attachToParent true with a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.exposed_dropdown_popup_item_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposedDropdownPopupItemABinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView dropdownItem = (TextView) rootView;

    return new ExposedDropdownPopupItemABinding((TextView) rootView, dropdownItem);
  }
}
