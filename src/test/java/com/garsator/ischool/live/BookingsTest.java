/*
 * These Robolectric tests cover the student's and the teacher's bookings screens, checked against
 * the test server's tables. Each test first edits subscribedetails or subscribes rows and logs in.
 * It then opens MeOrderActivity or TeacherOrderActivity the way the menu does, picks a page by its
 * state list, finds a row by the text it shows, and checks labels, button visibility, the next
 * started activity, toasts and the server rows. Several tests rebind two rows with each other's
 * booking through swap, to check that a reused row view undoes what the previous booking set on
 * it.
 */
package com.garsator.ischool.live;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garsator.ischool.AppTest;
import com.garsator.ischool.R;
import com.garsator.ischool.ui.YuyueDetail.MyOneByMoreDetailActivity;
import com.garsator.ischool.ui.YuyueDetail.MyOneByOneDetailActivity;
import com.garsator.ischool.ui.YuyueDetail.TeacherOneByOneDetailActivity;
import com.garsator.ischool.ui.personal.MeOrderActivity;
import com.garsator.ischool.ui.teacher.TeacherOrderActivity;
import com.gensee.fastsdk.GenseeLive;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.garsator.ischool.live.LiveTest.count;
import static com.garsator.ischool.live.LiveTest.item;
import static com.garsator.ischool.live.LiveTest.menu;
import static com.garsator.ischool.live.LiveTest.tab;
import static com.garsator.ischool.live.LiveTest.rows;
import static com.garsator.ischool.live.LiveTest.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J27 my bookings and their details, J28 the teacher's bookings and details, and the labels by status. */
public class BookingsTest extends AppTest {

    /**
     * Clicking rb_more switches the screen to its 一对多 lists, so later tab lookups find that set's
     * pages.
     */
    private static void oneToMany(AppCompatActivity a) {
        click(a.findViewById(R.id.rb_more));
    }

    /**
     * Tests edit this row before logging in, and read it back after an action to see what the app
     * wrote.
     */
    private JsonObject detail(String id) {
        return row("subscribedetails", "id", id);
    }

    /** Binds the rows showing a and b with each other's booking, as scrolling does with reused rows. */
    private static View[] swap(Fragment f, int id, String a, String b) {
        // swipe_target is the list's RecyclerView. Both rows are found by their text before any
        // rebinding. Each holder is then bound at the other's adapter position, so v[0], which
        // first showed a, now shows b's booking, and v[1] shows a's.
        RecyclerView rv = f.getView().findViewById(R.id.swipe_target);
        View[] v = {item(f, id, a), item(f, id, b)};
        int pa = rv.getChildAdapterPosition(v[0]), pb = rv.getChildAdapterPosition(v[1]);
        // The rebinding goes straight through the adapter and runs no layout pass, so the same row
        // views stay in place and only their contents change.
        rv.getAdapter().bindViewHolder(rv.getChildViewHolder(v[0]), pb);
        rv.getAdapter().bindViewHolder(rv.getChildViewHolder(v[1]), pa);
        return v;
    }

    // ------------------------------------------------------------ J27

    /** My bookings by tab: a closed 1-to-1 booking is deleted; a 一对多 booking opens its detail; reused rows. */
    @Test
    public void j27_myBookingsDeleteClosedOpenDetail() {
        // Closing booking 2 gives the student's 1-to-1 row the 已结束 label and a delete button. The
        // copy of booking 1 (id 4, subscribeid 2, closestate 1) adds a closed 一对多 booking to the
        // '4' page next to the open one; the swap below relies on this.
        detail("2").addProperty("closestate", 1);
        JsonObject closedMore = detail("1").deepCopy();
        closedMore.addProperty("id", 4);
        closedMore.addProperty("subscribeid", 2);
        closedMore.addProperty("closestate", 1);
        server.table("subscribedetails").add(closedMore);
        loginAs("13800000010");
        MeOrderActivity a = menu(MeOrderActivity.class);
        Fragment asked = tab(a, "'1','3'");
        View closed = item(asked, R.id.txt_tname, "周老师");
        assertEquals("已结束", text(closed.findViewById(R.id.txt_yuye_stateText)));
        click(closed.findViewById(R.id.btnDelete));
        // The delete finishes asynchronously, so the test waits for its toast before it counts
        // rows or reads the table.
        waitFor("deleted", () -> "删除成功".equals(lastToast()));
        assertEquals(0, count(asked));
        // The table is searched as JSON text. The trailing comma keeps a longer id from matching:
        // "id":20, does not contain "id":2,.
        assertFalse(server.table("subscribedetails").toString().contains("\"id\":2,"));

        // The switch must come before the '4' lookup so that the page found is the 一对多 one.
        oneToMany(a);
        Fragment booked = tab(a, "'4'");
        View r = item(booked, R.id.txt_yuye_title, "英语口语小班 --- 吴老师");
        assertEquals("等待开播", text(r.findViewById(R.id.txt_yuye_stateText)));
        click(r);
        // The row click only asks for the detail screen. startNext checks that request and starts
        // the activity.
        MyOneByMoreDetailActivity d = startNext(booked.getActivity(), MyOneByMoreDetailActivity.class);
        waitFor("detail", () -> "吴老师".equals(text(d.findViewById(R.id.txt_ydy_tname))));
        assertEquals("￥59.0", text(d.findViewById(R.id.txt_yy_price)));
        assertEquals("13800000012", text(d.findViewById(R.id.txt_yy_stu_mobile)));
        assertEquals(View.VISIBLE, d.findViewById(R.id.btn_tuikuan).getVisibility());

        // The closed row reused for the open booking hides 删除; the open row reused for the closed one opens nothing.
        View[] v = swap(booked, R.id.txt_yuye_stateText, "已结束", "等待开播");
        assertEquals(View.GONE, v[0].findViewById(R.id.btnDelete).getVisibility());
        click(v[1]);
        // next returns null when the click started nothing, so the closed booking's row opens no
        // detail.
        assertNull(next(a));
    }

    /** A booking the teacher accepted: pay from its detail; Alipay answers unpaid, the order stays unpaid. */
    @Test
    public void j27_payAcceptedBooking() {
        // Status 2 moves booking 2 to the '2' page with the 待支付 label, and gives its detail the
        // 立即支付 button.
        detail("2").addProperty("status", 2);
        loginAs("13800000010");
        MeOrderActivity a = menu(MeOrderActivity.class);
        Fragment toPay = tab(a, "'2'");
        View r = item(toPay, R.id.txt_tname, "周老师");
        assertEquals("待支付", text(r.findViewById(R.id.txt_yuye_stateText)));
        click(r);
        MyOneByOneDetailActivity d = startNext(a, MyOneByOneDetailActivity.class);
        assertEquals("立即支付", text(d.findViewById(R.id.btn_operation)));
        waitFor("detail", () -> "09:00 ~ 10:00".equals(text(d.findViewById(R.id.txt_yy_time))));
        click(d.findViewById(R.id.btn_operation));
        // The pay sheet is a dialog with its own btn_pay. This test installs no PaidAlipay shadow,
        // so the order is left unpaid.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay));
        waitFor("payment failed", () -> "支付失败".equals(lastToast()));
        // The order made for this booking carries bussnessid 5. Money 120.0 and status 0 show the
        // order was created but not paid, and the booking keeps status 2.
        JsonObject order = row("payorders", "bussnessid", "5");
        assertEquals("120.0", order.get("money").getAsString());
        assertEquals("0", order.get("status").getAsString());
        assertEquals("2", detail("2").get("status").getAsString());
    }

    /** A paid 1-to-1 booking: the teacher enters from his detail as publisher, the student from hers as viewer. */
    @Test
    public void j27_j28_paidBookingRoom() {
        // Status 4 puts booking 2 on both users' '4' pages. lastConfig is cleared so that the wait
        // below only passes on a join made in this test.
        detail("2").addProperty("status", 4);
        GenseeLive.lastConfig = null;
        loginAs("13800000011");
        TeacherOrderActivity t = menu(TeacherOrderActivity.class);
        // Moving the pager to page 1 lets tab() find the '4' page with a view, because it only
        // accepts pages that have one.
        t.<android.support.v4.view.ViewPager>findViewById(R.id.moretab_viewPager).setCurrentItem(1);
        Fragment booked = tab(t, "'4'");
        View r = item(booked, R.id.txt_tname, "注册用户");
        assertEquals("等待开播", text(r.findViewById(R.id.txt_yuye_stateText)));
        click(r);
        TeacherOneByOneDetailActivity td = startNext(t, TeacherOneByOneDetailActivity.class);
        waitFor("detail", () -> "13800000010".equals(text(td.findViewById(R.id.txt_yy_stu_mobile))));
        click(td.findViewById(R.id.btn_operation));
        // Room joins show up in GenseeLive's static lastConfig and lastParam. isPublish is true
        // for the teacher's join, and the room number is checked against the booking.
        waitFor("publisher", () -> GenseeLive.lastConfig != null);
        assertTrue(GenseeLive.lastConfig.isPublish());
        assertEquals("20240005", GenseeLive.lastParam.getNumber());
        // Cleared again so the student's wait cannot pass on the teacher's join.
        GenseeLive.lastConfig = null;

        loginAs("13800000010");
        MeOrderActivity a = menu(MeOrderActivity.class);
        View mine = item(tab(a, "'4'"), R.id.txt_tname, "周老师");
        // Once the teacher has entered, the same booking shows 已开播 to the student.
        assertEquals("已开播", text(mine.findViewById(R.id.txt_yuye_stateText)));
        click(mine);
        MyOneByOneDetailActivity d = startNext(a, MyOneByOneDetailActivity.class);
        waitFor("detail", () -> "13800000011".equals(text(d.findViewById(R.id.txt_yy_stu_mobile))));
        click(d.findViewById(R.id.btn_operation));
        waitFor("viewer", () -> GenseeLive.lastConfig != null);
        assertFalse(GenseeLive.lastConfig.isPublish());
        assertEquals("注册用户", GenseeLive.lastParam.getNickName());
    }

    // ------------------------------------------------------------ J28

    /** The teacher's 待通过 tab: accept one request and refuse another. */
    @Test
    public void j28_acceptAndRefuse() {
        // Booking 3 is a copy of booking 2 made by user 1 (shown as 小明), so the '1' page holds two
        // requests.
        JsonObject other = detail("2").deepCopy();
        other.addProperty("id", 3);
        other.addProperty("userid", "1");
        server.table("subscribedetails").add(other);
        loginAs("13800000011");
        TeacherOrderActivity t = menu(TeacherOrderActivity.class);
        Fragment asked = tab(t, "'1'");
        rows(asked, 2);
        click(item(asked, R.id.txt_tname, "注册用户").findViewById(R.id.txt_yuyue_ok));
        // Accepting sets booking 2 to status 2 and removes its row from the page; refusing sets
        // booking 3 to status 3.
        waitFor("accepted", () -> "2".equals(detail("2").get("status").getAsString()));
        waitFor("row gone", () -> count(asked) == 1);
        assertEquals("发送成功", lastToast());
        click(item(asked, R.id.txt_tname, "小明").findViewById(R.id.txt_yuyue_no));
        waitFor("refused", () -> "3".equals(detail("3").get("status").getAsString()));
    }

    /** The teacher's 一对多 sessions: an unbooked one in 发布 is deleted (it leaves the live list). */
    @Test
    public void j28_deletePublishedSession() {
        loginAs("13800000011");
        TeacherOrderActivity t = menu(TeacherOrderActivity.class);
        ViewPager pager = t.findViewById(R.id.moretab_viewPager);
        pager.setCurrentItem(2);
        menu(TeacherOrderActivity.class); // a second order screen leaves this one's tabs to this one
        oneToMany(t);
        // Switching to 一对多 puts the shared pager back on page 0, where the '0' page lives.
        assertEquals(0, pager.getCurrentItem());
        Fragment published = tab(t, "'0'");
        View r = item(published, R.id.txt_yuye_title, "函数专题小班课 --- 周老师");
        // An unbooked published session shows no state label, only its delete button.
        assertEquals(View.GONE, r.findViewById(R.id.txt_yuye_stateText).getVisibility());
        click(r.findViewById(R.id.btnDelete));
        waitFor("deleted", () -> "删除成功".equals(lastToast()));
        assertEquals(0, count(published));
        // Deleting a session sets isdel to 1 on its subscribes row, and the row itself stays in
        // the table.
        assertEquals("1", row("subscribes", "id", "2").get("isdel").getAsString());
    }

    /** The teacher's lists with reused rows: each row shows its own booking's label, buttons and row click. */
    @Test
    public void j28_reusedRows() {
        // Each entry is {id, userid, status, closestate} for a copy of booking 2. Id 3 is a closed
        // status-1 request by user 1, id 4 has status 5, and id 5 is user 13's with status 7.
        // Subscribe 6 is then added as a closed copy of session 2.
        String[][] added = {{"3", "1", "1", "1"}, {"4", "1", "5", "0"}, {"5", "13", "7", "0"}};
        for (String[] x : added) {
            JsonObject d = detail("2").deepCopy();
            d.addProperty("id", Integer.parseInt(x[0]));
            d.addProperty("userid", x[1]);
            d.addProperty("status", Integer.parseInt(x[2]));
            d.addProperty("closestate", Integer.parseInt(x[3]));
            server.table("subscribedetails").add(d);
        }
        JsonObject closed = row("subscribes", "id", "2").deepCopy();
        closed.addProperty("id", 6);
        closed.addProperty("title", "几何小班课");
        closed.addProperty("closestate", 1);
        server.table("subscribes").add(closed);
        loginAs("13800000011");
        TeacherOrderActivity t = menu(TeacherOrderActivity.class);
        // On the '1' page, v[0] was 小明's closed row and now holds the open request; v[1] is the
        // reverse. Each row must show only its own booking's label and buttons.
        View[] v = swap(tab(t, "'1'"), R.id.txt_tname, "小明", "注册用户");
        assertEquals(View.GONE, v[0].findViewById(R.id.btnDelete).getVisibility());
        assertEquals(View.VISIBLE, v[0].findViewById(R.id.txt_yuyue_ok).getVisibility());
        assertEquals(View.VISIBLE, v[1].findViewById(R.id.txt_yuye_stateText).getVisibility());
        assertEquals(View.GONE, v[1].findViewById(R.id.txt_yuyue_ok).getVisibility());
        assertEquals(View.GONE, v[1].findViewById(R.id.txt_yuyue_no).getVisibility());
        // Once the 退款中 row is rebound to the 退款失败 booking, clicking it must start nothing.
        click(swap(tab(t, "'5','6','7'"), R.id.txt_yuye_stateText, "退款中", "退款失败")[0]);
        assertNull(next(t));

        oneToMany(t);
        // On the '0' page, the unbooked session's row now holds closed session 6 and must show a
        // state label.
        v = swap(tab(t, "'0'"), R.id.txt_yuye_title, "函数专题小班课 --- 周老师", "几何小班课 --- 周老师");
        assertEquals(View.VISIBLE, v[0].findViewById(R.id.txt_yuye_stateText).getVisibility());
    }

    // ------------------------------------------------------------ labels and buttons by status

    /** My 1-to-1 tabs' labels by status (1 to 7), the delete button, and which rows open a detail. */
    @Test
    public void myOneToOneLabelsByStatus() {
        // Adds copies of booking 2 with ids 12 to 17 and statuses 2 to 7, each with a refund of
        // 96.0. Booking 2 itself stays on the '1','3' page as 待回应.
        for (int s = 2; s <= 7; s++) {
            JsonObject d = detail("2").deepCopy();
            d.addProperty("id", 10 + s);
            d.addProperty("status", s);
            d.addProperty("refundmoney", 96.0);
            server.table("subscribedetails").add(d);
        }
        loginAs("13800000010");
        MeOrderActivity a = menu(MeOrderActivity.class);
        // Each entry is a page's state list followed by the labels its rows show, in order. The
        // expected row count is the entry's length minus one; for example, '5','6','7' holds three
        // rows.
        String[][] tabs = {{"'1','3'", "被拒绝", "待回应"}, {"'2'", "待支付"}, {"'4'", "等待开播"}, {"'5','6','7'", "退款失败", "退款:￥96.0", "退款中"}};
        for (String[] tab : tabs) {
            List<View> l = rows(tab(a, tab[0]), tab.length - 1);
            assertEquals(tab[0], tab.length - 1, l.size());
            for (int i = 1; i < tab.length; i++) {
                View v = l.get(i - 1);
                assertEquals(tab[i], text(v.findViewById(R.id.txt_yuye_stateText)));
                // Only the 被拒绝 row shows 删除.
                assertEquals(tab[i].equals("被拒绝"), v.findViewById(R.id.btnDelete).getVisibility() == View.VISIBLE);
                v.performClick();
                // Clicking a row opens a detail for every label except 退款失败.
                assertEquals(tab[i], !tab[i].equals("退款失败"), next(a) != null);
            }
        }
        // Reused rows: the refused row bound to the pending booking hides 删除, the 退款中 row bound
        // to 退款失败 opens nothing. The refused booking (id 13) is then deleted from its new row.
        Fragment asked = tab(a, "'1','3'");
        assertEquals(View.GONE, swap(asked, R.id.txt_yuye_stateText, "被拒绝", "待回应")[0].findViewById(R.id.btnDelete).getVisibility());
        click(swap(tab(a, "'5','6','7'"), R.id.txt_yuye_stateText, "退款中", "退款失败")[0]);
        assertNull(next(a));
        click(item(asked, R.id.txt_yuye_stateText, "被拒绝").findViewById(R.id.btnDelete));
        waitFor("deleted", () -> "删除成功".equals(lastToast()));
        assertEquals(1, count(asked));
        // Same text search as above. The comma keeps ids such as 130 from matching.
        assertFalse(server.table("subscribedetails").toString().contains("\"id\":13,"));
    }

    /** The 1-to-1 detail's buttons by the state it is opened with, and the 一对多 detail by status. */
    @Test
    public void detailButtonsByStatus() {
        loginAs("13800000010");
        // Each pair is a status and the button label the 1-to-1 detail shows when opened with it.
        // The refund button is expected only for status 4.
        String[][] byState = {{"1", "已发送预约"}, {"2", "立即支付"}, {"4", "进入直播间"}};
        for (String[] s : byState) {
            detail("2").addProperty("status", Integer.parseInt(s[0]));
            MyOneByOneDetailActivity d = start(MyOneByOneDetailActivity.class,
                    MyOneByOneDetailActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), 2, Integer.parseInt(s[0])));
            waitFor("detail", () -> "09:00 ~ 10:00".equals(text(d.findViewById(R.id.txt_yy_time))));
            assertEquals(s[1], text(d.findViewById(R.id.btn_operation)));
            assertEquals(s[0].equals("4"), d.findViewById(R.id.btn_tuikuan).getVisibility() == View.VISIBLE);
        }
        // Booking 1 gets status 6, a refund amount and a reason. The 一对多 detail opened with state
        // 6 then shows the refund block and hides the refund button.
        detail("1").addProperty("status", 6);
        detail("1").addProperty("refundmoney", 47.2);
        detail("1").addProperty("refundreason", "时间冲突");
        MyOneByMoreDetailActivity m = start(MyOneByMoreDetailActivity.class,
                MyOneByMoreDetailActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), 3, 6));
        waitFor("refund", () -> "￥47.2".equals(text(m.findViewById(R.id.txt_tk_money))));
        assertEquals(View.VISIBLE, m.findViewById(R.id.ll_tuikuan).getVisibility());
        assertEquals("时间冲突", text(m.findViewById(R.id.txt_tuikuan_desc)));
        assertEquals(View.GONE, m.findViewById(R.id.btn_tuikuan).getVisibility());

        // A certified user's own 一对多 booking: the relabelled row shows the booking count.
        JsonObject mine = detail("1").deepCopy();
        mine.addProperty("id", 4);
        mine.addProperty("userid", "11");
        mine.addProperty("status", 4);
        server.table("subscribedetails").add(mine);
        loginAs("13800000011");
        MyOneByMoreDetailActivity c = start(MyOneByMoreDetailActivity.class,
                MyOneByMoreDetailActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), 3, 4));
        waitFor("detail", () -> "吴老师".equals(text(c.findViewById(R.id.txt_ydy_tname))));
        assertEquals("预约人数：", text(c.findViewById(R.id.lb_mobile)));
        assertEquals("1", text(c.findViewById(R.id.txt_yy_stu_mobile)));
    }
}
