/*
 * Gives typed access to the views of the prod_con_b_fragment layout and holds its one data
 * variable, a ProdConB. The static inflate and bind factories all pass through ViewDataBinding,
 * which builds the concrete ProdConBFragmentBindingImpl for this layout. That subclass fills the
 * view fields through the protected constructor and implements setProdConBData. The public view
 * fields are final and set once, so a binding always points at the views it was built from.
 */
package com.ixdetec.gcc_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdetec.gcc_admin.R;
import com.ixdetec.gcc_admin.contents.ProdConB;

public abstract class ProdConBFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button contactBtnA;

  @NonNull
  public final Button contactBtnB;

  @NonNull
  public final Button contactBtnC;

  @NonNull
  public final Button contactBtnD;

  @NonNull
  public final CheckBox dLayer;

  @NonNull
  public final CheckBox dOpen;

  @NonNull
  public final Button editBtn;

  @NonNull
  public final RecyclerView imageRecyclerview;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * Backing field for the bound ProdConB. Only the subclass setter writes it, and the subclass
   * reads it on each rebind. Null until a value is set.
   */
  @Bindable
  protected ProdConB mProdConBData;

  protected ProdConBFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button contactBtnA, Button contactBtnB, Button contactBtnC, Button contactBtnD,
      CheckBox dLayer, CheckBox dOpen, Button editBtn, RecyclerView imageRecyclerview,
      LinearLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactBtnA = contactBtnA;
    this.contactBtnB = contactBtnB;
    this.contactBtnC = contactBtnC;
    this.contactBtnD = contactBtnD;
    this.dLayer = dLayer;
    this.dOpen = dOpen;
    this.editBtn = editBtn;
    this.imageRecyclerview = imageRecyclerview;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind, so the views
   * update on the next frame rather than at once.
   */
  public abstract void setProdConBData(@Nullable ProdConB prodConBData);

  @Nullable
  public ProdConB getProdConBData() {
    return mProdConBData;
  }

  @NonNull
  public static ProdConBFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProdConBFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.prod_con_b_fragment under root. When attachToRoot is false, root is used
    // only for layout parameters.
    return ViewDataBinding.<ProdConBFragmentBinding>inflateInternal(inflater, R.layout.prod_con_b_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProdConBFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProdConBFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ProdConBFragmentBinding>inflateInternal(inflater, R.layout.prod_con_b_fragment, null, false, component);
  }

  public static ProdConBFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProdConBFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a prod_con_b_fragment layout. The base bind looks up the
    // binding class by that layout id, and the cast relies on it.
    return (ProdConBFragmentBinding)bind(component, view, R.layout.prod_con_b_fragment);
  }
}
