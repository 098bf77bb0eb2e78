/*
 * Binds the activity_main layout, whose root is a FrameLayout holding a ViewPager, a JPTabBar and
 * an ImageView. bind checks that the view's tag names this layout. The constructor takes each
 * child from the slot sViewsWithIds gives its id. The rest follows the ViewDataBinding dirty-flag
 * cycle, with nothing to evaluate.
 */
package com.garsator.ischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garsator.ischool.R;
import com.jpeng.jptabbar.JPTabBar;

/**
 * Holds the views of the activity_main layout. There are no variables.
 */
public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots: my_viewpager 1, tabbar 2, img_yindao 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A FrameLayout, so the cast in the constructor must match a FrameLayout at the layout's top.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final ImageView imgYindao;
    @NonNull
    public final ViewPager myViewpager;
    /**
     * Exposed for callers that set up the tabs; set once in the constructor.
     */
    @NonNull
    public final JPTabBar tabbar;
    /**
     * Pending-rebind flags, guarded by this object's lock.
     */
    private long mDirtyFlags;

    static {
        ActivityMainBinding.sViewsWithIds.put(R.id.my_viewpager, 1);
        ActivityMainBinding.sViewsWithIds.put(R.id.tabbar, 2);
        ActivityMainBinding.sViewsWithIds.put(R.id.img_yindao, 3);
    }

    public ActivityMainBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Four slots: the root and three ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, ActivityMainBinding.sIncludes, ActivityMainBinding.sViewsWithIds);
        // imgYindao is read from slot 3, the last put in the static block, though it is assigned
        // first.
        this.imgYindao = (ImageView) bindings[3];
        this.myViewpager = (ViewPager) bindings[1];
        this.tabbar = (JPTabBar) bindings[2];
        // This cast fails if the layout's top element is not a FrameLayout.
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag now that mapping is done.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Leaves the binding pending with a rebind requested.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces -1 with a single dirty bit.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Tied to invalidateAll and executeBindings through mDirtyFlags.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Drops the value; any id counts as handled.
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields, so this never triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Attaches the new tree to root when attachToRoot is true.
        return (ActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Not attached to any parent.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Any tag other than activity_main's, including no tag, raises a RuntimeException.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
