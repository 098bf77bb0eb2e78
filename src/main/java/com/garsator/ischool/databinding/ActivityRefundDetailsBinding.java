/*
 * Gives typed access to the six views of the activity_refund_details layout plus its root, with
 * nothing to bind. Every static inflate and bind path ends in the constructor, and bind first
 * requires the activity_refund_details marker tag on the root. The constructor maps a 7-slot
 * array, casts each slot into its field, attaches itself to the root and requests a first rebind.
 * The dirty flag is shared under this object's lock, and executeBindings only resets it.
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
import com.garsator.ischool.view.MyWebView;

public class ActivityRefundDetailsBinding extends ViewDataBinding {
    /**
     * Null because there are no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives mapBindings the slot for each view id; slot 0 holds the root, so ids use 1 through 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The root LinearLayout from slot 0, the same view the constructor received.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView txtTime;
    @NonNull
    public final TextView txtTkDesc;
    @NonNull
    public final TextView txtYdyChenhao;
    @NonNull
    public final MyWebView txtYdyDesc;
    @NonNull
    public final ImageView txtYdyHead;
    @NonNull
    public final TextView txtYdyTname;
    /**
     * Pending-rebind flag: 1 after invalidateAll and 0 after executeBindings, read and written
     * only under the lock.
     */
    private long mDirtyFlags;

    static {
        // The slot numbers must match the constructor: txt_ydy_desc is slot 4, which is read as
        // bindings[4] and cast to MyWebView. A layout that puts another view type there throws
        // ClassCastException.
        ActivityRefundDetailsBinding.sViewsWithIds.put(R.id.txt_ydy_head, 1);
        ActivityRefundDetailsBinding.sViewsWithIds.put(R.id.txt_ydy_tname, 2);
        ActivityRefundDetailsBinding.sViewsWithIds.put(R.id.txt_ydy_chenhao, 3);
        ActivityRefundDetailsBinding.sViewsWithIds.put(R.id.txt_ydy_desc, 4);
        ActivityRefundDetailsBinding.sViewsWithIds.put(R.id.txt_time, 5);
        ActivityRefundDetailsBinding.sViewsWithIds.put(R.id.txt_tk_desc, 6);
    }

    public ActivityRefundDetailsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 7 slots, for the 6 mapped views plus the root; mapBindings fills them in a single walk
        // of the tree.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, ActivityRefundDetailsBinding.sIncludes, ActivityRefundDetailsBinding.sViewsWithIds);
        this.txtTime = (TextView) bindings[5];
        this.txtTkDesc = (TextView) bindings[6];
        this.txtYdyChenhao = (TextView) bindings[3];
        this.txtYdyDesc = (MyWebView) bindings[4];
        this.txtYdyHead = (ImageView) bindings[1];
        this.txtYdyTname = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag, so bind cannot be applied to this root a second time.
        this.mboundView0.setTag(null);
        // Stores this binding on the root for lookup through DataBindingUtil.getBinding.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets the flag under the lock, then requestRebind schedules executeBindings.
     */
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

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags in one locked step; there are no expressions, so no views are
     * touched.
     */
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityRefundDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout against root and builds the binding from its tagged root
     * view.
     */
    @NonNull
    public static ActivityRefundDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityRefundDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_refund_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRefundDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so no parent layout params are applied, then goes through the tag
     * check in bind.
     */
    @NonNull
    public static ActivityRefundDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_refund_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRefundDetailsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRefundDetailsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Rejects a view from another layout, or one already bound here, with a RuntimeException
        // that shows the tag found.
        if (!"layout/activity_refund_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRefundDetailsBinding(bindingComponent, view);
    }
}
