/*
 * Connects a ProdConB and the LiveData it exposes to the fragment's views: two check boxes, three
 * text views and a shared click listener. Setting the variable, a LiveData change or invalidateAll
 * each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the lock, reads the model once and pushes values to the views. Bit 0x1 means the
 * LiveData value changed, 0x2 means the ProdConB variable was replaced, and 0x4 means everything
 * must be rebound. Click listeners are rewired only for 0x2 or 0x4.
 */
package com.ixdetec.gcc_admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdetec.gcc_admin.BR;
import com.ixdetec.gcc_admin.R;

public class ProdConBFragmentBindingImpl extends ProdConBFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, each mapped to its slot in the bindings
        // array. For example, contact_btn_a goes to slot 10, which the constructor then casts to
        // contactBtnA.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact_btn_c, 9);
        sViewsWithIds.put(R.id.contact_btn_a, 10);
        sViewsWithIds.put(R.id.image_recyclerview, 11);
        sViewsWithIds.put(R.id.contact_btn_d, 12);
        sViewsWithIds.put(R.id.contact_btn_b, 13);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    @Nullable
    private final com.ixdetec.gcc_admin.databinding.ToolbarEBinding toolbarBinding;
    @NonNull
    private final android.widget.TextView codeTextView;
    @NonNull
    private final android.widget.TextView contentTextView;
    @NonNull
    private final android.widget.TextView tagTextView;
    /**
     * Reused across rebinds and pointed at the current ProdConB, so replacing the data does not
     * allocate a new listener.
     */
    @Nullable
    private OnClickListenerImpl clickListener;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ProdConBFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 14 slots: tagged views at 0 to 8
        // and the id-only views from sViewsWithIds at 9 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ProdConBFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, used for the LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[12]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            );
        // These tags only served mapBindings while it located the views, so they are cleared once
        // the views are captured.
        this.dLayer.setTag(null);
        this.dOpen.setTag(null);
        this.editBtn.setTag(null);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        // The included toolbar at slot 8 may be missing, so toolbarBinding stays null in that
        // case.
        this.toolbarBinding = bindings[8] != null ? com.ixdetec.gcc_admin.databinding.ToolbarEBinding.bind((android.view.View) bindings[8]) : null;
        this.codeTextView = (android.widget.TextView) bindings[5];
        this.codeTextView.setTag(null);
        this.contentTextView = (android.widget.TextView) bindings[6];
        this.contentTextView.setTag(null);
        this.tagTextView = (android.widget.TextView) bindings[7];
        this.tagTextView.setTag(null);
        this.toolbarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. Bit 0x4 sits inside both the 0x7 and 0x6
                // masks, so every view and listener is rebound.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the prod_con_b_data id is accepted. Any other id returns false, which tells the
        // caller that this binding has no such variable.
        if (BR.prod_con_b_data == variableId) {
            setProdConBData((com.ixdetec.gcc_admin.contents.ProdConB) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProdConBData(@Nullable com.ixdetec.gcc_admin.contents.ProdConB ProdConBData) {
        this.mProdConBData = ProdConBData;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings recompute both the view values and the click
            // listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.prod_con_b_data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the ProdConB's LiveData, registered by updateLiveDataRegistration(0, ...).
            case 0 :
                return onChangeProdConBDataMProdConADataB((androidx.lifecycle.LiveData<com.ixdetec.gcc_admin.contents.data.ProdConADataB>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProdConBDataMProdConADataB(androidx.lifecycle.LiveData<com.ixdetec.gcc_admin.contents.data.ProdConADataB> ProdConBDataMProdConADataB, int fieldId) {
        // Only a whole-object change (field id 0) marks the views dirty. Returning true tells the
        // framework to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives during the
        // rebind sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdetec.gcc_admin.contents.ProdConB prodConBData = mProdConBData;
        java.lang.String prodConBDataMProdConADataBIndxCode = null;
        boolean prodConBDataMProdConADataBdLayer = false;
        boolean prodConBDataMProdConADataBdOpen = false;
        java.lang.String prodConBDataMProdConADataBtagA = null;
        java.lang.String prodConBDataMProdConADataBcont = null;
        androidx.lifecycle.LiveData<com.ixdetec.gcc_admin.contents.data.ProdConADataB> prodConBDataMProdConADataB = null;
        com.ixdetec.gcc_admin.contents.data.ProdConADataB prodConBDataMProdConADataBValue = null;
        android.view.View.OnClickListener prodConBDataClickListener = null;
        int prodConBDataMProdConADataBIndx = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // The listener is rebuilt only when the variable changed or on a full invalidate. With
            // null data it stays null, so the setOnClickListener calls below clear any old
            // listener.
            if ((dirtyFlags & 0x6L) != 0 && prodConBData != null) {
                    // read prodConBData.onClick(android.view.View)
                    prodConBDataClickListener = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).setValue(prodConBData));
            }

            if (prodConBData != null) {
                // read prodConBData.mProdConADataB
                prodConBDataMProdConADataB = prodConBData.getMProdConADataB();
            }

            // Runs even when the LiveData is null, so the observer on any earlier LiveData is
            // dropped and slot 0 tracks only the current one.
            updateLiveDataRegistration(0, prodConBDataMProdConADataB);

            if (prodConBDataMProdConADataB != null) {
                // read prodConBData.mProdConADataB.getValue()
                prodConBDataMProdConADataBValue = prodConBDataMProdConADataB.getValue();
            }
            // With no value, the check boxes fall back to false, the texts to null and indx to 0.
            if (prodConBDataMProdConADataBValue != null) {
                    // read prodConBDataMProdConADataBValue.getDOpen()
                    prodConBDataMProdConADataBdOpen = prodConBDataMProdConADataBValue.getDOpen();

                    // read prodConBDataMProdConADataBValue.getCont()
                    prodConBDataMProdConADataBcont = prodConBDataMProdConADataBValue.getCont();

                    // read prodConBDataMProdConADataBValue.getDLayer()
                    prodConBDataMProdConADataBdLayer = prodConBDataMProdConADataBValue.getDLayer();

                    // read prodConBDataMProdConADataBValue.getTagA()
                    prodConBDataMProdConADataBtagA = prodConBDataMProdConADataBValue.getTagA();

                    // read prodConBDataMProdConADataBValue.getIndx()
                    prodConBDataMProdConADataBIndx = prodConBDataMProdConADataBValue.getIndx();
            }

                // read ("상품코드 : ") + ((prodConBData.mProdConADataB.indx))
                prodConBDataMProdConADataBIndxCode = ("상품코드 : ") + (prodConBDataMProdConADataBIndx);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dLayer, prodConBDataMProdConADataBdLayer);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dOpen, prodConBDataMProdConADataBdOpen);
            this.codeTextView.setText(prodConBDataMProdConADataBIndxCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTextView, prodConBDataMProdConADataBcont);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagTextView, prodConBDataMProdConADataBtagA);
        }
        // A LiveData-only change (0x1) leaves the listeners as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            this.dLayer.setOnClickListener(prodConBDataClickListener);
            this.dOpen.setOnClickListener(prodConBDataClickListener);
            this.editBtn.setOnClickListener(prodConBDataClickListener);
        }
    }
    /**
     * Forwards every click on the check boxes and the edit button to ProdConB.onClick with the
     * clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdetec.gcc_admin.contents.ProdConB value;
        public OnClickListenerImpl setValue(com.ixdetec.gcc_admin.contents.ProdConB value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener and so remove the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
}
