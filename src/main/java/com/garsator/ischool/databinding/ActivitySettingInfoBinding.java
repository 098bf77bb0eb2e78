/*
 * Binds the views of the activity_setting_info layout to typed fields so callers can reach them
 * without looking them up by id. The static inflate and bind methods check the root's layout tag
 * and construct the binding. The constructor fills an array through mapBindings and casts each
 * slot into its field, then requests a pass. No variable is stored and nothing is pushed to the
 * views, so the dirty flag only records that a pass is pending, and executeBindings clears it.
 */
package com.garsator.ischool.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.garsator.ischool.R;

/**
 * LayoutBinder for res/layout/activity_setting_info.xml.
 */
public class ActivitySettingInfoBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array built by mapBindings. Slots 0 to 2 are
        // missing because those views are found through binding tags instead. Example: R.id.img
        // maps to 4, so bindings[4] becomes img in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_img, 3);
        sViewsWithIds.put(R.id.img, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.xingbie, 6);
        sViewsWithIds.put(R.id.shenfenzheng, 7);
        sViewsWithIds.put(R.id.youxiang, 8);
        sViewsWithIds.put(R.id.phone, 9);
        sViewsWithIds.put(R.id.shouji, 10);
        sViewsWithIds.put(R.id.tuiguangcode, 11);
        sViewsWithIds.put(R.id.ll_xuexiao, 12);
        sViewsWithIds.put(R.id.xuexiao, 13);
        sViewsWithIds.put(R.id.ll_banji, 14);
        sViewsWithIds.put(R.id.banji, 15);
        sViewsWithIds.put(R.id.ll_xuehao, 16);
        sViewsWithIds.put(R.id.xuehao, 17);
        sViewsWithIds.put(R.id.ll_jianjie, 18);
        sViewsWithIds.put(R.id.txt_renzheng, 19);
        sViewsWithIds.put(R.id.img_yindao, 20);
    }
    // views
    @NonNull
    public final android.widget.TextView banji;
    @NonNull
    public final android.widget.ImageView img;
    @NonNull
    public final android.widget.ImageView imgYindao;
    @NonNull
    public final android.widget.LinearLayout llBanji;
    @NonNull
    public final android.widget.LinearLayout llImg;
    @NonNull
    public final android.widget.LinearLayout llJianjie;
    @NonNull
    public final android.widget.LinearLayout llRenzheng;
    @NonNull
    public final android.widget.LinearLayout llXuehao;
    @NonNull
    public final android.widget.LinearLayout llXuexiao;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.EditText name;
    @NonNull
    public final android.widget.LinearLayout phone;
    @NonNull
    public final android.widget.EditText shenfenzheng;
    @NonNull
    public final android.widget.TextView shouji;
    @NonNull
    public final android.widget.TextView tuiguangcode;
    @NonNull
    public final android.widget.TextView txtRenzheng;
    @NonNull
    public final android.widget.TextView xingbie;
    @NonNull
    public final android.widget.TextView xuehao;
    @NonNull
    public final android.widget.TextView xuexiao;
    @NonNull
    public final android.widget.EditText youxiang;

    public ActivitySettingInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The zero is the count of observable local fields, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0);
        // 21 is one more than the highest slot, 20, so every mapped index fits. A view given a
        // higher slot needs this count raised. Each cast below must match the view class at that
        // slot, or building the binding throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.banji = (android.widget.TextView) bindings[15];
        this.img = (android.widget.ImageView) bindings[4];
        this.imgYindao = (android.widget.ImageView) bindings[20];
        this.llBanji = (android.widget.LinearLayout) bindings[14];
        this.llImg = (android.widget.LinearLayout) bindings[3];
        this.llJianjie = (android.widget.LinearLayout) bindings[18];
        this.llRenzheng = (android.widget.LinearLayout) bindings[2];
        // Views that were found by binding tag have the tag cleared once mapped, so it no longer
        // holds the binding marker. Views mapped by id keep their tags.
        this.llRenzheng.setTag(null);
        this.llXuehao = (android.widget.LinearLayout) bindings[16];
        this.llXuexiao = (android.widget.LinearLayout) bindings[12];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.name = (android.widget.EditText) bindings[5];
        this.phone = (android.widget.LinearLayout) bindings[9];
        this.shenfenzheng = (android.widget.EditText) bindings[7];
        this.shouji = (android.widget.TextView) bindings[10];
        this.tuiguangcode = (android.widget.TextView) bindings[11];
        this.txtRenzheng = (android.widget.TextView) bindings[19];
        this.xingbie = (android.widget.TextView) bindings[6];
        this.xuehao = (android.widget.TextView) bindings[17];
        this.xuexiao = (android.widget.TextView) bindings[13];
        this.youxiang = (android.widget.EditText) bindings[8];
        // Stores this binding on the root so DataBindingUtil can retrieve it from the view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against the read-and-clear in executeBindings, which may run
        // on another thread.
        synchronized(this) {
                // 0x1 is the only flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a pass was requested but has not run yet. This returns false once
            // executeBindings has zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as accepted, but nothing is stored because the binding has no
        // variable field.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so a flag set by another thread lands
        // either before this read or in the next pass. No view is updated afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySettingInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySettingInfoBinding>inflate(inflater, R.layout.activity_setting_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, then sends the new root through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.activity_setting_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingInfoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // fails here with a RuntimeException naming the tag it found.
        if (!"layout/activity_setting_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingInfoBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
