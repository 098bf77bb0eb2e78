/*
 * Gives typed access to the activity_web layout: the root LinearLayout, a MyWebView, the ll_opt
 * LinearLayout and two TextViews, btnAgree and btnRefuse. The static block registers four ids in
 * slots 1 to 4. The constructor casts each slot of the five-entry mapBindings result to the
 * field's type. Instances come from bind, which checks the root's tag first, or from the inflate
 * overloads. The only state that changes is a dirty flag, set by invalidateAll and cleared by
 * executeBindings, since the layout binds no data.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsator.ischool.R;
import com.garsator.ischool.view.MyWebView;

/**
 * Holds the views of the activity_web layout. There are no variables.
 */
public class ActivityWebBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Populated once in the static block. web_view gets slot 1, ll_opt 2, btn_agree 3 and
     * btn_refuse 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView btnAgree;
    @NonNull
    public final TextView btnRefuse;
    /**
     * A LinearLayout with its own id, distinct from the private root in slot 0.
     */
    @NonNull
    public final LinearLayout llOpt;
    @NonNull
    public final MyWebView webView;
    /**
     * Holds 1 while a rebind is pending and 0 otherwise. Access is synchronized on this binding.
     */
    private long mDirtyFlags;

    static {
        ActivityWebBinding.sViewsWithIds.put(R.id.web_view, 1);
        ActivityWebBinding.sViewsWithIds.put(R.id.ll_opt, 2);
        ActivityWebBinding.sViewsWithIds.put(R.id.btn_agree, 3);
        ActivityWebBinding.sViewsWithIds.put(R.id.btn_refuse, 4);
    }

    public ActivityWebBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Five slots: the root at 0 plus the four registered ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, ActivityWebBinding.sIncludes, ActivityWebBinding.sViewsWithIds);
        this.btnAgree = (TextView) bindings[3];
        this.btnRefuse = (TextView) bindings[4];
        this.llOpt = (LinearLayout) bindings[2];
        // The view at web_view must be a MyWebView. Any other type throws ClassCastException at
        // construction.
        this.webView = (MyWebView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, and setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Overwrites the -1 with 1 and requests a rebind, so the binding reports pending work
        // until executeBindings runs.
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
     * Accepts any variable id and keeps nothing, because none are declared.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * No fields are observed, so this returns false.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * A rebind only resets the flag to 0, since no values are bound into the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Passes the layout id to DataBindingUtil, which inflates it into root (attached only when
        // attachToRoot is true) and returns the binding.
        return (ActivityWebBinding) DataBindingUtil.inflate(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent view, then lets bind check the tag and construct.
        return bind(inflater.inflate(R.layout.activity_web, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Throws unless the tag is exactly this layout's marker. A null tag also fails.
        if (!"layout/activity_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebBinding(bindingComponent, view);
    }
}
