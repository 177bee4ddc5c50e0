/*
 * Declares the view fields and the ProdConA variable for the prod_con_a_fragment layout, leaving
 * setListData to a subclass that pushes changes into the views. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout, and bind goes through the library's bind with
 * the same layout id. The library therefore picks the concrete binding object; none is constructed
 * here. Overloads without a component parameter use DataBindingUtil.getDefaultComponent().
 */
package com.ixdetec.gcc_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdetec.gcc_admin.R;
import com.ixdetec.gcc_admin.contents.ProdConA;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ProdConAFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button category;

  @NonNull
  public final RecyclerView contentsRecyclerview;

  @NonNull
  public final LinearProgressIndicator progressIndicatorA;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final TextInputEditText searchText;

  @NonNull
  public final LinearLayout toolbarLayout;

  @Bindable
  protected ProdConA mListData;

  /**
   * _localFieldCount is the number of observable fields the subclass registers. The view arguments
   * are already located by the subclass and are only stored here.
   */
  protected ProdConAFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button category, RecyclerView contentsRecyclerview,
      LinearProgressIndicator progressIndicatorA, Button searchBtn, TextInputEditText searchText,
      LinearLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.contentsRecyclerview = contentsRecyclerview;
    this.progressIndicatorA = progressIndicatorA;
    this.searchBtn = searchBtn;
    this.searchText = searchText;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setListData(@Nullable ProdConA listData);

  @Nullable
  public ProdConA getListData() {
    return mListData;
  }

  @NonNull
  public static ProdConAFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProdConAFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated. root and attachToRoot behave as in
    // LayoutInflater.
    return ViewDataBinding.<ProdConAFragmentBinding>inflateInternal(inflater, R.layout.prod_con_a_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProdConAFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProdConAFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the returned tree is not attached to
    // anything.
    return ViewDataBinding.<ProdConAFragmentBinding>inflateInternal(inflater, R.layout.prod_con_a_fragment, null, false, component);
  }

  public static ProdConAFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProdConAFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast narrows
    // the result to this type.
    return (ProdConAFragmentBinding)bind(component, view, R.layout.prod_con_a_fragment);
  }
}
