/*
 * Turns an inflated activity_search tree into typed fields for its ten id-bearing views, including
 * a keyword input and a RecyclerView. Construction maps the tree into an eleven-slot array
 * following the static id table and casts each slot to its field type; nothing in the layout is
 * bound to data. The dirty flag set at construction is cleared by the first executeBindings pass,
 * after which the binding reports no pending work until invalidateAll is called again. Instances
 * come from the static inflate methods or from bind on a view still carrying this layout's root
 * tag.
 */
package com.garsator.ischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsator.ischool.R;

/**
 * Holds the views of the activity_search layout. There are no variables.
 */
public class ActivitySearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow the puts: txt_key_word is 1 and list is 10, with 0 kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView btnSearch;
    @NonNull
    public final TextView btnTeacher;
    @NonNull
    public final TextView btnVideo;
    @NonNull
    public final TextView btnZhibo;
    @NonNull
    public final ImageView imgClear;
    /**
     * Typed as plain View, so any view class in the layout with this id passes the constructor's
     * cast.
     */
    @NonNull
    public final View lblTeacher;
    @NonNull
    public final View lblVideo;
    @NonNull
    public final View lblZhibo;
    /**
     * The cast needs the layout's list view to be the android.support.v7.widget.RecyclerView
     * imported here, or a subclass of it.
     */
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final EditText txtKeyWord;
    private long mDirtyFlags;

    static {
        ActivitySearchBinding.sViewsWithIds.put(R.id.txt_key_word, 1);
        ActivitySearchBinding.sViewsWithIds.put(R.id.img_clear, 2);
        ActivitySearchBinding.sViewsWithIds.put(R.id.btn_search, 3);
        ActivitySearchBinding.sViewsWithIds.put(R.id.btn_zhibo, 4);
        ActivitySearchBinding.sViewsWithIds.put(R.id.lbl_zhibo, 5);
        ActivitySearchBinding.sViewsWithIds.put(R.id.btn_video, 6);
        ActivitySearchBinding.sViewsWithIds.put(R.id.lbl_video, 7);
        ActivitySearchBinding.sViewsWithIds.put(R.id.btn_teacher, 8);
        ActivitySearchBinding.sViewsWithIds.put(R.id.lbl_teacher, 9);
        ActivitySearchBinding.sViewsWithIds.put(R.id.list, 10);
    }

    public ActivitySearchBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Eleven slots: ten ids plus the root, e.g. bindings[10] is list and bindings[1] is
        // txtKeyWord.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, ActivitySearchBinding.sIncludes, ActivitySearchBinding.sViewsWithIds);
        this.btnSearch = (TextView) bindings[3];
        this.btnTeacher = (TextView) bindings[8];
        this.btnVideo = (TextView) bindings[6];
        this.btnZhibo = (TextView) bindings[4];
        this.imgClear = (ImageView) bindings[2];
        // These three casts to View cannot fail for any view found.
        this.lblTeacher = (View) bindings[9];
        this.lblVideo = (View) bindings[7];
        this.lblZhibo = (View) bindings[5];
        this.list = (RecyclerView) bindings[10];
        this.txtKeyWord = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Sets the flag to 1 and schedules executeBindings, replacing the -1 set above.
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
     * Accepts any id and value without storing either.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil creates the binding registered for R.layout.activity_search; the cast
     * assumes that is this class.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivitySearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // The view is inflated without a parent before the tag check, so attachment is left to the
        // caller.
        return bind(inflater.inflate(R.layout.activity_search, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Compares against the literal root tag of this layout; any other value, null included,
        // throws RuntimeException with that value in the message.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }
}
