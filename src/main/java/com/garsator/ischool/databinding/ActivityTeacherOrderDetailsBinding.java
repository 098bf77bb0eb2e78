/*
 * Binds the views of the activity_teacher_order_details layout, among them a MyWebView and several
 * LinearLayout sections, to typed public fields. bind checks the root's layout tag, and the
 * constructor fills a 24-slot array through mapBindings, casts each slot into its field and
 * schedules a pass. No variable is stored and no expression is applied. executeBindings only
 * clears the pending flag, and hasPendingBindings reports whether that flag is still set.
 */
package com.garsator.ischool.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.garsator.ischool.R;

/**
 * LayoutBinder for res/layout/activity_teacher_order_details.xml.
 */
public class ActivityTeacherOrderDetailsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 23, and slot 0 is the root, found through its binding tag.
        // Example: R.id.txt_teacher_desc maps to 5, so bindings[5] is cast to MyWebView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_ydy_head, 1);
        sViewsWithIds.put(R.id.txt_ydy_tname, 2);
        sViewsWithIds.put(R.id.txt_ydy_chenhao, 3);
        sViewsWithIds.put(R.id.ll_teacherDesc, 4);
        sViewsWithIds.put(R.id.txt_teacher_desc, 5);
        sViewsWithIds.put(R.id.txt_label_title, 6);
        sViewsWithIds.put(R.id.txt_yy_date, 7);
        sViewsWithIds.put(R.id.txt_yy_time, 8);
        sViewsWithIds.put(R.id.ll_mobile, 9);
        sViewsWithIds.put(R.id.lb_mobile, 10);
        sViewsWithIds.put(R.id.txt_yy_stu_mobile, 11);
        sViewsWithIds.put(R.id.ll_price, 12);
        sViewsWithIds.put(R.id.txt_yy_price, 13);
        sViewsWithIds.put(R.id.ll_tuikuan, 14);
        sViewsWithIds.put(R.id.txt_tk_money, 15);
        sViewsWithIds.put(R.id.ll_tips, 16);
        sViewsWithIds.put(R.id.ll_stu_tips, 17);
        sViewsWithIds.put(R.id.ll_tuikuan_jindu, 18);
        sViewsWithIds.put(R.id.txt_tuikuan_desc, 19);
        sViewsWithIds.put(R.id.ll_text, 20);
        sViewsWithIds.put(R.id.txt_price, 21);
        sViewsWithIds.put(R.id.btn_tuikuan, 22);
        sViewsWithIds.put(R.id.btn_operation, 23);
    }
    // views
    @NonNull
    public final android.widget.TextView btnOperation;
    @NonNull
    public final android.widget.TextView btnTuikuan;
    @NonNull
    public final android.widget.TextView lbMobile;
    @NonNull
    public final android.widget.LinearLayout llMobile;
    @NonNull
    public final android.widget.LinearLayout llPrice;
    @NonNull
    public final android.widget.LinearLayout llStuTips;
    @NonNull
    public final android.widget.LinearLayout llTeacherDesc;
    @NonNull
    public final android.widget.LinearLayout llText;
    @NonNull
    public final android.widget.LinearLayout llTips;
    @NonNull
    public final android.widget.LinearLayout llTuikuan;
    @NonNull
    public final android.widget.LinearLayout llTuikuanJindu;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView txtLabelTitle;
    @NonNull
    public final android.widget.TextView txtPrice;
    /**
     * This field holds a MyWebView, so any code that treats it as a TextView because of its name
     * fails to compile.
     */
    @NonNull
    public final com.garsator.ischool.view.MyWebView txtTeacherDesc;
    @NonNull
    public final android.widget.TextView txtTkMoney;
    @NonNull
    public final android.widget.TextView txtTuikuanDesc;
    @NonNull
    public final android.widget.TextView txtYdyChenhao;
    @NonNull
    public final android.widget.ImageView txtYdyHead;
    @NonNull
    public final android.widget.TextView txtYdyTname;
    @NonNull
    public final android.widget.TextView txtYyDate;
    @NonNull
    public final android.widget.TextView txtYyPrice;
    @NonNull
    public final android.widget.TextView txtYyStuMobile;
    @NonNull
    public final android.widget.TextView txtYyTime;

    public ActivityTeacherOrderDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The zero is the count of observable local fields, which leaves onFieldChange with
        // nothing to dispatch.
        super(bindingComponent, root, 0);
        // 24 is the highest slot plus one. If the view at a slot is not the class named in its
        // cast below, building the binding throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.btnOperation = (android.widget.TextView) bindings[23];
        this.btnTuikuan = (android.widget.TextView) bindings[22];
        this.lbMobile = (android.widget.TextView) bindings[10];
        this.llMobile = (android.widget.LinearLayout) bindings[9];
        this.llPrice = (android.widget.LinearLayout) bindings[12];
        this.llStuTips = (android.widget.LinearLayout) bindings[17];
        this.llTeacherDesc = (android.widget.LinearLayout) bindings[4];
        this.llText = (android.widget.LinearLayout) bindings[20];
        this.llTips = (android.widget.LinearLayout) bindings[16];
        this.llTuikuan = (android.widget.LinearLayout) bindings[14];
        this.llTuikuanJindu = (android.widget.LinearLayout) bindings[18];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root was found by binding tag, so it is the only view whose tag is cleared
        // after mapping.
        this.mboundView0.setTag(null);
        this.txtLabelTitle = (android.widget.TextView) bindings[6];
        this.txtPrice = (android.widget.TextView) bindings[21];
        this.txtTeacherDesc = (com.garsator.ischool.view.MyWebView) bindings[5];
        this.txtTkMoney = (android.widget.TextView) bindings[15];
        this.txtTuikuanDesc = (android.widget.TextView) bindings[19];
        this.txtYdyChenhao = (android.widget.TextView) bindings[3];
        this.txtYdyHead = (android.widget.ImageView) bindings[1];
        this.txtYdyTname = (android.widget.TextView) bindings[2];
        this.txtYyDate = (android.widget.TextView) bindings[7];
        this.txtYyPrice = (android.widget.TextView) bindings[13];
        this.txtYyStuMobile = (android.widget.TextView) bindings[11];
        this.txtYyTime = (android.widget.TextView) bindings[8];
        // Attaches the binding to the root so DataBindingUtil can retrieve it from the view later.
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because executeBindings reads and zeroes the same field, possibly on another
        // thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a request and the next pass. Since only invalidateAll sets flags here,
            // this reports whether that call's pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as accepted, but nothing is kept because the binding has
        // no variable field.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, this always returns false, so no field change ever requests a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed atomically, and no view is touched afterwards. The only
        // effect of a pass is that hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityTeacherOrderDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTeacherOrderDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent, attaching if asked, and returns the
        // binding for the new root.
        return android.databinding.DataBindingUtil.<ActivityTeacherOrderDetailsBinding>inflate(inflater, R.layout.activity_teacher_order_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTeacherOrderDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTeacherOrderDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply, then passes the root to
        // bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_teacher_order_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTeacherOrderDetailsBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTeacherOrderDetailsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root with another layout's tag, or none, is rejected with a RuntimeException that
        // shows the tag found.
        if (!"layout/activity_teacher_order_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTeacherOrderDetailsBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
