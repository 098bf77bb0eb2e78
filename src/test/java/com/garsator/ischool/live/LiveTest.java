/*
 * These Robolectric tests cover ordering and paying for a live session, entering its room,
 * refunds, booking a teacher's 1-to-1 slot and publishing a session, all checked against the test
 * server's tables. The file also holds the static helpers that BookingsTest imports. They host a
 * list fragment, lay out its RecyclerView rows, find a row by text, find a bookings page by its
 * state argument, and drive picker dialogs. The picker helpers share the static field used, so
 * each call waits for a dialog newer than the last one handled. One test swaps PayTask's answer
 * for the PaidAlipay shadow.
 */
package com.garsator.ischool.live;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.garsator.ischool.AppTest;
import com.garsator.ischool.R;
import com.garsator.ischool.fragment.zb.ZBPageFragent2;
import com.garsator.ischool.fragment.zb.ZBPageFragent3;
import com.garsator.ischool.ui.LoginActivity;
import com.garsator.ischool.ui.Order1V1Activity;
import com.garsator.ischool.ui.OrderActivity;
import com.garsator.ischool.ui.PayActivity;
import com.garsator.ischool.ui.RefundActivity;
import com.garsator.ischool.ui.YuyueDetail.TeacherOneByMoreDetailActivity;
import com.garsator.ischool.ui.teacher.AddZBActivity;
import com.garsator.ischool.ui.teacher.TeacherOrderActivity;
import com.gensee.fastsdk.GenseeLive;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import schoolserver.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J24 live session (pay, room, refund), J25 1-to-1 booking, J26 publishing, and their checks. */
public class LiveTest extends AppTest {

    /**
     * Robolectric creates the shadow itself, so this static field is the only way the shadow
     * reaches the server. The test sets it before paying.
     */
    static SchoolServer billing;

    /** Test-only Alipay answer: paid. The billing side first marks the order (its number is in the order info) paid. */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        /**
         * Before returning, marks every payorders row whose paynumber occurs in the order info as
         * status "1", so the app's later pay-result query finds the order paid. The result map
         * carries resultStatus 9000 and echoes the info as result.
         */
        @Implementation
        protected Map<String, String> answer(String info) {
            for (JsonElement o : billing.table("payorders"))
                if (info.contains(o.getAsJsonObject().get("paynumber").getAsString())) o.getAsJsonObject().addProperty("status", "1");
            Map<String, String> m = new HashMap<>();
            m.put("resultStatus", "9000");
            m.put("result", info);
            return m;
        }
    }

    // ------------------------------------------------------------ helpers shared with BookingsTest

    /** Puts a list fragment on a plain screen, as its tab host does, and resumes it. */
    static <F extends Fragment> F host(F f) {
        // A bare set-up activity plays the tab host. commitNow adds the fragment at once, and
        // idling the main looper runs the work it posted before the fragment is returned.
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        ShadowLooper.idleMainLooper();
        return f;
    }

    /** The row views of the fragment's list, once it holds at least n rows. */
    static List<View> rows(Fragment f, int n) {
        // Waits until the adapter reports at least n items. The list is then measured and laid out
        // at 1080 by 20000 pixels, because RecyclerView only creates children that fit; the tall
        // height lets every row of these short lists exist at once.
        RecyclerView rv = f.getView().findViewById(R.id.swipe_target);
        waitFor(n + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<View> l = new ArrayList<>();
        // Rows come back in child order, which BookingsTest relies on when it matches expected
        // labels to rows by index.
        for (int i = 0; i < rv.getChildCount(); i++) l.add(rv.getChildAt(i));
        return l;
    }

    /** The number of rows the fragment's list holds. */
    static int count(Fragment f) {
        // Reads the adapter count at once, with no wait and no layout. Callers whose rows change
        // asynchronously must wait first, as j28_acceptAndRefuse does.
        return f.getView().<RecyclerView>findViewById(R.id.swipe_target).getAdapter().getItemCount();
    }

    /** The row whose view with this id shows this text. */
    static View item(Fragment f, int id, String shown) {
        // Lays out at least one row first. The first row in child order whose view shows the text
        // is returned, so with duplicate texts the earliest row wins.
        for (View v : rows(f, 1)) if (shown.equals(text(v.findViewById(id)))) return v;
        throw new AssertionError("no row showing " + shown);
    }

    /**
     * The dialog picker() last returned. The field is static and never reset; it only has to
     * differ from the new dialog, and each new picker is a new object.
     */
    private static Dialog used;

    /** The next picker dialog shown (one with a 确定 button), once it is up. */
    static Dialog picker() {
        // Accepts only a showing dialog that differs from the last one handled and has a 确定
        // button. This keeps a loading spinner or an old picker from being taken.
        waitFor("picker", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != used && d.isShowing() && confirm(d) != null;
        });
        used = ShadowDialog.getLatestDialog();
        return used;
    }

    /**
     * The button is found by its text, not by id, so the whole window tree is walked. Returns the
     * first Button showing 确定, or null.
     */
    private static View confirm(Dialog d) {
        List<View> all = new ArrayList<>();
        collect(d.getWindow().getDecorView(), all);
        for (View v : all) if (v instanceof Button && "确定".equals(text(v))) return v;
        return null;
    }

    /** Waits until no dialog (the loading spinner) is up. */
    static void settle() {
        // Passes when no dialog has been shown or the latest one is closed. Tests call it after a
        // date pick, before opening the time picker.
        waitFor("spinner", () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Turns the next picker's wheels to these values and confirms. */
    static void pick(int... values) {
        // Values go to the NumberPickers in tree order, one value each; wheels beyond the given
        // values keep their own. pick() with no values just confirms, as the date pickers do to
        // keep today's date; pick(0) sets the first wheel to index 0.
        Dialog d = picker();
        List<View> all = new ArrayList<>();
        collect(d.getWindow().getDecorView(), all);
        int w = 0;
        for (View v : all) {
            if (v instanceof NumberPicker && w < values.length) ((NumberPicker) v).setValue(values[w++]);
        }
        click(confirm(d));
    }

    /**
     * Depth-first, parent before children, so pick's wheels follow the layout's child order.
     */
    private static void collect(View v, List<View> into) {
        into.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
    }

    /**
     * Checks that the source started this exact activity class, then starts it with that same
     * intent.
     */
    static <A extends Activity> A startNext(Activity from, Class<A> type) {
        Intent i = next(from);
        assertNotNull("nothing started", i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return start(type, i);
    }

    /** Opened from the 我的 menu, as MeFragent does (no extras). */
    static <A extends AppCompatActivity> A menu(Class<A> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The page of the bookings screen made for this state list, once its rows are in. */
    static Fragment tab(AppCompatActivity a, String state) {
        // A one-element array lets the lambda store its result. Every loop pass assigns each
        // match, so when two live pages share a state list, the last one in the fragment manager
        // wins; BookingsTest switches sets with oneToMany before looking. Only added fragments
        // with a view count, then waitLoaded waits for their data.
        Fragment[] f = new Fragment[1];
        waitFor("tab " + state, () -> {
            for (Fragment x : a.getSupportFragmentManager().getFragments())
                if (x.isAdded() && x.getView() != null && state.equals(x.getArguments().getString("state"))) f[0] = x;
            return f[0] != null;
        });
        waitLoaded();
        return f[0];
    }

    static String today() {
        // Local date as yyyy-MM-dd. It matches the date field, and with " 08:00:00" appended it
        // matches a startdate value.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    // ------------------------------------------------------------ J24

    /** From the 一对小 list: the session's details, then Alipay answers unpaid; the order stays unpaid. */
    @Test
    public void j24_sessionDetailsThenAlipayUnpaid() {
        loginAs("13800000001");
        ZBPageFragent2 list = host(new ZBPageFragent2());
        click(item(list, R.id.txt_ydd_title, "函数专题小班课 --- 周老师"));
        OrderActivity a = startNext(list.getActivity(), OrderActivity.class);
        waitFor("details", () -> "函数专题小班课".equals(text(a.findViewById(R.id.txt_title))));
        assertEquals("周老师", text(a.findViewById(R.id.txt_tname)));
        assertEquals("99.0", text(a.findViewById(R.id.txt_price)));
        assertEquals("立即支付", text(a.findViewById(R.id.btn_pay)));

        click(a.findViewById(R.id.btn_pay));
        // The pay sheet repeats the price and has its own btn_pay. With no way chosen, the order
        // is saved with payway 1; choosing WeChat gives 2 in j24_wechatRefusedWithoutApp.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("99.0", text(sheet.findViewById(R.id.txt_price)));
        click(sheet.findViewById(R.id.btn_pay));
        waitFor("payment failed", () -> "支付失败".equals(lastToast()));
        JsonObject order = row("payorders", "bussnessid", "2");
        assertEquals("1", order.get("payway").getAsString());
        assertEquals("0", order.get("status").getAsString());
        // No next screen and no subscribedetails row for subscribe 2: an unpaid order books
        // nothing.
        assertEquals(null, next(a));
        assertTrue(server.table("subscribedetails").toString().indexOf("\"subscribeid\":2") < 0);
    }

    /** Alipay made to answer paid (test code): the pay result is queried, the booking is paid, PayActivity opens. */
    @Test
    @Config(shadows = PaidAlipay.class, instrumentedPackages = "com.alipay.sdk")
    public void j24_paidAnswerOpensPayActivity() {
        // The shadow must write to this test's server.
        billing = server;
        loginAs("13800000001");
        OrderActivity a = start(OrderActivity.class, OrderActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), 2, 2));
        waitFor("details", () -> "立即支付".equals(text(a.findViewById(R.id.btn_pay))));
        click(a.findViewById(R.id.btn_pay));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay));
        // The order row gains an applied field once the app has queried the pay result. The wait
        // also checks that the table is non-empty before row() looks the order up.
        waitFor("pay result query", () -> server.table("payorders").size() > 0 && row("payorders", "bussnessid", "2").has("applied"));
        assertEquals("支付成功", lastToast());
        // Paying moves the booking to status 4, the status BookingsTest lists on the '4' page as
        // 等待开播.
        assertEquals("4", row("subscribedetails", "subscribeid", "2").get("status").getAsString());
        PayActivity pay = startNext(a, PayActivity.class);
        assertEquals("¥99.0", text(pay.findViewById(R.id.txt_price)));
        assertEquals("一对小直播  编号 2", text(pay.findViewById(R.id.txt_title)));
    }

    /** The teacher opens the room as publisher; then a student who paid enters it as viewer from the session. */
    @Test
    public void j24_enterRoomOfPaidSession() {
        // Cleared so the waits below only see joins made in this test.
        GenseeLive.lastConfig = null;
        loginAs("13800000012");
        TeacherOrderActivity list = menu(TeacherOrderActivity.class);
        click(list.findViewById(R.id.rb_more));
        Fragment booked = tab(list, "'4'");
        View r = item(booked, R.id.txt_yuye_title, "英语口语小班 --- 吴老师");
        assertEquals("等待开播", text(r.findViewById(R.id.txt_yuye_stateText)));
        click(r);
        TeacherOneByMoreDetailActivity t = startNext(list, TeacherOneByMoreDetailActivity.class);
        waitFor("session", () -> "1".equals(text(t.findViewById(R.id.txt_yy_stu_mobile))));
        assertEquals("预约人数：", text(t.findViewById(R.id.lb_mobile)));
        click(t.findViewById(R.id.btn_operation));
        // The wait also checks the room number, so only this session's join satisfies it.
        waitFor("publisher join", () -> GenseeLive.lastConfig != null && GenseeLive.lastParam.getNumber().equals("20240003"));
        assertTrue(GenseeLive.lastConfig.isPublish());
        assertEquals("吴老师", GenseeLive.lastParam.getNickName());
        assertEquals("123403", GenseeLive.lastParam.getJoinPwd());
        // Cleared again so the student's wait cannot pass on the teacher's join.
        GenseeLive.lastConfig = null;

        loginAs("13800000010");
        OrderActivity a = start(OrderActivity.class, OrderActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), 3, 2));
        waitFor("enter button", () -> "进入直播".equals(text(a.findViewById(R.id.btn_operation))));
        click(a.findViewById(R.id.btn_operation));
        waitFor("viewer join", () -> GenseeLive.lastConfig != null);
        assertFalse(GenseeLive.lastConfig.isPublish());
        assertEquals("20240003", GenseeLive.lastParam.getNumber());
        assertEquals("注册用户", GenseeLive.lastParam.getNickName());
        assertEquals("123403", GenseeLive.lastParam.getJoinPwd());
    }

    /** A paid session whose teacher has not come: apply for a refund. */
    @Test
    public void j24_refund() {
        loginAs("13800000010");
        OrderActivity a = start(OrderActivity.class, OrderActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), 3, 2));
        // For this paid session btn_pay reads 申请退款 and opens the refund form.
        waitFor("refund button", () -> "申请退款".equals(text(a.findViewById(R.id.btn_pay))));
        click(a.findViewById(R.id.btn_pay));
        RefundActivity r = startNext(a, RefundActivity.class);
        waitFor("amount", () -> "59.0".equals(text(r.findViewById(R.id.txt_tk_money))));
        assertEquals("吴老师", text(r.findViewById(R.id.txt_ydy_tname)));
        ((EditText) r.findViewById(R.id.txt_tk_desc)).setText("时间冲突");
        click(r.findViewById(R.id.btn_tuikuan));
        waitFor("applied", () -> "退款申请成功".equals(lastToast()));
        assertTrue(r.isFinishing());
        // The refund sets booking 1 to status 5, stores the reason, and adds a refunds row for
        // user 10 with bussnessid 3.
        JsonObject d = row("subscribedetails", "id", "1");
        assertEquals("5", d.get("status").getAsString());
        assertEquals("时间冲突", d.get("refundreason").getAsString());
        assertEquals("3", row("refunds", "userid", "10").get("bussnessid").getAsString());
    }

    /** WeChat chosen: the order is made, and the SDK refuses without the WeChat app (nothing opens). */
    @Test
    public void j24_wechatRefusedWithoutApp() {
        loginAs("13800000001");
        OrderActivity a = start(OrderActivity.class, OrderActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), 2, 2));
        waitFor("details", () -> "立即支付".equals(text(a.findViewById(R.id.btn_pay))));
        click(a.findViewById(R.id.btn_pay));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.pay_wx));
        click(sheet.findViewById(R.id.btn_pay));
        waitFor("order", () -> server.table("payorders").size() > 0);
        // Idling lets anything the pay call posted run before the test checks that no activity was
        // started.
        ShadowLooper.idleMainLooper();
        assertEquals("2", row("payorders", "bussnessid", "2").get("payway").getAsString());
        assertEquals("0", row("payorders", "bussnessid", "2").get("status").getAsString());
        assertEquals(null, next(a));
    }

    // ------------------------------------------------------------ J25

    /** From the 一对一 list: a teacher, today's free slots, book the first; it is then taken. */
    @Test
    public void j25_bookFreeSlot() {
        loginAs("13800000001");
        ZBPageFragent3 list = host(new ZBPageFragent3());
        click(item(list, R.id.txt_tname, "周老师").findViewById(R.id.text_lolita));
        // The intent is kept so the same teacher's booking screen can be opened again below.
        Intent booking = next(list.getActivity());
        Order1V1Activity a = start(Order1V1Activity.class, booking);
        waitFor("teacher", () -> "数学特级教师".equals(text(a.findViewById(R.id.txt_ydy_chenhao))));
        click(a.findViewById(R.id.txt_ydy_date));
        // Confirms the date picker as it opens, which the next assertion shows to be today.
        pick();
        settle();
        assertEquals(today(), text(a.findViewById(R.id.txt_ydy_date)));
        click(a.findViewById(R.id.txt_ydy_time));
        // Index 0 is the first free slot, here 08:00 ~ 09:00.
        pick(0);
        assertEquals("08:00 ~ 09:00", text(a.findViewById(R.id.txt_ydy_time)));
        click(a.findViewById(R.id.btn_ydy_yuye));
        waitFor("sent", () -> a.isFinishing());
        assertEquals(today() + "08:00 ~ 09:00 预约已发送,请注意老师反馈", lastToast());
        // Booking makes a subscribes row of type 3 at that slot and a subscribedetails row for
        // user 1 with status 1.
        JsonObject sub = row("subscribes", "startdate", today() + " 08:00:00");
        assertEquals("3", sub.get("type").getAsString());
        JsonObject d = row("subscribedetails", "subscribeid", sub.get("id").getAsString());
        assertEquals("1", d.get("userid").getAsString());
        assertEquals("1", d.get("status").getAsString());

        // Reopened with the same intent, the 08:00 slot is now taken, so index 0 becomes 09:00 ~
        // 10:00.
        Order1V1Activity again = start(Order1V1Activity.class, booking);
        click(again.findViewById(R.id.txt_ydy_date));
        pick();
        settle();
        click(again.findViewById(R.id.txt_ydy_time));
        pick(0);
        assertEquals("09:00 ~ 10:00", text(again.findViewById(R.id.txt_ydy_time)));
    }

    /** Order1V1Activity's checks: no slot chosen, a full day, and a guest gets the login dialog. */
    @Test
    public void j25_checksAndGuest() {
        // Teacher 11's booking screen is first opened before any login, so tapping book shows the
        // login dialog.
        Intent booking = Order1V1Activity.getLaunchIntent(RuntimeEnvironment.getApplication(), 11);
        Order1V1Activity guest = start(Order1V1Activity.class, booking);
        click(guest.findViewById(R.id.btn_ydy_yuye));
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请登录后进行预约", Shadows.shadowOf(login).getMessage().toString());
        click(login.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), next(guest).getComponent().getClassName());

        loginAs("13800000001");
        Order1V1Activity a = start(Order1V1Activity.class, booking);
        click(a.findViewById(R.id.btn_ydy_yuye));
        assertEquals("请选择一个时间段", lastToast());

        // A type 1 session for teacher 11 from 08:00 to 22:00 today fills the day. Picking today
        // then toasts the full-day message and leaves no slot to book.
        JsonObject allDay = new JsonObject();
        allDay.addProperty("id", 99);
        allDay.addProperty("type", "1");
        allDay.addProperty("teacheruserid", 11);
        allDay.addProperty("startdate", today() + " 08:00:00");
        allDay.addProperty("enddate", today() + " 22:00:00");
        server.table("subscribes").add(allDay);
        click(a.findViewById(R.id.txt_ydy_date));
        pick();
        waitFor("full day", () -> "当前预约已满,请另选时间".equals(lastToast()));
        // Booking on the full day gets the no-slot toast and adds no subscribedetails row.
        int before = server.table("subscribedetails").size();
        click(a.findViewById(R.id.btn_ydy_yuye));
        assertEquals("请选择一个时间段", lastToast());
        assertEquals(before, server.table("subscribedetails").size());

        // subscribetime 90 on activates row 12 makes teacher 12's slots 90 minutes long. The first
        // slot is 08:00 ~ 09:30, and the booking is saved with an enddate of 09:30.
        row("activates", "id", "12").addProperty("subscribetime", 90);
        Order1V1Activity longer = start(Order1V1Activity.class, Order1V1Activity.getLaunchIntent(RuntimeEnvironment.getApplication(), 12));
        click(longer.findViewById(R.id.txt_ydy_date));
        pick();
        settle();
        click(longer.findViewById(R.id.txt_ydy_time));
        pick(0);
        assertEquals("08:00 ~ 09:30", text(longer.findViewById(R.id.txt_ydy_time)));
        click(longer.findViewById(R.id.btn_ydy_yuye));
        waitFor("sent", () -> longer.isFinishing());
        assertEquals("12", row("subscribes", "enddate", today() + " 09:30:00").get("teacheruserid").getAsString());
    }

    // ------------------------------------------------------------ J26

    /** A certified teacher publishes a 一对小 session; it then lists on the 一对小 tab. */
    @Test
    public void j26_publishThenListed() {
        loginAs("13800000011");
        AddZBActivity a = start(AddZBActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddZBActivity.class));
        // Saving with fields missing checks them in order: type, then grade, then time slot. Each
        // check shows its own toast.
        click(a.findViewById(R.id.btn_save_zhibo));
        assertEquals("请选择类型", lastToast());
        click(a.findViewById(R.id.txt_room_type));
        // Room type index 1 is 一对小, saved as type 2.
        pick(1);
        assertEquals("一对小", text(a.findViewById(R.id.txt_room_type)));
        click(a.findViewById(R.id.btn_save_zhibo));
        assertEquals("请选择年级", lastToast());
        click(a.findViewById(R.id.txt_video_parent_type));
        // Grade index 0 is 数学 (videotypeparentid 1), and subject index 0 below is 高中数学
        // (videotypeid 11).
        pick(0);
        assertEquals("数学", text(a.findViewById(R.id.txt_video_parent_type)));
        click(a.findViewById(R.id.txt_video_type));
        pick(0);
        assertEquals("高中数学", text(a.findViewById(R.id.txt_video_type)));
        ((TextView) a.findViewById(R.id.txt_room_title)).setText("三角函数小班");
        ((TextView) a.findViewById(R.id.txt_room_desc)).setText("讲透三角函数");
        click(a.findViewById(R.id.btn_save_zhibo));
        assertEquals("请选择一个时间段", lastToast());
        click(a.findViewById(R.id.txt_ydy_date));
        pick();
        click(a.findViewById(R.id.txt_ydy_time));
        // With hourly slots from 08:00, index 2 is the third slot: 08:00, 09:00, then 10:00 ~
        // 11:00.
        pick(2);
        assertEquals("10:00 ~ 11:00", text(a.findViewById(R.id.txt_ydy_time)));
        click(a.findViewById(R.id.btn_save_zhibo));
        waitFor("published", () -> "发布成功".equals(lastToast()));
        assertTrue(a.isFinishing());
        JsonObject s = row("subscribes", "title", "三角函数小班");
        assertEquals("2", s.get("type").getAsString());
        assertEquals("1", s.get("videotypeparentid").getAsString());
        assertEquals("11", s.get("videotypeid").getAsString());
        assertEquals(today() + " 10:00:00", s.get("startdate").getAsString());
        assertEquals("11", s.get("teacheruserid").getAsString());

        // The new session then lists on the 一对小 list with the 立即预约 button.
        ZBPageFragent2 list = host(new ZBPageFragent2());
        assertEquals("立即预约", text(item(list, R.id.txt_ydd_title, "三角函数小班 --- 周老师").findViewById(R.id.btn_ydd_yuye)));
    }

    /**
     * A grade tapped but not picked: the subject list asks for the grades again (parentsid -1, not "null").
     * Another grade drops the subject picked before. The teacher's own 90-minute slots end at the half hour.
     */
    @Test
    public void j26_gradeRetapAsksGrades() {
        // Teacher 11's slot length is set to 90 minutes for the publish at the end of this test.
        row("activates", "id", "11").addProperty("subscribetime", 90);
        loginAs("13800000011");
        AddZBActivity a = start(AddZBActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddZBActivity.class));
        click(a.findViewById(R.id.txt_video_parent_type));
        // Dismissing the grade picker leaves no grade. Tapping the subject then opens the grade
        // wheel, and index 1 there sets 英语.
        picker().dismiss();
        click(a.findViewById(R.id.txt_video_type));
        pick(1);
        assertEquals("英语", text(a.findViewById(R.id.txt_video_parent_type)));

        // A subject is picked under 英语, then the grade is changed to 数学. That clears the subject,
        // so saving toasts 请选择科目.
        click(a.findViewById(R.id.txt_video_type));
        pick(0);
        click(a.findViewById(R.id.txt_room_type));
        pick(1);
        click(a.findViewById(R.id.txt_video_parent_type));
        pick(0);
        ((TextView) a.findViewById(R.id.txt_room_title)).setText("函数一个半小时");
        click(a.findViewById(R.id.btn_save_zhibo));
        assertEquals("请选择科目", lastToast());
        click(a.findViewById(R.id.txt_video_type));
        pick(0);
        click(a.findViewById(R.id.txt_ydy_date));
        pick();
        click(a.findViewById(R.id.txt_ydy_time));
        pick(0);
        // With 90-minute slots from 08:00 the first slot ends at 09:30, and so does the saved
        // enddate.
        assertEquals("08:00 ~ 09:30", text(a.findViewById(R.id.txt_ydy_time)));
        click(a.findViewById(R.id.btn_save_zhibo));
        waitFor("published", () -> "发布成功".equals(lastToast()));
        JsonObject s = row("subscribes", "title", "函数一个半小时");
        assertEquals("11", s.get("videotypeid").getAsString());
        assertEquals(today() + " 09:30:00", s.get("enddate").getAsString());
    }

    /** The 一对小 list labels: live, bookable, full (canbuy "false"). */
    @Test
    public void zbPage2_labels() {
        // Session 3 with canbuy "false" shows 预约已满; session 2 with teacherisentry 1 shows 正在直播.
        row("subscribes", "id", "3").addProperty("canbuy", "false");
        row("subscribes", "id", "2").addProperty("teacherisentry", 1);
        ZBPageFragent2 list = host(new ZBPageFragent2());
        // Waits for both rows to exist before item looks them up.
        rows(list, 2);
        assertEquals("正在直播", text(item(list, R.id.txt_ydd_title, "函数专题小班课 --- 周老师").findViewById(R.id.btn_ydd_yuye)));
        assertEquals("预约已满", text(item(list, R.id.txt_ydd_title, "英语口语小班 --- 吴老师").findViewById(R.id.btn_ydd_yuye)));
    }
}
