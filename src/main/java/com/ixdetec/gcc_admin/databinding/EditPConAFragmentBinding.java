/*
 * Declares typed references to the views of the edit_p_con_a_fragment layout, which include text
 * inputs, two auto-complete fields, two check boxes and an image list, plus two bindable variables
 * of types EditPConA and EditPConAInputSaveData. Each view is stored once in a final field by the
 * constructor. The static inflate and bind overloads either take a component or fill in
 * DataBindingUtil's default one, and all of them resolve to the same layout id.
 */
package com.ixdetec.gcc_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdetec.gcc_admin.R;
import com.ixdetec.gcc_admin.edit.EditPConA;
import com.ixdetec.gcc_admin.edit.data.EditPConAInputSaveData;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract so that a subclass can supply both variable setters and the rebinding logic.
 */
public abstract class EditPConAFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button addPictureBtn;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * categoryA and categoryB are MaterialAutoCompleteTextView fields, so they accept typed text as
   * well as a chosen suggestion.
   */
  @NonNull
  public final MaterialAutoCompleteTextView categoryA;

  @NonNull
  public final MaterialAutoCompleteTextView categoryB;

  @NonNull
  public final TextInputEditText contents;

  /**
   * dLayer and dOpen are plain CheckBox references; this type only exposes them and attaches no
   * listeners.
   */
  @NonNull
  public final CheckBox dLayer;

  @NonNull
  public final CheckBox dOpen;

  @NonNull
  public final RecyclerView imageRecyclerview;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView pictureCount;

  @NonNull
  public final TextInputEditText tags;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * Holds the last value passed to setContentsData; null until one is set.
   */
  @Bindable
  protected EditPConA mContentsData;

  /**
   * A second, separate bindable variable that is set independently of mContentsData. Either one
   * may be null while the other is set.
   */
  @Bindable
  protected EditPConAInputSaveData mContentsInputData;

  /**
   * The subclass must pass the views in exactly this order, and each is stored in the final field
   * of the same name.
   */
  protected EditPConAFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addPictureBtn, LinearLayout bottomLayout, MaterialAutoCompleteTextView categoryA,
      MaterialAutoCompleteTextView categoryB, TextInputEditText contents, CheckBox dLayer,
      CheckBox dOpen, RecyclerView imageRecyclerview, LinearLayout mainLayout,
      TextView pictureCount, TextInputEditText tags, LinearLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPictureBtn = addPictureBtn;
    this.bottomLayout = bottomLayout;
    this.categoryA = categoryA;
    this.categoryB = categoryB;
    this.contents = contents;
    this.dLayer = dLayer;
    this.dOpen = dOpen;
    this.imageRecyclerview = imageRecyclerview;
    this.mainLayout = mainLayout;
    this.pictureCount = pictureCount;
    this.tags = tags;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Implementations are expected to store the value and schedule a rebind, not to update views
   * directly.
   */
  public abstract void setContentsData(@Nullable EditPConA contentsData);

  @Nullable
  public EditPConA getContentsData() {
    // Returns the stored value, which may be null.
    return mContentsData;
  }

  /**
   * Set apart from setContentsData, so a caller that needs both must call both.
   */
  public abstract void setContentsInputData(@Nullable EditPConAInputSaveData contentsInputData);

  @Nullable
  public EditPConAInputSaveData getContentsInputData() {
    return mContentsInputData;
  }

  @NonNull
  public static EditPConAFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditPConAFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates edit_p_con_a_fragment; attachToRoot controls whether the view is added to root.
    return ViewDataBinding.<EditPConAFragmentBinding>inflateInternal(inflater, R.layout.edit_p_con_a_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EditPConAFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditPConAFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view.
    return ViewDataBinding.<EditPConAFragmentBinding>inflateInternal(inflater, R.layout.edit_p_con_a_fragment, null, false, component);
  }

  @NonNull
  public static EditPConAFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditPConAFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for the view to this type.
    return (EditPConAFragmentBinding)bind(component, view, R.layout.edit_p_con_a_fragment);
  }
}
