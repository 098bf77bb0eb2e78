/*
 * Looks up the views of the activity_add_zb layout once, when the constructor receives the
 * inflated root, and exposes its eight id-bearing children as final typed fields, among them two
 * EditText inputs and a SuperTextView. Instances come only from the inflate and bind factories,
 * and the bind path verifies the root's layout tag before construction. With no variables or
 * observed fields in the layout, binding work comes down to toggling one dirty bit; no view
 * contents are set here.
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

public class ActivityAddZbBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers for the id-bearing views; 0 is the root's slot, so the eight ids occupy 1 to 8
     * and the array needs 9 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_room_type, 1);
        sViewsWithIds.put(R.id.txt_video_parent_type, 2);
        sViewsWithIds.put(R.id.txt_video_type, 3);
        sViewsWithIds.put(R.id.txt_room_title, 4);
        sViewsWithIds.put(R.id.txt_room_desc, 5);
        sViewsWithIds.put(R.id.txt_ydy_date, 6);
        sViewsWithIds.put(R.id.txt_ydy_time, 7);
        sViewsWithIds.put(R.id.btn_save_zhibo, 8);
    }

    // views
    @NonNull
    public final com.coorchice.library.SuperTextView btnSaveZhibo;
    @NonNull
    public final android.widget.EditText txtRoomDesc;
    @NonNull
    public final android.widget.EditText txtRoomTitle;
    @NonNull
    public final android.widget.TextView txtRoomType;
    @NonNull
    public final android.widget.TextView txtVideoParentType;
    @NonNull
    public final android.widget.TextView txtVideoType;
    @NonNull
    public final android.widget.TextView txtYdyDate;
    @NonNull
    public final android.widget.TextView txtYdyTime;
    // runtime
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddZbBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 9 must exceed the highest slot in sViewsWithIds; each cast then depends on the
        // view class the layout declares for that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnSaveZhibo = (com.coorchice.library.SuperTextView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout marker tag from the root now that the view has been resolved.
        this.mboundView0.setTag(null);
        this.txtRoomDesc = (android.widget.EditText) bindings[5];
        this.txtRoomTitle = (android.widget.EditText) bindings[4];
        this.txtRoomType = (android.widget.TextView) bindings[1];
        this.txtVideoParentType = (android.widget.TextView) bindings[2];
        this.txtVideoType = (android.widget.TextView) bindings[3];
        this.txtYdyDate = (android.widget.TextView) bindings[6];
        this.txtYdyTime = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so one executeBindings pass is scheduled
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, since 0x1 is the only flag this class ever sets.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables: every id is answered with true and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered in the super call, so this switch has no cases and
        // the method returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears mDirtyFlags under the lock shared with invalidateAll; after this,
        // hasPendingBindings reports false until the next invalidation.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAddZbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddZbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates against root when one is given and adds the
        // result to it only if attachToRoot is true.
        return (ActivityAddZbBinding)DataBindingUtil.<ActivityAddZbBinding>inflate(inflater, R.layout.activity_add_zb, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddZbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddZbBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_add_zb, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddZbBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag, or one from another layout, fails here with a RuntimeException that names
        // the tag it found, for example "view tag isn't correct on view:null".
        if (!"layout/activity_add_zb_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddZbBinding(bindingComponent, view);
    }
    @NonNull
    public static ActivityAddZbBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}
