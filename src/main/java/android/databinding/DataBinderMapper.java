/*
 * Maps the app's layout resources to the binding classes the Android data binding library uses for
 * them. getLayoutId turns a root view's tag, such as "layout/activity_main_0", into an R.layout
 * id. getDataBinder turns that id and the inflated root view into a ViewDataBinding by calling the
 * matching binding class's static bind. convertBrIdToString turns a numeric binding-resource id
 * into its name through a small static table. A caller that holds only a tagged root view can
 * chain the first two calls, tag to id and then id to binding. Every lookup reports a miss with a
 * sentinel (0 for ids, null for bindings and names) instead of throwing, so callers must check
 * results.
 */
package android.databinding;

import android.view.View;

/**
 * Holds no instance state; each lookup depends only on its arguments and on constants, so any
 * instance gives the same answers as any other.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 21;
  public DataBinderMapper() {
  }
  /**
   * Chooses the one binding class built for the given layout id and returns whatever that class's
   * static bind(view, bindingComponent) produces. The view is expected to be the root of an
   * inflated copy of that same layout, and bindingComponent is passed on unchanged. There are 54
   * cases, and each pairs one R.layout constant with one binding class. Adding a layout therefore
   * means adding a case here and a matching tag case in getLayoutId.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Java requires switch case labels to be compile-time constants, so these cases compile only
    // while the R.layout fields are constant. An id that matches no case leaves the switch,
    // because there is no default branch.
    switch(layoutId) {
      // For example, R.layout.activity_1_1_order with its root view reaches this case and yields
      // an Activity11OrderBinding over that view. Each case returns, so none falls through into
      // the next.
      case  com.garsator.ischool.R.layout.activity_1_1_order:
        return com.garsator.ischool.databinding.Activity11OrderBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_about:
        return com.garsator.ischool.databinding.ActivityAboutBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_add_address:
        return com.garsator.ischool.databinding.ActivityAddAddressBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_add_timetable:
        return com.garsator.ischool.databinding.ActivityAddTimetableBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_add_zb:
        return com.garsator.ischool.databinding.ActivityAddZbBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_address:
        return com.garsator.ischool.databinding.ActivityAddressBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_apply_fillin:
        return com.garsator.ischool.databinding.ActivityApplyFillinBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_binding_phone:
        return com.garsator.ischool.databinding.ActivityBindingPhoneBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_calendar:
        return com.garsator.ischool.databinding.ActivityCalendarBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_cash:
        return com.garsator.ischool.databinding.ActivityCashBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_classification:
        return com.garsator.ischool.databinding.ActivityClassificationBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_classroom:
        return com.garsator.ischool.databinding.ActivityClassroomBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_jianjie:
        return com.garsator.ischool.databinding.ActivityJianjieBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_kzkt_details:
        return com.garsator.ischool.databinding.ActivityKzktDetailsBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_leave_details:
        return com.garsator.ischool.databinding.ActivityLeaveDetailsBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_leave_details_teacher:
        return com.garsator.ischool.databinding.ActivityLeaveDetailsTeacherBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_leave_management:
        return com.garsator.ischool.databinding.ActivityLeaveManagementBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_live:
        return com.garsator.ischool.databinding.ActivityLiveBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_login:
        return com.garsator.ischool.databinding.ActivityLoginBinding.bind(view, bindingComponent);
      // This case and the tag "layout/activity_main_0" in getLayoutId form a round trip: the tag
      // gives R.layout.activity_main, and passing that id here with the same root view gives an
      // ActivityMainBinding.
      case  com.garsator.ischool.R.layout.activity_main:
        return com.garsator.ischool.databinding.ActivityMainBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_me_order:
        return com.garsator.ischool.databinding.ActivityMeOrderBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_message:
        return com.garsator.ischool.databinding.ActivityMessageBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_message_detai:
        return com.garsator.ischool.databinding.ActivityMessageDetaiBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_message_release:
        return com.garsator.ischool.databinding.ActivityMessageReleaseBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_mk_details:
        return com.garsator.ischool.databinding.ActivityMkDetailsBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_modify_password:
        return com.garsator.ischool.databinding.ActivityModifyPasswordBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_my_school:
        return com.garsator.ischool.databinding.ActivityMySchoolBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_my_school_status:
        return com.garsator.ischool.databinding.ActivityMySchoolStatusBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_new_login:
        return com.garsator.ischool.databinding.ActivityNewLoginBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_order:
        return com.garsator.ischool.databinding.ActivityOrderBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_order_details:
        return com.garsator.ischool.databinding.ActivityOrderDetailsBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_pay:
        return com.garsator.ischool.databinding.ActivityPayBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_refund:
        return com.garsator.ischool.databinding.ActivityRefundBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_refund_details:
        return com.garsator.ischool.databinding.ActivityRefundDetailsBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_renzheng:
        return com.garsator.ischool.databinding.ActivityRenzhengBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_renzheng_info:
        return com.garsator.ischool.databinding.ActivityRenzhengInfoBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_renzheng_result:
        return com.garsator.ischool.databinding.ActivityRenzhengResultBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_reply:
        return com.garsator.ischool.databinding.ActivityReplyBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_search:
        return com.garsator.ischool.databinding.ActivitySearchBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_setting:
        return com.garsator.ischool.databinding.ActivitySettingBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_setting_info:
        return com.garsator.ischool.databinding.ActivitySettingInfoBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_shoucang:
        return com.garsator.ischool.databinding.ActivityShoucangBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_suggestion:
        return com.garsator.ischool.databinding.ActivitySuggestionBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_teacher_1vxiao_order_details:
        return com.garsator.ischool.databinding.ActivityTeacher1vxiaoOrderDetailsBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_teacher_1vxiao_refund_details:
        return com.garsator.ischool.databinding.ActivityTeacher1vxiaoRefundDetailsBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_teacher_apply_fillin:
        return com.garsator.ischool.databinding.ActivityTeacherApplyFillinBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_teacher_order_details:
        return com.garsator.ischool.databinding.ActivityTeacherOrderDetailsBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_teacher_refund:
        return com.garsator.ischool.databinding.ActivityTeacherRefundBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_teacher_refund_details:
        return com.garsator.ischool.databinding.ActivityTeacherRefundDetailsBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_tx:
        return com.garsator.ischool.databinding.ActivityTxBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.activity_web:
        return com.garsator.ischool.databinding.ActivityWebBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.fragent_home:
        return com.garsator.ischool.databinding.FragentHomeBinding.bind(view, bindingComponent);
      case  com.garsator.ischool.R.layout.fragent_mi:
        return com.garsator.ischool.databinding.FragentMiBinding.bind(view, bindingComponent);
      // This is the last mapped layout; from here on, any id not listed above ends up at the null
      // return below.
      case  com.garsator.ischool.R.layout.fragment_zb:
        return com.garsator.ischool.databinding.FragmentZbBinding.bind(view, bindingComponent);
    }
    // Reached for any id with no case, including 0, which getLayoutId returns for an unknown tag.
    // The caller gets null rather than an exception, so a miss in either method ends here.
    return null;
  }
  /**
   * This overload is for a layout whose inflated content spans several root views. It returns null
   * for every layoutId, because none of the listed layouts has a case in it. A caller asking for a
   * multi-root binding of any of these layouts therefore receives null.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Turns the tag stored on a layout's root view back into its R.layout id. The method switches on
   * tag.hashCode() first, so at most one candidate string is compared. It then confirms the match
   * with equals, because different strings can share a hash code. Only the tag form ending in "_0"
   * is recognized for each layout.
   */
  int getLayoutId(String tag) {
    // A view without a tag has no layout to report, so 0 is returned. Android never assigns 0 as a
    // resource id, which lets 0 serve as the not-found value here and at the end of the method.
    if (tag == null) {
      return 0;
    }
    // String.hashCode is fixed by the Java language specification for a given sequence of
    // characters. The case constants below therefore stay valid on every run and device, as long
    // as the tag strings themselves do not change.
    final int code = tag.hashCode();
    switch(code) {
      // Each case label is paired with exactly one tag string, and that string is checked in full
      // before any id is returned. For instance, a tag "layout/fragent_mi_0" whose hash equals
      // this label passes equals and returns R.layout.fragent_mi.
      case 2040945624: {
        // A hash match alone is not enough; this equals check stops a different string with the
        // same hash from being reported as this layout.
        if (tag.equals("layout/fragent_mi_0")) {
          return com.garsator.ischool.R.layout.fragent_mi;
        }
        // Reached only when a different string shares this hash. Breaking out leads to return 0
        // instead of returning the id of the wrong layout.
        break;
      }
      case -709329771: {
        if (tag.equals("layout/activity_apply_fillin_0")) {
          return com.garsator.ischool.R.layout.activity_apply_fillin;
        }
        break;
      }
      case -2048236422: {
        if (tag.equals("layout/activity_address_0")) {
          return com.garsator.ischool.R.layout.activity_address;
        }
        break;
      }
      case 615186630: {
        if (tag.equals("layout/activity_my_school_status_0")) {
          return com.garsator.ischool.R.layout.activity_my_school_status;
        }
        break;
      }
      case 1529077847: {
        if (tag.equals("layout/activity_kzkt_details_0")) {
          return com.garsator.ischool.R.layout.activity_kzkt_details;
        }
        break;
      }
      case 1007736070: {
        if (tag.equals("layout/activity_modify_password_0")) {
          return com.garsator.ischool.R.layout.activity_modify_password;
        }
        break;
      }
      case 1031328135: {
        if (tag.equals("layout/activity_leave_management_0")) {
          return com.garsator.ischool.R.layout.activity_leave_management;
        }
        break;
      }
      case -1219155294: {
        if (tag.equals("layout/activity_classification_0")) {
          return com.garsator.ischool.R.layout.activity_classification;
        }
        break;
      }
      case 1986634815: {
        if (tag.equals("layout/activity_teacher_1vxiao_refund_details_0")) {
          return com.garsator.ischool.R.layout.activity_teacher_1vxiao_refund_details;
        }
        break;
      }
      case -713314624: {
        if (tag.equals("layout/activity_suggestion_0")) {
          return com.garsator.ischool.R.layout.activity_suggestion;
        }
        break;
      }
      // "layout/activity_login_0" returns R.layout.activity_login here. Any other spelling, such
      // as "layout/activity_login_1" or the name without the "_0" suffix, fails every equals check
      // and ends at return 0.
      case -237232145: {
        if (tag.equals("layout/activity_login_0")) {
          return com.garsator.ischool.R.layout.activity_login;
        }
        break;
      }
      case 2051693690: {
        if (tag.equals("layout/activity_teacher_order_details_0")) {
          return com.garsator.ischool.R.layout.activity_teacher_order_details;
        }
        break;
      }
      case 1210326010: {
        if (tag.equals("layout/activity_binding_phone_0")) {
          return com.garsator.ischool.R.layout.activity_binding_phone;
        }
        break;
      }
      case -743188616: {
        if (tag.equals("layout/activity_1_1_order_0")) {
          return com.garsator.ischool.R.layout.activity_1_1_order;
        }
        break;
      }
      case 137753711: {
        if (tag.equals("layout/activity_cash_0")) {
          return com.garsator.ischool.R.layout.activity_cash;
        }
        break;
      }
      case -1950164451: {
        if (tag.equals("layout/activity_mk_details_0")) {
          return com.garsator.ischool.R.layout.activity_mk_details;
        }
        break;
      }
      case -1676613821: {
        if (tag.equals("layout/fragment_zb_0")) {
          return com.garsator.ischool.R.layout.fragment_zb;
        }
        break;
      }
      case 402890728: {
        if (tag.equals("layout/activity_live_0")) {
          return com.garsator.ischool.R.layout.activity_live;
        }
        break;
      }
      case -992079133: {
        if (tag.equals("layout/activity_leave_details_teacher_0")) {
          return com.garsator.ischool.R.layout.activity_leave_details_teacher;
        }
        break;
      }
      case 1569868809: {
        if (tag.equals("layout/activity_add_timetable_0")) {
          return com.garsator.ischool.R.layout.activity_add_timetable;
        }
        break;
      }
      case 510905568: {
        if (tag.equals("layout/activity_jianjie_0")) {
          return com.garsator.ischool.R.layout.activity_jianjie;
        }
        break;
      }
      case -1370168157: {
        if (tag.equals("layout/activity_me_order_0")) {
          return com.garsator.ischool.R.layout.activity_me_order;
        }
        break;
      }
      case -1083512851: {
        if (tag.equals("layout/activity_my_school_0")) {
          return com.garsator.ischool.R.layout.activity_my_school;
        }
        break;
      }
      case -1639551398: {
        if (tag.equals("layout/activity_web_0")) {
          return com.garsator.ischool.R.layout.activity_web;
        }
        break;
      }
      case -1774265581: {
        if (tag.equals("layout/activity_about_0")) {
          return com.garsator.ischool.R.layout.activity_about;
        }
        break;
      }
      case -285458992: {
        if (tag.equals("layout/activity_new_login_0")) {
          return com.garsator.ischool.R.layout.activity_new_login;
        }
        break;
      }
      case -1588443237: {
        if (tag.equals("layout/fragent_home_0")) {
          return com.garsator.ischool.R.layout.fragent_home;
        }
        break;
      }
      case -1092888975: {
        if (tag.equals("layout/activity_renzheng_0")) {
          return com.garsator.ischool.R.layout.activity_renzheng;
        }
        break;
      }
      case -1854075328: {
        if (tag.equals("layout/activity_tx_0")) {
          return com.garsator.ischool.R.layout.activity_tx;
        }
        break;
      }
      case -963379186: {
        if (tag.equals("layout/activity_shoucang_0")) {
          return com.garsator.ischool.R.layout.activity_shoucang;
        }
        break;
      }
      case -1398886442: {
        if (tag.equals("layout/activity_setting_0")) {
          return com.garsator.ischool.R.layout.activity_setting;
        }
        break;
      }
      // This is the tag side of the activity_main round trip: the id returned here is the one
      // getDataBinder maps to ActivityMainBinding.
      case 423753077: {
        if (tag.equals("layout/activity_main_0")) {
          return com.garsator.ischool.R.layout.activity_main;
        }
        break;
      }
      case 101625572: {
        if (tag.equals("layout/activity_search_0")) {
          return com.garsator.ischool.R.layout.activity_search;
        }
        break;
      }
      case 670293361: {
        if (tag.equals("layout/activity_teacher_refund_0")) {
          return com.garsator.ischool.R.layout.activity_teacher_refund;
        }
        break;
      }
      case -1485838530: {
        if (tag.equals("layout/activity_renzheng_info_0")) {
          return com.garsator.ischool.R.layout.activity_renzheng_info;
        }
        break;
      }
      case -67825715: {
        if (tag.equals("layout/activity_message_0")) {
          return com.garsator.ischool.R.layout.activity_message;
        }
        break;
      }
      case -2022673086: {
        if (tag.equals("layout/activity_add_zb_0")) {
          return com.garsator.ischool.R.layout.activity_add_zb;
        }
        break;
      }
      case -85580551: {
        if (tag.equals("layout/activity_setting_info_0")) {
          return com.garsator.ischool.R.layout.activity_setting_info;
        }
        break;
      }
      case 247347673: {
        if (tag.equals("layout/activity_classroom_0")) {
          return com.garsator.ischool.R.layout.activity_classroom;
        }
        break;
      }
      case -1145498039: {
        if (tag.equals("layout/activity_message_detai_0")) {
          return com.garsator.ischool.R.layout.activity_message_detai;
        }
        break;
      }
      case 16810042: {
        if (tag.equals("layout/activity_calendar_0")) {
          return com.garsator.ischool.R.layout.activity_calendar;
        }
        break;
      }
      case 751136917: {
        if (tag.equals("layout/activity_message_release_0")) {
          return com.garsator.ischool.R.layout.activity_message_release;
        }
        break;
      }
      case -2014108782: {
        if (tag.equals("layout/activity_teacher_apply_fillin_0")) {
          return com.garsator.ischool.R.layout.activity_teacher_apply_fillin;
        }
        break;
      }
      case 514942768: {
        if (tag.equals("layout/activity_reply_0")) {
          return com.garsator.ischool.R.layout.activity_reply;
        }
        break;
      }
      case -1494944588: {
        if (tag.equals("layout/activity_refund_0")) {
          return com.garsator.ischool.R.layout.activity_refund;
        }
        break;
      }
      case -1977069604: {
        if (tag.equals("layout/activity_add_address_0")) {
          return com.garsator.ischool.R.layout.activity_add_address;
        }
        break;
      }
      case 206126223: {
        if (tag.equals("layout/activity_teacher_1vxiao_order_details_0")) {
          return com.garsator.ischool.R.layout.activity_teacher_1vxiao_order_details;
        }
        break;
      }
      case -449829929: {
        if (tag.equals("layout/activity_order_details_0")) {
          return com.garsator.ischool.R.layout.activity_order_details;
        }
        break;
      }
      case -2030011392: {
        if (tag.equals("layout/activity_leave_details_0")) {
          return com.garsator.ischool.R.layout.activity_leave_details;
        }
        break;
      }
      case -930315852: {
        if (tag.equals("layout/activity_teacher_refund_details_0")) {
          return com.garsator.ischool.R.layout.activity_teacher_refund_details;
        }
        break;
      }
      case 1819283245: {
        if (tag.equals("layout/activity_renzheng_result_0")) {
          return com.garsator.ischool.R.layout.activity_renzheng_result;
        }
        break;
      }
      case -1786686828: {
        if (tag.equals("layout/activity_order_0")) {
          return com.garsator.ischool.R.layout.activity_order;
        }
        break;
      }
      case -1168136713: {
        if (tag.equals("layout/activity_refund_details_0")) {
          return com.garsator.ischool.R.layout.activity_refund_details;
        }
        break;
      }
      // This is the last of the 54 tag cases, which have the same layout of hash, equals and break
      // as every case above.
      case -1646113106: {
        if (tag.equals("layout/activity_pay_0")) {
          return com.garsator.ischool.R.layout.activity_pay;
        }
        break;
      }
    }
    // The shared exit for unknown tags and for hash collisions that failed equals. Passing this 0
    // on to getDataBinder matches no case there and yields null.
    return 0;
  }
  /**
   * Turns a binding-resource id into its name by using the id as an index into the static table in
   * InnerBrLookup. With the two entries present, 0 gives "_all", 1 gives "onclick", and any other
   * value gives null.
   */
  String convertBrIdToString(int id) {
    // The range check comes before indexing. Negative ids, and ids at or beyond the table length
    // (2 here), return null instead of throwing ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * The table sits in a nested static class, so the JVM builds the array only when
   * convertBrIdToString first reads it, not when DataBinderMapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Each name's position in this array is the id convertBrIdToString accepts for it. Reordering
     * entries, or inserting one in the middle, changes the name returned for every later id;
     * "_all" must stay at index 0 for id 0 to return it.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"onclick"};
  }
}
