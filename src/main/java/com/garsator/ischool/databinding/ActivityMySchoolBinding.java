/*
 * Wraps the activity_my_school layout and exposes eight of its views under a LinearLayout root: a
 * Banner, an ImageView, three TextViews and three MyWebView instances. inflate loads the layout,
 * and bind adopts an existing root once its layout tag matches. The constructor then maps every
 * view in one pass and stores it in a public final field. No variables are bound, so the flag
 * logic only marks whether a rebind is pending and executeBindings does not touch the views.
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
import android.widget.TextView;

import com.garsator.ischool.R;
import com.garsator.ischool.view.MyWebView;
import com.youth.banner.Banner;

/**
 * Holds the views of the activity_my_school layout. There are no variables.
 */
public class ActivityMySchoolBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the eight view ids to slots 1 through 8 for mapBindings, with slot 0 left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Banner banner;
    @NonNull
    public final ImageView imgR;
    @NonNull
    public final TextView txtAddress;
    @NonNull
    public final MyWebView txtDesc;
    @NonNull
    public final MyWebView txtGaokao;
    @NonNull
    public final MyWebView txtGugan;
    @NonNull
    public final TextView txtTname;
    @NonNull
    public final TextView txtUrl;
    private long mDirtyFlags;

    static {
        // The constructor reads these numbers back: banner comes from slot 1 and txt_gugan from
        // slot 8, the largest.
        ActivityMySchoolBinding.sViewsWithIds.put(R.id.banner, 1);
        ActivityMySchoolBinding.sViewsWithIds.put(R.id.img_r, 2);
        ActivityMySchoolBinding.sViewsWithIds.put(R.id.txt_tname, 3);
        ActivityMySchoolBinding.sViewsWithIds.put(R.id.txt_address, 4);
        ActivityMySchoolBinding.sViewsWithIds.put(R.id.txt_url, 5);
        ActivityMySchoolBinding.sViewsWithIds.put(R.id.txt_desc, 6);
        ActivityMySchoolBinding.sViewsWithIds.put(R.id.txt_gaokao, 7);
        ActivityMySchoolBinding.sViewsWithIds.put(R.id.txt_gugan, 8);
    }

    public ActivityMySchoolBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 9 is one past the highest slot 8, that is the root plus eight mapped ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, ActivityMySchoolBinding.sIncludes, ActivityMySchoolBinding.sViewsWithIds);
        this.banner = (Banner) bindings[1];
        this.imgR = (ImageView) bindings[2];
        this.txtAddress = (TextView) bindings[4];
        // txtDesc, txtGaokao and txtGugan are all cast to MyWebView, so a view of another class
        // under any of these ids makes construction throw ClassCastException.
        this.txtDesc = (MyWebView) bindings[6];
        this.txtGaokao = (MyWebView) bindings[7];
        this.txtGugan = (MyWebView) bindings[8];
        this.txtTname = (TextView) bindings[3];
        this.txtUrl = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the root's layout tag means a second bind on this view would fail the tag
        // check.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Leaves the flag at 1 and a rebind requested, so a fresh instance reports pending
        // bindings.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Asked for after the lock is released; executeBindings later sets the flag back to 0.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings has run.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id without storing the value, since the layout has no variables.
        return true;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed fields exist, so a change never triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending flag only; the banner, web views and text views are not set here.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityMySchoolBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMySchoolBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding; the result is cast to this
        // class.
        return (ActivityMySchoolBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_school, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMySchoolBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMySchoolBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then passes the root to bind so its tag is
        // verified.
        return bind(inflater.inflate(R.layout.activity_my_school, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMySchoolBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMySchoolBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A null or different tag fails the equals test and throws, with the tag found shown in
        // the message.
        if (!"layout/activity_my_school_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMySchoolBinding(bindingComponent, view);
    }
}
