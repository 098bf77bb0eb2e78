/*
 * Gives typed access to the views of an inflated activity_suggestion tree: the root LinearLayout,
 * the txt_advice EditText and the btn_save TextView. The static inflate and bind factories either
 * inflate the layout or take a view that is already inflated, and bind checks the root's layout
 * tag before it calls the constructor. The constructor finds the views through the id-to-slot
 * table filled in the static block. A single dirty flag records whether a rebind is pending, and
 * with no variables, executing the bindings only clears that flag.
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
 * Holds the views of the activity_suggestion layout. There are no variables.
 */
public class ActivitySuggestionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so txt_advice goes to 1 and btn_save goes to 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView btnSave;
    @NonNull
    public final EditText txtAdvice;
    /**
     * A value of 1 means a rebind is pending and 0 means nothing is pending. The flag is only read
     * or written inside synchronized(this).
     */
    private long mDirtyFlags;

    static {
        ActivitySuggestionBinding.sViewsWithIds.put(R.id.txt_advice, 1);
        ActivitySuggestionBinding.sViewsWithIds.put(R.id.btn_save, 2);
    }

    public ActivitySuggestionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 3 covers the root plus the two views with ids. For example, txt_advice's id
        // maps to 1, so bindings[1] is the EditText cast below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, ActivitySuggestionBinding.sIncludes, ActivitySuggestionBinding.sViewsWithIds);
        this.btnSave = (TextView) bindings[2];
        this.txtAdvice = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag that bind checked, and setRootTag then links the root view to
        // this binding.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 set above with 1 and schedules a rebind, so hasPendingBindings returns
        // true until executeBindings runs.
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
     * The layout declares no variables, so every id is reported as set and the value is dropped.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * Reports no change, so field notifications cannot mark this binding dirty.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * There is no data to push into the views, so a rebind only resets the flag to 0.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivitySuggestionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySuggestionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivitySuggestionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_suggestion, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySuggestionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySuggestionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so no parent layout params are
        // applied, and then leaves the tag check to bind.
        return bind(inflater.inflate(R.layout.activity_suggestion, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySuggestionBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySuggestionBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A null tag, or the tag of any other layout, fails equals and throws. For example, a view
        // carrying "layout/activity_tx_0" is rejected here.
        if (!"layout/activity_suggestion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySuggestionBinding(bindingComponent, view);
    }
}
