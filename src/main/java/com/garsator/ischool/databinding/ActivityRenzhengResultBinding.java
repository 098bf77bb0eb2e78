/*
 * Holds typed references to the six id-bearing views of the activity_renzheng_result layout plus
 * its root LinearLayout, and offers ways to inflate or attach to it. The constructor maps the
 * views once by slot, then invalidateAll sets the dirty flag that executeBindings later clears;
 * nothing else is bound.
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

public class ActivityRenzhengResultBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots start at 1; slot 0 is the root LinearLayout, which has no entry here.
    sViewsWithIds.put(R.id.img_r, 1);
    sViewsWithIds.put(R.id.img_status, 2);
    sViewsWithIds.put(R.id.txt_tip, 3);
    sViewsWithIds.put(R.id.txt_msg, 4);
    sViewsWithIds.put(R.id.btn_paly, 5);
    sViewsWithIds.put(R.id.btn_return, 6);
  }
  // views
  @NonNull
  public final TextView btnPaly;
  @NonNull
  public final TextView btnReturn;
  @NonNull
  public final ImageView imgR;
  @NonNull
  public final ImageView imgStatus;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final TextView txtMsg;
  @NonNull
  public final TextView txtTip;
  /**
   * Nonzero means a rebind is pending; starts at -1 and becomes 0x1 in the constructor.
   */
  private long mDirtyFlags = -1;
  public ActivityRenzhengResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 7 is the highest slot, 6 for btnReturn, plus one.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.btnPaly = (TextView) bindings[5];
    this.btnReturn = (TextView) bindings[6];
    this.imgR = (ImageView) bindings[1];
    this.imgStatus = (ImageView) bindings[2];
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared here, so a later bind on this same view fails the tag check.
    this.mboundView0.setTag(null);
    this.txtMsg = (TextView) bindings[4];
    this.txtTip = (TextView) bindings[3];
    // Lets DataBindingUtil.getBinding find this binding from the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough since no variables are tracked.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id; the value is not kept.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered in the super call, so this always reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and reset share the lock with invalidateAll, so hasPendingBindings reports false
      // afterwards unless another invalidateAll follows.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityRenzhengResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityRenzhengResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityRenzhengResultBinding)DataBindingUtil.inflate(inflater, R.layout.activity_renzheng_result, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityRenzhengResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityRenzhengResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the new view gets no layout params from a container before bind checks its
    // tag.
    return bind(inflater.inflate(R.layout.activity_renzheng_result, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityRenzhengResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityRenzhengResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A null tag fails too, since equals is called on the constant string; the exception message
    // then ends in null.
    if (!"layout/activity_renzheng_result_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityRenzhengResultBinding(bindingComponent, view);
  }
}
