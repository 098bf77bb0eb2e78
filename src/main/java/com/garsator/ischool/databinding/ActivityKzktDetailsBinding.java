/*
 * Binds the activity_kzkt_details layout. Eight views are pulled from the inflated tree once and
 * held as final fields: four TextViews, two ImageViews, a LinearLayout and a
 * StandardGSYVideoPlayer, plus the root LinearLayout. The static block fixes each view's slot and
 * the constructor reads the views back by those slots. The usual dirty-flag cycle follows, with
 * executeBindings clearing the flag and setting no views because there are no variables.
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
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Holds the views of the activity_kzkt_details layout. There are no variables.
 */
public class ActivityKzktDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 follow the order of the puts: img_fengmian 1, detail_player 2, img_r 3,
     * txt_title 4, txt_kecheng_desc 5, ll_text 6, txt_price 7, btn_pay 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView btnPay;
    @NonNull
    public final StandardGSYVideoPlayer detailPlayer;
    @NonNull
    public final ImageView imgFengmian;
    @NonNull
    public final ImageView imgR;
    @NonNull
    public final LinearLayout llText;
    @NonNull
    public final TextView txtKechengDesc;
    @NonNull
    public final TextView txtPrice;
    @NonNull
    public final TextView txtTitle;
    /**
     * A single pending-bind bit; there are no variable bits.
     */
    private long mDirtyFlags;

    static {
        ActivityKzktDetailsBinding.sViewsWithIds.put(R.id.img_fengmian, 1);
        ActivityKzktDetailsBinding.sViewsWithIds.put(R.id.detail_player, 2);
        ActivityKzktDetailsBinding.sViewsWithIds.put(R.id.img_r, 3);
        ActivityKzktDetailsBinding.sViewsWithIds.put(R.id.txt_title, 4);
        ActivityKzktDetailsBinding.sViewsWithIds.put(R.id.txt_kecheng_desc, 5);
        ActivityKzktDetailsBinding.sViewsWithIds.put(R.id.ll_text, 6);
        ActivityKzktDetailsBinding.sViewsWithIds.put(R.id.txt_price, 7);
        ActivityKzktDetailsBinding.sViewsWithIds.put(R.id.btn_pay, 8);
    }

    public ActivityKzktDetailsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Count 9 is the eight mapped views plus the root at slot 0.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, ActivityKzktDetailsBinding.sIncludes, ActivityKzktDetailsBinding.sViewsWithIds);
        // Fields are assigned in name order, not slot order, so each index has to be checked
        // against the static block; for example, btnPay reads slot 8 and detailPlayer reads slot
        // 2.
        this.btnPay = (TextView) bindings[8];
        // This cast requires the view at detail_player to be a StandardGSYVideoPlayer or a
        // subclass of it.
        this.detailPlayer = (StandardGSYVideoPlayer) bindings[2];
        this.imgFengmian = (ImageView) bindings[1];
        this.imgR = (ImageView) bindings[3];
        this.llText = (LinearLayout) bindings[6];
        this.txtKechengDesc = (TextView) bindings[5];
        this.txtPrice = (TextView) bindings[7];
        this.txtTitle = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Schedules the first bind pass; until it runs, hasPendingBindings is true.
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

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * No observed fields, so every change notification is declined.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * There is nothing to set on the nine views, so the pass only clears the flag.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityKzktDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityKzktDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityKzktDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_kzkt_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityKzktDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityKzktDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Detached inflation followed by bind, so the tag check in bind applies.
        return bind(inflater.inflate(R.layout.activity_kzkt_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityKzktDetailsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityKzktDetailsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout by its tag, before the nine casts in the
        // constructor run.
        if (!"layout/activity_kzkt_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityKzktDetailsBinding(bindingComponent, view);
    }
}
