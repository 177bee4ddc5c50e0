/*
 * Binds the activity_main layout and exposes its four views with ids as final fields, plus a
 * bindable MainActivity variable. The static inflate and bind methods all end in ViewDataBinding's
 * inflateInternal or bind for R.layout.activity_main, and that call returns the concrete binding
 * object. The overloads without a component argument pass DataBindingUtil's default component.
 * setMain is left to the concrete subclass, while getMain just reads the protected field that
 * subclass writes.
 */
package com.ixdetec.gcc_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixdetec.gcc_admin.R;
import com.ixdetec.gcc_admin.main.MainActivity;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final FragmentContainerView navHostFragmentContentMain;

  @NonNull
  public final CircularProgressIndicator progressIndicatorA;

  @NonNull
  public final FrameLayout progressIndicatorALayout;

  /**
   * Written by the subclass's setMain and read back by getMain; stays null until set.
   */
  @Bindable
  protected MainActivity mMain;

  /**
   * The view references come from the subclass after the layout's views are mapped, and
   * _localFieldCount is the number of observed fields the base class tracks.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainLayout, FragmentContainerView navHostFragmentContentMain,
      CircularProgressIndicator progressIndicatorA, FrameLayout progressIndicatorALayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.navHostFragmentContentMain = navHostFragmentContentMain;
    this.progressIndicatorA = progressIndicatorA;
    this.progressIndicatorALayout = progressIndicatorALayout;
  }

  public abstract void setMain(@Nullable MainActivity main);

  @Nullable
  public MainActivity getMain() {
    return mMain;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument may be null; the layout is inflated into root and attached only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated detached, with no parent layout params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_main layout; the cast assumes the base
    // class returns this type for that layout id.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
