/*
 * Shows a form that adds one timetable entry for the class whose id is stored in preferences under
 * "classesid". On start it reads the intent's "item" string, binds the rows, and asks the server
 * for the subject list and the course time slots. Choosing a subject fetches the teachers for that
 * subject. Each picker writes a name into a text view and an id into subjectsid, teacherid or
 * number. The title-bar save action checks the form and sends everything in one GET request. The
 * three lists are filled by the network callbacks and read by the pickers, and each successful
 * response replaces its list.
 */
package com.garsator.ischool.ui.teacher;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.obdevio.jbase.uiview.LoadDialog;
import com.garsator.ischool.APP;
import com.garsator.ischool.R;
import com.garsator.ischool.datas.KMDatas;
import com.garsator.ischool.datas.SJDatas;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.garsator.ischool.utils.GsonUtil;
import com.garsator.ischool.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddTimetableActivity extends BaseDetailsActivity<MainPresenter> implements IMainV, View.OnClickListener {

    private LinearLayout llKemu;
    private LinearLayout llSsj;
    private LinearLayout llEsj;
    private LinearLayout llJiaoshi;
    private EditText jiaoshi;
    private TextView kemu;
    private TextView sSj;
    private TextView eSj;
    private TextView laoshi;
    /**
     * Subjects from getSubjects, in server order; showKm builds its labels in this same order, so
     * a picker index points straight into this list.
     */
    private List<KMDatas.DataBean.ListBean> mKMlist = new ArrayList<>();
    /**
     * Teachers for the subject picked last, held in the same element type as the subjects but read
     * through getTname; filled by getTeacher.
     */
    private List<KMDatas.DataBean.ListBean> mTlist = new ArrayList<>();
    /**
     * Course time slots from getSj; entries with an empty start time are kept here but not offered
     * by showSJ.
     */
    private List<SJDatas.DataBean> mSJList = new ArrayList<>();
    /**
     * Empty until a subject is picked; addTime treats "" as not chosen.
     */
    private String subjectsid = "";
    /**
     * Empty until a teacher is picked, and reset to "" whenever the subject changes.
     */
    private String teacherid = "";
    /**
     * Set together with the start and end times by showSJ and sent as-is; addTime does not check
     * it.
     */
    private String number = "";
    /**
     * Used as the screen title and as the prefix of both sent times: with item D and slot start
     * "08:00", starttime is sent as "D 08:00".
     */
    private String item;


    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void init() {
        item = getIntent().getStringExtra("item");
        tv_title.setText(item);
        tv_title2.setText("保存");
        tv_title2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTime();
            }
        });

        // The views are bound before the requests are made. Their results arrive later, so a
        // picker opened before a response comes in shows an empty list.
        initViews();
        getSubjects();
        getSj();
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_add_timetable);
    }

    @Override
    public void getDatas(String data, String urlkey) {

    }

    public void initViews() {

        llKemu = findViewById(R.id.ll_kemu);
        llSsj = findViewById(R.id.ll_s_sj);
        llEsj = findViewById(R.id.ll_e_sj);
        llJiaoshi = findViewById(R.id.ll_laoshi);

        kemu = findViewById(R.id.kemu);
        jiaoshi = findViewById(R.id.ed_jiaoshi);
        sSj = findViewById(R.id.s_sj);
        eSj = findViewById(R.id.e_sj);
        laoshi = findViewById(R.id.laoshi);


        llKemu.setOnClickListener(this);
        llSsj.setOnClickListener(this);
        llEsj.setOnClickListener(this);
        llJiaoshi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both time rows open the same picker, because one slot fills the start and end times
        // together.
        switch (v.getId()) {
            case R.id.ll_kemu:
                showKm();
                break;
            case R.id.ll_s_sj:
                showSJ();
                break;
            case R.id.ll_e_sj:
                showSJ();
                break;
            case R.id.ll_laoshi:
                showT();
                break;
        }
    }

    /**
     * 获取科目数据
     */
    public void getSubjects() {
        System.out.println("---------------------------- Classesid()" + APP.getUesrInfo().toString());
        LoadDialog.show(this);
        // The class id comes from preferences and is "" when none is stored.
        OkGo.<String>get("http://campus.example/smartcampus/service/subjects/list")
                .tag(this)
                .params("classesid", PrefUtils.getString(this, "classesid", ""))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {

                        LoadDialog.dismiss(AddTimetableActivity.this);
                        // The parsed list replaces mKMlist. A null list leaves it empty.
                        KMDatas datas = GsonUtil.GsonToBean(response.body(), KMDatas.class);
                        mKMlist.clear();
                        if (datas.getData().getList() != null){
                            mKMlist.addAll(datas.getData().getList());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LoadDialog.dismiss(AddTimetableActivity.this);
                    }
                });
    }

    /**
     * 获取老师
     */
    public void getTeacher(String subjectsid) {
        LoadDialog.show(this);
        OkGo.<String>get("http://campus.example/smartcampus/service/classesteacher/list2")
                .tag(this)
                .params("classesid", PrefUtils.getString(this, "classesid", ""))
                .params("subjectsid", subjectsid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // Replaces the teachers for the subject passed in; a null list leaves
                        // mTlist empty.
                        KMDatas datas = GsonUtil.GsonToBean(response.body(), KMDatas.class);
                        mTlist.clear();
                        if (datas.getData().getList() != null){
                            mTlist.addAll(datas.getData().getList());
                        }
                        LoadDialog.dismiss(AddTimetableActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {

                        LoadDialog.dismiss(AddTimetableActivity.this);
                    }
                });
    }

    /**
     * 获取课程时段
     */
    public void getSj(){
        System.out.println("---------------------  info "+APP.getUesrInfo().toString());
        System.out.println("---------------------  schoolid "+APP.getUesrInfo().getSchoolid());
        LoadDialog.show(this);
        // Slots are asked for by the school id of the user held by APP.
        OkGo.<String>get("http://campus.example/training/data/getCourseTimesApp")
                .tag(this)
                .params("schoolid", APP.getUesrInfo().getSchoolid())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        SJDatas datas = GsonUtil.GsonToBean(response.body(), SJDatas.class);
                        mSJList.clear();
                        // Replaces every slot, including those with an empty start time.
                        mSJList.addAll(datas.getData());
                        LoadDialog.dismiss(AddTimetableActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LoadDialog.dismiss(AddTimetableActivity.this);
                    }
                });
    }

    /**
     * 选择科目
     */
    public void showKm() {
        // Labels in the same order as mKMlist, so options1 in the callback indexes mKMlist
        // directly.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mKMlist.size(); i++) {
            list.add(mKMlist.get(i).getSname());
        }

        OptionsPickerView pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // An empty picker chooses nothing.
                if (list.isEmpty()) return;
                kemu.setText(mKMlist.get(options1).getSname());
                subjectsid = mKMlist.get(options1).getId();
                // The shown teacher name and the teacher id are cleared because the teacher list
                // is fetched again for the new subject.
                laoshi.setText("");
                teacherid = "";
                // The new subject's teacher list is requested right away, so showT offers teachers
                // for this subject once the response lands.
                getTeacher(mKMlist.get(options1).getId());

            }
        }).build();
        pvNoLinkOptions.setNPicker(list, null, null);
        pvNoLinkOptions.show();
    }

    /**
     * 选择老师
     */
    public void showT() {
        // Labels follow mTlist's order, so options1 picks the matching teacher id.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mTlist.size(); i++) {
            list.add(mTlist.get(i).getTname());
        }
        OptionsPickerView pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // An empty picker chooses nothing.
                if (list.isEmpty()) return;
                laoshi.setText(mTlist.get(options1).getTname());
                teacherid = mTlist.get(options1).getId();

            }
        }).build();
        pvNoLinkOptions.setNPicker(list, null, null);
        pvNoLinkOptions.show();
    }

    /**
     * 选择时间
     */
    public void showSJ() {
        List<String> list = new ArrayList<>();
        // 与选择器中显示的时段一一对应
        final List<SJDatas.DataBean> shownList = new ArrayList<>();
        for (int i = 0; i < mSJList.size(); i++) {
            // Filtering keeps list and shownList aligned. With slots [A with empty start, B, C],
            // the picker shows B and C, and index 0 maps to B, not A.
            if (!mSJList.get(i).getStarttime().equals("")) {
                list.add(mSJList.get(i).getStarttime() + "~" + mSJList.get(i).getEndtime());
                shownList.add(mSJList.get(i));
            }
        }
        // No slot has a start time, so no picker is shown and the user is told to add slots first.
        if (list.size() == 0) {
            Toast.makeText(this, "请先在后台添加上课时段", Toast.LENGTH_LONG).show();
        } else {
            OptionsPickerView pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    sSj.setText(shownList.get(options1).getStarttime());
                    eSj.setText(shownList.get(options1).getEndtime());
                    // Stores the chosen slot's number next to the shown times. All three come from
                    // the same shownList entry.
                    number = shownList.get(options1).getNumber();

                }
            }).build();
            pvNoLinkOptions.setNPicker(list, null, null);
            pvNoLinkOptions.show();
        }
    }

    /**
     * 提交数据
     */
    public void addTime() {

        // The checks run in this order: classroom text, start time, subject, teacher. The first
        // one that fails shows its message and nothing is sent. Only the start time is checked,
        // because showSJ always sets the start and end times together.
        if (jiaoshi.getText().toString().equals("")) {
            Toast.makeText(this, "请输入教室名", Toast.LENGTH_LONG).show();
        } else if (sSj.getText().toString().equals("")) {
            Toast.makeText(this, "请选择上课时段", Toast.LENGTH_LONG).show();
        } else if (subjectsid.equals("")) {
            Toast.makeText(this, "请选择科目", Toast.LENGTH_LONG).show();
        } else if (teacherid.equals("")) {
            Toast.makeText(this, "请选择老师", Toast.LENGTH_LONG).show();
        } else {
            LoadDialog.show(this);
            // All values go as query parameters. The two times are the item prefix, a space, and
            // the slot times.
            OkGo.<String>get("http://campus.example/training/data/saveSyllabusApp")
                    .tag(this)
                    .params("classesid", PrefUtils.getString(this, "classesid", ""))
                    .params("schoolroom", jiaoshi.getText().toString())
                    .params("starttime", item+" "+sSj.getText().toString())
                    .params("endtime", item+" "+eSj.getText().toString())
                    .params("subjectsid", subjectsid)
                    .params("teacherid", teacherid)
                    .params("number", number)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The loading dialog is dismissed before the reply is parsed, so it
                            // also closes when the body is not JSON.
                            LoadDialog.dismiss(AddTimetableActivity.this);
                            try {
                                JSONObject object = new JSONObject(response.body());
                                // A status of "0" counts as success and closes the screen. Any
                                // other status shows the server's "msg" and keeps the form. A body
                                // that is not JSON shows "操作失败".
                                if (object.optString("status").equals("0")){
                                    Toast.makeText(AddTimetableActivity.this, "添加成功", Toast.LENGTH_LONG).show();
                                    finish();
                                }else {
                                    Toast.makeText(AddTimetableActivity.this, object.optString("msg"), Toast.LENGTH_LONG).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(AddTimetableActivity.this, "操作失败", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {

                            // On a network error only the dialog is closed; the form stays filled
                            // and no message is shown.
                            LoadDialog.dismiss(AddTimetableActivity.this);
                        }
                    });
        }
    }
}
