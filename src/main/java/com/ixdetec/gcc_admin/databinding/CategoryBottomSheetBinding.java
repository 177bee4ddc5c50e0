/*
 * Binds the category_bottom_sheet layout: a coordinator holding a nested scroll sheet, an "all
 * categories" button, and two titled sections, each with its own LinearLayout and RecyclerView. It
 * exposes all nine views as public final fields and keeps a bindable CategoryBottomSheet variable.
 * That variable's setter is abstract, while the getter only returns the stored field. Every
 * inflate or bind path ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.category_bottom_sheet. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.ixdetec.gcc_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdetec.gcc_admin.R;
import com.ixdetec.gcc_admin.util.view.CategoryBottomSheet;

public abstract class CategoryBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button allCategoryTxt;

  @NonNull
  public final LinearLayout categoryALayout;

  @NonNull
  public final LinearLayout categoryBLayout;

  @NonNull
  public final RecyclerView categoryRecyclerviewA;

  @NonNull
  public final RecyclerView categoryRecyclerviewB;

  @NonNull
  public final TextView categoryTitleA;

  @NonNull
  public final TextView categoryTitleB;

  @NonNull
  public final NestedScrollView standardBottomSheet;

  @NonNull
  public final CoordinatorLayout standardBottomSheetLayout;

  /**
   * Written only by the subclass setter; null until one is assigned.
   */
  @Bindable
  protected CategoryBottomSheet mCategoryBottomSheetData;

  /**
   * The subclass supplies the views after mapping the layout; the A and B title, layout and list
   * fields form two parallel sections.
   */
  protected CategoryBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button allCategoryTxt, LinearLayout categoryALayout, LinearLayout categoryBLayout,
      RecyclerView categoryRecyclerviewA, RecyclerView categoryRecyclerviewB,
      TextView categoryTitleA, TextView categoryTitleB, NestedScrollView standardBottomSheet,
      CoordinatorLayout standardBottomSheetLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allCategoryTxt = allCategoryTxt;
    this.categoryALayout = categoryALayout;
    this.categoryBLayout = categoryBLayout;
    this.categoryRecyclerviewA = categoryRecyclerviewA;
    this.categoryRecyclerviewB = categoryRecyclerviewB;
    this.categoryTitleA = categoryTitleA;
    this.categoryTitleB = categoryTitleB;
    this.standardBottomSheet = standardBottomSheet;
    this.standardBottomSheetLayout = standardBottomSheetLayout;
  }

  public abstract void setCategoryBottomSheetData(@Nullable CategoryBottomSheet categoryBottomSheetData);

  @Nullable
  public CategoryBottomSheet getCategoryBottomSheetData() {
    return mCategoryBottomSheetData;
  }

  @NonNull
  public static CategoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root is used for layout params and attached to only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding that data binding creates for this layout id.
    return ViewDataBinding.<CategoryBottomSheetBinding>inflateInternal(inflater, R.layout.category_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the sheet is inflated detached and without parent layout params.
    return ViewDataBinding.<CategoryBottomSheetBinding>inflateInternal(inflater, R.layout.category_bottom_sheet, null, false, component);
  }

  public static CategoryBottomSheetBinding bind(@NonNull View view) {
    // The view must already be the root of an inflated category_bottom_sheet layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base class returning the binding registered for this layout id.
    return (CategoryBottomSheetBinding)bind(component, view, R.layout.category_bottom_sheet);
  }
}
