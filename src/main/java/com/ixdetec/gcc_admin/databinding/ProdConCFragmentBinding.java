/*
 * Gives typed access to the views of the prod_con_c_fragment layout: a main LinearLayout, a
 * PhotoView and a toolbar container. It declares no data variables. The static inflate and bind
 * factories hand off to ViewDataBinding, which creates ProdConCFragmentBindingImpl, and that class
 * fills the fields through the protected constructor.
 */
package com.ixdetec.gcc_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdetec.gcc_admin.R;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class ProdConCFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * _localFieldCount sets how many observable slots the binding tracks. The subclass passes 0
   * because nothing is observed.
   */
  protected ProdConCFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainLayout, PhotoView photoView, LinearLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.photoView = photoView;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ProdConCFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and forwards to the deprecated overload that takes a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProdConCFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.prod_con_c_fragment under root. root supplies layout parameters even when
    // attachToRoot is false.
    return ViewDataBinding.<ProdConCFragmentBinding>inflateInternal(inflater, R.layout.prod_con_c_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProdConCFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProdConCFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view's layout parameters come from the layout alone,
    // and the caller must attach the view.
    return ViewDataBinding.<ProdConCFragmentBinding>inflateInternal(inflater, R.layout.prod_con_c_fragment, null, false, component);
  }

  public static ProdConCFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProdConCFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a prod_con_c_fragment layout, because the base bind selects the
    // binding class by that layout id.
    return (ProdConCFragmentBinding)bind(component, view, R.layout.prod_con_c_fragment);
  }
}
