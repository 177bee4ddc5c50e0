// Stand-in for androidx.databinding.adapters' CompoundButtonBindingAdapter: the checked-state
// setter the generated bindings call; it sets the state only when it differs, so no change
// listener fires for nothing.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {

    private CompoundButtonBindingAdapter() {
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
