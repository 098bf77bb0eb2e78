/*
 * Binds the activity_tx layout and exposes six child views besides the root: three TextViews
 * (txtallmoney, txtmoney, btnTX) and three EditTexts (txtTXMoney, etText, txtyzm). The static
 * block assigns each id a slot from 1 to 6. The constructor asks mapBindings for seven slots and
 * casts each entry to its declared widget type. Bind guards construction with a tag check, and the
 * inflate overloads lead to bind or DataBindingUtil. The layout has no variables, so the only
 * state is a synchronized dirty flag that rebinding clears.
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

import com.garsator.ischool.R;

/**
 * Holds the views of the activity_tx layout. There are no variables.
 */
public class ActivityTxBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table filled by the static block. Slots 1 to 6 follow the order of the put calls
     * below, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView btnTX;
    @NonNull
    public final EditText etText;
    @NonNull
    public final EditText txtTXMoney;
    @NonNull
    public final TextView txtallmoney;
    @NonNull
    public final TextView txtmoney;
    @NonNull
    public final EditText txtyzm;
    /**
     * Holds 1 while a rebind is pending and 0 once executeBindings has run. It is accessed only
     * inside synchronized(this).
     */
    private long mDirtyFlags;

    static {
        ActivityTxBinding.sViewsWithIds.put(R.id.txtallmoney, 1);
        ActivityTxBinding.sViewsWithIds.put(R.id.txtmoney, 2);
        ActivityTxBinding.sViewsWithIds.put(R.id.txt_TX_money, 3);
        ActivityTxBinding.sViewsWithIds.put(R.id.et_text, 4);
        ActivityTxBinding.sViewsWithIds.put(R.id.txtyzm, 5);
        ActivityTxBinding.sViewsWithIds.put(R.id.btn_TX, 6);
    }

    public ActivityTxBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Seven slots: the root plus six ids. For example, txt_TX_money was put at 3, so
        // bindings[3] holds it and is cast to EditText for txtTXMoney.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, ActivityTxBinding.sIncludes, ActivityTxBinding.sViewsWithIds);
        // Each cast must match the widget type declared in the layout. If the layout changes, for
        // example by turning btn_TX into an EditText, the cast still succeeds because EditText is
        // a TextView, but the reverse change would throw ClassCastException here.
        this.btnTX = (TextView) bindings[6];
        this.etText = (EditText) bindings[4];
        this.txtTXMoney = (EditText) bindings[3];
        this.txtallmoney = (TextView) bindings[1];
        this.txtmoney = (TextView) bindings[2];
        this.txtyzm = (EditText) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after the lookup, and setRootTag then stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 with 1 and requests a rebind, so the binding reports pending work until
        // executeBindings clears it.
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

    /**
     * No variables exist, so every id returns true and the value is not kept.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * False, because nothing observable is registered.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Nothing is pushed into the six views. A rebind only marks the binding clean.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityTxBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTxBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_tx, attaches it to root only when attachToRoot is
        // true, and returns the binding cast to this type.
        return (ActivityTxBinding) DataBindingUtil.inflate(inflater, R.layout.activity_tx, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTxBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTxBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_tx, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTxBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTxBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag throws here, before any cast in the constructor can
        // run.
        if (!"layout/activity_tx_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTxBinding(bindingComponent, view);
    }
}
