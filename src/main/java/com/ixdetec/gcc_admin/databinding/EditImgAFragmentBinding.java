/*
 * Declares typed references to the views of the edit_img_a_fragment layout and a bindable EditImgA
 * variable, plus static factories that inflate or bind that layout. The subclass locates the views
 * and passes them to the constructor, which stores each one in a final field. The overloads
 * without a component fill in DataBindingUtil's default component and call the deprecated
 * overloads.
 */
package com.ixdetec.gcc_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdetec.gcc_admin.R;
import com.ixdetec.gcc_admin.edit.EditImgA;

/**
 * Abstract so that the subclass can supply setImageEditData and the rebinding logic.
 */
public abstract class EditImgAFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout control;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button leftRotateBtn;

  @NonNull
  public final LinearLayout leftRotateLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * The last value passed to setImageEditData; null until one is set.
   */
  @Bindable
  protected EditImgA mImageEditData;

  /**
   * The view order here must match the order in which the subclass passes them.
   */
  protected EditImgAFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout control, ImageView imageView, Button leftRotateBtn,
      LinearLayout leftRotateLayout, LinearLayout mainLayout, LinearLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.control = control;
    this.imageView = imageView;
    this.leftRotateBtn = leftRotateBtn;
    this.leftRotateLayout = leftRotateLayout;
    this.mainLayout = mainLayout;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Implementations store the value and schedule a rebind, which updates the rotate button's click
   * handling.
   */
  public abstract void setImageEditData(@Nullable EditImgA imageEditData);

  @Nullable
  public EditImgA getImageEditData() {
    // May be null if nothing has been set.
    return mImageEditData;
  }

  @NonNull
  public static EditImgAFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditImgAFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates edit_img_a_fragment; attachToRoot controls whether the result is added to root.
    return ViewDataBinding.<EditImgAFragmentBinding>inflateInternal(inflater, R.layout.edit_img_a_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EditImgAFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditImgAFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach; the caller places the root view.
    return ViewDataBinding.<EditImgAFragmentBinding>inflateInternal(inflater, R.layout.edit_img_a_fragment, null, false, component);
  }

  @NonNull
  public static EditImgAFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditImgAFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for the view to this type.
    return (EditImgAFragmentBinding)bind(component, view, R.layout.edit_img_a_fragment);
  }
}
