/*
 * Binds the activity_cash layout. Three TextViews and the root LinearLayout are looked up once by
 * the slots in sViewsWithIds and kept as final fields. Creation goes through the static inflate
 * and bind overloads into the constructor. After that, the binding's own update cycle only sets
 * and clears a dirty flag, because the layout declares no variables.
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
 * Holds the views of the activity_cash layout. There are no variables.
 */
public class ActivityCashBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table for mapBindings: txt_money goes to 1, tixian to 2 and jilu to 3, with the root at
     * 0. The constructor reads the fields back by these same numbers.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView jilu;
    @NonNull
    public final TextView tixian;
    @NonNull
    public final TextView txtMoney;
    private long mDirtyFlags;

    static {
        ActivityCashBinding.sViewsWithIds.put(R.id.txt_money, 1);
        ActivityCashBinding.sViewsWithIds.put(R.id.tixian, 2);
        ActivityCashBinding.sViewsWithIds.put(R.id.jilu, 3);
    }

    public ActivityCashBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Length 4 covers slots 0 to 3; adding an id to the table needs both a new slot number and
        // a larger count here.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, ActivityCashBinding.sIncludes, ActivityCashBinding.sViewsWithIds);
        // Each cast must match the view type at that slot in the layout, or construction fails
        // with a ClassCastException.
        this.jilu = (TextView) bindings[3];
        this.tixian = (TextView) bindings[2];
        this.txtMoney = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is dropped once mapping is done.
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

    /**
     * True from construction until executeBindings has run once.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * Returns false for every field, as there are no observed objects to react to.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityCashBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Goes through DataBindingUtil, which attaches the inflated tree to root when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCashBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityCashBinding) DataBindingUtil.inflate(inflater, R.layout.activity_cash, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCashBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCashBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_cash, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCashBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCashBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Guards against a view from another layout; the message shows the tag that was found.
        if (!"layout/activity_cash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCashBinding(bindingComponent, view);
    }
}
