package com.garsator.ischool.start;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.garsator.ischool.APP;
import com.garsator.ischool.AppTest;
import com.garsator.ischool.MainActivity;
import com.garsator.ischool.R;
import com.garsator.ischool.fragment.main.HomeFragent;
import com.garsator.ischool.fragment.main.MKFragent;
import com.garsator.ischool.fragment.main.MeFragent;
import com.garsator.ischool.fragment.main.ZBFragent;
import com.garsator.ischool.fragment.zb.ZBPageFragent;
import com.garsator.ischool.fragment.zb.ZBPageFragent2;
import com.garsator.ischool.fragment.zb.ZBPageFragent3;
import com.garsator.ischool.ui.ClassificationActivity;
import com.garsator.ischool.ui.LoginActivity;
import com.garsator.ischool.ui.Order1V1Activity;
import com.garsator.ischool.ui.OrderActivity;
import com.garsator.ischool.ui.SearchActivity;
import com.garsator.ischool.ui.mk.MKDetailsActivity;
import com.garsator.ischool.ui.teacher.AddZBActivity;
import com.garsator.ischool.utils.PrefUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The start (MainActivity from its launcher intent) and its four tabs, with search. */
public class StartTest extends AppTest {
    /**
     * Set by launch; frag, view, list and result all read it, so launch must run before any of
     * them.
     */
    private MainActivity main;

    /** Starts the app as the launcher does and waits for the home tab's lists. */
    private MainActivity launch() {
        // The intent carries the launcher action and category but names MainActivity explicitly,
        // so no launcher resolution through the package manager takes place.
        main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
        // All three home lists must have at least one item before the method returns. Tests that
        // assert exact counts or rows afterwards depend on this wait having already happened.
        waitFor("home lists", () -> count(list(HomeFragent.class, R.id.list_kecheng)) > 0
                && count(list(HomeFragent.class, R.id.list_zb)) > 0 && count(list(HomeFragent.class, R.id.list_mingshi)) > 0);
        return main;
    }

    /**
     * Index 0 to 3 into the tab bar of MainActivity's static binding; clicking a child goes
     * through the app's own tab handling, so an unlogged tab 3 can start the login screen instead
     * of switching.
     */
    private void tab(int i) {
        click(MainActivity.mBinding.tabbar.getChildAt(i));
    }

    /**
     * Matches on the exact runtime class, not on subclasses, and returns the first match in the
     * manager's list. If no such fragment is attached it fails with an AssertionError naming the
     * type.
     */
    private <F extends Fragment> F frag(Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f.getClass() == type) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Looks the id up inside the fragment's own view, so equal ids in other tabs are never
     * confused; a fragment without a created view makes getView null and the lookup throws.
     */
    private <V extends View> V view(Class<? extends Fragment> type, int id) {
        return frag(type).getView().findViewById(id);
    }

    /**
     * Narrows view to RecyclerView through the generic return type; a non-RecyclerView id fails
     * with a ClassCastException at the call.
     */
    private RecyclerView list(Class<? extends Fragment> type, int id) {
        return view(type, id);
    }

    /**
     * An unset adapter counts as zero, so waitFor conditions can poll a list before the app has
     * attached its adapter.
     */
    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The view of a list row, laid out as on screen. */
    private static View row(RecyclerView rv, int i) {
        // Robolectric does not lay the list out by itself, so a fixed 2000 by 4000 pixel size is
        // imposed to create view holders. A position that falls outside this area has no holder,
        // and the itemView read then fails with a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 2000, 4000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The labels of a list or grid of menu entries, as shown. */
    private static List<String> names(AdapterView<?> list) {
        // Builds a fresh view for each position by calling getView with no convertView, and reads
        // the text of its R.id.name child. The list's own on-screen children are therefore never
        // touched.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            out.add(text(list.getAdapter().getView(i, null, list).findViewById(R.id.name)));
        return out;
    }

    private static Intent pick(Activity from, AdapterView<?> list, int i) {
        // Position and id are both passed as i; the click goes to the list's item listener, and
        // next then returns the intent it started from the given activity.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        return next(from);
    }

    /**
     * The short class name is relative to the package, for example ".ui.personal.AboutActivity",
     * which is the form the menu assertions compare against.
     */
    private static String cls(Intent intent) {
        return intent.getComponent().getShortClassName();
    }

    /** Runs the category screen the way the app started it and picks the first sub-category shown. */
    private Intent category(Intent started) {
        // Replays the category screen with the exact intent the app started it with, so any extras
        // the app put on it take effect.
        ClassificationActivity c = start(ClassificationActivity.class, started);
        // Waits until a fragment sits in ll_frame and its swipe_target list has rows. Before that,
        // row 0 would have no holder to click.
        waitFor("sub-categories", () -> c.getSupportFragmentManager().findFragmentById(R.id.ll_frame) != null
                && count(c.getSupportFragmentManager().findFragmentById(R.id.ll_frame).getView().findViewById(R.id.swipe_target)) > 0);
        // Clicking the first sub-category is expected to set a result and finish the screen; the
        // next line checks that finish, and the result intent is what this helper returns.
        click(row(c.getSupportFragmentManager().findFragmentById(R.id.ll_frame).getView().findViewById(R.id.swipe_target), 0));
        assertTrue(c.isFinishing());
        return Shadows.shadowOf(c).getResultIntent();
    }

    /**
     * Delivers RESULT_OK with the data to MainActivity under the original request, which lets its
     * result handling (login, category filter) run as after a real return.
     */
    private void result(ShadowActivity.IntentForResult started, Intent data) {
        Shadows.shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    @Test
    public void startShowsTheTabsAndMeNeedsLogin() {
        // The flag is cleared first, so the later check proves that this launch set it rather than
        // an earlier test.
        PushManager.started = false;
        // A versions row with version 2 is what the later dialog check expects to trigger the
        // app's new-version prompt.
        JsonObject v = new JsonObject();
        v.addProperty("version", 2);
        server.table("versions").add(v);
        launch();
        ViewGroup bar = MainActivity.mBinding.tabbar;
        assertEquals(4, bar.getChildCount());
        // Each tab is a ViewGroup whose second child holds the label; the four labels are read in
        // bar order.
        assertEquals(Arrays.asList("精选", "直播", "名课", "我的"), Arrays.asList(text(((ViewGroup) bar.getChildAt(0)).getChildAt(1)),
                text(((ViewGroup) bar.getChildAt(1)).getChildAt(1)), text(((ViewGroup) bar.getChildAt(2)).getChildAt(1)),
                text(((ViewGroup) bar.getChildAt(3)).getChildAt(1))));
        assertTrue(PushManager.started);
        assertEquals("push-api-key", PushManager.apiKey);
        waitFor("version check", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("发现新版本，是否前往更新？", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));

        // With no one logged in, tab 3 starts LoginActivity for a result with "main" set to true,
        // and the pager stays on tab 0.
        tab(3);
        ShadowActivity.IntentForResult login = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertTrue(login.intent.getBooleanExtra("main", false));
        assertEquals(0, MainActivity.mBinding.myViewpager.getCurrentItem());

        // The login screen is run by hand with the started intent, because Robolectric only
        // records that it was started.
        LoginActivity l = start(LoginActivity.class, login.intent);
        ((TextView) l.findViewById(R.id.mobile)).setText("13800000010");
        ((TextView) l.findViewById(R.id.password)).setText("123456");
        click(l.findViewById(R.id.btn_login));
        waitFor("login", l::isFinishing);
        // Passing the login result back moves the pager to tab 3; the header then shows the
        // account number once its request answers.
        result(login, Shadows.shadowOf(l).getResultIntent());
        assertEquals(3, MainActivity.mBinding.myViewpager.getCurrentItem());
        waitFor("me header", () -> "13800000010".equals(text(view(MeFragent.class, R.id.zhanghao))));

        // One-time guides: 我的 once, and the certification guide on 直播 for a registered user.
        View guide = MainActivity.mBinding.imgYindao;
        // After the login, the first visit to 我的 shows the guide image. A click hides it, and
        // leaving to tab 0 and returning does not show it again.
        tab(3);
        assertEquals(View.VISIBLE, guide.getVisibility());
        click(guide);
        assertEquals(View.GONE, guide.getVisibility());
        tab(0);
        tab(3);
        assertEquals(View.GONE, guide.getVisibility());
        // On 直播, the same image view is reused for the certification guide, and the
        // yindao_renzheng preference checked next is set by then.
        tab(1);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertTrue(PrefUtils.getBoolean(main, "yindao_renzheng", false));
    }

    /**
     * Runs as 13800000001; roleGridByUserType lists the same seven role entries for this user, and
     * they are counted here.
     */
    @Test
    public void homeShowsBannerRolesAndRecommendations() {
        loginAs("13800000001");
        launch();
        // The banner's first child is its ViewPager, and 2 pages match the seeded banners before
        // one is added below.
        waitFor("banner", () -> ((ViewGroup) ((ViewGroup) view(HomeFragent.class, R.id.banner)).getChildAt(0)).getChildCount() == 2);
        assertEquals(View.VISIBLE, view(HomeFragent.class, R.id.list_daohang).getVisibility());
        assertEquals(7, ((AdapterView<?>) view(HomeFragent.class, R.id.list_daohang)).getAdapter().getCount());
        assertEquals(2, count(list(HomeFragent.class, R.id.list_kecheng)));
        assertEquals(4, count(list(HomeFragent.class, R.id.list_zb)));
        assertEquals(2, count(list(HomeFragent.class, R.id.list_mingshi)));
        assertEquals("三角函数精讲", text(row(list(HomeFragent.class, R.id.list_kecheng), 0).findViewById(R.id.hm_mk_title)));

        // Row 1 of the course list carries v_id as a String extra ("2"), while the live and
        // teacher rows carry long extras.
        click(row(list(HomeFragent.class, R.id.list_kecheng), 1));
        Intent i = next(main);
        assertEquals(MKDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("2", i.getStringExtra("v_id"));
        click(row(list(HomeFragent.class, R.id.list_zb), 0));
        i = next(main);
        assertEquals(OrderActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1L, i.getLongExtra("yuyue_id", 0));
        click(row(list(HomeFragent.class, R.id.list_mingshi), 1));
        i = next(main);
        assertEquals(Order1V1Activity.class.getName(), i.getComponent().getClassName());
        assertEquals(12L, i.getLongExtra("zhibo_onebyone", 0));

        // Banner page 0 switches the main pager to tab 1, and page 1 switches it to tab 2; each
        // page's path value picks the tab.
        ViewPager pages = (ViewPager) ((ViewGroup) view(HomeFragent.class, R.id.banner)).getChildAt(0);
        click(pages.getChildAt(0));
        assertEquals(1, MainActivity.mBinding.myViewpager.getCurrentItem());
        click(pages.getChildAt(1));
        assertEquals(2, MainActivity.mBinding.myViewpager.getCurrentItem());

        // Pull to refresh reloads: a new banner shows.
        JsonObject b = new JsonObject();
        // The new banner uses place "0" and path "2"; the refresh below must pick it up, which
        // raises the page count to 3.
        b.addProperty("place", "0");
        b.addProperty("picture", "/upload/banner/3.png");
        b.addProperty("path", "2");
        server.table("banners").add(b);
        ((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) view(HomeFragent.class, R.id.swipe_to_load_layout)).setRefreshing(true);
        waitFor("3 banners", () -> pages.getAdapter().getCount() == 3);

        // The search box on home only starts SearchActivity; the next test runs that screen.
        click(view(HomeFragent.class, R.id.txt_search));
        assertEquals(SearchActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void searchShowsEachKindAndOpensOne() {
        loginAs("13800000010");
        launch();
        click(view(HomeFragent.class, R.id.txt_search));
        SearchActivity a = start(SearchActivity.class, next(main));
        RecyclerView rv = a.findViewById(R.id.list);
        // An empty keyword matches every live session, and the loading dialog goes.
        click(a.findViewById(R.id.btn_search));
        waitFor("all results", () -> count(rv) == 4);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ((TextView) a.findViewById(R.id.txt_key_word)).setText("英语");
        click(a.findViewById(R.id.btn_search));
        waitLoaded();
        assertEquals(2, count(rv));
        assertEquals("英语口语小班", text(row(rv, 0).findViewById(R.id.txt_ydd_title)));
        click(row(rv, 1));
        Intent i = next(a);
        assertEquals(OrderActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(4L, i.getLongExtra("yuyue_id", 0));

        // The video and teacher tabs are asserted right after the click, with no wait, so their
        // rows come from the last search's response.
        click(a.findViewById(R.id.btn_video));
        assertEquals(1, count(rv));
        assertEquals("英语日常口语", text(row(rv, 0).findViewById(R.id.title)));
        click(row(rv, 0));
        assertEquals("3", next(a).getStringExtra("v_id"));

        click(a.findViewById(R.id.btn_teacher));
        assertEquals(1, count(rv));
        assertEquals("吴老师", text(row(rv, 0).findViewById(R.id.txt_tname)));
        // On a teacher row, only the text_lolita child opens the one-to-one order screen; the row
        // itself is not clicked.
        click(row(rv, 0).findViewById(R.id.text_lolita));
        i = next(a);
        assertEquals(Order1V1Activity.class.getName(), i.getComponent().getClassName());
        assertEquals(12L, i.getLongExtra("zhibo_onebyone", 0));

        // A search without matches shows none of the earlier results.
        ((TextView) a.findViewById(R.id.txt_key_word)).setText("物理");
        click(a.findViewById(R.id.btn_search));
        waitLoaded();
        assertEquals(0, count(rv));
        // A refused search: the loading dialog goes, and no tab shows the earlier results.
        ((TextView) a.findViewById(R.id.txt_key_word)).setText("英语");
        click(a.findViewById(R.id.btn_search));
        waitFor("results", () -> count(rv) == 1);
        server.searchRefusal = "系统繁忙";
        click(a.findViewById(R.id.btn_search));
        waitLoaded();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, count(rv));
        click(a.findViewById(R.id.btn_zhibo));
        assertEquals(0, count(rv));
    }

    @Test
    public void liveTabListsEachKindAndFilters() {
        loginAs("13800000010");
        launch();
        tab(1);
        // Each of the three live pages loads its own list, and all three must hold two rows before
        // the titles are read.
        waitFor("live lists", () -> count(list(ZBPageFragent.class, R.id.swipe_target)) == 2
                && count(list(ZBPageFragent2.class, R.id.swipe_target)) == 2 && count(list(ZBPageFragent3.class, R.id.swipe_target)) == 2);
        assertEquals("高考数学公开课 --- 周老师", text(row(list(ZBPageFragent.class, R.id.swipe_target), 0).findViewById(R.id.txt_ydd_title)));
        assertEquals("英语口语小班 --- 吴老师", text(row(list(ZBPageFragent2.class, R.id.swipe_target), 1).findViewById(R.id.txt_ydd_title)));
        assertEquals("周老师", text(row(list(ZBPageFragent3.class, R.id.swipe_target), 0).findViewById(R.id.txt_tname)));
        click(row(list(ZBPageFragent.class, R.id.swipe_target), 1));
        assertEquals(4L, next(main).getLongExtra("yuyue_id", 0));
        click(row(list(ZBPageFragent3.class, R.id.swipe_target), 0).findViewById(R.id.text_lolita));
        assertEquals(11L, next(main).getLongExtra("zhibo_onebyone", 0));

        // The category filter reloads the page of the tab last clicked.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) view(ZBFragent.class, R.id.moretab_indicator)).getChildAt(0);
        click(tabs.getChildAt(1));
        click(view(ZBFragent.class, R.id.btn_left));
        ShadowActivity.IntentForResult started = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ClassificationActivity.class.getName(), started.intent.getComponent().getClassName());
        // The category chosen on the replayed screen filters only ZBPageFragent2, the page of the
        // tab last clicked; ZBPageFragent keeps both rows.
        result(started, category(started.intent));
        waitFor("filtered", () -> count(list(ZBPageFragent2.class, R.id.swipe_target)) == 1);
        assertEquals(2, count(list(ZBPageFragent.class, R.id.swipe_target)));

        // Back on 直播 from another tab, its tabs start again from the first.
        tab(0);
        tab(1);
        assertEquals(0, ((ViewPager) view(ZBFragent.class, R.id.moretab_viewPager)).getCurrentItem());
        waitFor("live list again", () -> count(list(ZBPageFragent.class, R.id.swipe_target)) == 2);

        // 发布/认证 for a registered user: not certified, so 认证 and the dialog.
        TextView button = view(ZBFragent.class, R.id.tv_title2);
        assertEquals("认证", text(button));
        click(button);
        assertEquals("只有认证的教师才可以直播哦", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
    }

    /** A category reloads the page shown (swiped back to after a tab click) from its first page; no categories: no pane. */
    @Test
    public void liveTabFilterReloadsTheShownPageFromItsStart() {
        // Ten copies of subscribes row 1 with ids 6 to 15 fill a first page of 10, so loading more
        // brings the count to 12.
        for (int id = 6; id <= 15; id++) {
            JsonObject s = row("subscribes", "id", "1").deepCopy();
            s.addProperty("id", id);
            server.table("subscribes").add(s);
        }
        launch();
        tab(1);
        RecyclerView rv = list(ZBPageFragent.class, R.id.swipe_target);
        waitFor("page 1", () -> count(rv) == 10);
        ((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) view(ZBPageFragent.class, R.id.swipe_to_load_layout)).setLoadingMore(true);
        waitFor("page 2", () -> count(rv) == 12);
        // Clicking tab 1 and then swiping back to page 0 leaves page 0 shown, so the category must
        // reload that page. It goes back from 12 rows to its first 10.
        click(((ViewGroup) ((ViewGroup) view(ZBFragent.class, R.id.moretab_indicator)).getChildAt(0)).getChildAt(1));
        ((ViewPager) view(ZBFragent.class, R.id.moretab_viewPager)).setCurrentItem(0);
        click(view(ZBFragent.class, R.id.btn_left));
        ShadowActivity.IntentForResult started = Shadows.shadowOf(main).getNextStartedActivityForResult();
        result(started, category(started.intent));
        waitFor("first page of the category", () -> count(rv) == 10);

        while (server.table("videotypes").size() > 0) server.table("videotypes").remove(0);
        ClassificationActivity none = start(ClassificationActivity.class, started.intent);
        waitLoaded();
        assertEquals(null, none.getSupportFragmentManager().findFragmentById(R.id.ll_frame));
    }

    @Test
    public void coursesTabListsAndFilters() {
        loginAs("13800000010");
        // Ten copies of video 3 with ids 4 to 13 make a first page of 10, and loading more brings
        // the count to 13.
        for (int id = 4; id <= 13; id++) {
            JsonObject v = row("videos", "id", "3").deepCopy();
            v.addProperty("id", id);
            server.table("videos").add(v);
        }
        launch();
        tab(2);
        RecyclerView rv = list(MKFragent.class, R.id.swipe_target);
        waitFor("courses", () -> count(rv) == 10);
        assertEquals("课程列表", text(view(MKFragent.class, R.id.tv_title)));
        // Row 1 shows a price, while row 2 (video 3) shows 已购买 for this user instead of a price.
        assertEquals("￥29.9", text(row(rv, 1).findViewById(R.id.price)));
        assertEquals("已购买", text(row(rv, 2).findViewById(R.id.price)));
        click(row(rv, 2));
        assertEquals("3", next(main).getStringExtra("v_id"));
        ((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) view(MKFragent.class, R.id.swipe_to_load_layout)).setLoadingMore(true);
        waitFor("page 2", () -> count(rv) == 13);

        click(view(MKFragent.class, R.id.btn_left));
        ShadowActivity.IntentForResult started = Shadows.shadowOf(main).getNextStartedActivityForResult();
        result(started, category(started.intent));
        // The category filter replaces the 13 rows with the 2 that match, row 1 being 导数压轴题.
        waitFor("filtered", () -> count(rv) == 2);
        assertEquals("导数压轴题", text(row(rv, 1).findViewById(R.id.title)));
    }

    @Test
    public void meTabEntriesOpenTheirScreens() throws Exception {
        loginAs("13800000001");
        launch();
        tab(3);
        waitFor("me", () -> "学生".equals(text(view(MeFragent.class, R.id.type))));
        assertEquals("小明", text(view(MeFragent.class, R.id.name)));
        AdapterView<?> menu = view(MeFragent.class, R.id.listview);
        assertEquals(Arrays.asList("我的点播", "我的预约", "个人信息", "我的推广", "意见反馈", "关于我们", "设        置"), names(menu));
        List<String> opened = new ArrayList<>();
        // Every menu entry is picked, and the screen it names is started with its intent. That
        // screen must not finish at once, which would show it refused the intent.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            Intent intent = pick(main, menu, i);
            opened.add(cls(intent));
            // The class is loaded from the intent's component name, and the cast to an Activity
            // class is unchecked.
            Activity screen = start((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
            assertFalse(screen.isFinishing());
        }
        assertEquals(Arrays.asList(".ui.MyVideotActivity", ".ui.personal.MeOrderActivity", ".ui.personal.InfoSettingActivity",
                ".ui.personal.MyUserActivity", ".ui.personal.SuggestionActivity", ".ui.personal.AboutActivity",
                ".ui.personal.SettingActivity"), opened);
    }

    /** The home role grid of each user type, each entry opening its screen; hidden for registered users. */
    @Test
    public void roleGridByUserType() {
        // Each case is a phone number followed by the expected "label:SimpleClassName" entries in
        // grid order; 13800000010 has none.
        String[][] cases = {
                {"13800000001", "我的校园:MySchoolActivity", "我的课表:CalendarActivity", "我的学籍:MySchoolStatusActivity",
                        "请假申请:LeaveActivity", "我的课堂:ClassroomActivity", "空中课堂:KZKTActivity", "通知中心:MessageActivity"},
                {"13800000002", "我的课表:CalendarActivity", "我的课堂:ClassroomActivity", "请假申请:TeacherLeaveActivity",
                        "请假管理:LeaveManagementActivity", "通知中心:MessageActivity"},
                {"13800000005", "我的课表:CalendarActivity", "我的课堂:ClassroomActivity", "请假申请:TeacherLeaveActivity",
                        "请假管理:LeaveManagementActivity", "通知中心:MessageActivity"},
                {"13800000004", "视频管理:VideoManagementActivity", "通知中心:MessageActivity", "请假管理:LeaveManagementActivity"},
                {"13800000010"}};
        for (String[] c : cases) {
            loginAs(c[0]);
            launch();
            AdapterView<?> grid = view(HomeFragent.class, R.id.list_daohang);
            List<String> shown = new ArrayList<>();
            // The null-adapter check lets the registered user pass with an empty list. names
            // rebuilds the whole grid's labels on each pass.
            for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++)
                shown.add(names(grid).get(i) + ":" + pick(main, grid, i).getComponent().getClassName().replaceAll(".*\\.", ""));
            // The phone number is the assertion message, so a failing case names its user.
            assertEquals(c[0], Arrays.asList(c).subList(1, c.length), shown);
            // The grid shows only when the case expects entries, and is gone otherwise.
            assertEquals(c[0], c.length > 1 ? View.VISIBLE : View.GONE, grid.getVisibility());
        }
        // A teacher's home shows the first class of the teacher.
        loginAs("13800000002");
        launch();
        // The class header is filled by a later request, so the test waits for non-empty text; the
        // teacher's first class id is also stored as classesid.
        waitFor("class header", () -> !text(view(HomeFragent.class, R.id.banji)).isEmpty());
        assertEquals("高一 高一(1)班", text(view(HomeFragent.class, R.id.banji)));
        assertEquals("601", PrefUtils.getString(main, "classesid", ""));
    }

    /** The me menu and the live tab's 发布/认证 button of registered users, by certification. */
    @Test
    public void registeredUserMenuByCertification() {
        // 13800000011 is a certified registered user: the menu has 我的发布, and the 直播 button reads
        // 发布 and opens AddZBActivity.
        loginAs("13800000011");
        launch();
        tab(3);
        waitFor("me", () -> "注册用户".equals(text(view(MeFragent.class, R.id.type))));
        AdapterView<?> menu = view(MeFragent.class, R.id.listview);
        assertEquals(Arrays.asList("我的提现", "我的点播", "我的发布", "我的预约", "个人信息", "我的推广", "意见反馈", "关于我们", "设        置"), names(menu));
        assertEquals(".ui.personal.CashActivity", cls(pick(main, menu, 0)));
        assertEquals(".ui.teacher.TeacherOrderActivity", cls(pick(main, menu, 2)));
        tab(1);
        waitFor("发布", () -> "发布".equals(text(view(ZBFragent.class, R.id.tv_title2))));
        click(view(ZBFragent.class, R.id.tv_title2));
        assertEquals(AddZBActivity.class.getName(), next(main).getComponent().getClassName());

        // Not certified, with an application under review: no 我的发布; 认证 opens the application's state.
        row("users", "id", "10").addProperty("activatestatus", 1);
        loginAs("13800000010");
        launch();
        tab(3);
        waitFor("me", () -> "注册用户".equals(text(view(MeFragent.class, R.id.type))));
        assertEquals(Arrays.asList("我的提现", "我的点播", "我的预约", "个人信息", "我的推广", "意见反馈", "关于我们", "设        置"),
                names(view(MeFragent.class, R.id.listview)));
        tab(1);
        click(view(ZBFragent.class, R.id.tv_title2));
        Intent i = next(main);
        assertEquals(".ui.personal.RenZhengResultActivity", cls(i));
        assertEquals(1, i.getIntExtra("status", 0));
    }
}
