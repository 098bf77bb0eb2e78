/*
 * Shows the current user's student-record card. init sets the title and calls getInfo, which posts
 * the user id and parses the reply into a MyXueJi. On success setInfo copies each field into its
 * view. A server failure shows the returned msg, and a network error falls through to the
 * callback's default handling.
 */
package com.garsator.ischool.ui.icon;

import android.databinding.DataBindingUtil;
import android.widget.Toast;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityMySchoolStatusBinding;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.MyXueJi;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.garsator.ischool.utils.GlideUtils;
import com.garsator.ischool.utils.UserHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class MySchoolStatusActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {
    private ActivityMySchoolStatusBinding mBinding;

    @Override
    public void getDatas(String str, String tag) {

    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void init() {
        tv_title.setText("我的学籍");
        getInfo();
    }

    /**
     * Sends the user id under the key userinfoid; the result reaches the views through setInfo on
     * the callback.
     */
    void getInfo() {
        OkGo.<String>post("http://php.school.example/smartcampus/service/archives/findUserinfoid")
                .tag(this)
                .params("userinfoid", UserHelper.getUserId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The TypeToken keeps the generic type, so Gson builds data as a MyXueJi
                        // instead of a generic map.
                        BaseBean<MyXueJi> xj = new Gson().fromJson(response.body(), new TypeToken<BaseBean<MyXueJi>>() {
                        }.getType());
                        if (xj.isSuccess()) {
                            setInfo(xj.getData());
                        } else {
                            Toast.makeText(MySchoolStatusActivity.this, xj.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Expects a non-null record; every getter result goes straight to a view, and only name and
     * sex get a label prefix.
     */
    void setInfo(MyXueJi xj) {
        mBinding.txtAddress.setText(xj.getAddress());
        mBinding.txtName.setText("姓名：" + xj.getUsername());
        // The head path is relative, so the image host is prefixed before GlideUtils loads it as a
        // round image.
        GlideUtils.loadRotundityImageView(MySchoolStatusActivity.this, "http://zhihui.school.example" + xj.getHead(), mBinding.txtHead);
        mBinding.txtBirthday.setText(xj.getBirthday());
        mBinding.txtBiyeJielun.setText(xj.getConclusion());
        // Gender 0 is shown as female and any other value, such as 1 or 2, as male.
        mBinding.txtSex.setText("性别：" + (xj.getGender() == 0 ? "女" : "男"));
        mBinding.txtRuxueday.setText(xj.getEnrol());
        mBinding.txtBiyeday.setText(xj.getGraduation());
        mBinding.txtZhuanye.setText(xj.getSpecialty());
        mBinding.txtSchool.setText(xj.getTitle());
        mBinding.txtNumber.setText(xj.getCertificate());
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(MySchoolStatusActivity.this, R.layout.activity_my_school_status);
    }
}
