/*
 * Concrete binding for activity_main. A static table maps the view ids to slots in an array of
 * five, which mapBindings fills from the inflated view tree. Slot 0 is the root FrameLayout, and
 * slots 1 to 4 become the public view fields. A dirty-flag word tracks pending work. invalidateAll
 * marks it and requests a rebind, and executeBindings just clears it, because the layout has no
 * binding expressions to evaluate.
 */
package com.ixdetec.gcc_admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixdetec.gcc_admin.BR;
import com.ixdetec.gcc_admin.R;
import com.ixdetec.gcc_admin.main.MainActivity;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.main_layout, 1);
    sViewsWithIds.put(R.id.nav_host_fragment_content_main, 2);
    sViewsWithIds.put(R.id.progress_indicator_a_layout, 3);
    sViewsWithIds.put(R.id.progress_indicator_a, 4);
  }

  @NonNull
  private final FrameLayout rootFrameLayout;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array size: the root plus the four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields are observed, which is why onFieldChange always returns false; slots 3 and 4
    // are passed in the order the superclass constructor expects.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (FragmentContainerView) bindings[2]
        , (CircularProgressIndicator) bindings[4]
        , (FrameLayout) bindings[3]
        );
    this.rootFrameLayout = (FrameLayout) bindings[0];
    // Clears the root's tag after mapBindings has read it, then records this binding on the root
    // view.
    this.rootFrameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the only flag this binding sets; any nonzero value counts as pending.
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
    // 8 is the binding variable id of "main"
    if (BR.main == variableId) {
      setMain((MainActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMain(@Nullable MainActivity Main) {
    // Only stores the reference; it marks no dirty bit and requests no rebind, since no expression
    // reads it.
    this.mMain = Main;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing under the lock keeps hasPendingBindings consistent with concurrent invalidateAll
      // calls.
      mDirtyFlags = 0;
    }
  }
}
