/*
 * Maps the prod_con_c_fragment views into the fields declared by ProdConCFragmentBinding and keeps
 * the dirty-flag cycle running with no expressions to evaluate. A rebind does nothing but clear
 * the flag. The included toolbar is bound separately when present.
 */
package com.ixdetec.gcc_admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdetec.gcc_admin.R;

public class ProdConCFragmentBindingImpl extends ProdConCFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // photo_view has an id but no binding expression, so it takes slot 3, after the tagged
        // views at 0 to 2.
        sViewsWithIds.put(R.id.photo_view, 3);
    }
    @Nullable
    private final com.ixdetec.gcc_admin.databinding.ToolbarGBinding mboundView2;
    private long mDirtyFlags = -1L;

    public ProdConCFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root layout at 0, toolbar layout at 1, included toolbar at 2, PhotoView at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProdConCFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mainLayout.setTag(null);
        // The include at slot 2 may be absent, in which case mboundView2 stays null.
        this.mboundView2 = bindings[2] != null ? com.ixdetec.gcc_admin.databinding.ToolbarGBinding.bind((android.view.View) bindings[2]) : null;
        this.toolbarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. Setting it merely marks a rebind as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store, so the id and value are ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots, no field change is ever handled, and the method returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so the rebind consists only of clearing the pending flag that
        // hasPendingBindings reads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
