// Stand-in for androidx.databinding's DataBindingComponent: the marker type of the optional
// component handed to bindings. The app never supplies one.
package androidx.databinding;

public interface DataBindingComponent {
}
