/*
 * Gives callers typed fields for the eleven id-bearing views of an inflated
 * activity_my_school_status tree, so they need no view lookups. The constructor runs
 * ViewDataBinding.mapBindings once, which fills an array whose slots follow the static id table,
 * then casts each slot to its field. With no variables or observed fields, the cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears a flag and never writes to
 * a view. The static inflate and bind methods are the entry points, and bind refuses any view not
 * tagged as this layout's root.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsator.ischool.R;

/**
 * Holds the views of the activity_my_school_status layout. There are no variables.
 */
public class ActivityMySchoolStatusBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no include
     * slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; slots run 1 to 11 because slot
     * 0 holds the root, which mapBindings finds by its layout tag rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView txtAddress;
    @NonNull
    public final TextView txtBirthday;
    @NonNull
    public final TextView txtBiyeJielun;
    @NonNull
    public final TextView txtBiyeday;
    /**
     * Typed ImageView unlike the other fields; if the layout's view with this id is of another
     * class, the constructor's cast throws ClassCastException.
     */
    @NonNull
    public final ImageView txtHead;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtNumber;
    @NonNull
    public final TextView txtRuxueday;
    @NonNull
    public final TextView txtSchool;
    @NonNull
    public final TextView txtSex;
    @NonNull
    public final TextView txtZhuanye;
    /**
     * Non-zero means a rebind is pending; it starts at -1 (all bits set), invalidateAll sets 1 and
     * executeBindings clears it to 0, both under this object's lock.
     */
    private long mDirtyFlags;

    static {
        ActivityMySchoolStatusBinding.sViewsWithIds.put(R.id.txt_head, 1);
        ActivityMySchoolStatusBinding.sViewsWithIds.put(R.id.txt_name, 2);
        ActivityMySchoolStatusBinding.sViewsWithIds.put(R.id.txt_sex, 3);
        ActivityMySchoolStatusBinding.sViewsWithIds.put(R.id.txt_birthday, 4);
        ActivityMySchoolStatusBinding.sViewsWithIds.put(R.id.txt_school, 5);
        ActivityMySchoolStatusBinding.sViewsWithIds.put(R.id.txt_zhuanye, 6);
        ActivityMySchoolStatusBinding.sViewsWithIds.put(R.id.txt_number, 7);
        ActivityMySchoolStatusBinding.sViewsWithIds.put(R.id.txt_ruxueday, 8);
        ActivityMySchoolStatusBinding.sViewsWithIds.put(R.id.txt_biyeday, 9);
        ActivityMySchoolStatusBinding.sViewsWithIds.put(R.id.txt_biye_jielun, 10);
        ActivityMySchoolStatusBinding.sViewsWithIds.put(R.id.txt_address, 11);
    }

    public ActivityMySchoolStatusBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Array size 12 is the highest slot plus one, e.g. R.id.txt_address lands in bindings[11];
        // adding an id means growing both the table and this size.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, ActivityMySchoolStatusBinding.sIncludes, ActivityMySchoolStatusBinding.sViewsWithIds);
        this.txtAddress = (TextView) bindings[11];
        this.txtBirthday = (TextView) bindings[4];
        this.txtBiyeJielun = (TextView) bindings[10];
        this.txtBiyeday = (TextView) bindings[9];
        this.txtHead = (ImageView) bindings[1];
        this.txtName = (TextView) bindings[2];
        this.txtNumber = (TextView) bindings[7];
        this.txtRuxueday = (TextView) bindings[8];
        this.txtSchool = (TextView) bindings[5];
        this.txtSex = (TextView) bindings[3];
        this.txtZhuanye = (TextView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag string once mapBindings has used it; setRootTag then ties this
        // binding to the view.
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
     * Stays true until executeBindings runs after construction or the last invalidateAll, as only
     * executeBindings resets the flag.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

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
    public static ActivityMySchoolStatusBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMySchoolStatusBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityMySchoolStatusBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_school_status, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMySchoolStatusBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root element's layout_* attributes get no parent
     * LayoutParams, then applies the tag check in bind.
     */
    @NonNull
    public static ActivityMySchoolStatusBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_school_status, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMySchoolStatusBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view with no tag also fails: equals(null) is false and the message ends in view:null.
     */
    @NonNull
    public static ActivityMySchoolStatusBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if (!"layout/activity_my_school_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMySchoolStatusBinding(bindingComponent, view);
    }
}
