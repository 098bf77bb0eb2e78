/*
 * Binds the views of the activity_teacher_apply_fillin layout to typed fields and wires one click
 * handler, the onclick variable, to five of them. setOnclick stores the handler and sets bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings acts when either bit is set: it wraps the
 * handler in a reused OnClickListenerImpl and installs it on llESj, llSSj, llType, llXueqi and
 * tijiao. The static inflate and bind methods check the layout tag and build the binding, whose
 * constructor maps the hierarchy and requests the first pass.
 */
package com.garsator.ischool.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.garsator.ischool.R;

/**
 * LayoutBinder for res/layout/activity_teacher_apply_fillin.xml.
 */
public class ActivityTeacherApplyFillinBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views mapped by id take slots 7 to 17. Slots 0 to 6 come from binding tags, which is why
        // those views get setTag(null) in the constructor. Example: R.id.recycler maps to 17 and
        // is read back as bindings[17].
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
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
    private com.garsator.ischool.ui.teacher.TeacherApplyFillInActivity.MyOnClick mOnclick;
    // listeners
    private OnClickListenerImpl mOnclickClickAndroidViewViewOnClickListener;

    public ActivityTeacherApplyFillinBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The zero is the count of observable local fields, so onFieldChange has no cases to
        // handle.
        super(bindingComponent, root, 0);
        // 18 slots cover indices 0 to 17. Each cast below must match the view class at its slot,
        // or the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.banji = (android.widget.TextView) bindings[9];
        this.banzhuren = (android.widget.TextView) bindings[8];
        this.eSj = (android.widget.TextView) bindings[14];
        this.jiazhang = (android.widget.EditText) bindings[11];
        this.llESj = (android.widget.LinearLayout) bindings[4];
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
        // Tags are cleared on the five views that later receive click listeners and on the two
        // root containers, all of which were found by binding tag.
        this.tijiao.setTag(null);
        this.type = (android.widget.TextView) bindings[15];
        this.xuehao = (android.widget.TextView) bindings[7];
        this.xueqi = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // The first pass runs with mOnclick still null, so all five views start with a null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. executeBindings tests the mask 0x3, so this bit
                // alone is enough to reapply the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the onclick variable, and any other id is rejected with false. A value of
        // another type throws ClassCastException at the cast.
        if (1 == variableId) {
            setOnclick((com.garsator.ischool.ui.teacher.TeacherApplyFillInActivity.MyOnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnclick(@Nullable com.garsator.ischool.ui.teacher.TeacherApplyFillInActivity.MyOnClick Onclick) {
        // The field is written before the flag is raised, so the pass it schedules sees the new
        // handler. notifyPropertyChanged(1) then tells this binding's observers, using the same id
        // that setVariable checks.
        this.mOnclick = Onclick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.garsator.ischool.ui.teacher.TeacherApplyFillInActivity.MyOnClick getOnclick() {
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
        synchronized(this) {
            // The flags are read and zeroed under the lock, so a setOnclick that races with this
            // pass keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onclickClickAndroidViewViewOnClickListener = null;
        com.garsator.ischool.ui.teacher.TeacherApplyFillInActivity.MyOnClick onclick = mOnclick;
        // Example: after setOnclick(h) with h non-null, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so
        // the listener is built to wrap h. If h is null, the local listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if(onclick != null) {
                if (mOnclickClickAndroidViewViewOnClickListener == null) {
                    mOnclickClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the same instance for a non-null handler, so every pass
                // installs one shared listener object.
                onclickClickAndroidViewViewOnClickListener = mOnclickClickAndroidViewViewOnClickListener.setValue(onclick);
            }
        }
        // This uses the same test as the block above, so whenever the listener is recomputed, each
        // of the five views gets it. Passing null removes any earlier listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llESj.setOnClickListener(onclickClickAndroidViewViewOnClickListener);
            this.llSSj.setOnClickListener(onclickClickAndroidViewViewOnClickListener);
            this.llType.setOnClickListener(onclickClickAndroidViewViewOnClickListener);
            this.llXueqi.setOnClickListener(onclickClickAndroidViewViewOnClickListener);
            this.tijiao.setOnClickListener(onclickClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityTeacherApplyFillinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTeacherApplyFillinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent and returns the binding built
        // for its root.
        return android.databinding.DataBindingUtil.<ActivityTeacherApplyFillinBinding>inflate(inflater, R.layout.activity_teacher_apply_fillin, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTeacherApplyFillinBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTeacherApplyFillinBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, then sends the root through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_teacher_apply_fillin, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTeacherApplyFillinBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTeacherApplyFillinBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including a null tag, throws a RuntimeException that
        // names the tag found.
        if (!"layout/activity_teacher_apply_fillin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTeacherApplyFillinBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garsator.ischool.ui.teacher.TeacherApplyFillInActivity.MyOnClick value;
        /**
         * Returns null for a null handler, so executeBindings installs no listener rather than one
         * whose value is null.
         */
        public OnClickListenerImpl setValue(com.garsator.ischool.ui.teacher.TeacherApplyFillInActivity.MyOnClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this instance is installed, because executeBindings only
            // calls setValue with a non-null handler.
            this.value.click(arg0); 
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): null
        flag mapping end*/
}
