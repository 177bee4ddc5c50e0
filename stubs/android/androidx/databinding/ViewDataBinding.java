// Stand-in for androidx.databinding's ViewDataBinding: the base of the generated *Binding classes.
// It finds the bound views in an inflated tree, keeps the dirty state moving by re-running the
// subclass's executeBindings on the main looper (or once its lifecycle owner has started), and
// observes the LiveData fields a binding reads. Written for what the generated code calls.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding implements ViewBinding, Observable {

    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";

    /** Root view -> the binding built over it, for DataBindingUtil.getBinding. */
    private static final Map<View, WeakReference<ViewDataBinding>> ROOT_BINDINGS =
            new WeakHashMap<View, WeakReference<ViewDataBinding>>();

    private static Handler mainHandler;

    private final View root;
    private final LiveDataField[] liveDataFields;
    private final List<OnPropertyChangedCallback> propertyCallbacks =
            new ArrayList<OnPropertyChangedCallback>();
    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPosted = false;
            }
            // Unlike the library, this runs even while the root is detached from its window; the
            // library waits for the root to be attached again first.
            if (isOwnerStarted()) {
                executePendingBindings();
            }
            // Otherwise the owner's ON_START runs the pending bindings.
        }
    };

    private LifecycleOwner lifecycleOwner;
    private LifecycleEventObserver startObserver;
    private boolean rebindPosted;
    private boolean executing;
    /** True while observe() may call straight back during updateLiveDataRegistration. */
    private boolean registeringLiveData;

    /**
     * Describes layouts included in a binding's layout. No generated class in this project
     * passes a non-null one, so mapBindings does not read it.
     */
    public static class IncludedLayouts {
    }

    /** bindingComponent is not kept: no generated class here reads it back. */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.liveDataFields = new LiveDataField[localFieldCount];
    }

    // ---- what each generated Impl provides

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    // ---- views

    @Override
    public View getRoot() {
        return root;
    }

    protected void setRootTag(View view) {
        synchronized (ROOT_BINDINGS) {
            // This stub links a root to its binding through a static weak map; the library stores
            // the binding as a tag on the root view under its own id.
            ROOT_BINDINGS.put(view, new WeakReference<ViewDataBinding>(this));
        }
    }

    static ViewDataBinding getBindingOf(View view) {
        synchronized (ROOT_BINDINGS) {
            WeakReference<ViewDataBinding> ref = ROOT_BINDINGS.get(view);
            return ref == null ? null : ref.get();
        }
    }

    /**
     * Collects the views of one inflated layout into numBindings slots: the root's
     * "layout/name_N" tag puts it at slot N, a "binding_N" tag puts a view at slot N, and a view
     * whose id is in viewsWithIds goes to that slot if nothing is there yet.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(root, true, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapView(View view, boolean isRoot, Object[] bindings,
            SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            int index = -1;
            if (isRoot && text.startsWith(LAYOUT_TAG_PREFIX)) {
                index = trailingNumber(text);
            } else if (text.startsWith(BINDING_TAG_PREFIX)) {
                index = parseIndex(text.substring(BINDING_TAG_PREFIX.length()));
            }
            putIfEmpty(bindings, index, view);
        }
        int id = view.getId();
        if (viewsWithIds != null && id != View.NO_ID) {
            // A view already placed by its tag is still put into its id slot here, whereas the
            // library reads the ids only of views no tag has bound.
            putIfEmpty(bindings, viewsWithIds.get(id, -1), view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapView(group.getChildAt(i), false, bindings, viewsWithIds);
            }
        }
    }

    private static void putIfEmpty(Object[] bindings, int index, View view) {
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
    }

    private static int trailingNumber(String text) {
        int underscore = text.lastIndexOf('_');
        return underscore < 0 ? -1 : parseIndex(text.substring(underscore + 1));
    }

    private static int parseIndex(String digits) {
        if (digits.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < digits.length(); i++) {
            if (!Character.isDigit(digits.charAt(i))) {
                return -1;
            }
        }
        return Integer.parseInt(digits);
    }

    // ---- creating bindings

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                toComponent(bindingComponent));
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(toComponent(bindingComponent), view, layoutId);
    }

    private static DataBindingComponent toComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("Not a DataBindingComponent: " + bindingComponent);
        }
        return (DataBindingComponent) bindingComponent;
    }

    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    // ---- rebinding

    /**
     * Schedules executeBindings: nothing now while the lifecycle owner has not started (its
     * ON_START does it), else once on the main looper.
     */
    protected void requestRebind() {
        if (!isOwnerStarted()) {
            return;
        }
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        // Posted through a main-looper Handler in this stub; on API 16 and later the library posts
        // a Choreographer frame callback, so the bindings run on the next frame.
        mainHandler().post(rebindRunnable);
    }

    /**
     * No OnRebindCallback listeners run here, and nothing is handed on to an enclosing binding;
     * the library does both.
     */
    public void executePendingBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    private boolean isOwnerStarted() {
        LifecycleOwner owner = lifecycleOwner;
        return owner == null
                || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    // ---- lifecycle owner and LiveData fields

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == lifecycleOwner) {
            return;
        }
        LifecycleOwner previous = lifecycleOwner;
        if (previous != null && startObserver != null) {
            previous.getLifecycle().removeObserver(startObserver);
        }
        lifecycleOwner = owner;
        for (LiveDataField field : liveDataFields) {
            if (field != null) {
                field.moveTo(previous, owner);
            }
        }
        if (owner != null) {
            if (startObserver == null) {
                startObserver = new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_START) {
                            executePendingBindings();
                        }
                    }
                };
            }
            owner.getLifecycle().addObserver(startObserver);
        }
    }

    /**
     * Makes slot localFieldId watch liveData (none when null). The LiveData is observed with the
     * lifecycle owner, and only while there is one; a change calls onFieldChange(id, liveData, 0)
     * and rebinds when that returns true. Returns whether the slot changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        LiveDataField current = liveDataFields[localFieldId];
        if (current != null && current.target == liveData) {
            return false;
        }
        if (current != null) {
            current.stop();
            liveDataFields[localFieldId] = null;
        }
        if (liveData == null) {
            return current != null;
        }
        LiveDataField field = new LiveDataField(localFieldId, liveData);
        liveDataFields[localFieldId] = field;
        registeringLiveData = true;
        try {
            field.start(lifecycleOwner);
        } finally {
            registeringLiveData = false;
        }
        return true;
    }

    private void onLiveDataChanged(int localFieldId, LiveData<?> liveData) {
        if (registeringLiveData) {
            // The value being bound right now is the one executeBindings reads next.
            return;
        }
        if (onFieldChange(localFieldId, liveData, 0)) {
            requestRebind();
        }
    }

    private final class LiveDataField implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> target;

        LiveDataField(int localFieldId, LiveData<?> target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @SuppressWarnings("unchecked")
        void start(LifecycleOwner owner) {
            if (owner != null) {
                ((LiveData<Object>) target).observe(owner, this);
            }
        }

        void stop() {
            target.removeObserver(this);
        }

        void moveTo(LifecycleOwner previous, LifecycleOwner owner) {
            if (previous != null) {
                stop();
            }
            start(owner);
        }

        @Override
        public void onChanged(Object value) {
            onLiveDataChanged(localFieldId, target);
        }
    }

    // ---- Observable

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (propertyCallbacks) {
            propertyCallbacks.add(callback);
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (propertyCallbacks) {
            propertyCallbacks.remove(callback);
        }
    }

    public void notifyPropertyChanged(int fieldId) {
        List<OnPropertyChangedCallback> callbacks;
        synchronized (propertyCallbacks) {
            if (propertyCallbacks.isEmpty()) {
                return;
            }
            callbacks = new ArrayList<OnPropertyChangedCallback>(propertyCallbacks);
        }
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
