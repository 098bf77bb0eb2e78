/*
 * Gives typed access to the views of the activity_order layout, including two MyWebView views,
 * with no variables or expressions to bind. The static inflate and bind overloads either inflate
 * activity_order or check the marker tag on an existing view, then build the binding. The
 * constructor gathers the 14 views into an array in one pass, assigns them to public fields by
 * slot index, registers itself on the root and requests a first rebind. The dirty flag is guarded
 * by this object's lock, and executeBindings does no more than clear it.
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

public class ActivityOrderBinding extends ViewDataBinding {
    /**
     * Null because the layout contains no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lookup from view id to slot index for mapBindings; index 0 is not used here because it
     * belongs to the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView btnOperation;
    @NonNull
    public final TextView btnPay;
    @NonNull
    public final ImageView imgFengmian;
    @NonNull
    public final ImageView imgHead;
    @NonNull
    public final ImageView imgR;
    @NonNull
    public final LinearLayout llText;
    /**
     * The root LinearLayout in slot 0, the same view the constructor received as root; it stays
     * private and callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MyWebView txtDesc;
    @NonNull
    public final MyWebView txtKechengDesc;
    @NonNull
    public final TextView txtPrice;
    @NonNull
    public final TextView txtTchenhao;
    @NonNull
    public final TextView txtTime;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView txtTname;
    /**
     * Pending-rebind flag: it is nonzero from construction until executeBindings runs, and it
     * returns to 1 on each invalidateAll.
     */
    private long mDirtyFlags;

    static {
        // The slot numbers set here are the indexes the constructor reads: img_fengmian goes to
        // slot 1 and is read back as bindings[1] into imgFengmian. A mismatch between the two
        // places assigns the wrong view or fails at the cast.
        ActivityOrderBinding.sViewsWithIds.put(R.id.img_fengmian, 1);
        ActivityOrderBinding.sViewsWithIds.put(R.id.img_r, 2);
        ActivityOrderBinding.sViewsWithIds.put(R.id.img_head, 3);
        ActivityOrderBinding.sViewsWithIds.put(R.id.txt_tname, 4);
        ActivityOrderBinding.sViewsWithIds.put(R.id.txt_tchenhao, 5);
        ActivityOrderBinding.sViewsWithIds.put(R.id.txt_title, 6);
        ActivityOrderBinding.sViewsWithIds.put(R.id.txt_time, 7);
        ActivityOrderBinding.sViewsWithIds.put(R.id.txt_kecheng_desc, 8);
        ActivityOrderBinding.sViewsWithIds.put(R.id.txt_desc, 9);
        ActivityOrderBinding.sViewsWithIds.put(R.id.ll_text, 10);
        ActivityOrderBinding.sViewsWithIds.put(R.id.txt_price, 11);
        ActivityOrderBinding.sViewsWithIds.put(R.id.btn_pay, 12);
        ActivityOrderBinding.sViewsWithIds.put(R.id.btn_operation, 13);
    }

    public ActivityOrderBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 14 slots hold the 13 mapped views plus the root; mapBindings walks the tree once and
        // files each view under the index that sViewsWithIds gives for its id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, ActivityOrderBinding.sIncludes, ActivityOrderBinding.sViewsWithIds);
        this.btnOperation = (TextView) bindings[13];
        this.btnPay = (TextView) bindings[12];
        this.imgFengmian = (ImageView) bindings[1];
        this.imgHead = (ImageView) bindings[3];
        this.imgR = (ImageView) bindings[2];
        this.llText = (LinearLayout) bindings[10];
        // Both MyWebView casts require the layout to declare that view class in slots 9 and 8; any
        // other view type there throws ClassCastException here.
        this.txtDesc = (MyWebView) bindings[9];
        this.txtKechengDesc = (MyWebView) bindings[8];
        this.txtPrice = (TextView) bindings[11];
        this.txtTchenhao = (TextView) bindings[5];
        this.txtTime = (TextView) bindings[7];
        this.txtTitle = (TextView) bindings[6];
        this.txtTname = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag from the root, so calling bind on this view again throws instead
        // of creating a duplicate binding.
        this.mboundView0.setTag(null);
        // Records this binding on the root so DataBindingUtil.getBinding can return it for the
        // view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets the flag inside the lock, then calls requestRebind outside it; requestRebind schedules
     * executeBindings rather than running it here.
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
     * Returns false because no observable fields are registered, so nothing can trigger a rebind
     * this way.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags in one synchronized block, so a concurrent invalidateAll either
     * happens before the clear or sets the flag again after it; there are no expressions to push
     * into views.
     */
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates activity_order against root and builds the binding; when
     * attachToRoot is false, root only supplies layout params.
     */
    @NonNull
    public static ActivityOrderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, then relies on bind to verify the marker
     * tag before the binding is built.
     */
    @NonNull
    public static ActivityOrderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_order, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one already bound here with its tag cleared,
        // fails this check with a RuntimeException that shows the tag found.
        if (!"layout/activity_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderBinding(bindingComponent, view);
    }
}
