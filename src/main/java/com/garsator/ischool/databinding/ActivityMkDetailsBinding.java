/*
 * Holds typed references to eleven views of the activity_mk_details layout under a LinearLayout
 * root: a StandardGSYVideoPlayer, two MyWebView instances, two ImageViews, four TextViews and two
 * LinearLayouts. inflate loads the layout, and bind wraps an existing root once its layout tag has
 * been checked. The constructor then finds every view in one mapBindings pass and stores each in a
 * public final field. No variables are bound, so the dirty flag only tracks whether a rebind is
 * pending, and executeBindings leaves the views untouched.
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
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Holds the views of the activity_mk_details layout. There are no variables.
 */
public class ActivityMkDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table for mapBindings; the static block below fills it with eleven ids, and slot 0 is
     * kept for the root.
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
    public final LinearLayout llOpt;
    @NonNull
    public final LinearLayout llPl;
    @NonNull
    public final MyWebView txtDesc;
    @NonNull
    public final TextView txtPrice;
    @NonNull
    public final TextView txtTchenhao;
    @NonNull
    public final TextView txtTname;
    @NonNull
    public final MyWebView txtVideoDesc;
    private long mDirtyFlags;

    static {
        // The constructor reads these slots back: img_fengmian goes to slot 1, and btn_pay takes
        // slot 11, the largest.
        ActivityMkDetailsBinding.sViewsWithIds.put(R.id.img_fengmian, 1);
        ActivityMkDetailsBinding.sViewsWithIds.put(R.id.detail_player, 2);
        ActivityMkDetailsBinding.sViewsWithIds.put(R.id.img_r, 3);
        ActivityMkDetailsBinding.sViewsWithIds.put(R.id.txt_tname, 4);
        ActivityMkDetailsBinding.sViewsWithIds.put(R.id.txt_tchenhao, 5);
        ActivityMkDetailsBinding.sViewsWithIds.put(R.id.ll_pl, 6);
        ActivityMkDetailsBinding.sViewsWithIds.put(R.id.txt_video_desc, 7);
        ActivityMkDetailsBinding.sViewsWithIds.put(R.id.txt_desc, 8);
        ActivityMkDetailsBinding.sViewsWithIds.put(R.id.ll_opt, 9);
        ActivityMkDetailsBinding.sViewsWithIds.put(R.id.txt_price, 10);
        ActivityMkDetailsBinding.sViewsWithIds.put(R.id.btn_pay, 11);
    }

    public ActivityMkDetailsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 12 is the root slot plus eleven ids, one more than the highest slot 11 used by btn_pay.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, ActivityMkDetailsBinding.sIncludes, ActivityMkDetailsBinding.sViewsWithIds);
        // The fields are read out of slot order: btnPay comes from slot 11 and detailPlayer from
        // slot 2, matching the static table.
        this.btnPay = (TextView) bindings[11];
        this.detailPlayer = (StandardGSYVideoPlayer) bindings[2];
        this.imgFengmian = (ImageView) bindings[1];
        this.imgR = (ImageView) bindings[3];
        this.llOpt = (LinearLayout) bindings[9];
        this.llPl = (LinearLayout) bindings[6];
        // Both txtDesc and txtVideoDesc are cast to MyWebView, so a view of another class under
        // these ids makes construction throw ClassCastException.
        this.txtDesc = (MyWebView) bindings[8];
        this.txtPrice = (TextView) bindings[10];
        this.txtTchenhao = (TextView) bindings[5];
        this.txtTname = (TextView) bindings[4];
        this.txtVideoDesc = (MyWebView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the root's layout tag means bind on this same view would fail its tag check
        // afterwards.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so a new instance reports pending bindings
        // until executeBindings first runs.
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
            // Reads the flag under the same lock that executeBindings and invalidateAll use, so it
            // sees their last write.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id and discards the value, since no variables exist.
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are watched, so this never asks for a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; the player, web views and text views are not written here.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityMkDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMkDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityMkDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mk_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMkDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMkDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then routes through bind so the tag check
        // runs.
        return bind(inflater.inflate(R.layout.activity_mk_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMkDetailsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMkDetailsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A null or mismatched tag fails this test and throws a RuntimeException that reports the
        // tag found.
        if (!"layout/activity_mk_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMkDetailsBinding(bindingComponent, view);
    }
}
