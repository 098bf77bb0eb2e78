/*
 * Ties the views of layout activity_1_1_order to typed fields. A static table maps seven view ids
 * to slots 1 to 7, the root LinearLayout takes slot 0, and the constructor casts each slot into
 * its field. The layout declares no variables. So setVariable accepts any id, onFieldChange
 * ignores changes, and executeBindings only clears the dirty flags. Each inflate overload ends in
 * DataBindingUtil or in bind, and bind checks the root view's tag before constructing.
 */
package com.garsator.ischool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.garsator.ischool.R;

public class Activity11OrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txt_ydy_head, 1);
        sViewsWithIds.put(R.id.txt_ydy_tname, 2);
        sViewsWithIds.put(R.id.txt_ydy_chenhao, 3);
        sViewsWithIds.put(R.id.txt_ydy_desc, 4);
        sViewsWithIds.put(R.id.txt_ydy_date, 5);
        sViewsWithIds.put(R.id.txt_ydy_time, 6);
        sViewsWithIds.put(R.id.btn_ydy_yuye, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView btnYdyYuye;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView txtYdyChenhao;
    @NonNull
    public final android.widget.TextView txtYdyDate;
    @NonNull
    public final com.garsator.ischool.view.MyWebView txtYdyDesc;
    @NonNull
    public final android.widget.ImageView txtYdyHead;
    @NonNull
    public final android.widget.TextView txtYdyTime;
    @NonNull
    public final android.widget.TextView txtYdyTname;

    /**
     * Starts at -1, with all bits set, so a binding counts as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public Activity11OrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 8 slots: the root at 0 plus the seven mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnYdyYuye = (android.widget.TextView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that bind checked. setRootTag then links this binding to the root
        // view.
        this.mboundView0.setTag(null);
        this.txtYdyChenhao = (android.widget.TextView) bindings[3];
        this.txtYdyDate = (android.widget.TextView) bindings[5];
        this.txtYdyDesc = (com.garsator.ischool.view.MyWebView) bindings[4];
        this.txtYdyHead = (android.widget.ImageView) bindings[1];
        this.txtYdyTime = (android.widget.TextView) bindings[6];
        this.txtYdyTname = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit under the lock. requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables declared, every id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset together under the lock so that an invalidateAll running alongside is
            // not lost. With no expressions to evaluate, the copied value goes unused.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static Activity11OrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Activity11OrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<Activity11OrderBinding>inflate(inflater, R.layout.activity_1_1_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Activity11OrderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Activity11OrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent. The resulting view then goes through the same tag check in
        // bind.
        return bind(inflater.inflate(R.layout.activity_1_1_order, null, false), bindingComponent);
    }
    @NonNull
    public static Activity11OrderBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Activity11OrderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying the tag "layout/activity_1_1_order_0" is accepted. Any other view,
        // including one with a null tag, throws a RuntimeException.
        if (!"layout/activity_1_1_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Activity11OrderBinding(bindingComponent, view);
    }
}
