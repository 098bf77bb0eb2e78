/*
 * Shows a form that creates a live-session booking for the logged-in teacher. The room type comes
 * from two fixed options. Grade and subject come from a two-step type request through the
 * presenter, whose list is shown in setTypes. The chosen ids are stored as extras on the
 * activity's own Intent: "room_type", "room_typepid" and "room_typeid". The type field tells
 * setTypes whether a pick is a grade or a subject. A date dialog sets the day. Free hours for that
 * day are fetched directly, turned into labels such as "09:00 ~ 10:00", and the picked label is
 * kept in pickedSlot. saveInfo checks all of these, splits the label into start and end, and sends
 * the booking through the presenter.
 */
package com.garsator.ischool.ui.teacher;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.obdevio.jbase.uiview.LoadDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityAddZbBinding;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.TeacherTime;
import com.garsator.ischool.mvp.model.bean.Zhibo.VideoType;
import com.garsator.ischool.mvp.presenter.ZhiboAddPresenter;
import com.garsator.ischool.mvp.view.ZhiboView.ZhiboAddView;
import com.garsator.ischool.utils.MyDialogTool;
import com.garsator.ischool.utils.StringsUtlis;
import com.garsator.ischool.utils.UserHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class AddZBActivity extends BaseDetailsActivity<ZhiboAddPresenter> implements ZhiboAddView<List<VideoType>> {

    private TimePickerView dateSelection;
    private ActivityAddZbBinding mBinding;
    /**
     * "-1" means the next type request and pick are for the top level (grades). Any other value is
     * a grade id, and the pick fills the subject.
     */
    private String type = "-1";
    /**
     * Slot labels built by setTypes and shown in the time picker. They are rebuilt from scratch on
     * each reply.
     */
    List<String> times = new ArrayList<>();
    /**
     * The picked slot label, or "" when none is picked. It is cleared when the date changes or
     * when the server reports the day full.
     */
    String pickedSlot = "";

    @Override
    public void getDatas(String data, String type) {

    }

    @Override
    public ZhiboAddPresenter newPresenter() {
        return new ZhiboAddPresenter(this);
    }

    @Override
    public void init() {
        // The date is shown as yyyy-MM-dd. That text is sent as subscribeday and as the date part
        // of startdate and enddate.
        dateSelection = MyDialogTool.dateSelection(this, new MyDialogTool.onTimeSelect() {
            @Override
            public void onTime(Date date) {
                mBinding.txtYdyDate.setText(StringsUtlis.initTime(date, "yyyy-MM-dd"));
            }
        });
        tv_title.setText("新增直播");
        mBinding.txtRoomType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRoomType();
            }
        });
        mBinding.txtVideoParentType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a grade again resets to the top level and clears the subject (its label
                // and its id), because the subject belongs to the previous grade.
                type = "-1";
                // Clearing room_typeid makes saveInfo ask for a subject again until one is picked
                // for the new grade.
                mBinding.txtVideoType.setText("");
                getIntent().putExtra("room_typepid", "-1");
                getIntent().removeExtra("room_typeid");
                getTypes();
            }
        });
        mBinding.txtVideoType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subject list is requested for the grade stored when it was picked in
                // setTypes. With no grade stored yet, the grades are asked for first.
                type = getIntent().getStringExtra("room_typepid");
                if (type == null) type = "-1";
                getTypes();
            }
        });
        mBinding.txtYdyDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slots belong to one date, so opening the date picker drops the current slot.
                mBinding.txtYdyTime.setText("");
                pickedSlot = "";
                dateSelection.show();
            }
        });
        mBinding.txtYdyTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTimes();
            }
        });

        mBinding.btnSaveZhibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveInfo();
            }
        });
    }

    void getTimes() {
        LoadDialog.show(this);
        // Asks for the free start hours of this teacher on the date currently shown.
        OkGo.<String>post("http://campus.example/training/trainingsubscribe/getUnsubscribeTimeApp")
                .tag(this)
                .params("teacheruserid", UserHelper.getUserId() + "")
                .params("subscribeday", mBinding.txtYdyDate.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadDialog.dismiss(AddZBActivity.this);
                        BaseBean<TeacherTime> reply = new Gson().fromJson(response.body(), new TypeToken<BaseBean<TeacherTime>>() {
                        }.getType());
                        // Any non-success reply is treated as fully booked, and the slot shown is
                        // cleared.
                        if (reply.isSuccess()) {
                            setTimes(reply.getData());
                        } else {
                            Toast.makeText(AddZBActivity.this, "当前预约已满", Toast.LENGTH_SHORT).show();
                            mBinding.txtYdyTime.setText("");
                            pickedSlot = "";
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadDialog.dismiss(AddZBActivity.this);
                    }
                });
    }

    @Override
    public void setTimes(TeacherTime times) {
        this.times.clear();
        if (!times.getTimes().isEmpty() && times.getTimes().size() > 0) {
            // Sorting the start hours makes the labels appear in time order.
            Collections.sort(times.getTimes());

            for (int i = 0; i < times.getTimes().size(); i++) {
                // Each entry is a whole start hour, so every label starts at minute 00.
                int hour = times.getTimes().get(i);
                int endhours = 0;
                String lastHours = "";
                // Under 60 minutes the session ends within the same hour: hour 9 with 30 gives
                // "09:00 ~ 09:30".
                if (times.getSubscribetime() < 60) {
                    endhours = hour;
                    lastHours = "" + (endhours < 10 ? ("0" + endhours) : endhours) + ":" + times.getSubscribetime();
                } else if (times.getSubscribetime() == 60) {
                    // Exactly 60 ends on the next hour: hour 9 gives "09:00 ~ 10:00".
                    endhours = hour + 1;
                    lastHours = "" + (endhours < 10 ? ("0" + endhours) : endhours) + ":00";
                } else {
                    // Longer than 60 it ends that many hours and minutes later: hour 9 with 90 gives
                    // "09:00 ~ 10:30".
                    endhours = hour + times.getSubscribetime() / 60;
                    int endminutes = times.getSubscribetime() % 60;
                    lastHours = "" + (endhours < 10 ? ("0" + endhours) : endhours) + ":" + (endminutes < 10 ? ("0" + endminutes) : endminutes);
                }
                // Start hours below 10 get a leading zero, so hour 8 becomes "08:00".
                this.times.add("" + (hour < 10 ? ("0" + hour) : hour) + ":00 ~ " + lastHours);
            }

            MyDialogTool.showCar(this, this.times, new MyDialogTool.onPicker() {
                @Override
                public void setPicker(String province, String city, String area) {
                    mBinding.txtYdyTime.setText(province);
                    // pickedSlot keeps the full label. saveInfo splits it into start and end.
                    pickedSlot = province;
                }
            });
        } else {
            // An empty hour list shows a message and opens no picker.
            Toast.makeText(AddZBActivity.this, "当前预约已满,请另选时间", Toast.LENGTH_SHORT).show();
        }
    }

    private void saveInfo() {
        // The checks run in this order: room type, grade, subject, title, slot. The first missing
        // value shows its message and stops the save.
        if (getIntent().getStringExtra("room_type") == null || getIntent().getStringExtra("room_type").isEmpty()) {
            Toast.makeText(this, "请选择类型", Toast.LENGTH_SHORT).show();
        } else if (getIntent().getStringExtra("room_typepid") == null || getIntent().getStringExtra("room_typepid").isEmpty()) {
            Toast.makeText(this, "请选择年级", Toast.LENGTH_SHORT).show();
        } else if (getIntent().getStringExtra("room_typeid") == null || getIntent().getStringExtra("room_typeid").isEmpty()) {
            Toast.makeText(this, "请选择科目", Toast.LENGTH_SHORT).show();
        } else if (mBinding.txtRoomTitle.getText().toString().isEmpty()) {
            Toast.makeText(this, "请填写标题", Toast.LENGTH_SHORT).show();
        } else if (pickedSlot.length() == 0) {
            Toast.makeText(this, "请选择一个时间段", Toast.LENGTH_SHORT).show();
        } else {
            LoadDialog.show(this);
            // saveInfo and getTypes both start by calling emptyParams before setting their own
            // parameters on the shared presenter.
            mPresenter.emptyParams();
            // The label is split into start and end: "09:00 ~ 10:30" becomes "09:00~10:30", then
            // ["09:00", "10:30"]. Each part gets ":00" for seconds, so with date D the start is
            // sent as "D 09:00:00".
            String[] t = pickedSlot.replaceAll(" ", "").split("~");
            mPresenter.setParams("userinfoid", UserHelper.getUserId() + "");
            mPresenter.setParams("title", mBinding.txtRoomTitle.getText().toString());
            mPresenter.setParams("description", mBinding.txtRoomDesc.getText().toString());
            mPresenter.setParams("teacheruserid", UserHelper.getUserId() + "");
            mPresenter.setParams("tname", UserHelper.getUserName());
            mPresenter.setParams("type", getIntent().getStringExtra("room_type"));
            mPresenter.setParams("startdate", mBinding.txtYdyDate.getText().toString() + " " + t[0] + ":00");
            mPresenter.setParams("enddate", mBinding.txtYdyDate.getText() + " " + t[1] + ":00");
            // The shown label is also sent unchanged, spaces included.
            mPresenter.setParams("startendtime", mBinding.txtYdyTime.getText());
            mPresenter.setParams("price", "0");
            mPresenter.setParams("videotypeid", getIntent().getStringExtra("room_typeid"));
            mPresenter.setParams("videotypeparentid", getIntent().getStringExtra("room_typepid"));
            requestData("http://campus.example", "/training/trainingsubscribe/saveSubscribeApp", "Add_Zhibo_room", "POST");
        }
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_zb);
    }

    void setRoomType() {
        List<VideoType> types = new ArrayList<>();
        // Two fixed room types with ids 1 and 2. In the picker callback, the first argument is
        // shown and the second is stored as "room_type".
        types.add(new VideoType(1L, "一对多"));
        types.add(new VideoType(2L, "一对小"));
        MyDialogTool.showType(this, types, new MyDialogTool.onPicker() {
            @Override
            public void setPicker(String province, String city, String area) {
                getIntent().putExtra("room_type", city);
                mBinding.txtRoomType.setText(province);
            }
        });
    }

    /**
     * With type "-1" the server is asked for the grades. With a grade id, it is asked for that
     * grade's subjects.
     */
    void getTypes() {
        mPresenter.emptyParams();
        mPresenter.setParams("userid", UserHelper.getUserId() + "");
        mPresenter.setParams("parentsid", "" + type);
        requestData("http://campus.example", "/training/data/getVideoTypesApp", "get_Zhibo_room_type", "POST");
    }

    @Override
    public void setSuccess(BaseBean base) {
        // Closes the loading dialog opened in saveInfo. Success shows a message and closes the
        // screen, and failure shows the server's msg.
        LoadDialog.dismiss(this);
        if (base.isSuccess()) {
            Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, base.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setTypes(List<VideoType> types) {
        MyDialogTool.showType(this, types, new MyDialogTool.onPicker() {
            @Override
            public void setPicker(String province, String city, String area) {
                // A non-"-1" type means this list holds subjects, so the pick fills the subject
                // field and "room_typeid". Otherwise it is a grade, and "room_typepid" is set.
                if (!"-1".equals(type)) {
                    mBinding.txtVideoType.setText(province);
                    getIntent().putExtra("room_typeid", city);
                } else {
                    getIntent().putExtra("room_typepid", city);
                    mBinding.txtVideoParentType.setText(province);
                }
            }
        });
    }
}
