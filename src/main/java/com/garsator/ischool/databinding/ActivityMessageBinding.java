/*
 * Wraps an inflated activity_message view tree and exposes its three LinearLayout rows and three
 * TextViews as typed fields. The static inflate methods load the layout, and bind wraps an
 * existing root once its layout tag has been checked. Either path ends in the constructor, which
 * resolves every view in one tree walk. With no variables, the dirty flag only records whether a
 * rebind is pending, and executeBindings writes nothing to the views.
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
 * Holds the views of the activity_message layout. There are no variables.
 */
public class ActivityMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout llTongzhi;
    @NonNull
    public final LinearLayout llTuisong;
    @NonNull
    public final LinearLayout llYuyue;
    @NonNull
    public final TextView txtType1;
    @NonNull
    public final TextView txtType2;
    @NonNull
    public final TextView txtType3;
    /**
     * Nonzero means a rebind is pending and hasPendingBindings reports true; every read and write
     * holds this instance's lock.
     */
    private long mDirtyFlags;

    static {
        ActivityMessageBinding.sViewsWithIds.put(R.id.ll_tongzhi, 1);
        ActivityMessageBinding.sViewsWithIds.put(R.id.txt_type1, 2);
        ActivityMessageBinding.sViewsWithIds.put(R.id.ll_yuyue, 3);
        ActivityMessageBinding.sViewsWithIds.put(R.id.txt_type2, 4);
        ActivityMessageBinding.sViewsWithIds.put(R.id.ll_tuisong, 5);
        ActivityMessageBinding.sViewsWithIds.put(R.id.txt_type3, 6);
    }

    public ActivityMessageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The -1 start value is replaced by 1 in invalidateAll a few steps below, so a new binding
        // always begins with a rebind pending.
        this.mDirtyFlags = -1L;
        // Size 7 is the root plus the six mapped ids; for example R.id.txt_type2 maps to 4, so its
        // TextView lands in bindings[4] and becomes txtType2.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, ActivityMessageBinding.sIncludes, ActivityMessageBinding.sViewsWithIds);
        this.llTongzhi = (LinearLayout) bindings[1];
        this.llTuisong = (LinearLayout) bindings[5];
        this.llYuyue = (LinearLayout) bindings[3];
        this.txtType1 = (TextView) bindings[2];
        this.txtType2 = (TextView) bindings[4];
        this.txtType3 = (TextView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag from the root once the views are found, so a second bind call on
        // this same root fails the tag check.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called after the lock is released; the rebind it asks for ends in executeBindings, which
        // sets the flag back to 0.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Accepts any id and ignores the value, since this binding has no variables to store it in.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityMessageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind, so the tag check
        // also runs on the fresh root.
        return bind(inflater.inflate(R.layout.activity_message, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMessageBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A null tag fails as well, since equals against null is false; the exception message
        // reports the tag that was found.
        if (!"layout/activity_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageBinding(bindingComponent, view);
    }
}
