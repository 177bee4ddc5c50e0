/*
 * Keeps the pictureCount text in step with the MutableLiveData<String> that the bound EditCmraA
 * exposes. Setting cameraData sets a dirty bit and asks for a rebind. executeBindings then fetches
 * the LiveData again, registers it in observable slot 0 and writes its current value to
 * pictureCount. When that LiveData later changes, onFieldChange sets flag 0 so that the next pass
 * rewrites the text. The included toolbar at slot 3 gets its own ToolbarEBinding.
 */
package com.ixdetec.gcc_admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdetec.gcc_admin.BR;
import com.ixdetec.gcc_admin.R;

public class EditCmraAFragmentBindingImpl extends EditCmraAFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 12 come from ids. Slots 0 to 3 hold the main layout, the toolbar layout,
        // pictureCount and the included toolbar's root, which are read by index in the
        // constructor.
        sViewsWithIds.put(R.id.control, 4);
        sViewsWithIds.put(R.id.texture_view, 5);
        sViewsWithIds.put(R.id.album_btn_layout, 6);
        sViewsWithIds.put(R.id.album_btn, 7);
        sViewsWithIds.put(R.id.capture_btn_layout, 8);
        sViewsWithIds.put(R.id.capture_btn, 9);
        sViewsWithIds.put(R.id.next_btn_layout, 10);
        sViewsWithIds.put(R.id.next_btn, 11);
        sViewsWithIds.put(R.id.image_recyclerview, 12);
    }
    // views
    @Nullable
    private final com.ixdetec.gcc_admin.databinding.ToolbarEBinding mboundView1;

    public EditCmraAFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indexes 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private EditCmraAFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, which holds the observed picture-counter LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.view.TextureView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mainLayout.setTag(null);
        // If slot 3 was not found the child binding stays null, which the @Nullable field allows.
        this.mboundView1 = (bindings[3] != null) ? com.ixdetec.gcc_admin.databinding.ToolbarEBinding.bind((View) bindings[3]) : null;
        this.pictureCount.setTag(null);
        this.toolbarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate flag and lies inside the 0x7 mask, so the first pass
                // reads and writes everything.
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
        // Accepts only camera_data; for any other id the method returns false. An object of the
        // wrong type with this id throws ClassCastException at the cast.
        if (BR.camera_data == variableId) {
            setCameraData((com.ixdetec.gcc_admin.edit.EditCmraA) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCameraData(@Nullable com.ixdetec.gcc_admin.edit.EditCmraA CameraData) {
        this.mCameraData = CameraData;
        synchronized(this) {
            // Flag 1 marks a new EditCmraA, which means the LiveData must be fetched from it
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.camera_data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Case 0 matches the slot index passed to updateLiveDataRegistration in
            // executeBindings.
            case 0 :
                return onChangeCameraDataMPictureCounter(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeCameraDataMPictureCounter(androidx.lifecycle.MutableLiveData<java.lang.String> CameraDataMPictureCounter, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true tells the base class that a rebind is
        // needed.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cameraDataMPictureCounterGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> cameraDataMPictureCounter = null;
        com.ixdetec.gcc_admin.edit.EditCmraA cameraData = mCameraData;

        // 0x7 covers all three flags, and each one leads to the same full read. For example, a
        // LiveData change sets 0x1, and 0x1 & 0x7 = 1.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no cameraData the counter stays null, and the text is cleared further down.
                if (cameraData != null) {
                    // read cameraData.mPictureCounter
                    cameraDataMPictureCounter = cameraData.getMPictureCounter();
                }
                // Observes the current LiveData in slot 0, replacing any earlier one, or stops
                // observing when it is null. This is what routes later value changes to
                // onFieldChange.
                updateLiveDataRegistration(0, cameraDataMPictureCounter);


                // getValue may itself return null before any value is posted. In that case
                // pictureCount is given null.
                if (cameraDataMPictureCounter != null) {
                    // read cameraData.mPictureCounter.getValue()
                    cameraDataMPictureCounterGetValue = cameraDataMPictureCounter.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pictureCount, cameraDataMPictureCounterGetValue);
        }
    }
    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cameraData.mPictureCounter
        flag 1 (0x2L): cameraData
        flag 2 (0x4L): null
    flag mapping end*/
}
