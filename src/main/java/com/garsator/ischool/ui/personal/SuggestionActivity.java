/*
 * Collects free-text feedback ("Feedback" screen) and posts it with the current user id. The save
 * button is enabled only while the trimmed text is non-empty. A click closes the keyboard and
 * calls saveText. saveText shows a loading dialog and sends the request; the reply dismisses the
 * dialog. On success it shows a toast and finishes the activity; otherwise it shows the server's
 * message and the screen stays open.
 */
package com.garsator.ischool.ui.personal;

import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.obdevio.jbase.uiview.LoadDialog;
import com.google.gson.Gson;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivitySuggestionBinding;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.garsator.ischool.utils.IMEUtil;
import com.garsator.ischool.utils.UserHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class SuggestionActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {

    private ActivitySuggestionBinding mBinding;

    @Override
    public void getDatas(String data, String type) {

    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void init() {
        tv_title.setText("意见反馈");
        // The button state follows the text after every edit. Whitespace-only input counts as
        // empty, so it disables the button. Before the first edit, the enabled state comes from
        // the layout.
        mBinding.txtAdvice.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                mBinding.btnSave.setEnabled(content.length() > 0);
            }
        });
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is closed before the request starts, so it does not cover the
                // toasts that follow.
                IMEUtil.closeIME(mBinding.txtAdvice, SuggestionActivity.this);
                saveText();
            }
        });
    }

    void saveText(){
        LoadDialog.show(this);
        // tag(this) ties the request to this activity, so OkGo can cancel it by tag.
        OkGo.<String>post("http://php.campus.example/smartcampus/service/feedback/add")
                .tag(this)
                .params("userinfoid", UserHelper.getUserId())
                .params("content", mBinding.txtAdvice.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadDialog.dismiss(SuggestionActivity.this);
                        Gson mGson=new Gson();
                        // The body is parsed into a plain BaseBean, and isSuccess alone decides
                        // between finishing and showing getMsg.
                        BaseBean S=mGson.fromJson(response.body(), BaseBean.class);

                        if(S.isSuccess()){
                            Toast.makeText(SuggestionActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }else{
                            Toast.makeText(SuggestionActivity.this, S.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                    @Override
                    public void onError(Response<String> response) {
                        // On a network or HTTP error only the dialog is dismissed. No message is
                        // shown and the text is kept, so the user can press save again.
                        super.onError(response);
                        LoadDialog.dismiss(SuggestionActivity.this);

                    }
                });
    }
    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_suggestion);
    }
}
