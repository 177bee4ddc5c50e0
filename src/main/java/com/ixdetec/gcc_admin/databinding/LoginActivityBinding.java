/*
 * Abstract data binding for a login screen layout. It exposes the two checkboxes, the id and
 * password fields, the login button, the main layout, and a progress indicator with its container,
 * plus a bindable LoginA variable. Every inflate and bind factory routes through ViewDataBinding
 * using the login_activity layout id and casts the result to this type. setLogin is left abstract,
 * while getLogin reads mLogin directly.
 */
package com.ixdetec.gcc_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdetec.gcc_admin.R;
import com.ixdetec.gcc_admin.login.LoginA;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox autoLogin;

  @NonNull
  public final CheckBox idSave;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TextInputEditText loginId;

  @NonNull
  public final TextInputEditText loginPw;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicatorA;

  @NonNull
  public final FrameLayout progressIndicatorALayout;

  @Bindable
  protected LoginA mLogin;

  /**
   * _localFieldCount is the number of observable slots the concrete binding tracks; the base class
   * uses it to size its listener storage.
   */
  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox autoLogin, CheckBox idSave, Button loginBtn, TextInputEditText loginId,
      TextInputEditText loginPw, LinearLayout mainLayout, CircularProgressIndicator progressIndicatorA,
      FrameLayout progressIndicatorALayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoLogin = autoLogin;
    this.idSave = idSave;
    this.loginBtn = loginBtn;
    this.loginId = loginId;
    this.loginPw = loginPw;
    this.mainLayout = mainLayout;
    this.progressIndicatorA = progressIndicatorA;
    this.progressIndicatorALayout = progressIndicatorALayout;
  }

  public abstract void setLogin(@Nullable LoginA login);

  @Nullable
  public LoginA getLogin() {
    return mLogin;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component, which is null unless
    // the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for that layout id;
    // root may be null when attachToRoot is false.
    return (LoginActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller must add getRoot to a
    // container itself.
    return (LoginActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_activity, null, false, component);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds a view that was already inflated from login_activity instead of inflating a new
    // one.
    return (LoginActivityBinding)bind(component, view, R.layout.login_activity);
  }
}
