/*
 * Binds the activity_apply_fillin layout to a single variable, a click handler of type
 * ApplyFillInActivity.MyOnClick. The constructor resolves seventeen child views plus the root.
 * setOnclick stores the handler and raises a dirty bit, and the next executeBindings wraps the
 * handler in one reusable OnClickListenerImpl and installs it on the five clickable views:
 * llXueqi, llSSj, llESj, llType and tijiao. Two dirty bits are kept: 0x1 for a changed handler and
 * 0x2 for a full invalidation.
 */
package com.garsator.ischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsator.ischool.R;
import com.garsator.ischool.ui.icon.ApplyFillInActivity;

public class ActivityApplyFillinBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only slots 7 to 17 are looked up by id; slots 1 to 6 hold the views that carry binding
     * expressions and are found through their binding tags instead, which is why those six have
     * their tags cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.xuehao, 7);
        sViewsWithIds.put(R.id.banzhuren, 8);
        sViewsWithIds.put(R.id.banji, 9);
        sViewsWithIds.put(R.id.xueqi, 10);
        sViewsWithIds.put(R.id.jiazhang, 11);
        sViewsWithIds.put(R.id.mobile, 12);
        sViewsWithIds.put(R.id.s_sj, 13);
        sViewsWithIds.put(R.id.e_sj, 14);
        sViewsWithIds.put(R.id.type, 15);
        sViewsWithIds.put(R.id.shiyou, 16);
        sViewsWithIds.put(R.id.recycler, 17);
    }

    // views
    @NonNull
    public final android.widget.TextView banji;
    @NonNull
    public final android.widget.TextView banzhuren;
    @NonNull
    public final android.widget.TextView eSj;
    @NonNull
    public final android.widget.EditText jiazhang;
    @NonNull
    public final android.widget.LinearLayout llESj;
    @NonNull
    public final android.widget.LinearLayout llSSj;
    @NonNull
    public final android.widget.LinearLayout llType;
    @NonNull
    public final android.widget.LinearLayout llXueqi;
    @NonNull
    public final android.widget.EditText mobile;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @NonNull
    public final android.widget.TextView sSj;
    @NonNull
    public final android.widget.EditText shiyou;
    @NonNull
    public final android.widget.TextView tijiao;
    @NonNull
    public final android.widget.TextView type;
    @NonNull
    public final android.widget.TextView xuehao;
    @NonNull
    public final android.widget.TextView xueqi;
    // variables
    @Nullable
    private ApplyFillInActivity.MyOnClick mOnclick;
    // listeners
    private OnClickListenerImpl mOnclickClickAndroidViewViewOnClickListener;
    // runtime
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityApplyFillinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An array size of 18 covers the root at slot 0, the six tagged views at 1 to 6 and the
        // eleven id views at 7 to 17.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.banji = (android.widget.TextView) bindings[9];
        this.banzhuren = (android.widget.TextView) bindings[8];
        this.eSj = (android.widget.TextView) bindings[14];
        this.jiazhang = (android.widget.EditText) bindings[11];
        this.llESj = (android.widget.LinearLayout) bindings[4];
        // Tags on the expression-bearing views are cleared after lookup, so they no longer hold
        // the binding markers.
        this.llESj.setTag(null);
        this.llSSj = (android.widget.LinearLayout) bindings[3];
        this.llSSj.setTag(null);
        this.llType = (android.widget.LinearLayout) bindings[5];
        this.llType.setTag(null);
        this.llXueqi = (android.widget.LinearLayout) bindings[2];
        this.llXueqi.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mobile = (android.widget.EditText) bindings[12];
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[17];
        this.sSj = (android.widget.TextView) bindings[13];
        this.shiyou = (android.widget.EditText) bindings[16];
        this.tijiao = (android.widget.TextView) bindings[6];
        this.tijiao.setTag(null);
        this.type = (android.widget.TextView) bindings[15];
        this.xuehao = (android.widget.TextView) bindings[7];
        this.xueqi = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings runs even before setOnclick;
        // with mOnclick still null, that pass installs null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing a pending 0x1 with 0x2 loses nothing, because executeBindings treats both
            // bits alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this layout accepts; any other id returns false, and a
        // value that is not a MyOnClick throws ClassCastException at the cast.
        if (1 == variableId) {
            setOnclick((ApplyFillInActivity.MyOnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnclick(@Nullable ApplyFillInActivity.MyOnClick Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // ORs in the handler bit so a pending invalidate-all bit is kept; for example 0x2
            // becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners of id 1, then schedules a rebind so the new handler
        // reaches the views on a later executeBindings pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ApplyFillInActivity.MyOnClick getOnclick() {
        return mOnclick;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onclickClickAndroidViewViewOnClickListener = null;
        // Works on a local copy of mOnclick; a setOnclick that lands after the flags were cleared
        // sets its bit again and is applied by the next pass.
        com.garsator.ischool.ui.icon.ApplyFillInActivity.MyOnClick onclick = mOnclick;

        // Either bit triggers the same work: flags of 0x1 after setOnclick and 0x2 after
        // invalidateAll both give a nonzero result against the mask 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null handler leaves the local listener null, so the step below clears the click
            // listeners of all five views.
            if (onclick != null) {
                // read onclick::click
                if (mOnclickClickAndroidViewViewOnClickListener == null) {
                    // Created on first use and kept, so replacing the handler reuses the same
                    // listener object instead of allocating a new one.
                    mOnclickClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns this same instance for a non-null handler, so one object serves
                // every view and its stored handler decides what each click does.
                onclickClickAndroidViewViewOnClickListener = mOnclickClickAndroidViewViewOnClickListener.setValue(onclick);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener goes to every clickable view, so MyOnClick.click gets the clicked
            // View as its only way to tell which one fired.
            this.llESj.setOnClickListener(onclickClickAndroidViewViewOnClickListener);
            this.llSSj.setOnClickListener(onclickClickAndroidViewViewOnClickListener);
            this.llType.setOnClickListener(onclickClickAndroidViewViewOnClickListener);
            this.llXueqi.setOnClickListener(onclickClickAndroidViewViewOnClickListener);
            this.tijiao.setOnClickListener(onclickClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ApplyFillInActivity.MyOnClick value;
        /**
         * Stores the handler and returns null rather than this when the handler is null, so the
         * result can be passed straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(ApplyFillInActivity.MyOnClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view; executeBindings hands this listener out only after
            // setValue with a non-null handler.
            this.value.click(arg0);
        }
    }

    @NonNull
    public static ActivityApplyFillinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyFillinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityApplyFillinBinding)DataBindingUtil.<ActivityApplyFillinBinding>inflate(inflater, R.layout.activity_apply_fillin, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityApplyFillinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityApplyFillinBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_apply_fillin, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityApplyFillinBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, including a null tag, with a
        // RuntimeException.
        if (!"layout/activity_apply_fillin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApplyFillinBinding(bindingComponent, view);
    }
    @NonNull
    public static ActivityApplyFillinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}
