/*
 * Gives typed access to the views of the fragent_mi layout: an image, three text views, a grid and
 * a list under a LinearLayout root. Callers get an instance from inflate or bind. The
 * four-argument inflate hands the work to DataBindingUtil. The others inflate with no parent and
 * pass the view to bind, which checks the root tag before running the constructor. The constructor
 * fills the fields from the array that mapBindings returns and marks the binding dirty. There are
 * no variables or observed fields, so each rebind only clears the dirty flags and leaves the views
 * alone.
 */
package com.garsator.ischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garsator.ischool.R;

/**
 * Holds the views of the fragent_mi layout. There are no variables.
 */
public class FragentMiBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the mapBindings array; slot 0 is not listed here and holds
     * the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final GridView gridview;
    @NonNull
    public final ImageView img;
    @NonNull
    public final ListView listview;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView type;
    @NonNull
    public final TextView zhanghao;
    /**
     * Non-zero while a rebind is pending; every method here reads or writes it only under
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        // Slots 1 to 6 must match the indexes cast in the constructor, and the highest slot must
        // stay below the count of 7 passed to mapBindings.
        FragentMiBinding.sViewsWithIds.put(R.id.img, 1);
        FragentMiBinding.sViewsWithIds.put(R.id.name, 2);
        FragentMiBinding.sViewsWithIds.put(R.id.zhanghao, 3);
        FragentMiBinding.sViewsWithIds.put(R.id.type, 4);
        FragentMiBinding.sViewsWithIds.put(R.id.gridview, 5);
        FragentMiBinding.sViewsWithIds.put(R.id.listview, 6);
    }

    public FragentMiBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 7 slots are the root at 0 plus the six ids above, so a new id needs both a put and a
        // larger count.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, FragentMiBinding.sIncludes, FragentMiBinding.sViewsWithIds);
        this.gridview = (GridView) bindings[5];
        this.img = (ImageView) bindings[1];
        this.listview = (ListView) bindings[6];
        this.name = (TextView) bindings[2];
        this.type = (TextView) bindings[4];
        this.zhanghao = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once the layout tag is gone from the root, a later bind on the same view fails the tag
        // check and throws.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called after the lock is released, so scheduling the rebind never holds this binding's
        // monitor.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Drops the value and returns true for every id.
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Runs when a queued rebind fires; with nothing to bind it only sets the flags to 0, so
     * hasPendingBindings turns false.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragentMiBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragentMiBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (FragentMiBinding) DataBindingUtil.inflate(inflater, R.layout.fragent_mi, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragentMiBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragentMiBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root is attached nowhere and its
        // layout params are not resolved against a parent.
        return bind(inflater.inflate(R.layout.fragent_mi, null, false), bindingComponent);
    }

    @NonNull
    public static FragentMiBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragentMiBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view not inflated from fragent_mi, or one already bound here, fails this check with a
        // RuntimeException naming its tag.
        if (!"layout/fragent_mi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragentMiBinding(bindingComponent, view);
    }
}
