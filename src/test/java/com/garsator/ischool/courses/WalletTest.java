/*
 * Robolectric tests for the wallet and related screens: balance, withdrawal form rules, the
 * transaction history, the referral list, and screens opened only by direct intents. Withdrawal
 * tests change user and fund rows on the fake server before opening screens, then compare what the
 * screens show against those rows. listed and cell give access to a laid-out RecyclerView's rows
 * by index.
 */
package com.garsator.ischool.courses;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garsator.ischool.AppTest;
import com.garsator.ischool.R;
import com.garsator.ischool.ui.OrderDetailsActivity;
import com.garsator.ischool.ui.RefundActivity;
import com.garsator.ischool.ui.RefundDetailsActivity;
import com.garsator.ischool.ui.icon.LeaveDetailsActivity;
import com.garsator.ischool.ui.icon.LeaveDetailsTeacherActivity;
import com.garsator.ischool.ui.icon.MessageDetailsActivity;
import com.garsator.ischool.ui.icon.ReplyActivity;
import com.garsator.ischool.ui.personal.CashActivity;
import com.garsator.ischool.ui.personal.InfoSettingActivity;
import com.garsator.ischool.ui.personal.JianJieActivity;
import com.garsator.ischool.ui.personal.MyUserActivity;
import com.garsator.ischool.ui.personal.ShouCangActivity;
import com.garsator.ischool.ui.personal.TXActivity;
import com.garsator.ischool.ui.personal.TransactionHistoryActivity;
import com.garsator.ischool.ui.teacher.Teacher1VxiaoOrderDetailsActivity;
import com.garsator.ischool.ui.teacher.Teacher1VxiaoRefundDetailsActivity;
import com.garsator.ischool.ui.teacher.TeacherOrderDetailsActivity;
import com.garsator.ischool.ui.teacher.TeacherRefundActivity;
import com.garsator.ischool.ui.teacher.TeacherRefundDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J33 wallet (balance, withdrawal, history, TXActivity's rules), J34 referrals, J35 screens nothing starts. */
public class WalletTest extends AppTest {

    /** Started the way MeFragent's menu and the screens' buttons start them: a plain intent. */
    private static <A extends Activity> A open(Class<A> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * The ID card number lets Cash go on to the withdrawal screen instead of the prompt tested in
     * withoutIdCardCashSendsToTheProfileFirst. The row is changed before loginAs runs.
     */
    private void loginWithIdCard(String mobile) {
        row("users", "mobile", mobile).addProperty("idcard", "110101199001011234");
        loginAs(mobile);
    }

    /**
     * Waits for the adapter to hold exactly the given number of rows, then lays the list out at
     * 1000×2000 so those rows exist as child views.
     */
    private static RecyclerView listed(Activity a, int rows) {
        RecyclerView list = a.findViewById(R.id.swipe_target);
        waitFor(rows + " rows", () -> list.getAdapter().getItemCount() == rows);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Child index equals row index only while every row fits in the laid-out area and nothing has
     * scrolled.
     */
    private static String cell(RecyclerView list, int row, int id) {
        return text(list.getChildAt(row).findViewById(id));
    }

    @Test
    public void balanceShownWithdrawalStoredAndListed() {
        loginWithIdCard("13800000011");
        CashActivity cash = open(CashActivity.class);
        waitFor("balance", () -> "600.0".equals(text(cash.findViewById(R.id.txt_money))));
        click(cash.findViewById(R.id.tixian));
        Intent tx = next(cash);
        assertEquals(TXActivity.class.getName(), tx.getComponent().getClassName());
        TXActivity a = start(TXActivity.class, tx);
        // The balance (600.0) and the withdrawable amount (500.0) are separate figures. Only the
        // withdrawable one limits withdrawals.
        waitFor("fund", () -> "可提现金额：500.0".equals(text(a.findViewById(R.id.txtmoney))));
        assertEquals("账户余额：600.0", text(a.findViewById(R.id.txtallmoney)));
        ((EditText) a.findViewById(R.id.et_text)).setText("alipay@user.example");
        ((EditText) a.findViewById(R.id.txt_TX_money)).setText("120.5");
        click(a.findViewById(R.id.btn_TX));
        waitFor("withdrawal", a::isFinishing);
        assertEquals("提现成功", lastToast());
        JsonObject w = row("withdraws", "userid", "11");
        assertEquals("alipay@user.example", w.get("accountnumber").getAsString());
        assertEquals(120.5, w.get("money").getAsDouble(), 0);
        assertEquals("1", w.get("type").getAsString());
        // Worked numbers: 500 withdrawable minus 120.5 leaves 379.5 in the fund row, and the
        // balance later shows 600 − 120.5 = 479.5.
        assertEquals(379.5, row("funds", "userid", "11").get("money").getAsDouble(), 0);

        click(cash.findViewById(R.id.jilu));
        TransactionHistoryActivity h = start(TransactionHistoryActivity.class, next(cash));
        assertEquals("交易记录", text(h.findViewById(R.id.tv_title)));
        RecyclerView list = listed(h, 2);
        assertEquals("直播课收入", cell(list, 0, R.id.txtdesc));
        assertEquals("提现", cell(list, 1, R.id.txtdesc));
        // A withdrawal is listed with a minus sign in front of its amount.
        assertEquals("-120.5", cell(list, 1, R.id.txtmoney));
        assertFalse(cell(list, 1, R.id.txtdate).isEmpty());
        // A freshly opened Cash screen reloads the balance, so it has to reflect the withdrawal.
        waitFor("new balance", () -> "479.5".equals(text(open(CashActivity.class).findViewById(R.id.txt_money))));
    }

    @Test
    public void withoutIdCardCashSendsToTheProfileFirst() {
        loginAs("13800000010");
        CashActivity cash = open(CashActivity.class);
        click(cash.findViewById(R.id.tixian));
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("提示", Shadows.shadowOf(d).getTitle().toString());
        // Confirming the prompt sends a user who has no ID card to the profile screen instead of
        // the withdrawal form.
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(InfoSettingActivity.class.getName(), next(cash).getComponent().getClassName());
    }

    @Test
    public void withdrawalAmountRulesAndChecks() {
        loginWithIdCard("13800000011");
        TXActivity a = open(TXActivity.class);
        waitFor("fund", () -> "可提现金额：500.0".equals(text(a.findViewById(R.id.txtmoney))));
        EditText amount = a.findViewById(R.id.txt_TX_money);
        // The amount field rewrites its input as it changes. Each assertion below checks one rule
        // on both typed and pasted text.
        amount.getText().append(".");
        assertEquals("a leading dot", "0.", amount.getText().toString());
        amount.setText("00");
        assertEquals("a leading 00", "0", amount.getText().toString());
        amount.setText("1.2345");
        assertEquals("two decimals when pasted", "1.23", amount.getText().toString());
        amount.getText().append("6");
        assertEquals("two decimals when typed", "1.23", amount.getText().toString());
        // Anything above the withdrawable amount is replaced by that amount, here 600 → 500.0, and
        // the limit is shown in a toast.
        amount.setText("600");
        assertEquals("capped at the withdrawable money", "500.0", amount.getText().toString());
        assertEquals("当前最多转出500.0元", lastToast());
        amount.setText("");
        click(a.findViewById(R.id.txtmoney));
        assertEquals("a tap on the withdrawable money fills it", "500.0", amount.getText().toString());

        // The account is checked before the amount, so an empty account is reported even though
        // the field holds 500.0.
        click(a.findViewById(R.id.btn_TX));
        assertEquals("请输入银支付宝账户", lastToast());
        ((EditText) a.findViewById(R.id.et_text)).setText("alipay@user.example");
        amount.setText("");
        click(a.findViewById(R.id.btn_TX));
        assertEquals("提现金额需大于 0", lastToast());
        // Both an empty field and 0 are rejected with the same message, and no withdrawal row is
        // written.
        amount.setText("0");
        click(a.findViewById(R.id.btn_TX));
        assertEquals("提现金额需大于 0", lastToast());
        assertEquals(0, server.table("withdraws").size());

        // A fund with status "1" opens with the withdraw button hidden and both inputs disabled.
        row("funds", "userid", "11").addProperty("status", "1");
        TXActivity frozen = open(TXActivity.class);
        waitFor("frozen", () -> !text(frozen.findViewById(R.id.txtmoney)).isEmpty());
        assertEquals(View.GONE, frozen.findViewById(R.id.btn_TX).getVisibility());
        assertFalse(frozen.findViewById(R.id.txt_TX_money).isEnabled());
        assertFalse(frozen.findViewById(R.id.et_text).isEnabled());

        loginWithIdCard("13800000010");
        TXActivity empty = open(TXActivity.class);
        waitFor("no money", () -> "可提现金额：0.0".equals(text(empty.findViewById(R.id.txtmoney))));
        assertEquals(View.GONE, empty.findViewById(R.id.btn_TX).getVisibility());
        // With nothing to withdraw, the withdrawable-amount text is disabled too, so tapping it
        // cannot fill the field.
        assertFalse(empty.findViewById(R.id.txtmoney).isEnabled());
    }

    @Test
    public void myReferralsListedWithTheirState() {
        // Adds a referred user with both referral statuses at 0. It appears as the second row,
        // after the seeded referral.
        JsonObject u = new JsonObject();
        u.addProperty("id", "20");
        u.addProperty("nickname", "新朋友");
        u.addProperty("refereecode", "ABC123");
        u.addProperty("createtime", "2024-11-01 10:00:00");
        u.addProperty("activaterefereestatus", 0);
        u.addProperty("refereestatus", 0);
        server.table("users").add(u);
        loginAs("13800000010");
        MyUserActivity a = open(MyUserActivity.class);
        assertEquals("我的推广", text(a.findViewById(R.id.tv_title)));
        RecyclerView list = listed(a, 2);
        assertEquals("被推荐用户", cell(list, 0, R.id.txtdesc));
        assertEquals("2024-10-01 09:00:00", cell(list, 0, R.id.txtdate));
        assertEquals("已返现", cell(list, 0, R.id.txtmoney));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.txtmoney).getVisibility());
        assertEquals("新朋友", cell(list, 1, R.id.txtdesc));
        // A row whose statuses are 0 keeps its state text invisible rather than gone, so the row
        // layout keeps its width.
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.txtmoney).getVisibility());
    }

    /**
     * The class's simple name is used as the assertion message so that a failure names the screen.
     * Passing button 0 checks only the title and never reads target.
     */
    private static void opensWithTitle(Class<? extends Activity> type, String title, int button, Class<?> target) {
        Activity a = open(type);
        assertEquals(type.getSimpleName(), title, text(a.findViewById(R.id.tv_title)));
        if (button != 0) {
            click(a.findViewById(button));
            assertEquals(type.getSimpleName(), target.getName(), next(a).getComponent().getClassName());
        }
    }

    @Test
    public void screensNothingStartsOpenOnTheirLayouts() {
        opensWithTitle(OrderDetailsActivity.class, "订单详情", R.id.refund, RefundActivity.class);
        // With extras set, the refund button carries yuyue_id on to the refund screen.
        OrderDetailsActivity order = start(OrderDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailsActivity.class).putExtra("yuyue_id", 3L).putExtra("yuyue_type", "2"));
        click(order.findViewById(R.id.refund));
        assertEquals(3L, next(order).getLongExtra("yuyue_id", 0));
        opensWithTitle(RefundDetailsActivity.class, "退款详情", 0, null);
        opensWithTitle(Teacher1VxiaoOrderDetailsActivity.class, "一对一详情", R.id.btn_tuikuan, TeacherRefundActivity.class);
        // Both buttons on this screen open the same refund screen.
        opensWithTitle(Teacher1VxiaoOrderDetailsActivity.class, "一对一详情", R.id.btn_operation, TeacherRefundActivity.class);
        opensWithTitle(Teacher1VxiaoRefundDetailsActivity.class, "一对小详情", 0, null);
        opensWithTitle(TeacherOrderDetailsActivity.class, "一对一详情", R.id.btn_tuikuan, TeacherRefundActivity.class);
        opensWithTitle(TeacherRefundActivity.class, "申请退款", 0, null);
        opensWithTitle(TeacherRefundDetailsActivity.class, "一对一详情", 0, null);
        opensWithTitle(LeaveDetailsActivity.class, "XXX的请假申请", 0, null);
        opensWithTitle(LeaveDetailsTeacherActivity.class, "XXX的请假申请", R.id.agree, ReplyActivity.class);
        opensWithTitle(JianJieActivity.class, "个人简介", 0, null);
        MessageDetailsActivity m = start(MessageDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MessageDetailsActivity.class).putExtra("tz_title", "放假通知").putExtra("tz_contont", "周五放假"));
        assertEquals("放假通知", text(m.findViewById(R.id.txt_title)));
        assertEquals("周五放假", text(m.findViewById(R.id.txt_context)));

        JsonObject drawing = new JsonObject();
        drawing.addProperty("id", 1);
        // One drawing row gives each favourites tab a single item to list.
        server.table("drawings").add(drawing);
        ShouCangActivity s = open(ShouCangActivity.class);
        assertEquals("我的收藏", text(s.findViewById(R.id.tv_title)));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) s.findViewById(R.id.moretab_indicator)).getChildAt(0);
        assertEquals("名课", text(tabs.getChildAt(0)));
        assertEquals("商品", text(tabs.getChildAt(1)));
        // Each tab's fragment loads its own list, and every one must reach exactly one item. The
        // count below then shows there are exactly two fragments, one per tab.
        for (Fragment f : s.getSupportFragmentManager().getFragments()) {
            RecyclerView list = f.getView().findViewById(R.id.swipe_target);
            waitFor(f.getClass().getSimpleName(), () -> list.getAdapter().getItemCount() == 1);
        }
        assertEquals(2, s.getSupportFragmentManager().getFragments().size());
    }
}
