/*
 * Runs the school screens end to end under Robolectric. Each test logs in as a numbered user, taps
 * a named item on the home grid, opens the screen that item started and checks what it shows or
 * what it writes into the server's tables. The helpers find grid items by name, start an intent's
 * target class, lay out RecyclerView rows so they can be read, and work picker dialogs by setting
 * their visible NumberPicker wheels and pressing 确定. Several tests change server rows (class,
 * grade, school, read marks, purchases) and then reopen a screen to see the changed result.
 */
package com.garsator.ischool.school;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.NumberPicker;

import com.garsator.ischool.AppTest;
import com.garsator.ischool.MainActivity;
import com.garsator.ischool.R;
import com.garsator.ischool.fragment.LeaveListFragent;
import com.garsator.ischool.fragment.VideoListFragent;
import com.garsator.ischool.ui.WebActivity;
import com.garsator.ischool.ui.icon.*;
import com.garsator.ischool.ui.personal.MeOrderActivity;
import com.garsator.ischool.ui.teacher.AddTimetableActivity;
import com.garsator.ischool.ui.teacher.TeacherApplyFillInActivity;
import com.google.gson.JsonObject;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** School jobs J13-J22, each started from the home grid as the app starts it. */
public class SchoolTest extends AppTest {

    /** Logs in, opens the home page and taps the grid item; returns the intent it started. */
    Intent home(String mobile, String item) {
        loginAs(mobile);
        MainActivity main = start(MainActivity.class, new Intent());
        AdapterView<?> grid = main.findViewById(R.id.list_daohang);
        // The grid fills once its data arrives, so the test polls until the named item is there
        // before it looks up its position.
        waitFor("grid", () -> index(grid, item) >= 0);
        int i = index(grid, item);
        // The position is passed as both the position and the id, with no view.
        grid.performItemClick(null, i, i);
        Intent next;
        // Started intents are taken in order, and any whose class name ends in LoginActivity is
        // passed over, so the first other screen is returned, or null once none are left.
        do {
            next = next(main);
        } while (next != null && next.getComponent().getClassName().endsWith("LoginActivity"));
        return next;
    }

    static int index(AdapterView<?> grid, String name) {
        // Returns -1 if there is no adapter yet or no item matches. Each item is cast to
        // MeListDatas, and String.valueOf turns a null name into "null" rather than throwing.
        ListAdapter a = (ListAdapter) grid.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++)
            if (String.valueOf(((com.garsator.ischool.datas.MeListDatas) a.getItem(i)).getName()).equals(name)) return i;
        return -1;
    }

    @SuppressWarnings("unchecked")
    static <A extends Activity> A open(Intent intent) {
        try {
            return (A) start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The laid-out row i of a list. */
    static View row(RecyclerView list, int i) {
        // A RecyclerView creates row views only during layout, so the list is measured and laid
        // out at an exact 1080 by 6000 pixels first. A position that does not fit in that height
        // has no view, and findViewByPosition then returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.getLayoutManager().findViewByPosition(i);
    }

    static int count(RecyclerView list) {
        // Reports zero until an adapter is set, so waitFor can poll a list that has not loaded
        // yet.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static String rowText(RecyclerView list, int i, int id) {
        return text(row(list, i).findViewById(id));
    }

    /** Sets the wheels of the latest picker dialog (null keeps one) and confirms. */
    static void pick(Integer... values) {
        // Wheels are matched in the order of a depth-first walk of the dialog's views, and hidden
        // pickers are skipped. For example, pick(2026, 12, 17) sets the first three visible wheels
        // to 2026, 12 and 17, and pick(null, 3) keeps the first wheel and sets the second. Wheels
        // beyond the given values keep their state, and pick() just confirms.
        Dialog d = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(d.getWindow().getDecorView(), views);
        int w = 0;
        for (View v : views) {
            if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE && w < values.length) {
                if (values[w] != null) ((NumberPicker) v).setValue(values[w]);
                w++;
            }
        }
        // Every button labelled 确定 in the dialog is clicked.
        for (View v : views) if (v instanceof Button && "确定".equals(text(v))) click(v);
    }

    static void collect(View v, List<View> out) {
        // Pre-order: a parent is added before its children, which fixes the wheel order pick
        // relies on.
        out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Picks an image the way Album hands it back: the screen's registered result action. */
    static void pickImage(Activity a) throws Exception {
        // The add button is clicked first so the screen registers its result action on
        // AlbumActivity.sResult.
        click(a.findViewById(R.id.add));
        // An empty temporary png is enough, because only its path is handed to the screen.
        File f = File.createTempFile("leave", ".png");
        AlbumFile af = new AlbumFile();
        af.setPath(f.getPath());
        ArrayList<AlbumFile> picked = new ArrayList<>();
        picked.add(af);
        // Calling the static action directly stands in for the user choosing this one file in the
        // album screen.
        AlbumActivity.sResult.onAction(picked);
    }

    /** Binds one row holder to a read notice, then to an unread one: the unread dot shows again. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void rebind(RecyclerView list, int read, int unread) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The single holder, made with view type 0, is bound twice, so the second bind must reset
        // what the first one hid.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, read);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.txt_color).getVisibility());
        adapter.bindViewHolder(holder, unread);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.txt_color).getVisibility());
        // After binding an unread notice, txt_color is visible and txt_color_1 is hidden.
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.txt_color_1).getVisibility());
    }

    /**
     * Adds a messagereads row tying a user id to a message id, so that message counts as read for
     * that user when a list loads.
     */
    void markRead(String user, String mid) {
        JsonObject r = new JsonObject();
        r.addProperty("userinfoid", user);
        r.addProperty("mid", mid);
        server.table("messagereads").add(r);
    }

    static String today() {
        // Month and day have no leading zeros, the same form the calendar puts in the item extra
        // for the add screen.
        return new SimpleDateFormat("yyyy-M-d").format(new Date());
    }

    /** Fills a leave form (both forms share the layout), submitting it. */
    static void fillLeave(Activity a, String reason) throws Exception {
        // Both time pickers are confirmed with their defaults.
        click(a.findViewById(R.id.ll_s_sj));
        pick();
        click(a.findViewById(R.id.ll_e_sj));
        pick();
        click(a.findViewById(R.id.ll_type));
        // Type wheel value 1 is stored as leavetype "0" and listed as 病假 (j16), and semester wheel
        // value 0 is stored as semester "0".
        pick(1);
        click(a.findViewById(R.id.ll_xueqi));
        pick(0);
        type(a, R.id.mobile, "13900000000");
        type(a, R.id.jiazhang, "小明爸爸");
        type(a, R.id.shiyou, reason);
        // The image is added before submit, so the filed leave carries an uploaded file path.
        pickImage(a);
        click(a.findViewById(R.id.tijiao));
    }

    @Test
    public void j13SchoolShown() {
        MySchoolActivity a = open(home("13800000001", "我的校园"));
        // The screen fills in after its request returns, so the test polls for the school name
        // before reading the other fields.
        waitFor("school", () -> text(a.findViewById(R.id.txt_tname)).equals("示范中学"));
        assertEquals("示范市学府路1号", text(a.findViewById(R.id.txt_address)));
        assertEquals("http://www.school.example", text(a.findViewById(R.id.txt_url)));
    }

    @Test
    public void j14RecordShown() {
        MySchoolStatusActivity a = open(home("13800000001", "我的学籍"));
        waitFor("record", () -> text(a.findViewById(R.id.txt_name)).equals("姓名：小明"));
        assertEquals("性别：男", text(a.findViewById(R.id.txt_sex)));
        assertEquals("20240001", text(a.findViewById(R.id.txt_number)));
        assertEquals("品学兼优", text(a.findViewById(R.id.txt_biye_jielun)));
    }

    @Test
    public void j15DayClassesThenAddedEntry() {
        // Each syllabus row's start and end times are moved to today by keeping everything after
        // the first 10 characters (the yyyy-MM-dd date) and putting today's date in front, so the
        // time part shows up later as " 08:00~ 08:45".
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (com.google.gson.JsonElement e : server.table("syllabus")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("starttime", day + o.get("starttime").getAsString().substring(10));
            o.addProperty("endtime", day + o.get("endtime").getAsString().substring(10));
        }
        // A student of class 602 sees only that class's lesson (and the day footer).
        row("users", "id", "1").addProperty("cid", "602");
        // A copy of syllabus row 2 with id 3 and class 602 gives that class exactly one lesson.
        JsonObject other = row("syllabus", "id", "2").deepCopy();
        other.addProperty("id", 3);
        other.addProperty("classesid", "602");
        server.table("syllabus").add(other);
        Activity mine = open(home("13800000001", "我的课表"));
        RecyclerView mineList = mine.findViewById(R.id.list);
        waitFor("student's day", () -> count(mineList) == 2);
        assertEquals("第二节课", rowText(mineList, 0, R.id.number));

        Intent intent = home("13800000002", "我的课表");
        // The calendar is built through a controller, not open, so that its lifecycle can be run
        // again later to reload it.
        ActivityController<com.garsator.ischool.ui.CalendarActivity> c =
                Robolectric.buildActivity(com.garsator.ischool.ui.CalendarActivity.class, intent).setup();
        Activity cal = c.get();
        RecyclerView list = cal.findViewById(R.id.list);
        // The teacher's day shows three rows, with 数学 first at 08:00 to 08:45.
        waitFor("day's classes", () -> count(list) == 3);
        assertEquals("数学", rowText(list, 0, R.id.name));
        assertEquals("第一节课", rowText(list, 0, R.id.number));
        assertEquals(" 08:00~ 08:45", rowText(list, 0, R.id.shiduan));

        click(cal.findViewById(R.id.tv_title2));
        Intent add = next(cal);
        // The add button passes today's date in the item extra.
        assertEquals(today(), add.getStringExtra("item"));
        AddTimetableActivity a = open(add);
        waitLoaded();
        click(a.findViewById(R.id.ll_kemu));
        pick(0);
        // Picking a subject loads its teachers, so the test waits again before opening the teacher
        // picker.
        waitLoaded();
        click(a.findViewById(R.id.ll_laoshi));
        pick(0);
        click(a.findViewById(R.id.ll_s_sj));
        // Slot wheel value 2 is saved as number "3" and then listed as 第三节课 in row 2.
        pick(2);
        type(a, R.id.ed_jiaoshi, "203");
        click(a.findViewById(R.id.tv_title2));
        waitFor("saved", a::isFinishing);
        assertEquals("添加成功", lastToast());
        JsonObject saved = row("syllabus", "schoolroom", "203");
        assertEquals("3", saved.get("number").getAsString());

        // The calendar shows the new entry only after the controller runs through pause, stop,
        // restart, start and resume, when the row count rises from 3 to 4.
        c.pause().stop().restart().start().resume();
        waitFor("added entry", () -> count(list) == 4);
        assertEquals("第三节课", rowText(list, 2, R.id.number));
    }

    @Test
    public void j16StudentLeaveFiledThenListed() throws Exception {
        LeaveActivity list = open(home("13800000001", "请假申请"));
        RecyclerView rv = list.findViewById(R.id.swipe_target);
        waitFor("my leaves", () -> count(rv) == 1);
        click(list.findViewById(R.id.tv_title2));
        ApplyFillInActivity a = open(next(list));
        // The form fills the student number from the user's record.
        assertEquals("20240001", text(a.findViewById(R.id.xuehao)));
        fillLeave(a, "发烧请假");
        waitFor("filed", a::isFinishing);
        assertEquals("申请已提交", lastToast());
        JsonObject o = row("leaves", "leavecontent", "发烧请假");
        assertEquals("0", o.get("leavetype").getAsString());
        assertEquals("0", o.get("semester").getAsString());
        // idlist "1" is the logged-in student's user id.
        assertEquals("1", o.get("idlist").getAsString());
        // others1 holds the uploaded image's server path.
        assertTrue(o.get("others1").getAsString().startsWith("/upload/"));

        // Reopening the list loads it again, and the new leave becomes row 1 of 2.
        LeaveActivity again = open(new Intent(list, LeaveActivity.class));
        RecyclerView rv2 = again.findViewById(R.id.swipe_target);
        waitFor("listed", () -> count(rv2) == 2);
        assertEquals("请假类型：病假", rowText(rv2, 1, R.id.type));
        click(row(rv2, 1));
        // Tapping a row opens the web screen at the leave's details URL, built from the filed
        // row's id.
        assertEquals("http://203.0.113.10/smartcampus/service/leave/details?id=" + o.get("id").getAsString(),
                next(again).getStringExtra("url"));
    }

    @Test
    public void j17TeacherLeaveFiledThenListed() throws Exception {
        Activity list = open(home("13800000002", "请假申请"));
        RecyclerView rv = list.findViewById(R.id.swipe_target);
        waitFor("my leaves", () -> count(rv) == 1);
        click(list.findViewById(R.id.tv_title2));
        Intent apply = next(list);
        // A teacher's add button opens the teacher form, and fillLeave works on it because both
        // forms share the layout.
        assertEquals(TeacherApplyFillInActivity.class.getName(), apply.getComponent().getClassName());
        Activity a = open(apply);
        fillLeave(a, "外出培训");
        waitFor("filed", a::isFinishing);
        JsonObject o = row("leaves", "leavecontent", "外出培训");
        // The teacher's leave is stored with kind "teacher" and the teacher's id, 2001.
        assertEquals("teacher", o.get("kind").getAsString());
        assertEquals("2001", o.get("teacherid").getAsString());

        Activity again = open(new Intent(list, list.getClass()));
        RecyclerView rv2 = again.findViewById(R.id.swipe_target);
        waitFor("listed", () -> count(rv2) == 2);
        assertEquals("请假类型：病假", rowText(rv2, 1, R.id.type));
    }

    static RecyclerView tab(Activity a, String state) {
        // Finds the LeaveListFragent whose state argument matches and whose view exists, and
        // returns its list; any other case fails the test.
        for (Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (f instanceof LeaveListFragent && state.equals(f.getArguments().getString("state")) && f.getView() != null)
                return f.getView().findViewById(R.id.swipe_target);
        throw new AssertionError("no tab " + state);
    }

    @Test
    public void j18PendingLeaveApproved() {
        Intent intent = home("13800000002", "请假管理");
        Activity m = open(intent);
        // State "0" is the pending tab and "1" the approved tab.
        RecyclerView pending = tab(m, "0");
        waitFor("pending", () -> count(pending) == 1);
        assertEquals("小明的请假申请", rowText(pending, 0, R.id.name));
        click(row(pending, 0));
        Intent web = next(m);
        // The details page is opened with the show flag set, and its agree button leads on to the
        // reply screen.
        assertTrue(web.getBooleanExtra("show", false));
        WebActivity w = open(web);
        assertEquals("请假详情", text(w.findViewById(R.id.tv_title)));
        click(w.findViewById(R.id.btn_agree));
        Intent reply = next(w);
        // Agreeing passes state "1" to the reply screen, which then writes that state and the
        // typed opinion into leave row 1.
        assertEquals("1", reply.getStringExtra("state"));
        ReplyActivity r = open(reply);
        type(r, R.id.content, "同意，注意休息");
        click(r.findViewById(R.id.tijiao));
        waitFor("approved", r::isFinishing);
        assertEquals("审批成功", lastToast());
        JsonObject o = row("leaves", "id", "1");
        assertEquals("1", o.get("state").getAsString());
        assertEquals("同意，注意休息", o.get("opinion").getAsString());

        // Opening the same grid intent again reloads both tabs: one approved row marked 已通过 and
        // none pending.
        Activity again = open(intent);
        RecyclerView pending2 = tab(again, "0"), approved = tab(again, "1");
        waitFor("approved tab", () -> count(approved) == 1);
        waitFor("pending tab", () -> count(pending2) == 0);
        assertEquals("已通过", rowText(approved, 0, R.id.shenpi));
    }

    @Test
    public void j19MonitorsListedAndOpened() {
        // Teacher user 2 is moved to class 602 so the class list shows that class's monitors.
        row("users", "id", "2").addProperty("cid", "602");
        ClassroomActivity a = open(home("13800000002", "我的课堂"));
        AdapterView<?> mine = a.findViewById(R.id.list1), list = a.findViewById(R.id.list2);
        // list2 holds the two shared monitors, and both lists must be loaded before they are
        // tapped.
        waitFor("monitors", () -> mine.getAdapter() != null && list.getAdapter() != null && list.getAdapter().getCount() == 2);
        mine.performItemClick(null, 0, 0);
        assertEquals("rtmp://live.example/class/602a", next(a).getStringExtra("video_url"));
        // Tapping the second shared monitor opens LiveVideoActivity with that monitor's stream.
        list.performItemClick(null, 1, 1);
        Intent live = next(a);
        assertEquals(LiveVideoActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("rtmp://live.example/public/playground", live.getStringExtra("video_url"));
        open(live);
    }

    @Test
    public void j20RoomsDetailAndReplaysByDay() {
        KZKTActivity rooms = open(home("13800000001", "空中课堂"));
        RecyclerView rv = rooms.findViewById(R.id.swipe_target);
        waitFor("rooms", () -> count(rv) == 2);
        assertEquals("高一数学空中课堂", rowText(rv, 0, R.id.txt_title));
        // The price is shown with a trailing " /".
        assertEquals("199 /", rowText(rv, 0, R.id.txt_money));
        click(row(rv, 0));
        Intent detail = next(rooms);
        KZKTDetailsActivity d = open(detail);
        waitFor("detail", () -> text(d.findViewById(R.id.txt_title)).equals("高一数学空中课堂"));
        assertEquals("立即支付", text(d.findViewById(R.id.btn_pay)));
        click(d.findViewById(R.id.btn_pay));
        com.garsator.ischool.ui.dialog.PayDialgo pay = null;
        // The pay dialog is found among the detail screen's fragments; if more than one matches,
        // the last one is kept.
        for (Fragment f : d.getSupportFragmentManager().getFragments())
            if (f instanceof com.garsator.ischool.ui.dialog.PayDialgo) pay = (com.garsator.ischool.ui.dialog.PayDialgo) f;
        assertEquals("199", text(pay.getDialog().findViewById(R.id.txt_price)));
        click(pay.getDialog().findViewById(R.id.btn_pay));
        // Paying fails here, but an order is still written for room 1 with status "0" and
        // bussnesstype "2".
        waitFor("unpaid", () -> "支付失败".equals(lastToast()));
        JsonObject order = row("payorders", "bussnessid", "1");
        assertEquals("0", order.get("status").getAsString());
        assertEquals("2", order.get("bussnesstype").getAsString());

        // A buyrecords row for user 1, type 2 and room 1 marks the room as bought, so opening the
        // same detail intent shows the replay button 回    看 instead of pay.
        JsonObject b = new JsonObject();
        b.addProperty("userinfoid", "1");
        b.addProperty("bussnesstype", "2");
        b.addProperty("vid", "1");
        server.table("buyrecords").add(b);
        KZKTDetailsActivity bought = open(detail);
        waitFor("bought", () -> text(bought.findViewById(R.id.btn_pay)).equals("回    看"));
        click(bought.findViewById(R.id.btn_pay));
        Activity hk = open(next(bought));
        // The replay screen opens on today's date.
        assertEquals(today(), text(hk.findViewById(R.id.tv_title)));
        click(hk.findViewById(R.id.tv_title2));
        // The date picker's year, month and day wheels are set in that order.
        pick(2026, 12, 17);
        RecyclerView replays = hk.findViewById(R.id.swipe_target);
        // The replays wait for both the count and the first title, so a list still showing the old
        // day is not read.
        waitFor("replays", () -> count(replays) == 2 && "数学第3课".equals(rowText(replays, 0, R.id.title)));
        assertEquals("2026-12-17 08:00~2026-12-17 08:45", rowText(replays, 0, R.id.time));

        // A student of grade 61 gets that grade's rooms.
        row("users", "id", "1").addProperty("gid", "61");
        // A copy of room 2 with id 3 and grade 61 becomes the only room of grade 61.
        JsonObject room = row("rooms", "id", "2").deepCopy();
        room.addProperty("id", 3);
        room.addProperty("gradeid", "61");
        room.addProperty("title", "高二英语空中课堂");
        server.table("rooms").add(room);
        KZKTActivity grade61 = open(home("13800000001", "空中课堂"));
        RecyclerView rv61 = grade61.findViewById(R.id.swipe_target);
        waitFor("grade 61 rooms", () -> count(rv61) == 1 && "高二英语空中课堂".equals(rowText(rv61, 0, R.id.txt_title)));
    }

    @Test
    public void j21GradeClassesRoom() {
        VideoManagementActivity v = open(home("13800000004", "视频管理"));
        AdapterView<?> grades = v.findViewById(R.id.list);
        waitFor("grades", () -> grades.getAdapter() != null && grades.getAdapter().getCount() == 2);
        // The one-element array lets the polling lambda store the class list once the fragment's
        // view exists.
        RecyclerView[] classes = new RecyclerView[1];
        waitFor("classes", () -> {
            for (Fragment f : v.getSupportFragmentManager().getFragments())
                if (f instanceof VideoListFragent && f.getView() != null) classes[0] = f.getView().findViewById(R.id.swipe_target);
            return classes[0] != null && count(classes[0]) == 2;
        });
        // Grade position 1 lists one class and position 0 lists two.
        grades.performItemClick(null, 1, 1);
        waitFor("grade 61", () -> count(classes[0]) == 1 && "高二(1)班".equals(rowText(classes[0], 0, R.id.tv_text)));
        grades.performItemClick(null, 0, 0);
        waitFor("grade 60", () -> count(classes[0]) == 2);
        click(row(classes[0], 1));
        Intent room = next(v);
        assertEquals(ClassroomActivity.class.getName(), room.getComponent().getClassName());
        // The class row opens ClassroomActivity with the class id in the id extra.
        assertEquals("602", room.getStringExtra("id"));
        ClassroomActivity c = open(room);
        AdapterView<?> list = c.findViewById(R.id.list1);
        waitFor("class room", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.performItemClick(null, 0, 0);
        assertEquals("rtmp://live.example/class/602a", next(c).getStringExtra("video_url"));
        list.performItemClick(null, 1, 1);
        // The class's second monitor has no stream, so tapping it shows a toast instead of opening
        // a player.
        assertEquals("暂未设置该直播源", lastToast());

        // A manager of school 53 gets that school's grades.
        row("users", "id", "4").addProperty("schoolid", "53");
        // Grade 70 is the only grade of school 53, so the manager moved there sees one grade.
        JsonObject grade = new JsonObject();
        grade.addProperty("id", 70);
        grade.addProperty("schoolid", "53");
        grade.addProperty("title", "初一");
        server.table("grades").add(grade);
        VideoManagementActivity school53 = open(home("13800000004", "视频管理"));
        AdapterView<?> grades53 = school53.findViewById(R.id.list);
        waitFor("school 53 grades", () -> grades53.getAdapter() != null && grades53.getAdapter().getCount() == 1);
    }

    @Test
    public void j22CountsNoticeReadAndPublished() {
        MessageActivity m = open(home("13800000002", "通知中心"));
        // The notice count 2 is shown, while the other count view stays hidden.
        waitFor("counts", () -> text(m.findViewById(R.id.txt_type1)).equals("2"));
        assertEquals(View.VISIBLE, m.findViewById(R.id.txt_type1).getVisibility());
        assertEquals(View.GONE, m.findViewById(R.id.txt_type2).getVisibility());

        click(m.findViewById(R.id.ll_tongzhi));
        Activity tz = open(next(m));
        RecyclerView rv = tz.findViewById(R.id.swipe_target);
        waitFor("notices", () -> count(rv) == 2);
        assertEquals("高一年级家长会", rowText(rv, 0, R.id.txt_title));
        // Tapping a notice opens its content and records it as read, so messagereads grows from
        // one row to two, with message 2 for user 2.
        click(row(rv, 0).findViewById(R.id.ll_txt));
        Intent about = next(tz);
        assertEquals("本周六上午九点召开高一家长会。", about.getStringExtra("tz_contont"));
        waitFor("read", () -> server.table("messagereads").size() == 2);
        assertEquals("2", row("messagereads", "userinfoid", "2").get("mid").getAsString());
        Activity tz2 = open(new Intent(tz, tz.getClass()));
        RecyclerView rv2 = tz2.findViewById(R.id.swipe_target);
        waitFor("notices again", () -> count(rv2) == 2);
        // After the reload, row 0 is read and row 1 is unread.
        rebind(rv2, 0, 1);

        click(m.findViewById(R.id.tv_title2));
        MessageReleaseActivity r = open(next(m));
        // The title is typed with spaces at both ends but is found saved without them.
        type(r, R.id.txt_note_tilte, " 运动会通知 ");
        type(r, R.id.txt_note_context, "下周三举行秋季运动会。");
        click(r.findViewById(R.id.tv_title2));
        waitFor("published", r::isFinishing);
        assertEquals("通知发布成功", lastToast());
        JsonObject n = row("messages", "title", "运动会通知");
        assertEquals("2", n.get("fromuserid").getAsString());
        // The published notice carries the sender's id 2 and grade 60.
        assertEquals("60", n.get("gradeid").getAsString());
    }

    @Test
    public void remindersOpenTheirScreens() {
        JsonObject n = row("messages", "id", "4");
        // Message 4 gets secondtype 3, and its copy with id 6 is marked read by user 10, so the
        // reminder list holds one read and one unread item.
        n.addProperty("secondtype", 3);
        JsonObject n6 = n.deepCopy();
        n6.addProperty("id", 6);
        server.table("messages").add(n6);
        markRead("10", "6");
        loginAs("13800000010");
        YuYueListActivity y = start(YuYueListActivity.class, new Intent());
        RecyclerView rv = y.findViewById(R.id.swipe_target);
        waitFor("reminders", () -> count(rv) == 2);
        rebind(rv, 0, 1);
        click(row(rv, 0).findViewById(R.id.ll_txt));
        Intent order = next(y);
        assertEquals(MeOrderActivity.class.getName(), order.getComponent().getClassName());
        MeOrderActivity o = open(order);
        // The order screen opens on its second tab.
        assertEquals(1, ((android.support.v4.view.ViewPager) o.findViewById(R.id.moretab_viewPager)).getCurrentItem());

        // User 11 has read message 5, which leaves the system list with a read row 0 and an unread
        // row 1.
        markRead("11", "5");
        loginAs("13800000011");
        XiTongListActivity x = start(XiTongListActivity.class, new Intent());
        RecyclerView rv2 = x.findViewById(R.id.swipe_target);
        waitFor("system notices", () -> count(rv2) == 2);
        rebind(rv2, 0, 1);
        assertEquals("认证结果", rowText(rv2, 0, R.id.txt_title));
        click(row(rv2, 0).findViewById(R.id.ll_txt));
        // Opening the system notice passes status 4.
        assertEquals(4, next(x).getIntExtra("status", 0));
    }
}
