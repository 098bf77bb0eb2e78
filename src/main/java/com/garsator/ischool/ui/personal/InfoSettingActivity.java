/*
 * Lets the user view and edit their profile: head image, nickname, gender, ID card and email, plus
 * role-dependent rows. init lays out the screen by role and asks InfoSettingPresenter for the
 * "info" record using the user's id and class id. setInfo fills the form from a UserInfo. Saving
 * posts the edited fields and picking an image uploads it, and both repeat the same "info" request
 * on success. getRZinfo fetches the RenZheng record and opens one of three RenZheng screens
 * according to its status.
 */
package com.garsator.ischool.ui.personal;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.obdevio.jbase.uiview.LoadDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsator.ischool.APP;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivitySettingInfoBinding;
import com.garsator.ischool.datas.UserInfo;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.Renzheng;
import com.garsator.ischool.mvp.presenter.InfoSettingPresenter;
import com.garsator.ischool.mvp.view.IInfoSettingV;
import com.garsator.ischool.utils.GlideUtils;
import com.garsator.ischool.utils.PrefUtils;
import com.garsator.ischool.utils.UserHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoSettingActivity extends BaseDetailsActivity<InfoSettingPresenter> implements IInfoSettingV, View.OnClickListener {


    private ActivitySettingInfoBinding mBinding;

    @Override
    public void init() {
        tv_title.setText("个人信息");


        initYinDao();

        tv_title2.setText("保存");
        tv_title2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baocun();
            }
        });
        mBinding.xingbie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the label: "男" becomes "女", and any other text, including empty, becomes
                // "男".
                mBinding.xingbie.setText(mBinding.xingbie.getText().toString().equals("男") ? "女" : "男");
            }
        });
        // Teachers and students both get llXuexiao and llBanji, and only students also get
        // llXuehao below.
        if (UserHelper.isTeacher() || UserHelper.isStudent()) {

            mBinding.llXuexiao.setVisibility(View.VISIBLE);
            mBinding.llBanji.setVisibility(View.VISIBLE);
        }
        if (UserHelper.isStudent()) {
            mBinding.llXuehao.setVisibility(View.VISIBLE);
        }
        //设置提交认证按钮

        if (UserHelper.isOther() == true && UserHelper.RenZhengType() > 0) {
            // Reached only when isOther holds and RenZhengType is above 0; the row then calls
            // getRZinfo on tap and shows a fixed label.
            mBinding.llRenzheng.setVisibility(View.VISIBLE);
            mBinding.llRenzheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getRZinfo();


                }
            });
            mBinding.txtRenzheng.setText("已认证");
        }

        // && binds tighter than ||, so this reads as (isOther and RenZhengType above 0) or
        // teacher. For example, a teacher with type 0 still gets llJianjie.
        if (UserHelper.isOther() == true && UserHelper.RenZhengType() > 0 || UserHelper.isTeacher() == true) {
            mBinding.llJianjie.setVisibility(View.VISIBLE);
            mBinding.llJianjie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the local-content launch, so the synopsis is shown as HTML without any
                    // request.
                    startActivity(AboutActivity.getLaunchIntent(InfoSettingActivity.this, "个人简介", APP.getUesrInfo().getSynopsis()));

                }
            });
        }


        initClick();
        // Ids go as strings and "info" tags the request; this same map and call are repeated after
        // a successful save or upload.
        Map<String, Object> map = new HashMap<>();
        map.put("id", APP.getUesrInfo().getId() + "");
        map.put("classesid", APP.getUesrInfo().getCid() + "");
        mPresenter.accessServer("http://www.campus.example", "/smartcampus/service/userinfo/findinfoApp", "info", map);
    }

    /**
     * Routes on the fetched record. No record or status 0 opens RenZhengActivity, status 4 opens
     * RenZhengInfoActivity, and status 1 or 3 opens RenZhengResultActivity with that status.
     * Status 2 with tszg "0" also opens the result screen, and any remaining case whose tszg is
     * not "0" opens RenZhengInfoActivity. For example, status 2 with tszg "1" lands on the info
     * screen, while status 5 with tszg "0" matches no branch and nothing opens.
     */
    void getRZinfo() {
        LoadDialog.show(this);
        OkGo.<String>post("http://www.campus.example/training/trainingactivate/getActivateApp")
                .tag(this)
                .params("id", UserHelper.getUserId())
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The loading dialog is dismissed first, before any routing or toast.
                LoadDialog.dismiss(InfoSettingActivity.this);
                BaseBean<Renzheng> bean = new Gson().fromJson(response.body(), new TypeToken<BaseBean<Renzheng>>() {
                }.getType());
                if (bean.isSuccess()) {
                    if (bean.getData() == null) {
                        startActivity(new Intent(InfoSettingActivity.this, RenZhengActivity.class));
                    } else {
                        if (bean.getData().getStatus() == 0) {
                            startActivity(new Intent(InfoSettingActivity.this, RenZhengActivity.class));
                        } else if (bean.getData().getStatus() == 4) {
                            startActivity(new Intent(InfoSettingActivity.this, RenZhengInfoActivity.class));
                        } else if (bean.getData().getStatus() == 1 || bean.getData().getStatus() == 3) {
                            startActivity(RenZhengResultActivity.luncaherIntent(InfoSettingActivity.this, bean.getData().getStatus()));
                        } else if ("0".equals(bean.getData().getTszg()) && bean.getData().getStatus() == 2) {
                            startActivity(RenZhengResultActivity.luncaherIntent(InfoSettingActivity.this, bean.getData().getStatus()));
                        } else if (!"0".equals(bean.getData().getTszg())) {
                            startActivity(new Intent(InfoSettingActivity.this, RenZhengInfoActivity.class));
                        }
                    }
                } else {
                    Toast.makeText(InfoSettingActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The dialog is dismissed on failure too, so it closes on both outcomes.
                LoadDialog.dismiss(InfoSettingActivity.this);

            }
        });
    }

    @Override
    public InfoSettingPresenter newPresenter() {

        return new InfoSettingPresenter(this);
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting_info);
    }

    @Override
    public void getDatas(String response, String dataType) {

    }

    public void initClick() {

        mBinding.llImg.setOnClickListener(this);
    }

    /**
     * Fills the form from a UserInfo and appends the head path to the server host. A RenzhengType
     * above 0 disables the name and ID card fields. banji gets grade plus class title for students
     * and class title alone for teachers, and other users leave it unchanged.
     */
    @Override
    public void setInfo(UserInfo bean) {
        GlideUtils.loadRotundityImageView(this, "http://www.campus.example" + bean.getHead(), mBinding.img);
        if (bean.getRenzhengType() > 0) {
            mBinding.name.setEnabled(false);
            mBinding.shenfenzheng.setEnabled(false);
        }
        mBinding.name.setText(bean.getNickname());
        // Code "0" shows "女" and any other code shows "男", which matches baocun's "1" for "男" and
        // "0" otherwise.
        mBinding.xingbie.setText(bean.getGender().equals("0") ? "女" : "男");
        mBinding.shenfenzheng.setText(bean.getIdcard());
        mBinding.youxiang.setText(bean.getEmail());
        mBinding.shouji.setText(bean.getMobile());

        mBinding.xuexiao.setText(bean.getTitle());
        mBinding.tuiguangcode.setText(bean.getSourcecode());
        if (UserHelper.isStudent()) {
            mBinding.banji.setText(bean.getGtitle() + bean.getCtitle());
        } else if (UserHelper.isTeacher()) {
            mBinding.banji.setText(bean.getCtitle());
        }
        mBinding.xuehao.setText(bean.getStudentid());
        // The phone field is hidden when its text comes out empty.
        if (mBinding.shouji.getText().toString().equals("")) {
            mBinding.shouji.setVisibility(View.GONE);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_img:
                // Opens the Album picker with the camera allowed, four columns and a limit of one
                // pick, so the result list holds the single image that upFile receives.
                Album.image(this) // 选择图片。
                        .multipleChoice()
                        .camera(true)
                        .columnCount(4)
                        .selectCount(1) // 最多选择数量。
                        // 已选中的数据。
                        .onResult(new Action<ArrayList<AlbumFile>>() {

                            @Override
                            public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                upFile(new File(result.get(0).getPath()));
                            }
                        })
                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(@NonNull String result) {
                            }
                        })
                        .start();
                break;
        }
    }

    /**
     * Uploads the file as the "head" part along with the user id. A status of "0" counts as
     * success: it toasts and re-sends the "info" request. Any other status toasts the server's
     * msg. optString returns "" for a missing key, so the equals call never meets null.
     */
    private void upFile(File file) {
        LoadDialog.show(this);
        OkGo.<String>post("http://www.campus.example/smartcampus/service/userinfo/updateHead")
                .tag(this)
                .params("id", APP.getUesrInfo().getId() + "")
                .params("head", file)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.optString("status").equals("0")) {
                        Toast.makeText(InfoSettingActivity.this, "保存成功", Toast.LENGTH_LONG).show();
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", APP.getUesrInfo().getId() + "");
                        map.put("classesid", APP.getUesrInfo().getCid() + "");
                        mPresenter.accessServer("http://www.campus.example", "/smartcampus/service/userinfo/findinfoApp", "info", map);
                    } else {
                        Toast.makeText(InfoSettingActivity.this, jsonObject.optString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // A body that is not JSON only prints a stack trace, and the dismiss call
                    // below still runs because it sits after the try block.
                    e.printStackTrace();
                }
                LoadDialog.dismiss(InfoSettingActivity.this);
            }

            @Override
            public void onError(Response<String> response) {
                // A network or HTTP failure shows a generic failure toast and closes the dialog.
                Toast.makeText(InfoSettingActivity.this, "操作失败", Toast.LENGTH_LONG).show();
                LoadDialog.dismiss(InfoSettingActivity.this);
            }
        });
    }

    /**
     * Posts the edited email, nickname, ID card and gender for the user id, sending gender "1"
     * when the label reads "男" and "0" for anything else. The response is handled in the same way
     * as in upFile.
     */
    public void baocun() {

        LoadDialog.show(this);
        OkGo.<String>post("http://www.campus.example/smartcampus/service/userinfo/update")
                .tag(this)
                .params("id", APP.getUesrInfo().getId() + "")
                .params("email", mBinding.youxiang.getText().toString())
                .params("nickname", mBinding.name.getText().toString())
                .params("idcard", mBinding.shenfenzheng.getText().toString())
                .params("gender", mBinding.xingbie.getText().toString().equals("男") ? "1" : "0")
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.optString("status").equals("0")) {
                        // On success, UserHelper.reSetUserInfo runs for the current id before the
                        // toast and the form reload.
                        UserHelper.reSetUserInfo(InfoSettingActivity.this, UserHelper.getUserId());
                        Toast.makeText(InfoSettingActivity.this, "保存成功", Toast.LENGTH_LONG).show();
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", APP.getUesrInfo().getId() + "");
                        map.put("classesid", APP.getUesrInfo().getCid() + "");
                        mPresenter.accessServer("http://www.campus.example", "/smartcampus/service/userinfo/findinfoApp", "info", map);
                    } else {
                        Toast.makeText(InfoSettingActivity.this, jsonObject.optString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LoadDialog.dismiss(InfoSettingActivity.this);
            }

            @Override
            public void onError(Response<String> response) {
                Toast.makeText(InfoSettingActivity.this, "操作失败", Toast.LENGTH_LONG).show();
                LoadDialog.dismiss(InfoSettingActivity.this);
            }
        });
    }

    /**
     * Shows imgYindao only while the "yindao_longin" pref is false. That first visit sets the pref
     * to true, so every later init hides the image at once. A tap hides it for the current visit.
     */
    public void initYinDao() {
        mBinding.imgYindao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.imgYindao.setVisibility(View.GONE);
            }
        });
        if (PrefUtils.getBoolean(InfoSettingActivity.this, "yindao_longin", false)) {
            mBinding.imgYindao.setVisibility(View.GONE);
        } else {
            mBinding.imgYindao.setVisibility(View.VISIBLE);
            PrefUtils.setBoolean(InfoSettingActivity.this, "yindao_longin", true);
        }
    }

}
