/*
 * Submits an approval opinion for one leave record. init reads the record id and the target state
 * from the launching intent, and the submit button calls upload, which posts them with the typed
 * opinion. A reply whose status is "0" closes the screen, while any other status shows the
 * server's msg. The loading dialog is dismissed on every path.
 */
package com.garsator.ischool.ui.icon;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.Toast;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.obdevio.jbase.uiview.LoadDialog;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityReplyBinding;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {
    private ActivityReplyBinding mBinding;
    /**
     * Intent extras, read once in init; they are null when the launcher omitted them and are then
     * sent as they are.
     */
    private String id;
    private String state;
    @Override
    public void getDatas(String str, String tag) {

    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void init() {
        id  =  getIntent().getStringExtra("id");
        state = getIntent().getStringExtra("state");

        tv_title.setText("审批意见");
        mBinding.tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap sends a new request, since nothing disables the button while one is
                // pending.
                upload();
            }
        });
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(ReplyActivity.this, R.layout.activity_reply);
    }

    /**
     * The opinion is sent untrimmed, and an empty opinion is allowed.
     */
    public void upload() {
        LoadDialog.show(this);
        OkGo.<String>post("http://zhihui.school.example/smartcampus/service/leave/upd")
                .tag(this)
                .params("id", id)
                .params("state", state)
                .params("opinion", mBinding.content.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {

                            JSONObject jsonObject = new JSONObject(response.body());
                            // optString yields "" for a missing status, so a reply without it
                            // counts as a failure and shows msg.
                            if (jsonObject.optString("status").equals("0")) {
                                Toast.makeText(ReplyActivity.this, "审批成功", Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(ReplyActivity.this, jsonObject.optString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        // Placed after the try block so the dialog closes on success, on a server
                        // rejection and on a parse error alike.
                        LoadDialog.dismiss(ReplyActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Toast.makeText(ReplyActivity.this, "操作失败", Toast.LENGTH_LONG).show();
                        LoadDialog.dismiss(ReplyActivity.this);
                    }
                });
    }
}
