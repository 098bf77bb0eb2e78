/*
 * Holds typed references to the views of the activity_renzheng layout and offers ways to inflate
 * or attach to it. The constructor runs mapBindings once to gather every view into an array
 * indexed by slot, copies each slot into its field, and then marks the binding dirty. No variables
 * or observable fields are bound, so the dirty-flag methods only set, report and clear one flag.
 * Every static inflate and bind path ends in the constructor.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garsator.ischool.R;

public class ActivityRenzhengBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view's resource id to its slot in the array from mapBindings; slots 0 and 1 have no
   * entry and hold the two LinearLayouts kept only in private fields.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.linearLayout_focus, 2);
    sViewsWithIds.put(R.id.txt_name, 3);
    sViewsWithIds.put(R.id.txt_carid, 4);
    sViewsWithIds.put(R.id.ll_niaji, 5);
    sViewsWithIds.put(R.id.txt_nianji, 6);
    sViewsWithIds.put(R.id.ll_kemu, 7);
    sViewsWithIds.put(R.id.txt_kemu, 8);
    sViewsWithIds.put(R.id.txt_mydesc, 9);
    sViewsWithIds.put(R.id.car_zhengmian, 10);
    sViewsWithIds.put(R.id.car_fanmian, 11);
    sViewsWithIds.put(R.id.img_zigezheng, 12);
    sViewsWithIds.put(R.id.img_xueli, 13);
    sViewsWithIds.put(R.id.rg_type, 14);
    sViewsWithIds.put(R.id.rb_tejiao, 15);
    sViewsWithIds.put(R.id.rb_zishen, 16);
    sViewsWithIds.put(R.id.rb_putong, 17);
    sViewsWithIds.put(R.id.ll_teshu, 18);
    sViewsWithIds.put(R.id.img_rongyu, 19);
    sViewsWithIds.put(R.id.chk_xieyi, 20);
    sViewsWithIds.put(R.id.txt_xieyi, 21);
    sViewsWithIds.put(R.id.btn_shenqin, 22);
  }
  // views
  @NonNull
  public final TextView btnShenqin;
  @NonNull
  public final ImageView carFanmian;
  @NonNull
  public final ImageView carZhengmian;
  @NonNull
  public final CheckBox chkXieyi;
  @NonNull
  public final ImageView imgRongyu;
  @NonNull
  public final ImageView imgXueli;
  @NonNull
  public final ImageView imgZigezheng;
  @NonNull
  public final LinearLayout linearLayoutFocus;
  @NonNull
  public final LinearLayout llKemu;
  @NonNull
  public final LinearLayout llNiaji;
  @NonNull
  public final LinearLayout llTeshu;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  @NonNull
  public final RadioButton rbPutong;
  @NonNull
  public final RadioButton rbTejiao;
  @NonNull
  public final RadioButton rbZishen;
  @NonNull
  public final RadioGroup rgType;
  @NonNull
  public final EditText txtCarid;
  @NonNull
  public final TextView txtKemu;
  @NonNull
  public final EditText txtMydesc;
  @NonNull
  public final EditText txtName;
  @NonNull
  public final TextView txtNianji;
  @NonNull
  public final TextView txtXieyi;
  /**
   * Starts with all bits set; any nonzero value means a rebind is pending, and invalidateAll in
   * the constructor replaces it with 0x1.
   */
  private long mDirtyFlags = -1;
  public ActivityRenzhengBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The length 23 must stay one more than the highest slot, 22 for btnShenqin, or that slot
    // would fall outside the array.
    final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
    this.btnShenqin = (TextView) bindings[22];
    this.carFanmian = (ImageView) bindings[11];
    this.carZhengmian = (ImageView) bindings[10];
    this.chkXieyi = (CheckBox) bindings[20];
    this.imgRongyu = (ImageView) bindings[19];
    this.imgXueli = (ImageView) bindings[13];
    this.imgZigezheng = (ImageView) bindings[12];
    this.linearLayoutFocus = (LinearLayout) bindings[2];
    this.llKemu = (LinearLayout) bindings[7];
    this.llNiaji = (LinearLayout) bindings[5];
    this.llTeshu = (LinearLayout) bindings[18];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the root's tag means bind would reject this same view if it were passed in again,
    // since its tag no longer equals the layout marker.
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.rbPutong = (RadioButton) bindings[17];
    this.rbTejiao = (RadioButton) bindings[15];
    this.rbZishen = (RadioButton) bindings[16];
    this.rgType = (RadioGroup) bindings[14];
    this.txtCarid = (EditText) bindings[4];
    this.txtKemu = (TextView) bindings[8];
    this.txtMydesc = (EditText) bindings[9];
    this.txtName = (EditText) bindings[3];
    this.txtNianji = (TextView) bindings[6];
    this.txtXieyi = (TextView) bindings[21];
    // Stores this binding on the root so DataBindingUtil.getBinding can return it later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, so overwriting instead of or-ing loses nothing.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reads and resets the flags under the lock that invalidateAll and hasPendingBindings use, so
    // hasPendingBindings turns false; no view is changed afterwards.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityRenzhengBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityRenzhengBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityRenzhengBinding)DataBindingUtil.inflate(inflater, R.layout.activity_renzheng, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityRenzhengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityRenzhengBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, then goes through bind and its tag check.
    return bind(inflater.inflate(R.layout.activity_renzheng, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityRenzhengBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityRenzhengBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view from another layout, or one with a null tag, fails here; for a null tag the message
    // ends in null.
    if (!"layout/activity_renzheng_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityRenzhengBinding(bindingComponent, view);
  }
}
