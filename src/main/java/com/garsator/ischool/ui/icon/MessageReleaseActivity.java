/*
 * Lets the user post a notice. init turns the title bar's second label into a submit button, and
 * saveMessage checks the two text fields, picks the notice's scope from the user's role and sends
 * the form through OkGo. mBinding is set in setContentView and must exist before saveMessage reads
 * the fields. A successful reply closes the screen, while a rejected or failed post leaves the
 * typed text in place so the user can retry.
 */
package com.garsator.ischool.ui.icon;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.Toast;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.obdevio.jbase.uiview.LoadDialog;
import com.google.gson.Gson;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityMessageReleaseBinding;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.garsator.ischool.utils.UserHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class MessageReleaseActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {
    private ActivityMessageReleaseBinding mBinding;

    /**
     * Has no body, so anything the presenter passes here is ignored; this screen talks to the
     * server directly in saveMessage.
     */
    @Override
    public void getDatas(String str, String tag) {

    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void init() {
        tv_title.setText("发布通知");
        tv_title2.setText("发布");
        // The second title label acts as the submit button, so each tap runs the full
        // check-and-send path once.
        tv_title2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveMessage();
            }
        });
    }

    /**
     * Checks the fields in order, so an empty title is reported before an empty body and at most
     * one toast shows per tap. The emptiness test uses the untrimmed text, so a field holding only
     * spaces passes here but is sent trimmed, as an empty string.
     */
    void saveMessage() {
        if (mBinding.txtNoteTilte.getText().toString().isEmpty()) {
            Toast.makeText(MessageReleaseActivity.this, "标题不能为空", Toast.LENGTH_SHORT).show();
        } else if (mBinding.txtNoteContext.getText().toString().isEmpty()) {
            Toast.makeText(MessageReleaseActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // The notice's scope depends on the user's role
            String type = "0";
            // These defaults are sent unchanged when the user matches none of the roles below, and
            // they equal the manager case.
            String gradeid = "";
            String classesid = "";
            // The roles are tested in this order, so a user who matches several gets the first
            // match; a manager always gets the school-wide scope of type "0" with a blank grade
            // and class.
            if (UserHelper.isManager()) {
                type = "0";
                gradeid = "";
                classesid = "";
            } else if (UserHelper.isMaster()) {
                type = "7";
                gradeid = UserHelper.getGtitleId();
                classesid = "";
            } else if (UserHelper.isHeadmaster() || UserHelper.isTeacher()) {
                type = "0";
                gradeid = UserHelper.getGtitleId();
                classesid = UserHelper.getClassId();
            }

            // Both callbacks dismiss this dialog, so it stays up only while the request is in
            // flight.
            LoadDialog.show(MessageReleaseActivity.this);
            OkGo.<String>post("http://php.school.example/smartcampus/service/messages/addforGL")
                    .tag(this)
                    .params("userid", UserHelper.getUserId())
                    .params("type", type)
                    .params("schoolid", UserHelper.getSchoolId())
                    .params("gradeid", gradeid)
                    .params("classesid", classesid)
                    .params("title", mBinding.txtNoteTilte.getText().toString().trim())
                    .params("content", mBinding.txtNoteContext.getText().toString().trim())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LoadDialog.dismiss(MessageReleaseActivity.this);
                            // isSuccess on the parsed BaseBean chooses between closing the screen
                            // and showing the server's msg text.
                            BaseBean baseBean = new Gson().fromJson(response.body(), BaseBean.class);
                            if (baseBean.isSuccess()) {
                                Toast.makeText(MessageReleaseActivity.this, "通知发布成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(MessageReleaseActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Covers network and HTTP failures, which show a fixed message instead
                            // of a server reply.
                            super.onError(response);
                            LoadDialog.dismiss(MessageReleaseActivity.this);
                            Toast.makeText(MessageReleaseActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(MessageReleaseActivity.this, R.layout.activity_message_release);
    }
}
