/*
 * Provides typed fields for four id-bearing views of an inflated activity_setting tree: three
 * LinearLayout rows and a logout TextView. The constructor maps the tree once, casting slots 1 to
 * 4 into fields and keeping the root at slot 0, then schedules a bind pass. Because nothing is
 * bound, that pass only clears the dirty flag; click handling and text changes are left to callers
 * holding the fields.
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
 * Holds the views of the activity_setting layout. There are no variables.
 */
public class ActivitySettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each put pairs a view id with its slot, from ll_modify_password at 1 through btn_logout at
     * 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView btnLogout;
    /**
     * The row fields share the LinearLayout type with the private root, but the root comes from
     * slot 0 and has no id entry.
     */
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final LinearLayout llBindingPhone;
    @NonNull
    public final LinearLayout llModifyPassword;
    private long mDirtyFlags;

    static {
        ActivitySettingBinding.sViewsWithIds.put(R.id.ll_modify_password, 1);
        ActivitySettingBinding.sViewsWithIds.put(R.id.ll_binding_phone, 2);
        ActivitySettingBinding.sViewsWithIds.put(R.id.ll_address, 3);
        ActivitySettingBinding.sViewsWithIds.put(R.id.btn_logout, 4);
    }

    public ActivitySettingBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Size 5 is the highest slot, 4, plus one.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, ActivitySettingBinding.sIncludes, ActivitySettingBinding.sViewsWithIds);
        this.btnLogout = (TextView) bindings[4];
        this.llAddress = (LinearLayout) bindings[3];
        this.llBindingPhone = (LinearLayout) bindings[2];
        this.llModifyPassword = (LinearLayout) bindings[1];
        // Slot 0 is the tagged root; a layout whose root is not a LinearLayout would fail this
        // cast.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Public, so callers can mark the binding dirty again; each call sets the flag to 1 and
     * schedules one more executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Reports pending work while the flag is non-zero, which holds from construction until
     * executeBindings runs.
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
     * With no observed fields, there is no change for this to react to.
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
    public static ActivitySettingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the given component, which may be null, to DataBindingUtil.inflate; the cast assumes
     * the class registered for R.layout.activity_setting is this one.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivitySettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root tag must equal layout/activity_setting_0 exactly; a view already wrapped once
        // has had that tag cleared and throws here.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
}
