// Stand-in for androidx.viewbinding's ViewBinding: the type of a generated view-binding class,
// which hands back the root of the layout it holds.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
