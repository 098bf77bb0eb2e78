/*
 * Gives typed access to the views of the activity_add_timetable layout: an inflated tree is
 * searched once in the constructor, and its root LinearLayout plus nine id-bearing children are
 * stored in final fields. Every inflate and bind path ends in that constructor, after bind has
 * checked the root's layout tag. The layout declares no variables or observed fields, so the cycle
 * of invalidateAll, hasPendingBindings and executeBindings only sets and clears a single dirty bit
 * and never writes to a view.
 */
package com.garsator.ischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsator.ischool.R;

public class ActivityAddTimetableBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child view id to its slot in the array that mapBindings returns; slot 0 belongs to
     * the root, so the ids take slots 1 to 9 and fit the array size of 10 that the constructor
     * passes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_kemu, 1);
        sViewsWithIds.put(R.id.kemu, 2);
        sViewsWithIds.put(R.id.ed_jiaoshi, 3);
        sViewsWithIds.put(R.id.ll_s_sj, 4);
        sViewsWithIds.put(R.id.s_sj, 5);
        sViewsWithIds.put(R.id.ll_e_sj, 6);
        sViewsWithIds.put(R.id.e_sj, 7);
        sViewsWithIds.put(R.id.ll_laoshi, 8);
        sViewsWithIds.put(R.id.laoshi, 9);
    }

    // views
    @NonNull
    public final android.widget.TextView eSj;
    @NonNull
    public final android.widget.EditText edJiaoshi;
    @NonNull
    public final android.widget.TextView kemu;
    @NonNull
    public final android.widget.TextView laoshi;
    @NonNull
    public final android.widget.LinearLayout llESj;
    @NonNull
    public final android.widget.LinearLayout llKemu;
    @NonNull
    public final android.widget.LinearLayout llLaoshi;
    @NonNull
    public final android.widget.LinearLayout llSSj;
    @NonNull
    public final android.widget.TextView sSj;
    // runtime
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddTimetableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One walk of the tree fills the array, and each cast below assumes the layout holds a
        // view of exactly that class for the id; otherwise a ClassCastException is thrown here.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.eSj = (android.widget.TextView) bindings[7];
        this.edJiaoshi = (android.widget.EditText) bindings[3];
        this.kemu = (android.widget.TextView) bindings[2];
        this.laoshi = (android.widget.TextView) bindings[9];
        this.llESj = (android.widget.LinearLayout) bindings[6];
        this.llKemu = (android.widget.LinearLayout) bindings[1];
        this.llLaoshi = (android.widget.LinearLayout) bindings[8];
        this.llSSj = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root has been found, so its layout marker tag is no longer needed and is cleared.
        this.mboundView0.setTag(null);
        this.sSj = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Starts with the one dirty bit set and schedules a rebind, so a first executeBindings
        // pass still runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, including the -1 the field starts with, which has every
            // bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so nothing is stored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observed fields, so no local id can arrive here and a change
        // never leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags under the same lock invalidateAll uses, so a concurrent
        // invalidation is either consumed by this pass or left for the next; there are no
        // expressions to apply afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAddTimetableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddTimetableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAddTimetableBinding)DataBindingUtil.<ActivityAddTimetableBinding>inflate(inflater, R.layout.activity_add_timetable, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddTimetableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddTimetableBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root is never attached, and passes the view through
        // bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_add_timetable, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddTimetableBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag, so a view from another layout fails; calling
        // equals on the literal keeps a null tag from throwing NullPointerException, and that case
        // ends in the RuntimeException instead.
        if (!"layout/activity_add_timetable_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddTimetableBinding(bindingComponent, view);
    }
    @NonNull
    public static ActivityAddTimetableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}
