/*
 * Wraps the inflated fragent_home tree and exposes nine child views besides the root LinearLayout.
 * These are a plain View, two TextViews, a SwipeToLoadLayout, a Banner, a GridView and three
 * RecyclerViews. The static block gives each id a slot from 1 to 9, and the constructor reads
 * those slots from a ten-entry mapBindings result and casts each to its field type. Bind checks
 * the root tag before construction, and the inflate overloads lead to bind or DataBindingUtil. No
 * variables are declared, so the synchronized dirty flag is the only state, and rebinding just
 * clears it.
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
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garsator.ischool.R;
import com.youth.banner.Banner;

/**
 * Holds the views of the fragent_home layout. There are no variables.
 */
public class FragentHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table filled by the static block, for example bar_h at 1 and list_mingshi at 9.
     * Slot 0 stays reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView banji;
    @NonNull
    public final Banner banner;
    /**
     * Cast only to View, so the layout may use any widget at bar_h without breaking the cast.
     */
    @NonNull
    public final View barH;
    @NonNull
    public final GridView listDaohang;
    @NonNull
    public final RecyclerView listKecheng;
    @NonNull
    public final RecyclerView listMingshi;
    @NonNull
    public final RecyclerView listZb;
    @NonNull
    public final SwipeToLoadLayout swipeToLoadLayout;
    @NonNull
    public final TextView txtSearch;
    /**
     * Holds 1 while a rebind is pending and 0 after executeBindings. Every access is inside
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        FragentHomeBinding.sViewsWithIds.put(R.id.bar_h, 1);
        FragentHomeBinding.sViewsWithIds.put(R.id.txt_search, 2);
        FragentHomeBinding.sViewsWithIds.put(R.id.swipe_to_load_layout, 3);
        FragentHomeBinding.sViewsWithIds.put(R.id.banner, 4);
        FragentHomeBinding.sViewsWithIds.put(R.id.banji, 5);
        FragentHomeBinding.sViewsWithIds.put(R.id.list_daohang, 6);
        FragentHomeBinding.sViewsWithIds.put(R.id.list_kecheng, 7);
        FragentHomeBinding.sViewsWithIds.put(R.id.list_zb, 8);
        FragentHomeBinding.sViewsWithIds.put(R.id.list_mingshi, 9);
    }

    public FragentHomeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Ten slots: the root plus nine registered ids. The fields below read them out of order,
        // for example listMingshi from 9 and listZb from 8.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, FragentHomeBinding.sIncludes, FragentHomeBinding.sViewsWithIds);
        this.banji = (TextView) bindings[5];
        // Banner and SwipeToLoadLayout come from external libraries. If the layout uses a
        // different class at these ids, the cast throws ClassCastException.
        this.banner = (Banner) bindings[4];
        this.barH = (View) bindings[1];
        // Must be a GridView in the layout. The three list_ ids that follow must be RecyclerViews.
        this.listDaohang = (GridView) bindings[6];
        this.listKecheng = (RecyclerView) bindings[7];
        this.listMingshi = (RecyclerView) bindings[9];
        this.listZb = (RecyclerView) bindings[8];
        this.swipeToLoadLayout = (SwipeToLoadLayout) bindings[3];
        this.txtSearch = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout-identifying tag, and setRootTag then links the root view to this
        // binding.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Turns the -1 into 1 and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The rebind is requested after the lock is released, so the monitor is not held while it
        // is scheduled.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * No variables are declared, so every id is reported as set and the value is discarded.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    /**
     * Returns false because no observable fields are tracked.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * None of the nine views receive bound values. A rebind only resets the flag.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragentHomeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragentHomeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragent_home with this layout id, attaching it to root only
        // when attachToRoot is true, and returns the binding cast to this type.
        return (FragentHomeBinding) DataBindingUtil.inflate(inflater, R.layout.fragent_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragentHomeBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragentHomeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then routes through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.fragent_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragentHomeBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragentHomeBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag throws before the constructor runs, so none of the
        // ten casts are attempted on a mismatched tree.
        if (!"layout/fragent_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragentHomeBinding(bindingComponent, view);
    }
}
