/*
 * Exposes the views of the activity_live layout: a StandardGSYVideoPlayer and an ImageView inside
 * a LinearLayout root. inflate creates the tree and bind checks its layout tag. The constructor
 * then reads each view from the array mapBindings fills, using the slots in sViewsWithIds. The
 * remaining methods keep the ViewDataBinding dirty-flag cycle, in which executeBindings only
 * resets the flag.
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

import com.garsator.ischool.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Holds the views of the activity_live layout. There are no variables.
 */
public class ActivityLiveBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Registers detail_player at slot 1 and img_r at slot 2; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The video player view is handed to callers as is; this class sets nothing on it.
     */
    @NonNull
    public final StandardGSYVideoPlayer detailPlayer;
    @NonNull
    public final ImageView imgR;
    /**
     * Starts at -1, so every bit reads as dirty.
     */
    private long mDirtyFlags;

    static {
        ActivityLiveBinding.sViewsWithIds.put(R.id.detail_player, 1);
        ActivityLiveBinding.sViewsWithIds.put(R.id.img_r, 2);
    }

    public ActivityLiveBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Size 3: the root plus two ids. Adding an id to the table needs a matching size here.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, ActivityLiveBinding.sIncludes, ActivityLiveBinding.sViewsWithIds);
        this.detailPlayer = (StandardGSYVideoPlayer) bindings[1];
        this.imgR = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag from the root once bind and mapBindings have used it.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first pass at once.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs after the lock is released.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // False only after executeBindings has run since the last invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Nothing to bind, so every variable id is accepted without being kept.
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The only work of a rebind here is resetting the flags.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityLiveBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiveBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The cast is to this class because DataBindingUtil picks the binding by layout id.
        return (ActivityLiveBinding) DataBindingUtil.inflate(inflater, R.layout.activity_live, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLiveBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiveBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached.
        return bind(inflater.inflate(R.layout.activity_live, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLiveBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiveBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only the activity_live root tag passes; other views throw a RuntimeException naming
        // their tag.
        if (!"layout/activity_live_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiveBinding(bindingComponent, view);
    }
}
