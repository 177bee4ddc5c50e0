/*
 * Gives typed access to the prod_d_layer_a_fragment views: a linear progress indicator, a ranking
 * RecyclerView and a toolbar container. It declares no data variables. The inflate and bind
 * factories hand off to ViewDataBinding, which builds ProdDLayerAFragmentBindingImpl, and that
 * class fills these fields through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixdetec.gcc_admin.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class ProdDLayerAFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearProgressIndicator progressIndicatorA;

  @NonNull
  public final RecyclerView rankingRecyclerview;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * The subclass passes 0 for _localFieldCount because nothing observable is bound in this layout.
   */
  protected ProdDLayerAFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearProgressIndicator progressIndicatorA, RecyclerView rankingRecyclerview,
      LinearLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressIndicatorA = progressIndicatorA;
    this.rankingRecyclerview = rankingRecyclerview;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ProdDLayerAFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component. The four-argument overload it calls is
    // deprecated but still does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProdDLayerAFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.prod_d_layer_a_fragment under root. Attachment happens only when
    // attachToRoot is true.
    return ViewDataBinding.<ProdDLayerAFragmentBinding>inflateInternal(inflater, R.layout.prod_d_layer_a_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProdDLayerAFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProdDLayerAFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the layout with no parent, so the returned root must be added to a container by the
    // caller.
    return ViewDataBinding.<ProdDLayerAFragmentBinding>inflateInternal(inflater, R.layout.prod_d_layer_a_fragment, null, false, component);
  }

  public static ProdDLayerAFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProdDLayerAFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must be the root of prod_d_layer_a_fragment, since the base bind picks the
    // binding class by this layout id and the cast depends on it.
    return (ProdDLayerAFragmentBinding)bind(component, view, R.layout.prod_d_layer_a_fragment);
  }
}
