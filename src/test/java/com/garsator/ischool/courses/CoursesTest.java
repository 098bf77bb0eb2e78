/*
 * Robolectric tests for course details and the bought-videos list. A paid course first shows its
 * price and pay button. Each payment attempt opens a dialog and leaves an unpaid order row on the
 * fake server. Once the test adds a purchase row, the same course shows a playing video player.
 * The list test opens a bought course through the intent its row starts.
 */
package com.garsator.ischool.courses;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garsator.ischool.AppTest;
import com.garsator.ischool.R;
import com.garsator.ischool.ui.MyVideotActivity;
import com.garsator.ischool.ui.mk.MKDetailsActivity;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J30 course details (buy, play), J31 my videos. */
public class CoursesTest extends AppTest {

    /**
     * Starts details for the given video id and waits until the teacher name is filled in, which
     * marks the detail load as complete.
     */
    private static MKDetailsActivity course(String vid) {
        MKDetailsActivity a = start(MKDetailsActivity.class, MKDetailsActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), vid));
        waitFor("course " + vid, () -> !text(a.findViewById(R.id.txt_tname)).isEmpty());
        return a;
    }

    private void pay(AppCompatActivity a, int way) {
        // The dialog is found by the tag the details screen uses when it shows the pay dialog, so
        // the tag string must match exactly. Tapping the chosen method before pay selects the
        // payway written into the order.
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("PayDialgo");
        assertEquals("29.9", text(d.getView().findViewById(R.id.txt_price)));
        click(d.getView().findViewById(way));
        click(d.getView().findViewById(R.id.btn_pay));
    }

    @Test
    public void paidCourseShowsBuyAndStaysUnpaidThenBoughtOnePlays() {
        loginAs("13800000001");
        MKDetailsActivity a = course("2");
        assertEquals("周老师", text(a.findViewById(R.id.txt_tname)));
        assertEquals("高中数学", text(a.findViewById(R.id.txt_tchenhao)));
        assertEquals("29.9", text(a.findViewById(R.id.txt_price)));
        assertEquals(View.GONE, a.findViewById(R.id.detail_player).getVisibility());
        click(a.findViewById(R.id.btn_pay));
        // The first method writes an order with payway 1 for user 1, course 2 and business type 4.
        // Its status stays 0 because the payment fails.
        pay(a, R.id.pay_zfb);
        waitFor("alipay answer", () -> "支付失败".equals(lastToast()));
        JsonObject order = row("payorders", "payway", "1");
        assertEquals("1", order.get("userid").getAsString());
        assertEquals("2", order.get("bussnessid").getAsString());
        assertEquals("4", order.get("bussnesstype").getAsString());
        assertEquals("0", order.get("status").getAsString());
        // WeChat: the SDK refuses without its app; the order stays unpaid too.
        click(a.findViewById(R.id.btn_pay));
        pay(a, R.id.pay_wx);
        // Waiting for a second row rather than a toast, since the attempt gives no toast this test
        // can rely on.
        waitFor("wechat order", () -> server.table("payorders").size() == 2);
        assertEquals("0", row("payorders", "payway", "2").get("status").getAsString());

        JsonObject bought = new JsonObject();
        bought.addProperty("userinfoid", "1");
        bought.addProperty("bussnesstype", "4");
        bought.addProperty("vid", "2");
        // A purchase record for this user, business type and video is enough for the details
        // screen to treat course 2 as bought.
        server.table("buyrecords").add(bought);
        MKDetailsActivity b = course("2");
        GSYVideoPlayer player = b.findViewById(R.id.detail_player);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.btn_pay).getVisibility());
        assertEquals("http://media.example/video/2.mp4", player.getUrl());
        click(player.getStartButton());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        click(player.getFullscreenButton());
        assertNotNull(player.getFullWindowPlayer());
        // The first back press only leaves fullscreen and keeps playback going. The second one
        // finishes the activity.
        b.onBackPressed();
        assertNull(player.getFullWindowPlayer());
        assertFalse(b.isFinishing());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        b.onBackPressed();
        assertTrue(b.isFinishing());
        MKDetailsActivity free = course("1");
        assertEquals("http://media.example/video/1.mp4", ((GSYVideoPlayer) free.findViewById(R.id.detail_player)).getUrl());
    }

    @Test
    public void myVideosListTheBoughtOnesAndOpenOne() {
        loginAs("13800000010");
        MyVideotActivity a = start(MyVideotActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyVideotActivity.class));
        RecyclerView list = a.findViewById(R.id.swipe_target);
        waitFor("my videos", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("我的点播", text(a.findViewById(R.id.tv_title)));
        // RecyclerView attaches child views only during layout, so without this measure and layout
        // pass getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View item = list.getChildAt(0);
        assertEquals("英语日常口语", text(item.findViewById(R.id.title)));
        assertEquals("吴老师", text(item.findViewById(R.id.teacher)));
        assertEquals("已购买", text(item.findViewById(R.id.price)));
        click(item);
        Intent open = next(a);
        // The row passes its video id as the v_id extra, which the details screen reads to load
        // that course.
        assertEquals("3", open.getStringExtra("v_id"));
        MKDetailsActivity b = start(MKDetailsActivity.class, open);
        waitFor("course", () -> b.findViewById(R.id.detail_player).getVisibility() == View.VISIBLE);
        assertEquals("http://media.example/video/3.mp4", ((GSYVideoPlayer) b.findViewById(R.id.detail_player)).getUrl());
    }
}
