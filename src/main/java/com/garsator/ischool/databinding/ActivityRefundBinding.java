/*
 * Gives typed access to the views of the activity_refund layout, one of which is an EditText.
 * Inflation and binding go through the static overloads, which end in the constructor once the
 * root shows the activity_refund marker tag. The constructor fills a 10-slot array from the view
 * tree, casts each slot into its field, attaches itself to the root view and marks a pending
 * rebind. With no variables in the layout, executeBindings only resets the dirty flag.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsator.ischool.R;

public class ActivityRefundBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings gets null for the includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; the numbering starts at 1 because slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView btnTuikuan;
    @NonNull
    public final LinearLayout llWeigui;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * An ImageView, filled from slot 1.
     */
    @NonNull
    public final ImageView txtHead;
    @NonNull
    public final EditText txtTkDesc;
    @NonNull
    public final TextView txtTkMoney;
    @NonNull
    public final TextView txtTkMoneyTip;
    @NonNull
    public final TextView txtTkWgMoney;
    @NonNull
    public final TextView txtYdyChenhao;
    @NonNull
    public final TextView txtYdyTname;
    /**
     * Nonzero while a rebind is pending; it is set to 1 by invalidateAll and reset to 0 by
     * executeBindings, in both cases under this object's lock.
     */
    private long mDirtyFlags;

    static {
        // The numbers must agree with the constructor's reads: txt_head is slot 1 and returns as
        // bindings[1], which is cast to ImageView for txtHead. If one side is renumbered without
        // the other, that cast can fail.
        ActivityRefundBinding.sViewsWithIds.put(R.id.txt_head, 1);
        ActivityRefundBinding.sViewsWithIds.put(R.id.txt_ydy_tname, 2);
        ActivityRefundBinding.sViewsWithIds.put(R.id.txt_ydy_chenhao, 3);
        ActivityRefundBinding.sViewsWithIds.put(R.id.txt_tk_desc, 4);
        ActivityRefundBinding.sViewsWithIds.put(R.id.txt_tk_money, 5);
        ActivityRefundBinding.sViewsWithIds.put(R.id.ll_weigui, 6);
        ActivityRefundBinding.sViewsWithIds.put(R.id.txt_tk_wg_money, 7);
        ActivityRefundBinding.sViewsWithIds.put(R.id.txt_tk_money_tip, 8);
        ActivityRefundBinding.sViewsWithIds.put(R.id.btn_tuikuan, 9);
    }

    public ActivityRefundBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 10 slots, for the 9 mapped views plus the root at index 0; each view found under root is
        // placed at the slot given for its id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, ActivityRefundBinding.sIncludes, ActivityRefundBinding.sViewsWithIds);
        this.btnTuikuan = (TextView) bindings[9];
        this.llWeigui = (LinearLayout) bindings[6];
        this.txtHead = (ImageView) bindings[1];
        this.txtTkDesc = (EditText) bindings[4];
        this.txtTkMoney = (TextView) bindings[5];
        this.txtTkMoneyTip = (TextView) bindings[8];
        this.txtTkWgMoney = (TextView) bindings[7];
        this.txtYdyChenhao = (TextView) bindings[3];
        this.txtYdyTname = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout marker from the root, so a repeated bind on this view fails the tag
        // check.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, where DataBindingUtil.getBinding looks it up.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Marks the binding dirty under the lock; the rebind is scheduled through requestRebind after
     * the lock is released.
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

    /**
     * Always false, because the layout observes no fields.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Clears the flags atomically with respect to invalidateAll, so a request made during the
     * clear is not lost; there are no values to write to the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityRefundBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view is inflated by DataBindingUtil, parented to root for layout params and added to
     * root only when attachToRoot is true.
     */
    @NonNull
    public static ActivityRefundBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityRefundBinding) DataBindingUtil.inflate(inflater, R.layout.activity_refund, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRefundBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses no parent and does not attach, then sends the result through the tag check in bind.
     */
    @NonNull
    public static ActivityRefundBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_refund, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRefundBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRefundBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that shows the tag found when the view is not an unbound
        // activity_refund root.
        if (!"layout/activity_refund_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRefundBinding(bindingComponent, view);
    }
}
