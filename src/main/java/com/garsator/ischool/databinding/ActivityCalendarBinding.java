/*
 * Resolves the views of the activity_calendar layout once and stores the root LinearLayout and
 * nine children in final typed fields: a MonthPager, a CoordinatorLayout, a RecyclerView, four
 * Buttons and two TextViews. The static factories inflate a view or accept one, check its layout
 * tag and then construct; the constructor then marks the binding dirty. Since the layout has no
 * variables or observed fields, each rebind cycle only clears its one dirty bit.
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

public class ActivityCalendarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot table for mapBindings: the nine ids take 1 to 9 and 0 is left for the root, giving the
     * array length of 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.show_month_view, 1);
        sViewsWithIds.put(R.id.show_year_view, 2);
        sViewsWithIds.put(R.id.shangyue, 3);
        sViewsWithIds.put(R.id.xiayue, 4);
        sViewsWithIds.put(R.id.jintian, 5);
        sViewsWithIds.put(R.id.kaiguan, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.calendar_view, 8);
        sViewsWithIds.put(R.id.list, 9);
    }

    // views
    @NonNull
    public final com.ldf.calendar.view.MonthPager calendarView;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout content;
    @NonNull
    public final android.widget.Button jintian;
    @NonNull
    public final android.widget.Button kaiguan;
    @NonNull
    public final android.support.v7.widget.RecyclerView list;
    @NonNull
    public final android.widget.Button shangyue;
    @NonNull
    public final android.widget.TextView showMonthView;
    @NonNull
    public final android.widget.TextView showYearView;
    @NonNull
    public final android.widget.Button xiayue;
    // runtime
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCalendarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each slot is cast to the class the layout declares; if the layout puts a different view
        // class under one of these ids, construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.calendarView = (com.ldf.calendar.view.MonthPager) bindings[8];
        this.content = (android.support.design.widget.CoordinatorLayout) bindings[7];
        this.jintian = (android.widget.Button) bindings[5];
        this.kaiguan = (android.widget.Button) bindings[6];
        this.list = (android.support.v7.widget.RecyclerView) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker now that the lookup is done.
        this.mboundView0.setTag(null);
        this.shangyue = (android.widget.Button) bindings[3];
        this.showMonthView = (android.widget.TextView) bindings[1];
        this.showYearView = (android.widget.TextView) bindings[2];
        this.xiayue = (android.widget.Button) bindings[4];
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind as soon as the fields are ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag here, so overwriting the whole value is the same as setting
            // that bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until an executeBindings pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id even though the layout defines no variables; nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no case can match and the method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the object's lock, as invalidateAll does; there are no
        // bound expressions to apply afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true and a non-null root, the inflated layout is added to root;
        // otherwise root, if given, only supplies layout params.
        return (ActivityCalendarBinding)DataBindingUtil.<ActivityCalendarBinding>inflate(inflater, R.layout.activity_calendar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then goes through bind so this path gets the same
        // tag check.
        return bind(inflater.inflate(R.layout.activity_calendar, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCalendarBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails here; the message includes
        // whatever getTag() returned, for example "view tag isn't correct on view:null".
        if (!"layout/activity_calendar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCalendarBinding(bindingComponent, view);
    }
    @NonNull
    public static ActivityCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}
