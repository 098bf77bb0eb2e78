/*
 * Holds typed references to the views of the activity_renzheng_info layout, among them a
 * FlexboxLayout and one view typed only as View, and offers ways to inflate or attach to it. One
 * mapBindings pass fills an array by slot, the constructor copies the slots into fields, then
 * marks itself dirty. With no variables bound, executeBindings only clears the dirty flag set by
 * invalidateAll.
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

import com.google.android.flexbox.FlexboxLayout;
import com.garsator.ischool.R;

public class ActivityRenzhengInfoBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers start at 2 because slots 0 and 1 belong to the two LinearLayouts that have no
    // id entry and stay private.
    sViewsWithIds.put(R.id.fg_teshu, 2);
    sViewsWithIds.put(R.id.linearLayout_focus, 3);
    sViewsWithIds.put(R.id.car_zhengmian, 4);
    sViewsWithIds.put(R.id.car_fanmian, 5);
    sViewsWithIds.put(R.id.img_zigezheng, 6);
    sViewsWithIds.put(R.id.img_xueli, 7);
    sViewsWithIds.put(R.id.ll_teshu, 8);
    sViewsWithIds.put(R.id.txt_teshu, 9);
    sViewsWithIds.put(R.id.img_rongyu, 10);
    sViewsWithIds.put(R.id.fl_qita_img, 11);
    sViewsWithIds.put(R.id.img_qit, 12);
    sViewsWithIds.put(R.id.txt_money, 13);
    sViewsWithIds.put(R.id.txt_payway, 14);
    sViewsWithIds.put(R.id.txt_time, 15);
    sViewsWithIds.put(R.id.btn_shengji, 16);
    sViewsWithIds.put(R.id.txt_xieyi, 17);
  }
  // views
  @NonNull
  public final TextView btnShengji;
  @NonNull
  public final ImageView carFanmian;
  @NonNull
  public final ImageView carZhengmian;
  @Nullable
  public final View fgTeshu;
  @NonNull
  public final FlexboxLayout flQitaImg;
  @NonNull
  public final ImageView imgQit;
  @NonNull
  public final ImageView imgRongyu;
  @NonNull
  public final ImageView imgXueli;
  @NonNull
  public final ImageView imgZigezheng;
  @NonNull
  public final LinearLayout linearLayoutFocus;
  @NonNull
  public final LinearLayout llTeshu;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  @NonNull
  public final TextView txtMoney;
  @NonNull
  public final TextView txtPayway;
  @NonNull
  public final TextView txtTeshu;
  @NonNull
  public final TextView txtTime;
  @NonNull
  public final TextView txtXieyi;
  /**
   * Any nonzero value means bindings are pending; -1 here is replaced by 0x1 at the end of the
   * constructor.
   */
  private long mDirtyFlags = -1;
  public ActivityRenzhengInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 18 is one more than the highest slot, 17 for txtXieyi; a larger slot added above would fall
    // outside the array.
    final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
    this.btnShengji = (TextView) bindings[16];
    this.carFanmian = (ImageView) bindings[5];
    this.carZhengmian = (ImageView) bindings[4];
    // A plain cast to View, so this accepts whatever view type the layout has at that id.
    this.fgTeshu = (View) bindings[2];
    this.flQitaImg = (FlexboxLayout) bindings[11];
    this.imgQit = (ImageView) bindings[12];
    this.imgRongyu = (ImageView) bindings[10];
    this.imgXueli = (ImageView) bindings[7];
    this.imgZigezheng = (ImageView) bindings[6];
    this.linearLayoutFocus = (LinearLayout) bindings[3];
    this.llTeshu = (LinearLayout) bindings[8];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Both unnamed LinearLayouts get their tags cleared; bind would afterwards reject this root,
    // whose tag is no longer the expected string.
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.txtMoney = (TextView) bindings[13];
    this.txtPayway = (TextView) bindings[14];
    this.txtTeshu = (TextView) bindings[9];
    this.txtTime = (TextView) bindings[15];
    this.txtXieyi = (TextView) bindings[17];
    setRootTag(root);
    // Runs after every field is set; it sets the flag and requests a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports true until executeBindings has run after the latest invalidateAll.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and discards the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityRenzhengInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityRenzhengInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Casts the binding DataBindingUtil builds for this layout; with attachToRoot false, root only
    // provides layout params.
    return (ActivityRenzhengInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_renzheng_info, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityRenzhengInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityRenzhengInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Builds the view with no parent and passes it through the tag check in bind.
    return bind(inflater.inflate(R.layout.activity_renzheng_info, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityRenzhengInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityRenzhengInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Accepts only a root whose tag equals the layout marker; a null tag or a root from
    // activity_renzheng, tagged layout/activity_renzheng_0, fails with the tag in the message.
    if (!"layout/activity_renzheng_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityRenzhengInfoBinding(bindingComponent, view);
  }
}
