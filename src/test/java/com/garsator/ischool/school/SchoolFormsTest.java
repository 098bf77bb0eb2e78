/*
 * Opens the student leave, teacher leave, timetable and notice forms under Robolectric and presses
 * submit again and again, filling one field at a time. Each press must show the next missing
 * field's message as the last toast and leave the screen open. The order of the expected messages
 * is the order in which each form checks its fields, so filling a field moves the test on to the
 * next message. Each test ends by checking that the server table keeps its starting row count,
 * which means no submit got through.
 */
package com.garsator.ischool.school;

import android.app.Activity;
import android.content.Intent;

import com.garsator.ischool.R;
import com.garsator.ischool.ui.icon.ApplyFillInActivity;
import com.garsator.ischool.ui.icon.MessageReleaseActivity;
import com.garsator.ischool.ui.teacher.AddTimetableActivity;
import com.garsator.ischool.ui.teacher.TeacherApplyFillInActivity;

import org.junit.Test;

import static com.garsator.ischool.school.SchoolTest.pick;
import static com.garsator.ischool.school.SchoolTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The form checks of the leave, timetable and notice forms: each stops the submit with its message. */
public class SchoolFormsTest extends com.garsator.ischool.AppTest {

    /** Clicks submit and checks the message shown and that the screen stays open. */
    static void expect(Activity a, int submit, String message) {
        // The submit control differs by form: the leave forms use tijiao and the timetable and
        // notice forms use tv_title2 in the title bar.
        click(a.findViewById(submit));
        assertEquals(message, lastToast());
        // A screen that failed its check must not finish, which tells a stopped submit apart from
        // one that went through and closed the form.
        assertFalse(a.isFinishing());
    }

    @Test
    public void studentLeaveChecks() {
        loginAs("13800000001");
        ApplyFillInActivity a = start(ApplyFillInActivity.class, new Intent());
        // The end time is checked before the start time, so the end picker is filled first to
        // reach the start-time message.
        expect(a, R.id.tijiao, "请输入结束时间");
        click(a.findViewById(R.id.ll_e_sj));
        // With no values, pick confirms the time dialog as it opened, which is enough to fill the
        // field.
        pick();
        expect(a, R.id.tijiao, "请输入开始时间");
        click(a.findViewById(R.id.ll_s_sj));
        pick();
        expect(a, R.id.tijiao, "请输入手机号");
        type(a, R.id.mobile, "13900000000");
        expect(a, R.id.tijiao, "请输入家长姓名");
        type(a, R.id.jiazhang, "小明爸爸");
        expect(a, R.id.tijiao, "请选择当前学期");
        click(a.findViewById(R.id.ll_xueqi));
        // Semester wheel value 1 shows as 下学期 in the xueqi field.
        pick(1);
        assertEquals("下学期", text(a.findViewById(R.id.xueqi)));
        expect(a, R.id.tijiao, "请选择请假类型");
        click(a.findViewById(R.id.ll_type));
        pick(0);
        expect(a, R.id.tijiao, "请输入请假事由");
        // The leaves table still has its two starting rows, so none of the refused submits posted
        // a leave.
        assertEquals(2, server.table("leaves").size());
    }

    @Test
    public void teacherLeaveChecks() {
        loginAs("13800000002");
        TeacherApplyFillInActivity a = start(TeacherApplyFillInActivity.class, new Intent());
        expect(a, R.id.tijiao, "请输入结束时间");
        click(a.findViewById(R.id.ll_e_sj));
        pick();
        expect(a, R.id.tijiao, "请输入开始时间");
        click(a.findViewById(R.id.ll_s_sj));
        pick();
        expect(a, R.id.tijiao, "请输入手机号");
        type(a, R.id.mobile, "13900000000");
        // Unlike the student form, the teacher form asks for no parent name and no semester, so
        // the type message comes straight after the phone.
        expect(a, R.id.tijiao, "请选择请假类型");
        click(a.findViewById(R.id.ll_type));
        pick(0);
        // Type wheel value 0 shows as 事假.
        assertEquals("事假", text(a.findViewById(R.id.type)));
        expect(a, R.id.tijiao, "请输入请假事由");
        assertEquals(2, server.table("leaves").size());
    }

    @Test
    public void timetableChecks() {
        loginAs("13800000002");
        // The timetable screen reads the class from the classesid preference, so it is set before
        // the screen starts.
        com.garsator.ischool.utils.PrefUtils.setString(org.robolectric.RuntimeEnvironment.getApplication(), "classesid", "601");
        AddTimetableActivity a = start(AddTimetableActivity.class, new Intent().putExtra("item", "2026-12-18"));
        // The subjects and the slots are asked for at once, and either reply closes the one dialog.
        waitLoaded();
        // The classroom name is the first field checked.
        expect(a, R.id.tv_title2, "请输入教室名");
        type(a, R.id.ed_jiaoshi, "203");
        expect(a, R.id.tv_title2, "请选择上课时段");
        click(a.findViewById(R.id.ll_e_sj));
        // Slot wheel value 4 fills the start-time field s_sj with 14:00, even though the picker is
        // opened from ll_e_sj.
        pick(4);
        assertEquals("14:00", text(a.findViewById(R.id.s_sj)));
        expect(a, R.id.tv_title2, "请选择科目");
        click(a.findViewById(R.id.ll_kemu));
        pick(1);
        // Choosing a subject loads that subject's teachers behind a loading dialog, so the test
        // waits until no dialog is showing before pressing submit.
        waitFor("teachers", () -> !loading());
        expect(a, R.id.tv_title2, "请选择老师");
        // Another subject drops the teacher picked for the first one.
        click(a.findViewById(R.id.ll_laoshi));
        pick(0);
        click(a.findViewById(R.id.ll_kemu));
        pick(2);
        waitFor("teachers", () -> !loading());
        // After the subject changes, submit asks for a teacher again even though one was picked
        // for the first subject.
        expect(a, R.id.tv_title2, "请选择老师");
        // The syllabus table keeps its two rows, so no entry was added.
        assertEquals(2, server.table("syllabus").size());

        // A class with no subjects: the empty subject and teacher pickers choose nothing.
        com.garsator.ischool.utils.PrefUtils.setString(org.robolectric.RuntimeEnvironment.getApplication(), "classesid", "603");
        // A second screen for class 603 shows what happens with empty subject and teacher lists.
        AddTimetableActivity b = start(AddTimetableActivity.class, new Intent().putExtra("item", "2026-12-18"));
        waitLoaded();
        type(b, R.id.ed_jiaoshi, "203");
        click(b.findViewById(R.id.ll_e_sj));
        pick(4);
        click(b.findViewById(R.id.ll_kemu));
        pick();
        click(b.findViewById(R.id.ll_laoshi));
        pick();
        // Confirming the empty pickers leaves the subject unset, so submit stops at the subject
        // message even though the classroom and slot are filled.
        expect(b, R.id.tv_title2, "请选择科目");
    }

    /**
     * True while Robolectric's most recent dialog is still showing, which these tests use to tell
     * that a request is still loading; with no dialog ever shown it is false.
     */
    static boolean loading() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    @Test
    public void noticeChecks() {
        loginAs("13800000002");
        MessageReleaseActivity a = start(MessageReleaseActivity.class, new Intent());
        // An empty title is refused first, then an empty content.
        expect(a, R.id.tv_title2, "标题不能为空");
        type(a, R.id.txt_note_tilte, "运动会");
        expect(a, R.id.tv_title2, "内容不能为空");
        // The messages table keeps its five starting rows.
        assertEquals(5, server.table("messages").size());
    }
}
