/*
 * Declares typed references to the views of the edit_cmra_a_fragment layout and a bindable
 * EditCmraA variable, plus static factories that inflate or bind that layout. All view fields are
 * final and are filled once by the constructor from the views that the subclass locates. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one explicitly.
 */
package com.ixdetec.gcc_admin.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdetec.gcc_admin.R;
import com.ixdetec.gcc_admin.edit.EditCmraA;

/**
 * Abstract so that the subclass can supply the variable setter and the rebinding logic while
 * callers see only this type.
 */
public abstract class EditCmraAFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button albumBtn;

  @NonNull
  public final LinearLayout albumBtnLayout;

  @NonNull
  public final Button captureBtn;

  @NonNull
  public final LinearLayout captureBtnLayout;

  @NonNull
  public final FrameLayout control;

  @NonNull
  public final RecyclerView imageRecyclerview;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final LinearLayout nextBtnLayout;

  @NonNull
  public final TextView pictureCount;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * Holds the last value passed to setCameraData; null until one is set.
   */
  @Bindable
  protected EditCmraA mCameraData;

  /**
   * Views arrive in a fixed order that the subclass must match. _localFieldCount tells the base
   * class how many observable slots to reserve.
   */
  protected EditCmraAFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button albumBtn, LinearLayout albumBtnLayout, Button captureBtn,
      LinearLayout captureBtnLayout, FrameLayout control, RecyclerView imageRecyclerview,
      LinearLayout mainLayout, Button nextBtn, LinearLayout nextBtnLayout, TextView pictureCount,
      TextureView textureView, LinearLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumBtn = albumBtn;
    this.albumBtnLayout = albumBtnLayout;
    this.captureBtn = captureBtn;
    this.captureBtnLayout = captureBtnLayout;
    this.control = control;
    this.imageRecyclerview = imageRecyclerview;
    this.mainLayout = mainLayout;
    this.nextBtn = nextBtn;
    this.nextBtnLayout = nextBtnLayout;
    this.pictureCount = pictureCount;
    this.textureView = textureView;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind, so the views update on a
   * later pass and not during this call.
   */
  public abstract void setCameraData(@Nullable EditCmraA cameraData);

  @Nullable
  public EditCmraA getCameraData() {
    // Returns whatever was last set, which may be null.
    return mCameraData;
  }

  @NonNull
  public static EditCmraAFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditCmraAFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates edit_cmra_a_fragment through the binding machinery. attachToRoot decides whether
    // the new view is added to root.
    return ViewDataBinding.<EditCmraAFragmentBinding>inflateInternal(inflater, R.layout.edit_cmra_a_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EditCmraAFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditCmraAFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view somewhere
    // itself.
    return ViewDataBinding.<EditCmraAFragmentBinding>inflateInternal(inflater, R.layout.edit_cmra_a_fragment, null, false, component);
  }

  @NonNull
  public static EditCmraAFragmentBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditCmraAFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view of this layout and casts it to this
    // type.
    return (EditCmraAFragmentBinding)bind(component, view, R.layout.edit_cmra_a_fragment);
  }
}
