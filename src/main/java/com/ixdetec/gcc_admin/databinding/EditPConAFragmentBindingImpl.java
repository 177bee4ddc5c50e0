/*
 * Binds an edit-form layout to two variables. The first is a screen object: its two category
 * LiveData values, its picture-counter LiveData and its click handler feed the category fields,
 * the picture count and three click listeners. The second is an input-save object: its contents,
 * tags and two Boolean flags fill two text fields and two checkboxes. Setters and LiveData
 * callbacks set bits in mDirtyFlags under a lock and request a rebind. executeBindings then takes
 * and clears those bits, reads only the values behind set bits, re-registers LiveData observers in
 * slots 0 to 2, and writes to the views.
 */
package com.ixdetec.gcc_admin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdetec.gcc_admin.BR;
import com.ixdetec.gcc_admin.R;

public class EditPConAFragmentBindingImpl extends EditPConAFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views carry no binding expressions, so this map gives them fixed slots 11 to
        // 13 in the array that mapBindings fills; the other slots come from views tagged in the
        // layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 11);
        sViewsWithIds.put(R.id.bottom_layout, 12);
        sViewsWithIds.put(R.id.image_recyclerview, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final com.ixdetec.gcc_admin.databinding.ToolbarABinding mboundView1;
    // listeners
    private OnClickListenerImpl mContentsDataOnClickAndroidViewViewOnClickListener;

    public EditPConAFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots, indexes 0 to 13, which covers every slot number used by the
        // private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private EditPConAFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots, matching cases 0 to 2 in onFieldChange
        // and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[2]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.addPictureBtn.setTag(null);
        this.categoryA.setTag(null);
        this.categoryB.setTag(null);
        this.contents.setTag(null);
        this.dLayer.setTag(null);
        this.dOpen.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 10 is the root of the included toolbar layout; it is bound only when present, so
        // mboundView1 may be null.
        this.mboundView1 = (bindings[10] != null) ? com.ixdetec.gcc_admin.databinding.ToolbarABinding.bind((android.view.View) bindings[10]) : null;
        this.pictureCount.setTag(null);
        this.tags.setTag(null);
        this.toolbarLayout.setTag(null);
        // This links the binding to root so that the binding can later be looked up from the view.
        setRootTag(root);
        // This marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. It replaces any pending bits with 0x20, and every
                // mask tested in executeBindings includes 0x20, so all branches run on the next
                // pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked; the included toolbar binding is not
            // consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This returns false for variable ids this layout does not declare. A value of the wrong type
     * fails on the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.contents_data == variableId) {
            setContentsData((com.ixdetec.gcc_admin.edit.EditPConA) variable);
        }
        else if (BR.contents_input_data == variableId) {
            setContentsInputData((com.ixdetec.gcc_admin.edit.data.EditPConAInputSaveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContentsData(@Nullable com.ixdetec.gcc_admin.edit.EditPConA ContentsData) {
        // Bit 0x8 is in every contentsData-related mask, so replacing the object also re-fetches
        // and re-registers all three LiveData values and rebuilds the click listener.
        this.mContentsData = ContentsData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.contents_data);
        super.requestRebind();
    }
    public void setContentsInputData(@Nullable com.ixdetec.gcc_admin.edit.data.EditPConAInputSaveData ContentsInputData) {
        this.mContentsInputData = ContentsInputData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.contents_input_data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentsDataTypeAData((androidx.lifecycle.LiveData<com.ixdetec.gcc_admin.util.data.TypeData>) object, fieldId);
            case 1 :
                return onChangeContentsDataMPictureCounter((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeContentsDataTypeBData((androidx.lifecycle.LiveData<com.ixdetec.gcc_admin.util.data.TypeData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentsDataTypeAData(androidx.lifecycle.LiveData<com.ixdetec.gcc_admin.util.data.TypeData> ContentsDataTypeAData, int fieldId) {
        // LiveData observers report with field id 0, so any other id leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentsDataMPictureCounter(androidx.lifecycle.LiveData<java.lang.String> ContentsDataMPictureCounter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentsDataTypeBData(androidx.lifecycle.LiveData<com.ixdetec.gcc_admin.util.data.TypeData> ContentsDataTypeBData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentsDataTypeBDataTypeNm = null;
        java.lang.String contentsInputDataContents = null;
        java.lang.String contentsDataTypeADataTypeNm = null;
        androidx.lifecycle.LiveData<com.ixdetec.gcc_admin.util.data.TypeData> contentsDataTypeAData = null;
        java.lang.Boolean contentsInputDataDLayer = null;
        java.lang.String contentsInputDataTags = null;
        com.ixdetec.gcc_admin.edit.EditPConA contentsData = mContentsData;
        androidx.lifecycle.LiveData<java.lang.String> contentsDataMPictureCounter = null;
        com.ixdetec.gcc_admin.util.data.TypeData contentsDataTypeBDataGetValue = null;
        androidx.lifecycle.LiveData<com.ixdetec.gcc_admin.util.data.TypeData> contentsDataTypeBData = null;
        com.ixdetec.gcc_admin.edit.data.EditPConAInputSaveData contentsInputData = mContentsInputData;
        java.lang.Boolean contentsInputDataDOpen = null;
        android.view.View.OnClickListener contentsDataOnClickAndroidViewViewOnClickListener = null;
        boolean contentsInputDataDLayerBoolean = false;
        com.ixdetec.gcc_admin.util.data.TypeData contentsDataTypeADataGetValue = null;
        java.lang.String contentsDataMPictureCounterGetValue = null;
        boolean contentsInputDataDOpenBoolean = false;

        // The mask 0x2f covers bits 0 to 3 and bit 5, which are every input that comes from
        // contentsData.
        if ((dirtyFlags & 0x2fL) != 0) {


            // The mask 0x29 is bit 0 (typeAData changed), bit 3 (contentsData replaced) or bit 5
            // (full invalidation). For example, after setContentsData the flags hold 0x8, and 0x8
            // & 0x29 = 0x8, so this branch runs.
            if ((dirtyFlags & 0x29L) != 0) {

                if (contentsData != null) {
                    // read contentsData.typeAData
                    contentsDataTypeAData = contentsData.getTypeAData();
                }
                // This is called even with null, so that a null contentsData or a null LiveData
                // drops the observer previously held in slot 0.
                updateLiveDataRegistration(0, contentsDataTypeAData);


                if (contentsDataTypeAData != null) {
                    // read contentsData.typeAData.getValue()
                    contentsDataTypeADataGetValue = contentsDataTypeAData.getValue();
                }


                // If any link in the chain is null, typeNm stays null and the category field text
                // is cleared.
                if (contentsDataTypeADataGetValue != null) {
                    // read contentsData.typeAData.getValue().typeNm
                    contentsDataTypeADataTypeNm = contentsDataTypeADataGetValue.getTypeNm();
                }
            }
                // The listener depends only on the contentsData reference (0x28), so LiveData
                // value changes do not rebuild it. A single OnClickListenerImpl is created once
                // and reused. When contentsData is null the variable stays null and the views get
                // no listener.
                if ((dirtyFlags & 0x28L) != 0) {

                    if (contentsData != null) {
                        // read contentsData == null ? null : contentsData::onClick
                        contentsDataOnClickAndroidViewViewOnClickListener = ((mContentsDataOnClickAndroidViewViewOnClickListener == null) ? (mContentsDataOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContentsDataOnClickAndroidViewViewOnClickListener).setValue(contentsData);
                    }
                }

            // The mask 0x2a is bit 1 (picture counter changed), bit 3 or bit 5; the counter
            // LiveData is observed in slot 1.
            if ((dirtyFlags & 0x2aL) != 0) {

                if (contentsData != null) {
                    // read contentsData.mPictureCounter
                    contentsDataMPictureCounter = contentsData.getMPictureCounter();
                }
                updateLiveDataRegistration(1, contentsDataMPictureCounter);


                if (contentsDataMPictureCounter != null) {
                    // read contentsData.mPictureCounter.getValue()
                    contentsDataMPictureCounterGetValue = contentsDataMPictureCounter.getValue();
                }
            }

            // The mask 0x2c is bit 2 (typeBData changed), bit 3 or bit 5; typeBData is observed in
            // slot 2.
            if ((dirtyFlags & 0x2cL) != 0) {

                if (contentsData != null) {
                    // read contentsData.typeBData
                    contentsDataTypeBData = contentsData.getTypeBData();
                }
                updateLiveDataRegistration(2, contentsDataTypeBData);


                if (contentsDataTypeBData != null) {
                    // read contentsData.typeBData.getValue()
                    contentsDataTypeBDataGetValue = contentsDataTypeBData.getValue();
                }


                if (contentsDataTypeBDataGetValue != null) {
                    // read contentsData.typeBData.getValue().typeNm
                    contentsDataTypeBDataTypeNm = contentsDataTypeBDataGetValue.getTypeNm();
                }
            }
        }
        // The mask 0x30 is bit 4 or bit 5. The fields of contentsInputData are read through plain
        // getters and are not observed, so editing that object changes nothing until
        // setContentsInputData is called again.
        if ((dirtyFlags & 0x30L) != 0) {



                if (contentsInputData != null) {
                    // read contentsInputData.contents
                    contentsInputDataContents = contentsInputData.getContents();
                    // read contentsInputData.DLayer
                    contentsInputDataDLayer = contentsInputData.getDLayer();
                    // read contentsInputData.tags
                    contentsInputDataTags = contentsInputData.getTags();
                    // read contentsInputData.DOpen
                    contentsInputDataDOpen = contentsInputData.getDOpen();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(contentsInputData.DLayer)
                contentsInputDataDLayerBoolean = androidx.databinding.ViewDataBinding.safeUnbox(contentsInputDataDLayer);
                // read androidx.databinding.ViewDataBinding.safeUnbox(contentsInputData.DOpen)
                contentsInputDataDOpenBoolean = androidx.databinding.ViewDataBinding.safeUnbox(contentsInputDataDOpen);
        }
        // All three views share one listener; onClick passes the clicked View through, so
        // EditPConA receives the view that was tapped.
        if ((dirtyFlags & 0x28L) != 0) {

            this.addPictureBtn.setOnClickListener(contentsDataOnClickAndroidViewViewOnClickListener);
            this.categoryA.setOnClickListener(contentsDataOnClickAndroidViewViewOnClickListener);
            this.categoryB.setOnClickListener(contentsDataOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryA, contentsDataTypeADataTypeNm);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryB, contentsDataTypeBDataTypeNm);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contents, contentsInputDataContents);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dLayer, contentsInputDataDLayerBoolean);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dOpen, contentsInputDataDOpenBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tags, contentsInputDataTags);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pictureCount, contentsDataMPictureCounterGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * This holds the current screen object that clicks are forwarded to; setValue swaps it
         * without creating a new listener.
         */
        private com.ixdetec.gcc_admin.edit.EditPConA value;
        public OnClickListenerImpl setValue(com.ixdetec.gcc_admin.edit.EditPConA value) {
            this.value = value;
            // Returning null for a null value means the views receive no listener rather than one
            // with no target.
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
        flag 0 (0x1L): contentsData.typeAData
        flag 1 (0x2L): contentsData.mPictureCounter
        flag 2 (0x4L): contentsData.typeBData
        flag 3 (0x8L): contentsData
        flag 4 (0x10L): contentsInputData
        flag 5 (0x20L): null
    flag mapping end*/
}
