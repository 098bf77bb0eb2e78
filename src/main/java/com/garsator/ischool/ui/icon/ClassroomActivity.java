/*
 * Shows two lists of live video sources for a class: list1 gets a fixed pair of entries built from
 * one class info response, and list2 gets a school-wide monitor list. init picks which requests
 * run from the user's role, each request fills its list asynchronously, and tapping an entry
 * either opens LiveVideoActivity with its URL and title or shows a toast when the URL is empty.
 * Both lists share the same row layout and click logic but are filled independently, so either may
 * stay empty if its request fails.
 */
package com.garsator.ischool.ui.icon;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.obdevio.jbase.rvadapter.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsator.ischool.R;
import com.garsator.ischool.adapter.CommonAdapter;
import com.garsator.ischool.adapter.ViewHolder;
import com.garsator.ischool.databinding.ActivityClassroomBinding;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.Monitor;
import com.garsator.ischool.mvp.model.bean.Zhibo.MonitorUrl;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.garsator.ischool.utils.UserHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ClassroomActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {

    private ActivityClassroomBinding mBinding;

    /**
     * The class id is stored as a String extra because initClassMonitor reads it with
     * getStringExtra; an int extra would read back as null there and the request would go out
     * without a class id.
     */
    public static Intent getLaunchIntent(Context context, int classId) {
        return new Intent(context, ClassroomActivity.class)
                .putExtra("id", "" + classId);
    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void init() {
        tv_title.setText("我的课堂");
        // Users in these four roles see only the class list, and only when the activity was
        // started with extras (normally from getLaunchIntent). All other users get both the class
        // list and the public list.
        if (UserHelper.isManager() || UserHelper.isEducator() || UserHelper.isMaster() || UserHelper.isChecker()) {
            Bundle bundle = ClassroomActivity.this.getIntent().getExtras();
            if (bundle != null) {
                initClassMonitor();
            }
        } else {
            initClassMonitor();
            initPublicMonitor();
        }
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_classroom);
    }

    @Override
    public void getDatas(String data, String type) {

    }

    BaseQuickAdapter<MonitorUrl> kcAdapter;

    /**
     * Chooses one identifying parameter by priority: a teacher sends their own class id, a student
     * sends their user id, and anyone else sends the "id" extra. If none applies, the post carries
     * no parameters and the server response decides the outcome.
     */
    public void initClassMonitor() {
        HttpParams params = new HttpParams();
        if (UserHelper.isTeacher()) {
            params.put("classesid", UserHelper.getClassId());
        } else if (UserHelper.isStudent()) {
            params.put("userinfoid", UserHelper.getUserId());
        } else if (getIntent().getStringExtra("id") != null) {
            params.put("classesid", getIntent().getStringExtra("id"));
        }
        // The request is tagged with the activity so it can be grouped with the activity's other
        // OkGo calls.
        OkGo.<String>post("http://php.campus-app.example/smartcampus/service/classes/info")
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Parses the body straight into a single MonitorUrl. A body that is not
                        // valid JSON for this shape makes Gson throw inside the callback.
                        BaseBean<MonitorUrl> data = new Gson().fromJson(response.body(),
                                new TypeToken<BaseBean<MonitorUrl>>() {
                                }.getType());

                        // On an unsuccessful response nothing is bound, so list1 stays empty and
                        // the user gets no message.
                        if (data.isSuccess()) {
                            // The class info holds exactly two URLs, so the list always has two
                            // rows in this order. For example, if url2 is empty, tapping the
                            // second row shows the toast instead of opening the player.
                            List<Monitor> lst=new ArrayList<>();
                            lst.add(new Monitor("课堂纪律",data.getData().getUrl1()));
                            lst.add(new Monitor("教师授课",data.getData().getUrl2()));

                            CommonAdapter<Monitor> adapter = new CommonAdapter<Monitor>(
                                    ClassroomActivity.this, lst, R.layout.item_list_classroom) {
                                @Override
                                public void convert(ViewHolder holder, Monitor monitor, int pos) {
                                    holder.setText(R.id.name, monitor.getTitle());
                                }
                            };
                            mBinding.list1.setAdapter(adapter);

                            mBinding.list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // TextUtils.isEmpty treats both null and "" as missing, so an
                                    // unset URL never reaches LiveVideoActivity.
                                    if (TextUtils.isEmpty(adapter.getItem(position).getUrl()))
                                        Toast.makeText(ClassroomActivity.this, "暂未设置该直播源", Toast.LENGTH_SHORT).show();
                                    else
                                        startActivity(LiveVideoActivity.getLaunchIntent(
                                            ClassroomActivity.this, adapter.getItem(position).getUrl(),adapter.getItem(position).getTitle()));
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the base handling runs; list1 is not cleared or changed on network
                        // errors.
                        super.onError(response);
                    }
                });
    }

    /**
     * Loads the school-wide monitor list by school id only, and binds whatever entries the server
     * returns, in server order, to list2.
     */
    public void initPublicMonitor() {
        HttpParams params = new HttpParams();
        if (UserHelper.isTeacher()) {
            params.put("classesid", UserHelper.getClassId());
        } else if (UserHelper.isStudent()) {
            params.put("userinfoid", UserHelper.getUserId());
        }
        OkGo.<String>post("http://php.campus-app.example/smartcampus/service/monitor/list")
                .tag(this)
                .params("schoolid", UserHelper.getSchoolId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Logs the raw response body before parsing, so it is visible even when
                        // parsing later fails.
                        Log.d("initPublicMonitor", response.body());
                        BaseBean<List<Monitor>> data = new Gson().fromJson(response.body(),
                                new TypeToken<BaseBean<List<Monitor>>>() {
                                }.getType());

                        // data.getData() is passed directly as the adapter's list, so a successful
                        // response is expected to include a list; an empty list just shows no
                        // rows.
                        if (data.isSuccess()) {
                            CommonAdapter<Monitor> adapter = new CommonAdapter<Monitor>(
                                    ClassroomActivity.this, data.getData(), R.layout.item_list_classroom) {
                                @Override
                                public void convert(ViewHolder holder, Monitor monitor, int pos) {
                                    holder.setText(R.id.name, monitor.getTitle());
                                }
                            };
                            mBinding.list2.setAdapter(adapter);
                            mBinding.list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    if (TextUtils.isEmpty(adapter.getItem(position).getUrl()))
                                        Toast.makeText(ClassroomActivity.this, "暂未设置该直播源", Toast.LENGTH_SHORT).show();
                                    else
                                        startActivity(LiveVideoActivity.getLaunchIntent(ClassroomActivity.this, adapter.getItem(position).getUrl(),adapter.getItem(position).getTitle()));
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}
