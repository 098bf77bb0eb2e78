/*
 * Shows a titled HTML page whose body comes either from the server or from text passed in the
 * launch intent. Each getLaunchIntent overload sets the "ishttp" flag that init reads to choose
 * the source. When it is true, init posts the "web_type" number and loads the returned data; when
 * it is false, init loads the "tz_contont" string directly. init writes into mBinding, so
 * setContentView must have run before it.
 */
package com.garsator.ischool.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.google.gson.Gson;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityAboutBinding;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class AboutActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {

    private ActivityAboutBinding mBinding;

    /**
     * Builds a launch for server content, where "web_type" selects which page the service returns.
     */
    public static Intent getLaunchIntent(Context context, String title, int type) {
        Intent i = new Intent(context, AboutActivity.class);
        i.putExtra("web_title", title);
        i.putExtra("web_type", type);
        i.putExtra("ishttp", true);
        return i;
    }

    /**
     * Builds a launch for local content, so no request is made and the string is shown as given.
     */
    public static Intent getLaunchIntent(Context context, String title, String contont) {
        Intent i = new Intent(context, AboutActivity.class);
        i.putExtra("web_title", title);
        i.putExtra("tz_contont", contont);
        i.putExtra("ishttp", false);
        return i;
    }


    @Override
    public void init() {
        tv_title.setText(this.getIntent().getStringExtra("web_title"));
        // A missing flag defaults to false, so that launch takes the local-content branch.
        if (this.getIntent().getBooleanExtra("ishttp", false)) {
            // The request is tagged with this activity so OkGo can cancel it by tag, and a missing
            // "web_type" is sent as 0.
            OkGo.<String>post("http://php.campus.example/smartcampus/service/others/others")
                    .tag(this)
                    .params("type", this.getIntent().getIntExtra("web_type", 0))
                    .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    BaseBean basebean = new Gson().fromJson(response.body(), BaseBean.class);
                    if (basebean.isSuccess()) {

                        // Only a successful envelope loads anything, and the data field is turned
                        // into text with toString before being shown as HTML.
                        mBinding.webAbout.loadHtml(basebean.getData().toString());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // On failure only the library's default handling runs, and the web view is
                    // left unloaded.
                    super.onError(response);
                }
            });
        } else {
            mBinding.webAbout.loadHtml(this.getIntent().getStringExtra("tz_contont"));
        }

    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_about);
    }

    @Override
    public void getDatas(String response, String dataType) {
    }
}
