/*
 * Holds direct references to the views of the modal_bottom_sheet_content layout, so callers can
 * use them without searching by id. The inflate overloads create the layout and pass its root to
 * bind. bind looks up each required child once and builds the holder through the private
 * constructor. It throws a NullPointerException naming the first child it cannot find, and it
 * expects the root itself to be a CoordinatorLayout.
 */
package com.ixdetec.gcc_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdetec.gcc_admin.R;

public final class ModalBottomSheetContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView categoryRecyclerviewA;

  @NonNull
  public final RecyclerView categoryRecyclerviewB;

  @NonNull
  public final TextView categoryTitleA;

  @NonNull
  public final TextView categoryTitleB;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final NestedScrollView standardBottomSheet;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final CoordinatorLayout standardBottomSheetLayout;

  private ModalBottomSheetContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView categoryRecyclerviewA, @NonNull RecyclerView categoryRecyclerviewB,
      @NonNull TextView categoryTitleA, @NonNull TextView categoryTitleB,
      @NonNull LinearLayout secondLayout, @NonNull NestedScrollView standardBottomSheet,
      @NonNull CoordinatorLayout standardBottomSheetLayout) {
    this.rootView = rootView;
    this.categoryRecyclerviewA = categoryRecyclerviewA;
    this.categoryRecyclerviewB = categoryRecyclerviewB;
    this.categoryTitleA = categoryTitleA;
    this.categoryTitleB = categoryTitleB;
    this.secondLayout = secondLayout;
    this.standardBottomSheet = standardBottomSheet;
    this.standardBottomSheetLayout = standardBottomSheetLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching happens
    // separately below, so bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_content, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of the labelled block, so only
    // that id reaches the exception. A later missing child is reported only once the earlier ones
    // are present.
    missingId: {
      id = R.id.category_recyclerviewA;
      RecyclerView categoryRecyclerviewA = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerviewA == null) {
        break missingId;
      }

      id = R.id.category_recyclerviewB;
      RecyclerView categoryRecyclerviewB = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerviewB == null) {
        break missingId;
      }

      id = R.id.categoryTitleA;
      TextView categoryTitleA = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleA == null) {
        break missingId;
      }

      id = R.id.categoryTitleB;
      TextView categoryTitleB = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleB == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.standard_bottom_sheet;
      NestedScrollView standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      // The root is cast and not looked up, so a root of any other view type fails here with a
      // ClassCastException.
      CoordinatorLayout standardBottomSheetLayout = (CoordinatorLayout) rootView;

      return new ModalBottomSheetContentBinding((CoordinatorLayout) rootView, categoryRecyclerviewA,
          categoryRecyclerviewB, categoryTitleA, categoryTitleB, secondLayout, standardBottomSheet,
          standardBottomSheetLayout);
    }
    // getResourceName returns the full package:type/entry name, which is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
