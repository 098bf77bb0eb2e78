/*
 * Gives typed access to the views of the activity_new_login layout; the layout has no bound
 * variables or expressions. Every static inflate and bind path reaches the constructor, either
 * directly or through DataBindingUtil, and bind refuses a view that lacks the layout marker tag.
 * The constructor maps the view tree into a 14-slot array, casts each slot into a public field,
 * attaches itself to the root view and marks itself dirty. A later rebind only clears the dirty
 * flag, because executeBindings has no view values to write.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.garsator.ischool.R;

public class ActivityNewLoginBinding extends ViewDataBinding {
    /**
     * Null because this layout has no included layouts, so mapBindings has no included bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the array slot that mapBindings fills; slot 0 is taken by the tagged
     * root view, so the ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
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
    public final LinearLayout ll;
    @NonNull
    public final LinearLayout llRegister;
    /**
     * The root view, which sits in slot 0 because the root carries the layout tag; it is the same
     * view that is passed to the constructor as root.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText mima;
    @NonNull
    public final EditText mobile;
    @NonNull
    public final EditText password;
    @NonNull
    public final EditText phone;
    /**
     * Nonzero while a rebind is pending: invalidateAll sets it to 1 and executeBindings resets it
     * to 0, both under this object's lock.
     */
    private long mDirtyFlags;
    @NonNull
    public final EditText yzm;

    static {
        // Each slot number must match the index the constructor reads: ll_register goes to slot 1
        // and comes back as bindings[1] into llRegister. If one side changes without the other,
        // the wrong view is cast, or the cast fails.
        ActivityNewLoginBinding.sViewsWithIds.put(R.id.ll_register, 1);
        ActivityNewLoginBinding.sViewsWithIds.put(R.id.phone, 2);
        ActivityNewLoginBinding.sViewsWithIds.put(R.id.mima, 3);
        ActivityNewLoginBinding.sViewsWithIds.put(R.id.yzm, 4);
        ActivityNewLoginBinding.sViewsWithIds.put(R.id.btn_yzm, 5);
        ActivityNewLoginBinding.sViewsWithIds.put(R.id.btn_register, 6);
        ActivityNewLoginBinding.sViewsWithIds.put(R.id.go_login, 7);
        ActivityNewLoginBinding.sViewsWithIds.put(R.id.ll, 8);
        ActivityNewLoginBinding.sViewsWithIds.put(R.id.mobile, 9);
        ActivityNewLoginBinding.sViewsWithIds.put(R.id.password, 10);
        ActivityNewLoginBinding.sViewsWithIds.put(R.id.btn_login, 11);
        ActivityNewLoginBinding.sViewsWithIds.put(R.id.back_password, 12);
        ActivityNewLoginBinding.sViewsWithIds.put(R.id.go_register, 13);
    }

    public ActivityNewLoginBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The count 14 is the 13 mapped ids plus the root; mapBindings walks the tree under root
        // and places each view in the slot found for its id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, ActivityNewLoginBinding.sIncludes, ActivityNewLoginBinding.sViewsWithIds);
        this.backPassword = (TextView) bindings[12];
        this.btnLogin = (SuperTextView) bindings[11];
        this.btnRegister = (SuperTextView) bindings[6];
        this.btnYzm = (SuperTextView) bindings[5];
        this.goLogin = (TextView) bindings[7];
        this.goRegister = (TextView) bindings[13];
        this.ll = (LinearLayout) bindings[8];
        this.llRegister = (LinearLayout) bindings[1];
        this.mima = (EditText) bindings[3];
        this.mobile = (EditText) bindings[9];
        this.password = (EditText) bindings[10];
        this.phone = (EditText) bindings[2];
        this.yzm = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker from the root, so a second bind call on this view fails the tag
        // check instead of building a second binding.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it
        // later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * The lock is held only while the flag is set; requestRebind runs after the lock is released
     * and schedules executeBindings.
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
     * Nothing is observed, so a field change never marks this binding dirty.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * The flags are read and zeroed in one locked step, so an invalidateAll from another thread
     * lands either before the clear or after it; no views are updated because the layout binds no
     * expressions.
     */
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityNewLoginBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates activity_new_login with root as the parent for layout params; when
     * attachToRoot is true it also adds the view to root before the binding is built.
     */
    @NonNull
    public static ActivityNewLoginBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityNewLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_new_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNewLoginBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so no parent layout params are applied, then
     * passes the view through the tag check in bind.
     */
    @NonNull
    public static ActivityNewLoginBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_new_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNewLoginBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewLoginBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Throws for a view from another layout, and for a view this class has already bound,
        // because its plain tag was cleared; the message includes the tag it found.
        if (!"layout/activity_new_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewLoginBinding(bindingComponent, view);
    }
}
