/*
 * Binds a bottom-sheet layout to one CategoryBottomSheet object, and its only data-driven effect
 * is to make the allCategoryTxt view forward clicks to that object's onClick. The constructor
 * finds every view once through mapBindings and the static id-to-slot table, then passes them by
 * slot to the parent constructor. Setting the data object sets a dirty bit and asks for a rebind.
 * executeBindings later reads and clears the dirty bits under the lock and reattaches the click
 * listener. One OnClickListenerImpl is cached in a field and pointed at the current data object on
 * each pass instead of being created again.
 */
package com.ixdetec.gcc_admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdetec.gcc_admin.BR;
import com.ixdetec.gcc_admin.R;

public class CategoryBottomSheetBindingImpl extends CategoryBottomSheetBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no child bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills. Slots 0 and 1 are not
     * listed here; the constructor reads them as the root CoordinatorLayout and allCategoryTxt.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match the cast at the same index in the private constructor. For
        // example, slot 2 must be the NestedScrollView, or the cast there throws
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.standard_bottom_sheet, 2);
        sViewsWithIds.put(R.id.category_a_layout, 3);
        sViewsWithIds.put(R.id.categoryTitleA, 4);
        sViewsWithIds.put(R.id.category_recyclerviewA, 5);
        sViewsWithIds.put(R.id.category_b_layout, 6);
        sViewsWithIds.put(R.id.categoryTitleB, 7);
        sViewsWithIds.put(R.id.category_recyclerviewB, 8);
    }
    /**
     * Null until the first pass that runs with non-null data. After that the same instance is
     * reused and only its target changes.
     */
    private OnClickListenerImpl mCategoryBottomSheetDataOnClickAndroidViewViewOnClickListener;

    public CategoryBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, which covers slots 0 through 8: the two tagged views plus the seven
        // ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CategoryBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has no cases. The argument order must follow the parent constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // Clears the tags that these two views carried for mapping, so no leftover tag values
        // remain on them.
        this.allCategoryTxt.setTag(null);
        this.standardBottomSheetLayout.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass, so the click listener is set even before any data
        // is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 1 (0x2) stands for a full invalidation and falls
                // inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that has not yet been written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only category_bottom_sheet_data is accepted; any other id returns false. A matching id
        // with an object of the wrong type throws ClassCastException at the cast.
        if (BR.category_bottom_sheet_data == variableId) {
            setCategoryBottomSheetData((com.ixdetec.gcc_admin.util.view.CategoryBottomSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryBottomSheetData(@Nullable com.ixdetec.gcc_admin.util.view.CategoryBottomSheet CategoryBottomSheetData) {
        // The field is stored before the dirty bit is set, so the pass that follows reads the new
        // object.
        this.mCategoryBottomSheetData = CategoryBottomSheetData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.category_bottom_sheet_data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable field is ever registered; the local field
        // count is 0.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits under the same lock that the setters use means that a
        // setter running during a pass sets a fresh bit for the next pass, and that bit is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdetec.gcc_admin.util.view.CategoryBottomSheet categoryBottomSheetData = mCategoryBottomSheetData;
        OnClickListenerImpl categoryBottomSheetDataOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers flag 0 (data set) and flag 1 (full invalidate). After
        // setCategoryBottomSheetData alone, dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the listener
        // is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                if (categoryBottomSheetData != null) {
                    // one listener instance is reused across rebinds
                    categoryBottomSheetDataOnClickAndroidViewViewOnClickListener = (((mCategoryBottomSheetDataOnClickAndroidViewViewOnClickListener == null) ? (mCategoryBottomSheetDataOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCategoryBottomSheetDataOnClickAndroidViewViewOnClickListener).setValue(categoryBottomSheetData));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.allCategoryTxt.setOnClickListener(categoryBottomSheetDataOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * All bits start set. The constructor's invalidateAll then replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categoryBottomSheetData
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The object that receives clicks; it is replaced on each rebind that has non-null data.
         */
        private com.ixdetec.gcc_admin.util.view.CategoryBottomSheet value;
        /**
         * Returns null for a null value, so the caller passes null to setOnClickListener.
         * Otherwise it returns this, which allows the one-line create-or-reuse expression.
         */
        public OnClickListenerImpl setValue(com.ixdetec.gcc_admin.util.view.CategoryBottomSheet value) {
            this.value = value;
            return value == null ? null : this ;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates the click, together with the clicked view, to the bound object's onClick.
            this.value.onClick(arg0); 
        }
    }
}
