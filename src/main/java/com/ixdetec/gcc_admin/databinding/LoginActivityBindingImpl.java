/*
 * Connects a LoginA object to the login screen's views: two checkboxes follow LiveData Boolean
 * values, the login button and password field pass clicks and editor actions on to LoginA, and a
 * text view shows a version label. setLogin, invalidateAll and the LiveData callbacks in
 * onFieldChange record changes as bits in mDirtyFlags, then request a rebind. executeBindings
 * later takes and clears those bits under the object lock. It re-reads only the values whose masks
 * overlap the bits, then pushes the results into the views.
 */
package com.ixdetec.gcc_admin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdetec.gcc_admin.BR;
import com.ixdetec.gcc_admin.R;
import com.ixdetec.gcc_admin.login.LoginA;

public class LoginActivityBindingImpl extends LoginActivityBinding  {

    /**
     * No included layouts are passed to mapBindings, so only the views of this layout itself are
     * collected.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives views that have an id but no binding expression the slots 6 to 9 of the bindings
        // array. Slots 0 to 5 hold the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 6);
        sViewsWithIds.put(R.id.login_id, 7);
        sViewsWithIds.put(R.id.progress_indicator_a_layout, 8);
        sViewsWithIds.put(R.id.progress_indicator_a, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Receives the version label; as a private field it is written only by executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private OnClickListenerImpl mLoginOnClickAndroidViewViewOnClickListener;
    /**
     * Each listener stub is created on the first bind and reused after that. setValue points it at
     * the current LoginA.
     */
    private OnEditorActionListenerImpl mLoginOnEditorActionAndroidWidgetTextViewOnEditorActionListener;

    public LoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the size of the bindings array, which covers slots 0 to 9 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, matching LiveData ids 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            );
        // Clears the tags of the views that mapBindings found through their tags. The views found
        // by id through sViewsWithIds are left alone.
        this.autoLogin.setTag(null);
        this.idSave.setTag(null);
        this.loginBtn.setTag(null);
        this.loginPw.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Tags the root with this binding so the data binding library can find the binding again
        // from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view. This replaces the
        // all-ones starting value of mDirtyFlags with the single bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough, because every mask tested in executeBindings (0xf,
                // 0xd, 0xe, 0xc) contains that bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-invalidate bit, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than BR.login, so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.login == variableId) {
            setLogin((LoginA) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogin(@Nullable LoginA Login) {
        this.mLogin = Login;
        synchronized(this) {
            // Bit 0x4 falls inside masks 0xd, 0xe and 0xc. A new LoginA therefore causes both
            // LiveData sources, both listeners and the version label to be read again.
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding are told the login property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.login);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration. Any other id is ignored and
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginAutoLoginData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLoginSaveIdData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginAutoLoginData(androidx.lifecycle.LiveData<java.lang.Boolean> LoginAutoLoginData, int fieldId) {
        // Only field id 0 marks the bit. Returning true is what asks the library for a rebind;
        // other ids return false and trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is tested only by mask 0xd, so a change in autoLoginData refreshes
                    // just the autoLogin checkbox.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginSaveIdData(androidx.lifecycle.LiveData<java.lang.Boolean> LoginSaveIdData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 appears only in mask 0xe, so a change in saveIdData refreshes just
                    // the idSave checkbox.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use. A change that arrives
        // while the views are updating then sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loginAutoLoginGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> loginAutoLoginData = null;
        boolean loginAutoLoginValue = false;
        java.lang.Boolean loginSaveIdGetValue = null;
        java.lang.String loginGetVersionNm = null;
        LoginA login = mLogin;
        androidx.lifecycle.LiveData<java.lang.Boolean> loginSaveIdData = null;
        com.ixdetec.gcc_admin.databinding.LoginActivityBindingImpl.OnClickListenerImpl loginOnClickAndroidViewViewOnClickListener = null;
        boolean loginSaveIdValue = false;
        com.ixdetec.gcc_admin.databinding.LoginActivityBindingImpl.OnEditorActionListenerImpl loginOnEditorActionAndroidWidgetTextViewOnEditorActionListener = null;
        java.lang.String loginGetVersionNmJavaLangObjectNull = null;

        // 0xf covers every bit; when none is set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a change in autoLoginData alone gives dirtyFlags 0x1. Then 0x1 & 0xd is
            // nonzero while 0x1 & 0xe and 0x1 & 0xc are zero, so only this block and the autoLogin
            // update run.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (login != null) {
                        // read login.autoLoginData
                        loginAutoLoginData = login.getAutoLoginData();
                    }
                    // Runs even when the LiveData is null, so the registration for field 0 always
                    // follows the current LoginA and not an earlier one.
                    updateLiveDataRegistration(0, loginAutoLoginData);


                    // A missing LoginA or LiveData, or a null value inside it, leaves
                    // loginAutoLoginGetValue null. safeUnbox turns that into false, so the
                    // checkbox ends up unchecked.
                    if (loginAutoLoginData != null) {
                        // read login.autoLoginData.getValue()
                        loginAutoLoginGetValue = loginAutoLoginData.getValue();
                    }


                    // read safeUnbox(login.autoLoginData.getValue())
                    loginAutoLoginValue = androidx.databinding.ViewDataBinding.safeUnbox(loginAutoLoginGetValue);
            }
            // Same steps for saveIdData, tested against mask 0xe so it runs on bit 0x2, 0x4 or
            // 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (login != null) {
                        // read login.saveIdData
                        loginSaveIdData = login.getSaveIdData();
                    }
                    // Registers local field 1, which onFieldChange routes to
                    // onChangeLoginSaveIdData.
                    updateLiveDataRegistration(1, loginSaveIdData);


                    if (loginSaveIdData != null) {
                        // read login.saveIdData.getValue()
                        loginSaveIdGetValue = loginSaveIdData.getValue();
                    }


                    // read safeUnbox(login.saveIdData.getValue())
                    loginSaveIdValue = androidx.databinding.ViewDataBinding.safeUnbox(loginSaveIdGetValue);
            }
            // The listeners and the version label do not depend on the LiveData values, so only
            // setLogin or a full invalidate (0x4 or 0x8) refreshes them.
            if ((dirtyFlags & 0xcL) != 0) {



                    // When login is null this variable stays null, and the button's click listener
                    // is removed further below.
                    if (login != null) {
                        // read login::onClick
                        loginOnClickAndroidViewViewOnClickListener = (((mLoginOnClickAndroidViewViewOnClickListener == null) ? (mLoginOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLoginOnClickAndroidViewViewOnClickListener).setValue(login));
                    }


                    if (login != null) {
                        // read login::onEditorAction
                        loginOnEditorActionAndroidWidgetTextViewOnEditorActionListener = (((mLoginOnEditorActionAndroidWidgetTextViewOnEditorActionListener == null) ? (mLoginOnEditorActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl()) : mLoginOnEditorActionAndroidWidgetTextViewOnEditorActionListener).setValue(login));
                    }


                    // The prefix is joined with no separator, so a version name of 1.0 shows as
                    // ver1.0. Java string concatenation writes a null name as the text null.
                    if (login != null) {
                        // read login.getVersionNm()
                        loginGetVersionNm = login.getVersionNm();
                    }


                    // read ("ver") + (login.getVersionNm())
                    loginGetVersionNmJavaLangObjectNull = ("ver") + (loginGetVersionNm);
            }
        }
        // View writes use the same masks as the reads above, so a view is written only when its
        // inputs were read again in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoLogin, loginAutoLoginValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.idSave, loginSaveIdValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both listeners are null when login is null, which clears any earlier handlers on
            // these views.
            this.loginBtn.setOnClickListener(loginOnClickAndroidViewViewOnClickListener);
            this.loginPw.setOnEditorActionListener(loginOnEditorActionAndroidWidgetTextViewOnEditorActionListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, loginGetVersionNmJavaLangObjectNull);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LoginA value;
        /**
         * Returns this for a non-null LoginA and null otherwise. The result can then go straight
         * to the setter, and a null target installs no listener.
         */
        public OnClickListenerImpl setValue(LoginA value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        private LoginA value;
        public OnEditorActionListenerImpl setValue(LoginA value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0,int arg1,android.view.KeyEvent arg2) {
            // The boolean from LoginA.onEditorAction goes back to the TextView as its handled
            // result.
            return this.value.onEditorAction(arg0, arg1, arg2); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): login.autoLoginData
        flag 1 (0x2L): login.saveIdData
        flag 2 (0x4L): login
        flag 3 (0x8L): null
    flag mapping end*/
}
