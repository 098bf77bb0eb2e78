/*
 * Books a one-to-one session with a teacher whose id comes in as an intent extra. init requests
 * the teacher's profile, which arrives in setInfo. Picking a date requests that teacher's free
 * hours for the day, and setTimes turns them into labels such as "09:00 ~ 10:00" in times. Picking
 * a label stores it in pickedSlot. The book button checks login, shows a spinner and calls
 * setYuye, which turns the date and label into start and end times and posts the booking;
 * YuyueSuccess then confirms and closes the screen. Every request shares the presenter's one
 * parameter map, so it is emptied before each new set of parameters.
 */
package com.garsator.ischool.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.obdevio.jbase.uiview.LoadDialog;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.Activity11OrderBinding;
import com.garsator.ischool.mvp.model.bean.Zhibo.Renzheng;
import com.garsator.ischool.mvp.model.bean.Zhibo.TeacherTime;
import com.garsator.ischool.mvp.model.bean.Zhibo.TeacherZan;
import com.garsator.ischool.mvp.presenter.ZhiboYuyuePresenter;
import com.garsator.ischool.mvp.view.ZhiboView.OneByOneView;
import com.garsator.ischool.utils.GlideUtils;
import com.garsator.ischool.utils.MyDialogTool;
import com.garsator.ischool.utils.StringsUtlis;
import com.garsator.ischool.utils.UserHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Order1V1Activity extends BaseDetailsActivity<ZhiboYuyuePresenter> implements OneByOneView {

    long tid;

    private Activity11OrderBinding mBinding;

    private TimePickerView dateSelection;
    /**
     * Holds the slot label exactly as it appears in times, or an empty string when none is chosen;
     * setYuye refuses to book while it is empty.
     */
    String pickedSlot = "";
    /**
     * Holds the slot labels for the currently picked date; setTimes rebuilds it and the slot
     * picker shows it.
     */
    private List<String> times = new ArrayList<>();

    /**
     * The teacher id travels under the key "zhibo_onebyone", which init, the date callback and
     * setYuye all read back, falling back to 0 when the extra is missing.
     */
    public static Intent getLaunchIntent(Context context, long tid) {
        return new Intent(context, Order1V1Activity.class)
                .putExtra("zhibo_onebyone", tid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        tv_title.setText("一对一预约");

        mPresenter.setParams("id", "" + getIntent().getLongExtra("zhibo_onebyone", 0));
        requestData("http://zhihui.campus.example", "/training/trainingactivate/getActivateApp", "GetOneByOne", "POST");

        dateSelection = MyDialogTool.dateSelection(this, new MyDialogTool.onTimeSelect() {
            @Override
            public void onTime(Date date) {

                showProgress(true);
                // Clears the "id" parameter left from the profile request, so only the teacher and
                // the day are sent with the free-time request.
                mPresenter.emptyParams();

                mBinding.txtYdyDate.setText(StringsUtlis.initTime(date, "yyyy-MM-dd"));

                mPresenter.setParams("teacheruserid", getIntent().getLongExtra("zhibo_onebyone", 0) + "");
                // The day is read back from the view that was just set, so it is in yyyy-MM-dd
                // form, the same text setYuye later puts before the slot times.
                mPresenter.setParams("subscribeday", mBinding.txtYdyDate.getText().toString());
                // A new date drops the old slot, so a slot listed for another day can't be booked
                // against this date.
                pickedSlot = "";
                mBinding.txtYdyTime.setText("");

                requestData("http://zhihui.campus.example", "/training/trainingsubscribe/getUnsubscribeTimeApp", "GetOneByOne_time", "POST");

            }
        });
        onViewClicked();
    }

    @Override
    public ZhiboYuyuePresenter newPresenter() {
        return new ZhiboYuyuePresenter(this);
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_1_1_order);
    }

    @Override
    public void getDatas(String data, String type) {

    }

    void onViewClicked() {

        mBinding.txtYdyDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateSelection.show();
            }
        });


        mBinding.txtYdyTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Only the first picker value is used, and it is one of the labels from times.
                MyDialogTool.showCar(Order1V1Activity.this, times, new MyDialogTool.onPicker() {
                    @Override
                    public void setPicker(String province, String city, String district) {

                        mBinding.txtYdyTime.setText(province);
                        pickedSlot = province;
                    }
                });
            }
        });

        mBinding.btnYdyYuye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A user who is not logged in only sees a dialog offering the login screen, and no
                // booking request is sent.
                if (!UserHelper.isLogin()) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(Order1V1Activity.this);
                    dialog.setTitle("提示");
                    dialog.setMessage("请登录后进行预约");
                    dialog.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Order1V1Activity.this.startActivity(new Intent(Order1V1Activity.this, LoginActivity.class));
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                    return;
                }
                // The spinner shown here is dismissed by setYuye when no slot is picked, or by
                // showNetworkError when the request fails.
                LoadDialog.show(Order1V1Activity.this);
                setYuye();
            }
        });
    }

    void setYuye() {

        // Clears the teacher and day parameters left from the free-time request before the booking
        // parameters are set.
        mPresenter.emptyParams();

        if (pickedSlot.length() == 0) {
            LoadDialog.dismiss(this);
            Toast.makeText(this, "请选择一个时间段", Toast.LENGTH_SHORT).show();
            return;
        }

        // Removing spaces and splitting on "~" turns "09:00 ~ 10:30" into "09:00" and "10:30", so
        // day D gives a start of "D 09:00:00" and an end of "D 10:30:00".
        String[] ap = pickedSlot.replaceAll(" ", "").split("~");
        String startime = mBinding.txtYdyDate.getText().toString() + " " + ap[0] + ":00";
        String endTime = mBinding.txtYdyDate.getText().toString() + " " + ap[1] + ":00";
        mPresenter.setParams("userid", UserHelper.getUserId() + "");
        mPresenter.setParams("username", UserHelper.getUserName() + "");

        mPresenter.setParams("type", "3");
        mPresenter.setParams("teacheruserid", getIntent().getLongExtra("zhibo_onebyone", 0) + "");
        mPresenter.setParams("tname", mBinding.txtYdyTname.getText().toString());
        mPresenter.setParams("startdate", startime);
        mPresenter.setParams("enddate", endTime);
        mPresenter.setParams("startendtime", pickedSlot);

        requestData("http://zhihui.campus.example", "/training/trainingsubscribedetail/saveSubscribeDetailApp", "setYuye", "POST");
    }


    @Override
    public void setInfo(Renzheng teacher) {
        // The head image is loaded only when a path is present, since the path is added to the
        // image host.
        if (teacher.getHead() != null && !teacher.getHead().isEmpty()) {
            GlideUtils.loadRotundityImageView(getApplicationContext(), "http://zhihui.campus.example" + teacher.getHead(), mBinding.txtYdyHead, R.mipmap.info_img);

        }
        mBinding.txtYdyTname.setText(teacher.getName());
        mBinding.txtYdyChenhao.setText(teacher.getChenghao());
        mBinding.txtYdyDesc.loadHtml(teacher.getDesc());
    }

    @Override
    public void setTimes(TeacherTime time) {
        LoadDialog.dismiss(this);
        // Old labels are cleared first, so the labels for an earlier date never remain; if the
        // server returns no hours the list stays empty and a toast says booking is full.
        times.clear();
        if (!time.getTimes().isEmpty() && time.getTimes().size() > 0) {
            // The server's hour list is sorted in place, so the labels are shown in ascending
            // order.
            Collections.sort(time.getTimes());
            for (int i = 0; i < time.getTimes().size(); i++) {

                // Each entry is a start hour, so every slot begins on the hour.
                int hours = time.getTimes().get(i);
                String lastHours = "";
                // A length under 60 ends within the same hour; for example, hour 9 with length 30
                // gives "09:00 ~ 09:30".
                if (time.getSubscribetime() < 60) {
                    lastHours = (hours < 10 ? "0" + hours : hours) + ":" + time.getSubscribetime();
                } else if (time.getSubscribetime() == 60) {
                    // A length of exactly 60 ends on the next hour; for example, hour 9 gives
                    // "09:00 ~ 10:00".
                    int endhours = hours + 1;
                    lastHours = (endhours < 10 ? "0" + endhours : endhours) + ":00";
                } else {
                    // A longer length ends that many hours and minutes later. For example, hour 9
                    // with length 90 gives "09:00 ~ 10:30".
                    int endhours = hours + time.getSubscribetime() / 60;
                    int endminutes = time.getSubscribetime() % 60;
                    lastHours = (endhours < 10 ? "0" + endhours : endhours) + ":" + (endminutes < 10 ? "0" + endminutes : endminutes);
                }

                // The " ~ " separator in the label is what setYuye splits on to get the start and
                // end times.
                times.add((hours < 10 ? "0" + hours : hours) + ":00 ~ " + lastHours);
            }
        } else {
            Toast.makeText(this, "当前预约已满,请另选时间", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void YuyueSuccess() {
        showProgress(false);
        // The message joins the picked date and the slot label.
        Toast.makeText(this, mBinding.txtYdyDate.getText().toString() + pickedSlot + " 预约已发送,请注意老师反馈", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showNetworkError(int code, String msg, String type) {
        // A refused or failed booking ends the spinner that setYuye's caller showed.
        LoadDialog.dismiss(this);
        super.showNetworkError(code, msg, type);
    }

    @Override
    public void renderZan(TeacherZan isZan) {

    }

}
