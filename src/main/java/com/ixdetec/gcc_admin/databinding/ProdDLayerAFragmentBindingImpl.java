/*
 * Maps the prod_d_layer_a_fragment views into the fields of ProdDLayerAFragmentBinding and runs a
 * dirty-flag cycle with no bound expressions. Rebinding only clears the flag. The included toolbar
 * gets its own ToolbarEBinding when present.
 */
package com.ixdetec.gcc_admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdetec.gcc_admin.R;

public class ProdDLayerAFragmentBindingImpl extends ProdDLayerAFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The progress indicator and RecyclerView have ids but no expressions. They are placed
        // after the three tagged views, at slots 3 and 4.
        sViewsWithIds.put(R.id.progress_indicator_a, 3);
        sViewsWithIds.put(R.id.ranking_recyclerview, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.ixdetec.gcc_admin.databinding.ToolbarEBinding mboundView2;
    private long mDirtyFlags = -1L;

    public ProdDLayerAFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, toolbar layout at 1, included toolbar at 2, then the two id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProdDLayerAFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 0 means no observable fields. The three casts fill the base class's public
        // view fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The root LinearLayout is kept privately here. It is cleared of its mapping tag but not
        // exposed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The include at slot 2 is optional, and mboundView2 is null when it is missing.
        this.mboundView2 = bindings[2] != null ? com.ixdetec.gcc_admin.databinding.ToolbarEBinding.bind((android.view.View) bindings[2]) : null;
        this.toolbarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty bit. It just marks a rebind as pending.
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
        boolean variableSet = true;
            // No variables exist, so the arguments are ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, which makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
