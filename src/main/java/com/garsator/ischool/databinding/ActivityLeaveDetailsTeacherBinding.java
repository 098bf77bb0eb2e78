/*
 * Holds the views of the activity_leave_details_teacher layout: the root LinearLayout and one
 * TextView exposed as agree. Callers get an instance from inflate or bind, and bind rejects views
 * whose root tag does not name this layout. The constructor then reads both views out of the array
 * that mapBindings fills. With no variables, the rebind cycle's executeBindings only clears the
 * pending state.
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
import android.widget.TextView;

import com.garsator.ischool.R;

/**
 * Holds the views of the activity_leave_details_teacher layout. There are no variables.
 */
public class ActivityLeaveDetailsTeacherBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the agree view's id to slot 1 of the bindings array; slot 0 is taken by the tagged
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Public so screen code can set text or listeners on it directly; filled once in the
     * constructor.
     */
    @NonNull
    public final TextView agree;
    /**
     * Nonzero while a rebind is pending; read and written under this object's lock.
     */
    private long mDirtyFlags;

    static {
        // Runs at class load, before any constructor, because mapBindings needs this id-to-slot
        // table.
        ActivityLeaveDetailsTeacherBinding.sViewsWithIds.put(R.id.agree, 1);
    }

    public ActivityLeaveDetailsTeacherBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Size 2 covers slot 0 (root) and slot 1 (agree); a slot index at or above the size would
        // not fit.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, ActivityLeaveDetailsTeacherBinding.sIncludes, ActivityLeaveDetailsTeacherBinding.sViewsWithIds);
        // The cast matches the TextView in the layout; a different view type with that id would
        // throw ClassCastException here.
        this.agree = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag once it has served the bind check.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1 with a single dirty bit before asking for a rebind.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Any id is accepted and dropped, since the layout declares nothing to bind.
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending bit so hasPendingBindings turns false.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityLeaveDetailsTeacherBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLeaveDetailsTeacherBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which attaches the result to root when attachToRoot is
        // true.
        return (ActivityLeaveDetailsTeacherBinding) DataBindingUtil.inflate(inflater, R.layout.activity_leave_details_teacher, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLeaveDetailsTeacherBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLeaveDetailsTeacherBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // A null parent and false mean the view is not attached anywhere here.
        return bind(inflater.inflate(R.layout.activity_leave_details_teacher, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLeaveDetailsTeacherBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLeaveDetailsTeacherBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A null or foreign tag fails here, so this binding is built only on views inflated from
        // activity_leave_details_teacher.
        if (!"layout/activity_leave_details_teacher_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLeaveDetailsTeacherBinding(bindingComponent, view);
    }
}
