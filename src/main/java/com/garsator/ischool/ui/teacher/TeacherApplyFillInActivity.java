/*
 * Lets a teacher fill in and submit a leave request. init fills the read-only fields from the
 * logged-in user and sets up a three-column grid of picked images, whose footer is an add tile.
 * MyOnClick, bound through the layout, opens date and list pickers that write straight into the
 * bound views, so those views hold all form state. On submit, upload checks the required fields in
 * order, posts the form, and closes the screen when the server reports success.
 */
package com.garsator.ischool.ui.teacher;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.obdevio.jbase.rvadapter.BaseQuickAdapter;
import com.obdevio.jbase.rvadapter.BaseViewHolder;
import com.obdevio.jbase.uiview.LoadDialog;
import com.garsator.ischool.APP;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityTeacherApplyFillinBinding;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.garsator.ischool.utils.GlideUtils;
import com.garsator.ischool.utils.MyDialogTool;
import com.garsator.ischool.utils.StringsUtlis;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TeacherApplyFillInActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {
    private ActivityTeacherApplyFillinBinding mBinding;


    @Override
    public void getDatas(String datas, String apiCode) {

    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void init() {
        tv_title.setText("请假申请");
        // initList must run here because it creates mFiles, mFooterView and mAdapter, which the
        // footer and delete callbacks read later.
        initList();
        initInfo();
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_teacher_apply_fillin);
        // The layout's click bindings call MyOnClick.click, so every form row and the submit
        // button route through one handler.
        mBinding.setOnclick(new MyOnClick());
    }

    public void initInfo(){
        // These fields are filled once at init and are not refreshed afterwards.
        mBinding.xuehao.setText(APP.getUesrInfo().getStudentid());
        mBinding.banzhuren.setText(APP.getUesrInfo().getTname());
        mBinding.banji.setText(APP.getUesrInfo().getCtitle());
    }

    public void initList() {
        // This is the shared backing list: the adapter renders it and the picker result replaces
        // its contents, so it must stay the same instance that is handed to the adapter.
        mFiles = new ArrayList<>();
        mFooterView = getFooterView();
        mBinding.recycler.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new BaseQuickAdapter<AlbumFile>(R.layout.gv_filter_image, mFiles) {

            @Override
            protected void convert(final BaseViewHolder helper, AlbumFile item) {
                GlideUtils.loadImageView(TeacherApplyFillInActivity.this, item.getPath(), helper.getView(R.id.fiv));
                helper.setOnClickListener(R.id.ll_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the holder's current adapter position, so it deletes whatever
                        // row sits there at click time. After a removal fewer than three images
                        // remain, so the add tile is shown again.
                        mFiles.remove(helper.getAdapterPosition());
                        mFooterView.setVisibility(View.VISIBLE);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        mBinding.recycler.setAdapter(mAdapter);
        // The footer is added after the adapter is attached and stays the last cell of the grid,
        // acting as the add tile.
        mAdapter.addFooterView(mFooterView);
    }

    private ArrayList<AlbumFile> mFiles;
    private View mFooterView;
    private BaseQuickAdapter<AlbumFile> mAdapter;

    private View getFooterView() {
        View footerView = View.inflate(this, R.layout.item_add_img, null);
        ImageView imageView = footerView.findViewById(R.id.add);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the album picker with camera, allowing up to three images. It is
                // pre-checked with the current selection, so reopening edits the selection rather
                // than appending to it.
                Album.image(TeacherApplyFillInActivity.this) // 选择图片。
                        .multipleChoice()
                        .camera(true)
                        .columnCount(4)
                        .selectCount(3)
                        .checkedList(mFiles)
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                // The picker returns the full selection, so the list is cleared
                                // and refilled instead of added to. For example, picking two, then
                                // reopening and adding one, yields three items, not five.
                                mFiles.clear();
                                mFiles.addAll(result);
                                // Three matches selectCount, so a full set hides the add tile and
                                // any smaller set shows it.
                                if (mFiles.size() == 3) {
                                    mFooterView.setVisibility(View.GONE);
                                } else {
                                    mFooterView.setVisibility(View.VISIBLE);
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        })
                        .onCancel(new Action<String>() {
                            // Cancelling leaves the current selection unchanged.
                            @Override
                            public void onAction(@NonNull String result) {
                            }
                        })
                        .start();
            }
        });
        return footerView;
    }

    public class MyOnClick {
        public void click(View view) {
            // Dispatches on the clicked view's id; ids not listed fall through and do nothing.
            switch (view.getId()) {
                case R.id.ll_e_sj:
                    MyDialogTool.dateSelection2(TeacherApplyFillInActivity.this, new MyDialogTool.onTimeSelect() {
                        @Override
                        public void onTime(Date date) {
                            // Stored as display text in the bound view; upload later sends this
                            // text unchanged as endtime.
                            mBinding.eSj.setText(StringsUtlis.initTime(date, "yyyy-MM-dd HH:mm"));
                        }
                    });
                    break;
                case R.id.ll_s_sj:
                    MyDialogTool.dateSelection2(TeacherApplyFillInActivity.this, new MyDialogTool.onTimeSelect() {
                        @Override
                        public void onTime(Date date) {
                            mBinding.sSj.setText(StringsUtlis.initTime(date, "yyyy-MM-dd HH:mm"));
                        }
                    });
                    break;
                case R.id.ll_type:
                    List<String> typeList = new ArrayList<>();
                    typeList.add("事假");
                    typeList.add("病假");

                    // Only the first picker argument, the chosen entry from typeList, is used.
                    // upload maps this text back to a numeric code.
                    MyDialogTool.showCar(TeacherApplyFillInActivity.this, typeList, new MyDialogTool.onPicker() {
                        @Override
                        public void setPicker(String province, String city, String area) {
                            mBinding.type.setText(province);
                        }
                    });
                    break;
                case R.id.ll_xueqi:
                    List<String> list = new ArrayList<>();
                    list.add("上学期");
                    list.add("下学期");
                    MyDialogTool.showCar(TeacherApplyFillInActivity.this, list, new MyDialogTool.onPicker() {
                        @Override
                        public void setPicker(String province, String city, String area) {
                            mBinding.xueqi.setText(province);
                        }
                    });
                    break;
                case R.id.tijiao:
                    upload();
                    break;
            }
        }
    }

    public void upload() {
        // Checks run in a fixed order and stop at the first empty field, showing one message. Only
        // an exactly empty string fails, so text made only of spaces passes.
        if (mBinding.eSj.getText().toString().equals("")) {
            Toast.makeText(this, "请输入结束时间", Toast.LENGTH_LONG).show();
        } else if (mBinding.sSj.getText().toString().equals("")) {
            Toast.makeText(this, "请输入开始时间", Toast.LENGTH_LONG).show();
        } else if (mBinding.mobile.getText().toString().equals("")) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_LONG).show();
        } else if (mBinding.type.getText().toString().equals("")) {
            Toast.makeText(this, "请选择请假类型", Toast.LENGTH_LONG).show();
        } else if (mBinding.shiyou.getText().toString().equals("")) {
            Toast.makeText(this, "请输入请假事由", Toast.LENGTH_LONG).show();
        } else {
            // The loading dialog shown here is dismissed on every callback path below.
            LoadDialog.show(this);
            // Sends the form as POST parameters tagged with this activity. School, teacher, grade
            // and user ids come from the cached user, not the form. leavetype becomes 0 only when
            // the type text is exactly 病假; picking 事假 sends 1.
            OkGo.<String>post("http://php.campus.example/smartcampus/service/teacherleave/join")
                    .tag(this)
                    .params("endtime", mBinding.eSj.getText().toString())
                    .params("schoolid", APP.getUesrInfo().getSchoolid())
                    .params("startime", mBinding.sSj.getText().toString())
                    .params("mobile", mBinding.mobile.getText().toString())
                    .params("teacherid", APP.getUesrInfo().getTeacherid())
                    .params("gradeid", APP.getUesrInfo().getGid())
                    .params("leavetype", mBinding.type.getText().toString().equals("病假") ? 0 : 1)
                    .params("leavecontent", mBinding.shiyou.getText().toString())
                    .params("userinfoid", APP.getUesrInfo().getId())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                // Status "0" means accepted, and the screen closes. Any other
                                // status shows the server's msg text and keeps the form open.
                                if (jsonObject.optString("status").equals("0")) {
                                    Toast.makeText(TeacherApplyFillInActivity.this, "申请已提交", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(TeacherApplyFillInActivity.this, jsonObject.optString("msg"), Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                // An unparseable body is reported as a generic failure, and
                                // execution still reaches the dismiss below.
                                e.printStackTrace();
                                Toast.makeText(TeacherApplyFillInActivity.this, "操作失败", Toast.LENGTH_LONG).show();
                            }
                            // Placed after the try/catch so the dialog closes on success, server
                            // rejection and parse failure alike.
                            LoadDialog.dismiss(TeacherApplyFillInActivity.this);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // On a network or HTTP failure the user sees the same generic message,
                            // the dialog is dismissed, and the form stays open for another
                            // attempt.
                            Toast.makeText(TeacherApplyFillInActivity.this, "操作失败", Toast.LENGTH_LONG).show();
                            LoadDialog.dismiss(TeacherApplyFillInActivity.this);
                        }
                    });
        }
    }
}
