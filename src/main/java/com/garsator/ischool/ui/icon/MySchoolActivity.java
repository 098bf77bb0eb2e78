/*
 * Shows the user's school profile. init makes the status bar transparent, wires the back image to
 * close the screen and calls getInfo, which fetches the school record for the user's school id. On
 * success setInfo fills the banner, the plain text fields and the HTML views. A server failure
 * shows its msg, and a network error only runs the callback's default handling.
 */
package com.garsator.ischool.ui.icon;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.Toast;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityMySchoolBinding;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.School;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.garsator.ischool.utils.UserHelper;
import com.garsator.ischool.view.banner.GlideImageLoader2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MySchoolActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {
    private ActivityMySchoolBinding mBinding;

    @Override
    public void getDatas(String str, String tag) {

    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void init() {
        // The transparent setting takes effect when init is called right after it.
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        mBinding.imgR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        getInfo();
    }

    /**
     * Posts the school id and parses the reply on OkGo's callback, after which setInfo updates the
     * views.
     */
    void getInfo() {
        OkGo.<String>post("http://php.school.example/smartcampus/service/school/info")
                .tag(this)
                .params("id", UserHelper.getSchoolId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A TypeToken is needed because BaseBean is generic; without it Gson could
                        // not know that data should become a School.
                        BaseBean<School> school = new Gson().fromJson(response.body(), new TypeToken<BaseBean<School>>() {
                        }.getType());
                        if (school.isSuccess()) {
                            setInfo(school.getData());
                        } else {
                            Toast.makeText(MySchoolActivity.this, school.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Expects a non-null School with a non-null image list, as both are dereferenced without
     * checks.
     */
    void setInfo(School s) {
        mBinding.txtTname.setText(s.getTitle());
        mBinding.txtTname.setText(s.getTitle());
        // The banner is only filled and started when there is at least one image; with none it
        // keeps its layout state.
        if (s.getImglist().size() > 0) {
            List<String> lst = new ArrayList<>();
            for (int i = 0; i < s.getImglist().size(); i++) {
                // Each stored path is relative, so the image host is prefixed, for example
                // "/a.jpg" becomes the host followed by "/a.jpg".
                lst.add("http://zhihui.school.example" + s.getImglist().get(i));
            }
            mBinding.banner
                    .setImages(lst)
                    .setImageLoader(new GlideImageLoader2())
                    .setPageTransformer(false, null)
                    .start();
        }

        // The synopsis, admissions and teacher fields hold HTML and go through loadHtml; address
        // and website are shown as plain text.
        mBinding.txtDesc.loadHtml(s.getSynopsis());
        mBinding.txtAddress.setText(s.getAddress());
        mBinding.txtUrl.setText(s.getWebsite());
        mBinding.txtGaokao.loadHtml(s.getGaokao());
        mBinding.txtGugan.loadHtml(s.getTeacher());

    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(MySchoolActivity.this, R.layout.activity_my_school);
    }
}
