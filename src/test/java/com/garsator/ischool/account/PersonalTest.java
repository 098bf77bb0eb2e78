/*
 * Robolectric tests for the personal-account screens: the about and intro text pages, profile
 * editing and avatar upload, the settings menu and logout, password change, feedback, and the
 * teacher certification form with its result screens. Most tests log in as a seeded mobile number,
 * open a screen with a plain intent or with the intent the previous screen started, and then drive
 * its views. They check toasts, view state and the rows in the fake server's tables. The static
 * helpers here are shared with the other tests through package access: open, openNext, imageUrl,
 * pickImage, pick and the view searches.
 */
package com.garsator.ischool.account;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garsator.ischool.APP;
import com.garsator.ischool.AppTest;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivitySettingInfoBinding;
import com.garsator.ischool.ui.LoginActivity;
import com.garsator.ischool.ui.personal.AboutActivity;
import com.garsator.ischool.ui.personal.AddAddressActivity;
import com.garsator.ischool.ui.personal.AddressActivity;
import com.garsator.ischool.ui.personal.BindingPhoneActivity;
import com.garsator.ischool.ui.personal.InfoSettingActivity;
import com.garsator.ischool.ui.personal.ModifyPasswordActivity;
import com.garsator.ischool.ui.personal.RenZhengActivity;
import com.garsator.ischool.ui.personal.RenZhengInfoActivity;
import com.garsator.ischool.ui.personal.RenZhengResultActivity;
import com.garsator.ischool.ui.personal.SettingActivity;
import com.garsator.ischool.ui.personal.SuggestionActivity;
import com.garsator.ischool.ui.teacher.AddZBActivity;
import com.garsator.ischool.utils.MD5Util;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import static com.garsator.ischool.account.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J05-J10: text pages, profile, settings, password, feedback and teacher certification. */
public class PersonalTest extends AppTest {
    /**
     * Prefix the certification screens put before an uploaded path when they show an image. The
     * tests build expected image addresses as this prefix plus the stored path.
     */
    static final String RZ = "http://school-server.example";

    /**
     * Starts the activity with a bare intent and no extras, the way a menu entry would start it.
     */
    static <A extends Activity> A open(Class<A> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Follows a real navigation step. It asserts that the intent the source activity started names
     * the expected class, then starts that class with the same intent, so any extras the source
     * put in reach the new screen.
     */
    static <A extends Activity> A openNext(Activity from, Class<A> type) {
        // Throws a NullPointerException on the next line if no component is set, so this only
        // suits explicit intents.
        Intent intent = next(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    static String title(Activity a) {
        return text(a.findViewById(R.id.tv_title));
    }

    static String html(Activity a) {
        // Reads the HTML string last passed to loadDataWithBaseURL. Callers must first wait until
        // such a call has happened, because the returned shadow data is null before then.
        return Shadows.shadowOf((android.webkit.WebView) a.findViewById(R.id.web_about)).getLastLoadDataWithBaseURL().data;
    }

    /** The address Glide was last asked to load into this view. */
    static String imageUrl(ImageView v) {
        try {
            Object request = v.getTag();
            // An empty string, not null, stands for a view that was never given an image, so
            // callers can call startsWith or matches on the result directly.
            if (request == null) return "";
            // getDeclaredField looks only at the request's own class, not its superclasses, so
            // this depends on the concrete request class declaring model itself.
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return String.valueOf(model.get(request));
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an assertion error, so the test fails at this call
            // instead of comparing against a bogus string.
            throw new AssertionError(e);
        }
    }

    /** Picks an image as Album hands it back to the screen that opened it. */
    static void pickImage(Activity a, View slot, String name) throws Exception {
        click(slot);
        // The slot tap must have launched the Album picker; the pick is then delivered through
        // Album's static result callback rather than through an activity result.
        assertEquals(AlbumActivity.class.getName(), next(a).getComponent().getClassName());
        File f = File.createTempFile(name, ".png");
        // Writes a real 4×4 PNG rather than an empty file, so any code that reads or uploads the
        // picked image gets a valid image.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", f);
        AlbumFile picked = new AlbumFile();
        picked.setPath(f.getPath());
        AlbumActivity.sResult.onAction(new ArrayList<>(Arrays.asList(picked)));
    }

    /** Chooses the item with this label in the option picker the screen shows. */
    static void pick(String label) {
        // The dialog may appear asynchronously, so this waits until the latest dialog is both
        // showing and contains a NumberPicker before searching it.
        waitFor("picker", () -> ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class) != null);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker wheel = find(root, NumberPicker.class);
        // The list index is used directly as the picker value, which holds only when the picker's
        // minimum value is 0. The label must be one of the displayed values.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(label));
        click(findText(root, "确定"));
    }

    /**
     * Depth-first, parent before children: returns the first view of the requested type, the root
     * included, or null when the tree has none.
     */
    static <V> V find(View v, Class<V> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            V found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Same walk as find, but it matches only a TextView whose text equals the string exactly, with
     * no trimming.
     */
    static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(text(v))) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void textPagesShowServerTextOrPassedText() {
        // Type 1 makes the About page fetch the server text whose others row has type 1. The
        // expected HTML is read from that same row, so the check does not depend on seeded
        // wording.
        AboutActivity about = start(AboutActivity.class, AboutActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), "关于我们", 1));
        assertEquals("关于我们", title(about));
        waitFor("about text", () -> Shadows.shadowOf((android.webkit.WebView) about.findViewById(R.id.web_about)).getLastLoadDataWithBaseURL() != null);
        assertEquals(row("others", "type", "1").get("content").getAsString(), html(about));

        loginAs("13800000011");
        InfoSettingActivity info = open(InfoSettingActivity.class);
        // For this certified teacher the intro row passes its text to the same About screen in the
        // intent, so the HTML is available right away without waiting for a server load.
        click(info.findViewById(R.id.ll_jianjie));
        AboutActivity intro = openNext(info, AboutActivity.class);
        assertEquals("个人简介", title(intro));
        assertEquals("数学名师，十年教龄", html(intro));
    }

    @Test
    public void profileEditAndAvatarUpload() throws Exception {
        loginAs("13800000001");
        InfoSettingActivity a = open(InfoSettingActivity.class);
        // Waits for the profile load, which arrives asynchronously, before asserting the rest of
        // the fields.
        waitFor("profile", () -> "小明".equals(text(a.findViewById(R.id.name))));
        assertEquals("男", text(a.findViewById(R.id.xingbie)));
        assertEquals("高一高一(1)班", text(a.findViewById(R.id.banji)));
        // The row with this id is visible for this logged-in student.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_xuehao).getVisibility());

        type(a, R.id.name, "小明明");
        type(a, R.id.youxiang, "xm@school.cn");
        type(a, R.id.shenfenzheng, "110101200801010011");
        // One tap flips the gender. Starting from 男, the checks below expect 女 on screen and
        // gender "0" on the server.
        click(a.findViewById(R.id.xingbie));
        // tv_title2 is the title-bar action that saves the edited profile.
        click(a.findViewById(R.id.tv_title2));
        waitFor("saved", () -> "保存成功".equals(lastToast()));
        assertEquals("小明明", row("users", "id", "1").get("nickname").getAsString());
        assertEquals("xm@school.cn", row("users", "id", "1").get("email").getAsString());
        assertEquals("0", row("users", "id", "1").get("gender").getAsString());
        // Besides the server row, the locally stored user has to pick up the new nickname, so this
        // waits on APP's copy as well.
        waitFor("stored user", () -> "小明明".equals(APP.getUesrInfo().getNickname()));
        assertEquals("女", text(a.findViewById(R.id.xingbie)));

        pickImage(a, a.findViewById(R.id.ll_img), "avatar");
        // The upload gives the temporary file a server path. For a temp file named like
        // avatar123.png, head becomes something like /upload/…avatar123….png.
        waitFor("head stored", () -> row("users", "id", "1").get("head").getAsString().matches("/upload/.*avatar.*\\.png"));
        String head = row("users", "id", "1").get("head").getAsString();
        // The shown address is the host prefix joined to the stored path, and the view is redrawn
        // once the upload finishes.
        waitFor("new head shown", () -> ("http://www.campus.example" + head).equals(imageUrl(a.findViewById(R.id.img))));

        // A cancelled pick uploads nothing; the next save goes through.
        click(a.findViewById(R.id.ll_img));
        // The toast count is taken before the cancel. An unchanged count after waitLoaded shows
        // that the cancel neither uploaded nor reported anything.
        int toasts = ShadowToast.shownToastCount();
        AlbumActivity.sCancel.onAction("User canceled.");
        waitLoaded();
        assertEquals(toasts, ShadowToast.shownToastCount());
        type(a, R.id.youxiang, "new@school.cn");
        click(a.findViewById(R.id.tv_title2));
        // A later save must still reach the server, so the cancelled pick leaves no busy state
        // that blocks the form.
        waitFor("saved again", () -> "new@school.cn".equals(row("users", "id", "1").get("email").getAsString()));
    }

    @Test
    public void settingsOpenTheirScreensAndLogOut() {
        loginAs("13800000001");
        // Gives the user a push registration id so that the logout below can be seen clearing it
        // on the server.
        row("users", "id", "1").addProperty("registrationid", "push-1");
        SettingActivity a = open(SettingActivity.class);
        click(a.findViewById(R.id.ll_modify_password));
        assertEquals("修改密码", title(openNext(a, ModifyPasswordActivity.class)));
        click(a.findViewById(R.id.ll_binding_phone));
        assertEquals("绑定手机号", title(openNext(a, BindingPhoneActivity.class)));
        click(a.findViewById(R.id.ll_address));
        AddressActivity address = openNext(a, AddressActivity.class);
        assertEquals("地址管理", title(address));
        // On the address list, the title-bar action opens the add-address form.
        click(address.findViewById(R.id.tv_title2));
        assertEquals("添加地址", title(openNext(address, AddAddressActivity.class)));

        click(a.findViewById(R.id.btn_logout));
        // Logout finishes the settings screen at once and resets the local user id to "-1". The
        // server-side clearing of registrationid happens asynchronously, so it is waited for.
        assertTrue(a.isFinishing());
        assertEquals("-1", APP.getUesrInfo().getId());
        waitFor("server logout", () -> row("users", "id", "1").get("registrationid").getAsString().isEmpty());
    }

    @Test
    public void changePasswordThenLogIn() {
        loginAs("13800000001");
        ModifyPasswordActivity a = open(ModifyPasswordActivity.class);
        // A wrong old password is rejected by the server with a toast. The same form is then
        // resubmitted with the seeded password.
        type(a, R.id.txt_pwd_old, "000000");
        type(a, R.id.txt_pwd_new, "654321");
        click(a.findViewById(R.id.tv_title2));
        waitFor("wrong old password", () -> "原密码错误".equals(lastToast()));
        type(a, R.id.txt_pwd_old, "123456");
        click(a.findViewById(R.id.tv_title2));
        waitFor("changed", () -> "密码修改成功".equals(lastToast()));
        assertTrue(a.isFinishing());
        // The server keeps the MD5Util digest of the new password, not the plain text.
        assertEquals(MD5Util.encrypt("654321"), row("users", "id", "1").get("password").getAsString());

        // A fresh login with the new password must succeed, which shows the stored digest matches
        // what login sends.
        LoginActivity login = LoginTest.open(false);
        LoginTest.logIn(login, "13800000001", "654321");
        waitFor("login with new password", login::isFinishing);
    }

    @Test
    public void feedbackSent() {
        loginAs("13800000002");
        SuggestionActivity a = open(SuggestionActivity.class);
        // The padding spaces are trimmed before sending: the row holds the text without them.
        type(a, R.id.txt_advice, "  希望增加夜间模式  ");
        assertTrue(a.findViewById(R.id.btn_save).isEnabled());
        click(a.findViewById(R.id.btn_save));
        waitFor("sent", () -> "提交成功".equals(lastToast()));
        assertTrue(a.isFinishing());
        assertEquals("希望增加夜间模式", row("feedbacks", "userinfoid", "2").get("content").getAsString());
    }

    @Test
    public void certificationSubmittedAndResultShown() throws Exception {
        loginAs("13800000010");
        RenZhengActivity a = open(RenZhengActivity.class);
        // The form loads its picker options from the server first; typing before they arrive could
        // be overwritten.
        waitLoaded();
        type(a, R.id.txt_name, "刘老师");
        type(a, R.id.txt_carid, "110101198501010010");
        type(a, R.id.txt_mydesc, "物理教学十年");
        click(a.findViewById(R.id.ll_niaji));
        // Choosing the grade comes first, because the subject picker is checked only after a grade
        // is set (see inputChecks).
        pick("数学");
        assertEquals("数学", text(a.findViewById(R.id.txt_nianji)));
        click(a.findViewById(R.id.ll_kemu));
        pick("初中数学");
        assertEquals("初中数学", text(a.findViewById(R.id.txt_kemu)));
        for (int id : new int[]{R.id.car_zhengmian, R.id.car_fanmian, R.id.img_zigezheng, R.id.img_xueli}) {
            ImageView slot = a.findViewById(id);
            pickImage(a, slot, "cert");
            // Each slot uploads its image and shows it under RZ/upload/. Each upload is waited for
            // before the next pick starts, because pickImage goes through Album's single static
            // callback.
            waitFor("uploaded", () -> imageUrl(slot).startsWith(RZ + "/upload/"));
        }
        // An ordinary teacher, as the form first opens: no special certificate.
        click(a.findViewById(R.id.rb_putong));
        // The special-certificate section stays hidden for an ordinary application.
        assertEquals(View.GONE, a.findViewById(R.id.ll_teshu).getVisibility());
        // The agreement box has to be ticked before the apply button submits.
        click(a.findViewById(R.id.chk_xieyi));
        click(a.findViewById(R.id.btn_shenqin));
        waitFor("submitted", a::isFinishing);

        // Submitting finishes the form and opens the result screen, which shows the pending state
        // with its action button hidden.
        RenZhengResultActivity result = openNext(a, RenZhengResultActivity.class);
        assertEquals("审核中", text(result.findViewById(R.id.txt_tip)));
        assertEquals(View.GONE, result.findViewById(R.id.btn_paly).getVisibility());
        assertEquals("刘老师", row("activates", "id", "10").get("name").getAsString());
        // videotypeid is the id of the grade and subject picked above.
        assertEquals(12, row("activates", "id", "10").get("videotypeid").getAsInt());
        // tszgsq is stored as "1" for the ordinary choice and as "2" for the senior choice made
        // below.
        assertEquals("1", row("activates", "id", "10").get("tszgsq").getAsString());

        // Applied again as a senior teacher, with the honour certificate.
        RenZhengActivity senior = open(RenZhengActivity.class);
        // A reopened form fills in the stored application, and the name arriving marks the load as
        // done.
        waitFor("application shown", () -> "刘老师".equals(text(senior.findViewById(R.id.txt_name))));
        click(senior.findViewById(R.id.rb_zishen));
        // Choosing senior shows the special section holding the honour-certificate slot.
        assertEquals(View.VISIBLE, senior.findViewById(R.id.ll_teshu).getVisibility());
        ImageView honour = senior.findViewById(R.id.img_rongyu);
        pickImage(senior, honour, "honour");
        waitFor("honour uploaded", () -> imageUrl(honour).matches(".*/upload/.*honour.*"));
        click(senior.findViewById(R.id.chk_xieyi));
        click(senior.findViewById(R.id.btn_shenqin));
        waitFor("submitted again", senior::isFinishing);
        assertEquals("2", row("activates", "id", "10").get("tszgsq").getAsString());
        String ryzssq = row("activates", "id", "10").get("ryzssq").getAsString();
        assertTrue(ryzssq.matches("/upload/.*honour.*"));

        // Reopened, the stored application is shown, the honour certificate from its uploaded path.
        RenZhengActivity again = open(RenZhengActivity.class);
        waitFor("application shown", () -> "刘老师".equals(text(again.findViewById(R.id.txt_name))));
        // The honour image is shown again from the stored path with the RZ prefix added.
        assertEquals(RZ + ryzssq, imageUrl(again.findViewById(R.id.img_rongyu)));
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.rb_zishen)).isChecked());
    }

    @Test
    public void certifiedTeacherSeesApplicationAndStates() {
        loginAs("13800000011");
        InfoSettingActivity info = open(InfoSettingActivity.class);
        // findBinding searches up from the given view to the layout's binding, so any view inside
        // the screen reaches the generated fields.
        ActivitySettingInfoBinding b = DataBindingUtil.findBinding(info.findViewById(R.id.ll_img));
        assertEquals(View.VISIBLE, b.llRenzheng.getVisibility());
        assertEquals("已认证", text(info.findViewById(R.id.txt_renzheng)));
        click(b.llRenzheng);
        // The tap fetches the application before starting the info screen, so the test waits for a
        // started activity before taking it.
        waitFor("application fetched", () -> Shadows.shadowOf(info).peekNextStartedActivity() != null);
        RenZhengInfoActivity shown = openNext(info, RenZhengInfoActivity.class);
        waitFor("application shown", () -> text(shown.findViewById(R.id.txt_time)).contains("2024-09-10"));
        assertEquals(RZ + "/upload/cert/11-1.png", imageUrl(shown.findViewById(R.id.car_zhengmian)));

        // the states XiTongListActivity opens: passed (4) and refused (2)
        RenZhengResultActivity passed = start(RenZhengResultActivity.class,
                RenZhengResultActivity.luncaherIntent(RuntimeEnvironment.getApplication(), 4));
        assertEquals("认证成功", text(passed.findViewById(R.id.txt_tip)));
        // On the passed state the action button leads to AddZBActivity, and on the refused state
        // to the certification form for a new application.
        click(passed.findViewById(R.id.btn_paly));
        assertEquals(AddZBActivity.class.getName(), next(passed).getComponent().getClassName());
        RenZhengResultActivity refused = start(RenZhengResultActivity.class,
                RenZhengResultActivity.luncaherIntent(RuntimeEnvironment.getApplication(), 2));
        assertEquals("认证未通过", text(refused.findViewById(R.id.txt_tip)));
        click(refused.findViewById(R.id.btn_paly));
        assertEquals(RenZhengActivity.class.getName(), next(refused).getComponent().getClassName());
    }

    @Test
    public void inputChecks() {
        loginAs("13800000010");
        ModifyPasswordActivity p = open(ModifyPasswordActivity.class);
        click(p.findViewById(R.id.tv_title2));
        assertEquals("旧密码不能为空", lastToast());
        type(p, R.id.txt_pwd_old, "123456");
        click(p.findViewById(R.id.tv_title2));
        assertEquals("新密码不能为空", lastToast());
        type(p, R.id.txt_pwd_new, "12345");
        click(p.findViewById(R.id.tv_title2));
        assertEquals("新密码不能小于6位", lastToast());

        SuggestionActivity s = open(SuggestionActivity.class);
        assertFalse(s.findViewById(R.id.btn_save).isEnabled());
        type(s, R.id.txt_advice, "   ");
        assertFalse(s.findViewById(R.id.btn_save).isEnabled());

        RenZhengActivity r = open(RenZhengActivity.class);
        waitLoaded();
        // Each step is an optional id:value edit followed by the toast the next submit must show.
        // Together the steps walk the checks in order: name, ID number present, ID number format,
        // intro, grade.
        String[][] steps = {
                {"", "姓名不能为空"}, {"txt_name:刘老师", "身份证号码不能为空"}, {"txt_carid:1101", "身份证号码格式不正确"},
                {"txt_carid:110101198501010010", "请输入个人简介"}, {"txt_mydesc:简介", "请选择年级"}};
        for (String[] step : steps) {
            if (!step[0].isEmpty()) {
                // Splitting on ":" means a typed value must not contain a colon itself.
                String[] kv = step[0].split(":");
                // Resolves the id name at runtime, so the table can use plain strings instead of R
                // constants.
                type(r, r.getResources().getIdentifier(kv[0], "id", r.getPackageName()), kv[1]);
            }
            click(r.findViewById(R.id.btn_shenqin));
            assertEquals(step[1], lastToast());
        }
        click(r.findViewById(R.id.ll_kemu));
        // Opening the subject picker without a grade shows the grade prompt and no picker.
        assertEquals("请选择年级", lastToast());
        click(r.findViewById(R.id.ll_niaji));
        pick("英语");
        click(r.findViewById(R.id.btn_shenqin));
        assertEquals("请选择科目", lastToast());
        click(r.findViewById(R.id.ll_kemu));
        pick("英语口语");
        click(r.findViewById(R.id.btn_shenqin));
        // With grade and subject chosen, validation moves on to the photos, and the first missing
        // one is the front of the ID card.
        assertEquals("请上传身份证正面照片", lastToast());
        // Another grade drops the subject picked for the old one.
        click(r.findViewById(R.id.ll_niaji));
        pick("数学");
        // A new grade empties the subject text, so a subject from the old grade cannot be
        // submitted with it.
        assertEquals("", text(r.findViewById(R.id.txt_kemu)));
        click(r.findViewById(R.id.btn_shenqin));
        assertEquals("请选择科目", lastToast());
        // No check passed, so nothing with this name reached the server.
        assertTrue(server.table("activates").toString().indexOf("刘老师") < 0);
    }
}
