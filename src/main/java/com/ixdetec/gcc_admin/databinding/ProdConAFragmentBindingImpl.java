/*
 * Connects a ProdConA object to the prod_con_a_fragment views. The category button shows the name
 * of the selected TypeData. The category and search buttons share one click listener that passes
 * clicks to ProdConA.onClick, and the search field uses the editor-action listener ProdConA
 * supplies. setListData, invalidateAll and the LiveData callback in onFieldChange only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock and
 * re-reads just the values whose masks they touch.
 */
package com.ixdetec.gcc_admin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdetec.gcc_admin.BR;
import com.ixdetec.gcc_admin.R;
import com.ixdetec.gcc_admin.contents.ProdConA;

public class ProdConAFragmentBindingImpl extends ProdConAFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no expression get slots 6 and 7 of the eight-slot bindings
        // array.
        sViewsWithIds.put(R.id.progress_indicator_a, 6);
        sViewsWithIds.put(R.id.contents_recyclerview, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Nullable because slot 5 may be empty, in which case no toolbar binding is made.
     */
    @Nullable
    private final com.ixdetec.gcc_admin.databinding.ToolbarCBinding mboundView1;
    // listeners
    private OnClickListenerImpl mListDataOnClickAndroidViewViewOnClickListener;

    public ProdConAFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProdConAFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the selectedTypeData LiveData, registered as id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[6]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.category.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Binds the view in slot 5 with its own ToolbarCBinding. The LinearLayout in slot 1 is
        // kept separately as toolbarLayout.
        this.mboundView1 = (bindings[5] != null) ? com.ixdetec.gcc_admin.databinding.ToolbarCBinding.bind((android.view.View) bindings[5]) : null;
        this.searchBtn.setTag(null);
        this.searchText.setTag(null);
        this.toolbarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks 0x7 and 0x6, so the first pass sets the category text
                // and every listener.
                mDirtyFlags = 0x4L;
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
        // Returns false for any variable id other than BR.list_data.
        if (BR.list_data == variableId) {
            setListData((ProdConA) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListData(@Nullable ProdConA ListData) {
        this.mListData = ListData;
        synchronized(this) {
            // Bit 0x2 lies in both 0x7 and 0x6, so a new ProdConA re-reads the listeners, the
            // LiveData and the category text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.list_data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeListDataSelectedTypeData((androidx.lifecycle.LiveData<com.ixdetec.gcc_admin.util.data.TypeData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListDataSelectedTypeData(androidx.lifecycle.LiveData<com.ixdetec.gcc_admin.util.data.TypeData> ListDataSelectedTypeData, int fieldId) {
        // Field id 0 marks the bit, and returning true makes the library request a rebind. Other
        // ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies in 0x7 but not in 0x6. When selectedTypeData emits, only the
                    // category text is rewritten and the listeners are left as they are.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the setters' lock keeps a change that arrives mid-pass for
        // the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String typeDataTypeNm = null;
        com.ixdetec.gcc_admin.contents.ProdConA listData = mListData;
        com.ixdetec.gcc_admin.util.data.TypeData typeData = null;
        android.widget.TextView.OnEditorActionListener listDataGetEditorActionListener = null;
        androidx.lifecycle.LiveData<com.ixdetec.gcc_admin.util.data.TypeData> listDataSelectedTypeData = null;
        com.ixdetec.gcc_admin.databinding.ProdConAFragmentBindingImpl.OnClickListenerImpl listDataOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                    // Runs only for 0x2 or 0x4, since neither listener depends on the LiveData
                    // value.
                    if (listData != null) {
                        // read listData::onClick
                        listDataOnClickAndroidViewViewOnClickListener = (((mListDataOnClickAndroidViewViewOnClickListener == null) ? (mListDataOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListDataOnClickAndroidViewViewOnClickListener).setValue(listData));

                        // read listData.getEditorActionListener()
                        listDataGetEditorActionListener = listData.getEditorActionListener();
                    }
            }

                // This read sits outside the 0x6 check, so it runs for any bit in 0x7. That is
                // what lets a LiveData change alone (0x1) refresh the text.
                if (listData != null) {
                    // read listData.selectedTypeData
                    listDataSelectedTypeData = listData.getSelectedTypeData();
                }
                // Registering on every pass keeps field 0 tied to the current ProdConA's LiveData.
                // onFieldChange routes that field to onChangeListDataSelectedTypeData.
                updateLiveDataRegistration(0, listDataSelectedTypeData);


                if (listDataSelectedTypeData != null) {
                    // read listData.selectedTypeData.getValue()
                    typeData = listDataSelectedTypeData.getValue();
                }


                // A null ProdConA, LiveData or value leaves typeDataTypeNm null, and that null
                // becomes the category button's text.
                if (typeData != null) {
                    // read typeData.typeNm
                    typeDataTypeNm = typeData.getTypeNm();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.category, typeDataTypeNm);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // One stub serves both buttons, so ProdConA.onClick receives the clicked view from
            // either. With no ProdConA, both listeners are removed.
            this.category.setOnClickListener(listDataOnClickAndroidViewViewOnClickListener);
            this.searchBtn.setOnClickListener(listDataOnClickAndroidViewViewOnClickListener);
            // Passed on exactly as ProdConA returns it, with no stub. A null from
            // getEditorActionListener clears the field's listener.
            this.searchText.setOnEditorActionListener(listDataGetEditorActionListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ProdConA value;
        /**
         * Returns null for a null ProdConA, so the setters above receive no listener in that case.
         */
        public OnClickListenerImpl setValue(ProdConA value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listData.selectedTypeData
        flag 1 (0x2L): listData
        flag 2 (0x4L): null
    flag mapping end*/
}
