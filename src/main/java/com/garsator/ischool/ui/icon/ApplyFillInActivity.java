/*
 * Shows a leave request form, checks it and posts it with up to three attached images. The layout
 * binding created in setContentView gets a MyOnClick, which sends taps on the time, type and term
 * rows to picker dialogs and the submit row to upload. init fills the title, builds the image grid
 * and copies three fields from APP.getUesrInfo(). mFiles is shared by the grid adapter, the album
 * picker and upload, which picks upload1, upload2, upload3 or an inline request by its size. A
 * reply whose status is "0" closes the screen; any other reply leaves it open.
 */
package com.garsator.ischool.ui.icon;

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
import com.garsator.ischool.databinding.ActivityApplyFillinBinding;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请假申请
 */
public class ApplyFillInActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {
    /**
     * Created in setContentView; every view access in this class goes through it, so nothing here
     * can run before that call.
     */
    private ActivityApplyFillinBinding mBinding;

    /**
     * Handler object handed to the layout through mBinding.setOnclick; click switches on the
     * tapped view's id, and ids not listed do nothing.
     */
    public class MyOnClick {

        public void click(View v) {
            switch (v.getId()) {
                case R.id.ll_s_sj:
                    MyDialogTool.dateSelection2(ApplyFillInActivity.this, new MyDialogTool.onTimeSelect() {
                        @Override
                        public void onTime(Date date) {
                            // The formatted "yyyy-MM-dd HH:mm" text is what upload later sends as
                            // startime, and the end row below feeds endtime the same way.
                            mBinding.sSj.setText(StringsUtlis.initTime(date, "yyyy-MM-dd HH:mm"));
                        }
                    });

                    break;
                case R.id.ll_e_sj:
                    MyDialogTool.dateSelection2(ApplyFillInActivity.this, new MyDialogTool.onTimeSelect() {
                        @Override
                        public void onTime(Date date) {
                            mBinding.eSj.setText(StringsUtlis.initTime(date, "yyyy-MM-dd HH:mm"));
                        }
                    });
                    break;
                // The picker gets a one-column list, so only the first setPicker argument is used
                // and the others are ignored.
                case R.id.ll_type:
                    List<String> typeList = new ArrayList<>();
                    typeList.add("事假");
                    typeList.add("病假");
                    MyDialogTool.showCar(ApplyFillInActivity.this, typeList, new MyDialogTool.onPicker() {
                        @Override
                        public void setPicker(String province, String city, String district) {
                            mBinding.type.setText(province);
                        }
                    });

                    break;
                // upload sends semester 0 when the text is exactly "上学期" and 1 for any other text.
                case R.id.ll_xueqi:
                    List<String> list = new ArrayList<>();
                    list.add("上学期");
                    list.add("下学期");
                    MyDialogTool.showCar(ApplyFillInActivity.this, list, new MyDialogTool.onPicker() {
                        @Override
                        public void setPicker(String province, String city, String district) {
                            mBinding.xueqi.setText(province);
                        }
                    });
                    break;
                // Validation and sending happen in upload; this case only starts it.
                case R.id.tijiao:
                    upload();
                    break;
            }

        }
    }

    /**
     * 列表
     */
    private BaseQuickAdapter<AlbumFile> mAdapter;
    /**
     * Holds the picked images and is the adapter's backing list. It is changed in place, never
     * replaced, so the adapter and the album's checkedList always see the same contents.
     */
    private ArrayList<AlbumFile> mFiles;
    /**
     * "Add image" view appended after the grid items; kept visible while fewer than three images
     * are picked.
     */
    private View mFooterView;

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void init() {
        tv_title.setText("请假申请");

        initList();
        initInfo();
    }


    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_fillin);
        mBinding.setOnclick(new MyOnClick());
    }

    /**
     * Requires APP.getUesrInfo() to return user data; its student id, tname and ctitle fill three
     * form fields.
     */
    public void initInfo() {
        mBinding.xuehao.setText(APP.getUesrInfo().getStudentid());
        mBinding.banzhuren.setText(APP.getUesrInfo().getTname());
        mBinding.banji.setText(APP.getUesrInfo().getCtitle());
    }

    /**
     * Builds a three-column grid over mFiles and appends the add footer after the items.
     */
    public void initList() {
        mFiles = new ArrayList<>();
        mFooterView = getFooterView();
        mBinding.recycler.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new BaseQuickAdapter<AlbumFile>(R.layout.gv_filter_image, mFiles) {
            @Override
            protected void convert(BaseViewHolder helper, AlbumFile item) {
                // Each cell loads the file's local path as its thumbnail.
                GlideUtils.loadImageView(ApplyFillInActivity.this, item.getPath(), helper.getView(R.id.fiv));
                helper.setOnClickListener(R.id.ll_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The footer comes after all items, so an item's adapter position equals
                        // its index in mFiles. For example, deleting the second of three images
                        // leaves two, and the footer reappears because the count is now below
                        // three.
                        mFiles.remove(helper.getAdapterPosition());
                        mFooterView.setVisibility(View.VISIBLE);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mBinding.recycler.setAdapter(mAdapter);
        mAdapter.addFooterView(mFooterView);
    }

    private View getFooterView() {
        View view = View.inflate(this, R.layout.item_add_img, null);
        ImageView imageView = view.findViewById(R.id.add);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the album with multiple choice and camera allowed, four columns, at most
                // three selections, and the current files preselected, so the result is the full
                // new selection and not an addition to it.
                Album.image(ApplyFillInActivity.this).multipleChoice().camera(true).columnCount(4).selectCount(3).checkedList(mFiles).onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // Replaces the contents rather than the list object, because the adapter
                        // keeps a reference to this same list.
                        mFiles.clear();
                        mFiles.addAll(result);
                        // With three images the add button is hidden, since the picker allows no
                        // more.
                        if (mFiles.size() == 3) {
                            mFooterView.setVisibility(View.GONE);
                        } else {
                            mFooterView.setVisibility(View.VISIBLE);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }).onCancel(new Action<String>() {
                    // Cancelling leaves mFiles and the footer unchanged.
                    @Override
                    public void onAction(@NonNull String result) {

                    }
                }).start();
            }
        });
        return view;
    }

    /**
     * Checks fields in this order: end time, start time, mobile, parent, term, type, reason. The
     * first empty one shows its toast and stops the submit; none of the checks looks at the
     * attachments.
     */
    public void upload() {
        if (mBinding.eSj.getText().toString().equals("")) {
            Toast.makeText(ApplyFillInActivity.this, "请输入结束时间", Toast.LENGTH_LONG).show();
            return;
        }

        if (mBinding.sSj.getText().toString().equals("")) {
            Toast.makeText(ApplyFillInActivity.this, "请输入开始时间", Toast.LENGTH_LONG).show();
            return;
        }
        if (mBinding.mobile.getText().toString().equals("")) {
            Toast.makeText(ApplyFillInActivity.this, "请输入手机号", Toast.LENGTH_LONG).show();
            return;
        }
        if (mBinding.jiazhang.getText().toString().equals("")) {
            Toast.makeText(ApplyFillInActivity.this, "请输入家长姓名", Toast.LENGTH_LONG).show();
            return;
        }
        if (mBinding.xueqi.getText().toString().equals("")) {
            Toast.makeText(ApplyFillInActivity.this, "请选择当前学期", Toast.LENGTH_LONG).show();
            return;
        }
        if (mBinding.type.getText().toString().equals("")) {
            Toast.makeText(ApplyFillInActivity.this, "请选择请假类型", Toast.LENGTH_LONG).show();
            return;
        }

        if (mBinding.shiyou.getText().toString().equals("")) {
            Toast.makeText(ApplyFillInActivity.this, "请输入请假事由", Toast.LENGTH_LONG).show();
            return;
        }

        // Turns each AlbumFile path into a File and builds idlist as "1,...,n". For example, two
        // files give "1,2". With no files the loop is skipped and idlist stays "".
        List<File> files = new ArrayList<>();
        String idlist = "";
        for (int i = 0; i < mFiles.size(); i++) {
            files.add(new File(mFiles.get(i).getPath()));
            if (i == mFiles.size() - 1) {
                idlist += (i + 1);
            } else {
                idlist += (i + 1) + ",";
            }
        }
        // The 1 to 3 branches pass fixed idlists equal to what the loop builds. The else branch
        // covers every other size, including none, and sends the form without file parts.
        if (files.size() == 1) {
            upload1(files, "1");
        } else if (files.size() == 2) {
            upload2(files, "1,2");
        } else if (files.size() == 3) {
            upload3(files, "1,2,3");
        } else {
            LoadDialog.show(this);

            // Form fields are sent as text; teacherid is always 0, semester maps "上学期" to 0 and
            // anything else to 1, and leavetype maps "病假" to 0 and anything else to 1.
            OkGo.<String>post("http://api.example/smartcampus/service/leave/join")
                    .tag(this)
                    .params("endtime", mBinding.eSj.getText().toString())
                    .params("schoolid", APP.getUesrInfo().getSchoolid())
                    .params("startime", mBinding.sSj.getText().toString())
                    .params("studentid", APP.getUesrInfo().getStudentid())
                    .params("mobile", mBinding.mobile.getText().toString())
                    .params("teacherid", 0)
                    .params("parent", mBinding.jiazhang.getText().toString())
                    .params("semester", mBinding.xueqi.getText().toString().equals("上学期") ? 0 : 1)
                    .params("gradeid", APP.getUesrInfo().getGid())
                    .params("leavetype", mBinding.type.getText().toString().equals("病假") ? 0 : 1)
                    .params("leavecontent", mBinding.shiyou.getText().toString())
                    .params("idlist", idlist)
                    .params("userinfoid", APP.getUesrInfo().getId())
                    .params("classid", APP.getUesrInfo().getCid())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                // optString returns "" for a missing status, so such a reply takes
                                // the else path and shows the server's msg, which may also be "".
                                if (jsonObject.optString("status").equals("0")) {
                                    Toast.makeText(ApplyFillInActivity.this, "申请已提交", Toast.LENGTH_LONG).show();
                                    finish();
                                } else {
                                    Toast.makeText(ApplyFillInActivity.this, jsonObject.optString("msg"), Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(ApplyFillInActivity.this, "操作失败", Toast.LENGTH_LONG).show();
                            }
                            // Runs after both the accepted and the rejected path, and also when
                            // the body is not valid JSON. In that last case "操作失败" is shown
                            // and the screen stays open.
                            LoadDialog.dismiss(ApplyFillInActivity.this);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // On a network or HTTP failure only the toast is shown and the form
                            // stays filled, so the user can submit again.
                            Toast.makeText(ApplyFillInActivity.this, "操作失败", Toast.LENGTH_LONG).show();
                            LoadDialog.dismiss(ApplyFillInActivity.this);
                        }
                    });
        }
    }

    /**
     * Sends the same fields as the inline request in upload, plus files.get(0) as others1. A body
     * that is not JSON is only logged here, with no toast, before the dialog is dismissed.
     */
    public void upload1(List<File> files, String idlist) {
        LoadDialog.show(this);
        OkGo.<String>post("http://api.example/smartcampus/service/leave/join")
                .tag(this)
                .params("endtime", mBinding.eSj.getText().toString())
                .params("schoolid", APP.getUesrInfo().getSchoolid())
                .params("startime", mBinding.sSj.getText().toString())
                .params("studentid", APP.getUesrInfo().getStudentid())
                .params("mobile", mBinding.mobile.getText().toString())
                .params("teacherid", 0)
                .params("parent", mBinding.jiazhang.getText().toString())
                .params("semester", mBinding.xueqi.getText().toString().equals("上学期") ? 0 : 1)
                .params("gradeid", APP.getUesrInfo().getGid())
                .params("leavetype", mBinding.type.getText().toString().equals("病假") ? 0 : 1)
                .params("leavecontent", mBinding.shiyou.getText().toString())
                .params("idlist", idlist)
                .params("userinfoid", APP.getUesrInfo().getId())
                .params("classid", APP.getUesrInfo().getCid())
                .params("others1", files.get(0))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.optString("status").equals("0")) {
                                Toast.makeText(ApplyFillInActivity.this, "申请已提交", Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(ApplyFillInActivity.this, jsonObject.optString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        LoadDialog.dismiss(ApplyFillInActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Toast.makeText(ApplyFillInActivity.this, "操作失败", Toast.LENGTH_LONG).show();
                        LoadDialog.dismiss(ApplyFillInActivity.this);
                    }
                });
    }

    /**
     * Like upload1 with files.get(1) added as others2; files needs at least two entries.
     */
    public void upload2(List<File> files, String idlist) {
        LoadDialog.show(this);
        OkGo.<String>post("http://api.example/smartcampus/service/leave/join")
                .tag(this)
                .params("endtime", mBinding.eSj.getText().toString())
                .params("schoolid", APP.getUesrInfo().getSchoolid())
                .params("startime", mBinding.sSj.getText().toString())
                .params("studentid", APP.getUesrInfo().getStudentid())
                .params("mobile", mBinding.mobile.getText().toString())
                .params("teacherid", 0)
                .params("parent", mBinding.jiazhang.getText().toString())
                .params("semester", mBinding.xueqi.getText().toString().equals("上学期") ? 0 : 1)
                .params("gradeid", APP.getUesrInfo().getGid())
                .params("leavetype", mBinding.type.getText().toString().equals("病假") ? 0 : 1)
                .params("leavecontent", mBinding.shiyou.getText().toString())
                .params("idlist", idlist)
                .params("userinfoid", APP.getUesrInfo().getId())
                .params("classid", APP.getUesrInfo().getCid())
                .params("others1", files.get(0))
                .params("others2", files.get(1))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.optString("status").equals("0")) {
                                Toast.makeText(ApplyFillInActivity.this, "申请已提交", Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(ApplyFillInActivity.this, jsonObject.optString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        LoadDialog.dismiss(ApplyFillInActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Toast.makeText(ApplyFillInActivity.this, "操作失败", Toast.LENGTH_LONG).show();
                        LoadDialog.dismiss(ApplyFillInActivity.this);
                    }
                });
    }

    /**
     * Like upload2 with files.get(2) added as others3; files needs at least three entries.
     */
    public void upload3(List<File> files, String idlist) {
        LoadDialog.show(this);
        OkGo.<String>post("http://api.example/smartcampus/service/leave/join")
                .tag(this)
                .params("endtime", mBinding.eSj.getText().toString())
                .params("schoolid", APP.getUesrInfo().getSchoolid())
                .params("startime", mBinding.sSj.getText().toString())
                .params("studentid", APP.getUesrInfo().getStudentid())
                .params("mobile", mBinding.mobile.getText().toString())
                .params("teacherid", 0)
                .params("parent", mBinding.jiazhang.getText().toString())
                .params("semester", mBinding.xueqi.getText().toString().equals("上学期") ? 0 : 1)
                .params("gradeid", APP.getUesrInfo().getGid())
                .params("leavetype", mBinding.type.getText().toString().equals("病假") ? 0 : 1)
                .params("leavecontent", mBinding.shiyou.getText().toString())
                .params("idlist", idlist)
                .params("userinfoid", APP.getUesrInfo().getId())
                .params("classid", APP.getUesrInfo().getCid())
                .params("others1", files.get(0))
                .params("others2", files.get(1))
                .params("others3", files.get(2))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.optString("status").equals("0")) {
                                Toast.makeText(ApplyFillInActivity.this, "申请已提交", Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(ApplyFillInActivity.this, jsonObject.optString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        LoadDialog.dismiss(ApplyFillInActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Toast.makeText(ApplyFillInActivity.this, "操作失败", Toast.LENGTH_LONG).show();
                        LoadDialog.dismiss(ApplyFillInActivity.this);
                    }
                });
    }

    /**
     * Required by IMainV. The body is empty, so this screen's results come only from the OkGo
     * callbacks in the upload methods.
     */
    @Override
    public void getDatas(String jsonStr, String tag) {

    }

}
