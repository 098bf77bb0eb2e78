/*
 * Maps the views of the activity_login layout to public fields: 19 id-bearing views plus the
 * LinearLayout root. They include EditText inputs, SuperTextView and TextView controls, an
 * ImageView and nested LinearLayouts. A view reaches the constructor only after bind confirms that
 * its root tag names this layout; mapBindings then fills a 20-slot array and the constructor casts
 * each slot to its field. No values are bound, so executeBindings in the dirty-flag cycle only
 * clears the flag.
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

import com.coorchice.library.SuperTextView;
import com.garsator.ischool.R;

/**
 * Holds the views of the activity_login layout. There are no variables.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    /**
     * No included layouts take part in mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the id-to-slot table that the static block fills; mapBindings reads it to place each
     * view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The root view, at slot 0, kept private.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Public fields are set once in the constructor and never reassigned; callers read views from
     * them.
     */
    @NonNull
    public final TextView backPassword;
    @NonNull
    public final SuperTextView btnLogin;
    @NonNull
    public final SuperTextView btnRegister;
    @NonNull
    public final SuperTextView btnYzm;
    @NonNull
    public final TextView goLogin;
    @NonNull
    public final TextView goRegister;
    @NonNull
    public final ImageView img;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final LinearLayout llRegister;
    @NonNull
    public final EditText mima;
    @NonNull
    public final EditText mobile;
    @NonNull
    public final EditText password;
    @NonNull
    public final EditText phone;
    @NonNull
    public final TextView tvXieyi;
    @NonNull
    public final EditText txtYaoqingma;
    @NonNull
    public final TextView txtYaoqingmaLabel;
    @NonNull
    public final LinearLayout xieyi;
    @NonNull
    public final LinearLayout xuanze;
    @NonNull
    public final EditText yzm;
    /**
     * -1 at construction, 1 after invalidateAll, 0 after executeBindings.
     */
    private long mDirtyFlags;

    static {
        // Slots 1 to 19 follow the order of these puts; for example, the btn_login id goes to slot
        // 4, which the constructor casts to SuperTextView as btnLogin.
        ActivityLoginBinding.sViewsWithIds.put(R.id.ll, 1);
        ActivityLoginBinding.sViewsWithIds.put(R.id.mobile, 2);
        ActivityLoginBinding.sViewsWithIds.put(R.id.password, 3);
        ActivityLoginBinding.sViewsWithIds.put(R.id.btn_login, 4);
        ActivityLoginBinding.sViewsWithIds.put(R.id.back_password, 5);
        ActivityLoginBinding.sViewsWithIds.put(R.id.go_register, 6);
        ActivityLoginBinding.sViewsWithIds.put(R.id.ll_register, 7);
        ActivityLoginBinding.sViewsWithIds.put(R.id.phone, 8);
        ActivityLoginBinding.sViewsWithIds.put(R.id.yzm, 9);
        ActivityLoginBinding.sViewsWithIds.put(R.id.btn_yzm, 10);
        ActivityLoginBinding.sViewsWithIds.put(R.id.mima, 11);
        ActivityLoginBinding.sViewsWithIds.put(R.id.txt_yaoqingma_label, 12);
        ActivityLoginBinding.sViewsWithIds.put(R.id.txt_yaoqingma, 13);
        ActivityLoginBinding.sViewsWithIds.put(R.id.xieyi, 14);
        ActivityLoginBinding.sViewsWithIds.put(R.id.xuanze, 15);
        ActivityLoginBinding.sViewsWithIds.put(R.id.img, 16);
        ActivityLoginBinding.sViewsWithIds.put(R.id.tv_xieyi, 17);
        ActivityLoginBinding.sViewsWithIds.put(R.id.btn_register, 18);
        ActivityLoginBinding.sViewsWithIds.put(R.id.go_login, 19);
    }

    public ActivityLoginBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 20 slots: slot 0 for the root and 19 for the ids registered above. Adding an id to the
        // table needs this size raised, or its slot falls outside the array.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 20, ActivityLoginBinding.sIncludes, ActivityLoginBinding.sViewsWithIds);
        // Fields are assigned in name order, not slot order, so each index must match the static
        // block; slot 5, for example, is back_password.
        this.backPassword = (TextView) bindings[5];
        this.btnLogin = (SuperTextView) bindings[4];
        this.btnRegister = (SuperTextView) bindings[18];
        this.btnYzm = (SuperTextView) bindings[10];
        this.goLogin = (TextView) bindings[19];
        this.goRegister = (TextView) bindings[6];
        this.img = (ImageView) bindings[16];
        this.ll = (LinearLayout) bindings[1];
        this.llRegister = (LinearLayout) bindings[7];
        // mima reads slot 11 and password reads slot 3; both are EditTexts, so a swapped index
        // would still cast and run but hand back the other input.
        this.mima = (EditText) bindings[11];
        this.mobile = (EditText) bindings[2];
        this.password = (EditText) bindings[3];
        this.phone = (EditText) bindings[8];
        this.tvXieyi = (TextView) bindings[17];
        this.txtYaoqingma = (EditText) bindings[13];
        this.txtYaoqingmaLabel = (TextView) bindings[12];
        this.xieyi = (LinearLayout) bindings[14];
        this.xuanze = (LinearLayout) bindings[15];
        this.yzm = (EditText) bindings[9];
        // The root is read last; its type must match the LinearLayout at the top of the layout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after it has served bind and mapBindings.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from there.
        this.setRootTag(root);
        // Schedules the first binding pass, which has nothing to set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Requested after leaving the synchronized block.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true until the scheduled executeBindings runs.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every variable id and keeps nothing.
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, matching the 0 passed to super.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding for activity_login, which is why the cast to this
        // class holds.
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout params are not applied to any container.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Calling equals on the literal keeps an untagged view from causing a
        // NullPointerException; such a view gets the RuntimeException instead.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
