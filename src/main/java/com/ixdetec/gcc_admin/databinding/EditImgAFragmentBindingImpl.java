/*
 * Binds the image-edit layout to one EditImgA object, and its only data-driven effect is to make
 * leftRotateBtn forward clicks to that object's onClick. The constructor locates views through
 * mapBindings and the static slot table, and binds the included toolbar at slot 3 to a
 * ToolbarFBinding. The setter sets a dirty bit and asks for a rebind. executeBindings reads and
 * clears the bits under the lock, then reattaches a single cached OnClickListenerImpl, or none
 * when the data is null.
 */
package com.ixdetec.gcc_admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdetec.gcc_admin.BR;
import com.ixdetec.gcc_admin.R;

public class EditImgAFragmentBindingImpl extends EditImgAFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 come from ids. Slots 0 to 3 are the main layout, the toolbar layout,
        // leftRotateBtn and the included toolbar's root, which are read by index in the
        // constructor.
        sViewsWithIds.put(R.id.control, 4);
        sViewsWithIds.put(R.id.image_view, 5);
        sViewsWithIds.put(R.id.left_rotate_layout, 6);
    }
    // views
    @Nullable
    private final com.ixdetec.gcc_admin.databinding.ToolbarFBinding mboundView1;
    /**
     * Created on the first pass that has non-null data, then reused with its target replaced.
     */
    private OnClickListenerImpl mImageEditDataOnClickAndroidViewViewOnClickListener;

    public EditImgAFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover indexes 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EditImgAFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.leftRotateBtn.setTag(null);
        this.mainLayout.setTag(null);
        // The child binding stays null when slot 3 was not found.
        this.mboundView1 = (bindings[3] != null) ? com.ixdetec.gcc_admin.databinding.ToolbarFBinding.bind((View) bindings[3]) : null;
        this.toolbarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate flag inside the 0x3 mask, so the first pass sets the
                // click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only image_edit_data is accepted; any other id returns false.
        if (BR.image_edit_data == variableId) {
            setImageEditData((com.ixdetec.gcc_admin.edit.EditImgA) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageEditData(@Nullable com.ixdetec.gcc_admin.edit.EditImgA ImageEditData) {
        this.mImageEditData = ImageEditData;
        synchronized(this) {
            // Flag 0 marks a new EditImgA.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.image_edit_data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no observable fields are registered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits under the same lock keeps a concurrent setter's bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl androidViewViewOnClickListener = null;
        com.ixdetec.gcc_admin.edit.EditImgA imageEditData = mImageEditData;

        // 0x3 covers a new data object (0x1) and full invalidation (0x2). Either one reattaches
        // the listener.
        if ((dirtyFlags & 0x3L) != 0) {

                if (imageEditData != null) {
                    // one listener instance is reused across rebinds
                    androidViewViewOnClickListener = (((mImageEditDataOnClickAndroidViewViewOnClickListener == null) ? (mImageEditDataOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mImageEditDataOnClickAndroidViewViewOnClickListener).setValue(imageEditData));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.leftRotateBtn.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageEditData
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdetec.gcc_admin.edit.EditImgA value;
        /**
         * Returns null for null, so that null goes to setOnClickListener; otherwise returns this
         * for the inline create-or-reuse expression.
         */
        public OnClickListenerImpl setValue(com.ixdetec.gcc_admin.edit.EditImgA value) {
            this.value = value;
            return value == null ? null : this ;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates the click, together with the clicked view, to the bound EditImgA.
            this.value.onClick(arg0); 
        }
    }
}
