/*
 * Binds the activity_classroom layout and exposes its two ListViews, list1 and list2, alongside
 * the root LinearLayout. A view reaches the constructor either from DataBindingUtil.inflate or
 * from bind after its tag check. The constructor takes the views from mapBindings by the slots set
 * in the static block, clears the root tag and invalidates. The dirty flag then drops from 1 to 0
 * on the next bind pass, which changes no views since there are no variables.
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
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garsator.ischool.R;

/**
 * Holds the views of the activity_classroom layout. There are no variables.
 */
public class ActivityClassroomBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two entries: list1 at slot 1 and list2 at slot 2. The slot number decides which field each
     * view lands in.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ListView list1;
    @NonNull
    public final ListView list2;
    private long mDirtyFlags;

    static {
        ActivityClassroomBinding.sViewsWithIds.put(R.id.list1, 1);
        ActivityClassroomBinding.sViewsWithIds.put(R.id.list2, 2);
    }

    public ActivityClassroomBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The count 3 is one past the highest slot, 2.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, ActivityClassroomBinding.sIncludes, ActivityClassroomBinding.sViewsWithIds);
        this.list1 = (ListView) bindings[1];
        // Swapping these two indexes would swap the list fields with no error, since both slots
        // hold ListViews.
        this.list2 = (ListView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * No variable ids exist in this layout, so the value passed is not stored anywhere.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Clearing under the lock pairs with hasPendingBindings reading the flag under the same lock.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityClassroomBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClassroomBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil pairing this layout id with this class.
        return (ActivityClassroomBinding) DataBindingUtil.inflate(inflater, R.layout.activity_classroom, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityClassroomBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClassroomBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_classroom, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityClassroomBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClassroomBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's marker tag may be bound; anything else throws.
        if (!"layout/activity_classroom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClassroomBinding(bindingComponent, view);
    }
}
