/*
 * Drives a teacher certification form: it loads any earlier application from the server, lets the
 * user choose a grade and then a subject, upload photos of ID, qualification, diploma and a
 * special certificate, and submit the whole set. The shared Renzheng object collects the selected
 * type ids and the server paths returned by each upload, and the submit step reads everything from
 * it. The fields name and imgView mark which photo slot the next upload belongs to, and type marks
 * whether the picker is choosing a grade or a subject. init registers listeners first and then
 * requests the saved data, which may register them again.
 */
package com.garsator.ischool.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.obdevio.jbase.uiview.LoadDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityRenzhengBinding;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.Renzheng;
import com.garsator.ischool.mvp.model.bean.Zhibo.VideoType;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.garsator.ischool.utils.GlideUtils;
import com.garsator.ischool.utils.IMEUtil;
import com.garsator.ischool.utils.MyDialogTool;
import com.garsator.ischool.utils.UserHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RenZhengActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {
    /**
     * One base address serves both as the API root and, through mUrl, as the prefix for the
     * relative image paths the server returns.
     */
    private static final String domain = "http://school-server.example";
    private static final String mUrl = domain;

    private ActivityRenzhengBinding mBinding;

    /**
     * The status goes into the "rz_status" extra; only 0, or a missing extra, leaves the photo
     * tiles and grade/subject pickers clickable.
     */
    public static Intent luncaherIntent(Context context, int status) {
        return new Intent(context, RenZhengActivity.class).putExtra("rz_status", status);
    }

    /**
     * Empty presenter callback; this screen makes its own OkGo requests instead.
     */
    @Override
    public void getDatas(String data, String type) {
    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void setContentView() {
        // mBinding stays null until this runs, and every other method reaches the views through
        // it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_renzheng);
    }

    /**
     * The listeners are bound before the request starts, so the form is usable while getInfo is
     * still loading.
     */
    @Override
    public void init() {
        tv_title.setText("信息认证");
        initClick();
        getInfo();
    }

    /**
     * Server field key of the photo slot being picked. It becomes the multipart field name in
     * upFile and selects the setter in setImgUrl.
     */
    String name = "";
    /**
     * Draft application that collects ids and uploaded paths; getInfo replaces it with the server
     * copy when one exists.
     */
    Renzheng renzheng = new Renzheng();

    /**
     * Runs from init and again from getInfo when no saved data comes back. Setting a listener
     * again replaces the earlier one rather than adding a second.
     */
    void initClick() {

        mBinding.btnShenqin.setVisibility(View.VISIBLE);
        mBinding.chkXieyi.setEnabled(true);
        mBinding.chkXieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Only editable while no application has been submitted yet
        if (getIntent().getIntExtra("rz_status", 0) == 0) {
            // Grade picker; -1 as the parent id asks for the top level of the type tree.
            mBinding.llNiaji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    closeIME();

                    getRoomType(-1);
                }
            });
            mBinding.llKemu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    closeIME();

                    // Subjects are children of the chosen grade, so a grade id above 0 is required
                    // first.
                    if (renzheng.getVideotypeparentid() > 0) {
                        getRoomType(renzheng.getVideotypeparentid());
                    } else {
                        Toast.makeText(RenZhengActivity.this, "请选择年级", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            mBinding.carZhengmian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    closeIME();

                    // imgView and name are set before the album opens so the asynchronous upload
                    // result can be routed to this tile and field.
                    imgView = mBinding.carZhengmian;
                    name = "sfzzmz";
                    setClick();
                }
            });
            mBinding.carFanmian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    closeIME();

                    imgView = mBinding.carFanmian;
                    name = "sfzfmz";
                    setClick();
                }
            });

            mBinding.imgZigezheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    closeIME();

                    imgView = mBinding.imgZigezheng;
                    name = "jszgzz";
                    setClick();
                }
            });
            mBinding.imgXueli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    closeIME();

                    imgView = mBinding.imgXueli;
                    name = "xlzs";
                    setClick();
                }
            });
        } else {
            // For a status other than 0, the text fields are locked and the four photo tiles and
            // pickers get no listeners. The type radio group and the special-certificate tile
            // below are still wired in either case.
            mBinding.txtMydesc.setEnabled(false);
            mBinding.txtCarid.setEnabled(false);
            mBinding.txtName.setEnabled(false);
        }

        // Maps the radio buttons to the tszgsq codes "1", "2" and "3". Code "1" hides the
        // special-certificate section, and setTeaherInfo then lets that photo be skipped.
        mBinding.rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                closeIME();

                if (checkedId == mBinding.rbPutong.getId()) {
                    renzheng.setTszgsq("1");
                    mBinding.llTeshu.setVisibility(View.GONE);
                } else if (checkedId == mBinding.rbZishen.getId()) {
                    renzheng.setTszgsq("2");
                    mBinding.llTeshu.setVisibility(View.VISIBLE);
                    // Reloads the special-certificate image with the placeholder for the selected
                    // type: rongyu for code "2", tszgz for code "3".
                    GlideUtils.loadImageView(RenZhengActivity.this, mUrl + renzheng.getRyzssq(),
                            mBinding.imgRongyu, R.drawable.rongyu);
                } else if (checkedId == mBinding.rbTejiao.getId()) {
                    renzheng.setTszgsq("3");
                    mBinding.llTeshu.setVisibility(View.VISIBLE);
                    GlideUtils.loadImageView(RenZhengActivity.this, mUrl + renzheng.getRyzssq(),
                            mBinding.imgRongyu, R.drawable.tszgz);
                }
            }
        });
        mBinding.imgRongyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                closeIME();

                imgView = mBinding.imgRongyu;
                name = "ryzssq";
                setClick();
            }
        });
        mBinding.txtXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AboutActivity.getLaunchIntent(RenZhengActivity.this, "教师直播平台合作服务协议", 4));
            }
        });
        mBinding.btnShenqin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                closeIME();

                setTeaherInfo();
            }
        });

    }

    /**
     * Fetches the user's saved application. On success it fills the fields and images and sets the
     * radio state; otherwise it shows the server message.
     */
    void getInfo() {
        LoadDialog.show(this);
        OkGo.<String>post(domain + "/training/trainingactivate/getActivateApp")
                .tag(this)
                .params("id", UserHelper.getUserId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadDialog.dismiss(RenZhengActivity.this);
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic type, so data is parsed as a Renzheng
                        // and not as a raw map.
                        BaseBean<Renzheng> s = gson.fromJson(response.body(), new TypeToken<BaseBean<Renzheng>>() {
                        }.getType());
                        if (s.isSuccess()) {
                            // A successful reply with no data means nothing was submitted yet. The
                            // draft defaults to code "3" and the listeners are bound again.
                            if (s.getData() == null) {
                                renzheng.setTszgsq("3");
                                initClick();
                                return;
                            }
                            renzheng = s.getData();
                            if (renzheng.getStatus() == 2) {

                            } else if (renzheng.getStatus() == 0) {

                            }
                            // The text fields show the saved names, while the ids stay inside
                            // renzheng for the submit step.
                            mBinding.txtName.setText(renzheng.getName());
                            mBinding.txtCarid.setText(renzheng.getIdcard());
                            mBinding.txtNianji.setText(renzheng.getVideotypeparent());
                            mBinding.txtKemu.setText(renzheng.getVideotype());
                            mBinding.txtMydesc.setText(renzheng.getDesc());
                            GlideUtils.loadImageView(RenZhengActivity.this, mUrl + renzheng.getSfzzmz(),
                                    mBinding.carZhengmian, R.drawable.sfz_zm);
                            GlideUtils.loadImageView(RenZhengActivity.this, mUrl + renzheng.getSfzfmz(),
                                    mBinding.carFanmian, R.drawable.sfz_fan);
                            GlideUtils.loadImageView(RenZhengActivity.this, mUrl + renzheng.getJszgzz(),
                                    mBinding.imgZigezheng, R.drawable.jszgz);
                            GlideUtils.loadImageView(RenZhengActivity.this, mUrl + renzheng.getXlzs(),
                                    mBinding.imgXueli, R.drawable.xueli);
                            GlideUtils.loadImageView(RenZhengActivity.this, mUrl + renzheng.getRyzssq(),
                                    mBinding.imgRongyu, R.drawable.tszgz);

                            // check() notifies the listener from initClick when the checked button
                            // changes. That listener writes the same code back and reloads the
                            // special image with the placeholder for that type.
                            if (renzheng.getTszgsq().equals("1")) {
                                mBinding.rgType.check(mBinding.rbPutong.getId());
                                mBinding.llTeshu.setVisibility(View.GONE);
                            } else if (renzheng.getTszgsq().equals("2")) {
                                // Code "2" disables the ordinary option. Code "3" also disables
                                // the self-study option and the special-certificate tile.
                                mBinding.rbPutong.setEnabled(false);
                                mBinding.rgType.check(mBinding.rbZishen.getId());
                                mBinding.llTeshu.setVisibility(View.VISIBLE);
                            } else if (renzheng.getTszgsq().equals("3")) {
                                mBinding.rbPutong.setEnabled(false);
                                mBinding.rbZishen.setEnabled(false);
                                mBinding.imgRongyu.setEnabled(false);
                                mBinding.rgType.check(mBinding.rbTejiao.getId());
                                mBinding.llTeshu.setVisibility(View.VISIBLE);
                            }


                        } else {
                            Toast.makeText(RenZhengActivity.this, s.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadDialog.dismiss(RenZhengActivity.this);
                        // A failed request falls back to the same defaults as an empty reply.
                        renzheng.setTszgsq("3");
                        initClick();
                    }
                });
    }

    /**
     * Validates in a fixed order and shows a toast for the first failure only; the request is sent
     * only after every check passes.
     */
    void setTeaherInfo() {
        if (mBinding.txtName.getText().toString().isEmpty()) {
            Toast.makeText(RenZhengActivity.this, "姓名不能为空", Toast.LENGTH_LONG).show();
        } else if (mBinding.txtCarid.getText().toString().isEmpty()) {
            Toast.makeText(RenZhengActivity.this, "身份证号码不能为空", Toast.LENGTH_LONG).show();
        } else if (mBinding.txtCarid.getText().toString().length() != 18) {
            Toast.makeText(RenZhengActivity.this, "身份证号码格式不正确", Toast.LENGTH_LONG).show();

        } else if (mBinding.txtMydesc.getText().toString().isEmpty()) {
            Toast.makeText(RenZhengActivity.this, "请输入个人简介", Toast.LENGTH_LONG).show();
        } else if (renzheng.getVideotypeparentid() == 0) {
            Toast.makeText(RenZhengActivity.this, "请选择年级", Toast.LENGTH_LONG).show();
        } else if (renzheng.getVideotypeid() == 0) {
            Toast.makeText(RenZhengActivity.this, "请选择科目", Toast.LENGTH_LONG).show();
        } else if (renzheng.getSfzzmz() == null || renzheng.getSfzzmz().isEmpty()) {
            Toast.makeText(RenZhengActivity.this, "请上传身份证正面照片", Toast.LENGTH_LONG).show();
        } else if (renzheng.getSfzfmz() == null || renzheng.getSfzfmz().isEmpty()) {
            Toast.makeText(RenZhengActivity.this, "请上传身份证反面照片", Toast.LENGTH_LONG).show();
        } else if (renzheng.getJszgzz() == null || renzheng.getJszgzz().isEmpty()) {
            Toast.makeText(RenZhengActivity.this, "请上传教师资格证照片", Toast.LENGTH_LONG).show();
        } else if (renzheng.getXlzs() == null || renzheng.getXlzs().isEmpty()) {
            Toast.makeText(RenZhengActivity.this, "请上传学历证书照片", Toast.LENGTH_LONG).show();
        } else if ((renzheng.getRyzssq() == null || renzheng.getRyzssq().isEmpty())
                && !renzheng.getTszgsq().equals("1")) {
            // The special certificate is only optional for the ordinary type "1"
            Toast.makeText(RenZhengActivity.this, "请上传特殊证书照片", Toast.LENGTH_LONG).show();
        } else if (!mBinding.chkXieyi.isChecked()) {
            Toast.makeText(RenZhengActivity.this, "请阅读并同意《教师直播平台合作服务协议》", Toast.LENGTH_LONG).show();
        } else {
            LoadDialog.show(this);
            // The photo fields carry the server paths stored by setImgUrl, not files; the files
            // were already sent one at a time by upFile.
            OkGo.<String>post(domain + "/training/trainingactivate/saveActivateApp")
                    .tag(this)
                    .params("id", UserHelper.getUserId())
                    .params("name", mBinding.txtName.getText().toString())
                    .params("idcard", mBinding.txtCarid.getText().toString())
                    .params("desc", mBinding.txtMydesc.getText().toString())
                    .params("videotypeparentid", renzheng.getVideotypeparentid())
                    .params("videotypeid", renzheng.getVideotypeid())
                    .params("sfzzmz", renzheng.getSfzzmz())
                    .params("sfzfmz", renzheng.getSfzfmz())
                    .params("jszgzz", renzheng.getJszgzz())
                    .params("xlzs", renzheng.getXlzs())
                    .params("tszgsq", renzheng.getTszgsq())
                    .params("ryzssq", renzheng.getRyzssq())
                    .params("name", mBinding.txtName.getText().toString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LoadDialog.dismiss(RenZhengActivity.this);
                            Gson gson = new Gson();
                            BaseBean s = gson.fromJson(response.body(), BaseBean.class);
                            if (s.isSuccess()) {
                                // Refreshes the cached user info, opens the result screen with
                                // status 1, and finishes, so Back does not return to the submitted
                                // form.
                                UserHelper.reSetUserInfo(RenZhengActivity.this, UserHelper.getUserId());
                                startActivity(RenZhengResultActivity.luncaherIntent(RenZhengActivity.this, 1));
                                finish();
                            } else {
                                Toast.makeText(RenZhengActivity.this, s.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            LoadDialog.dismiss(RenZhengActivity.this);
                        }
                    });
        }
    }

    /**
     * Tile that receives the preview once the current upload finishes.
     */
    ImageView imgView;

    /**
     * Stores a returned path in the field named by the current slot key. A key that matches none
     * of the cases changes nothing.
     */
    void setImgUrl(String url) {
        switch (name) {
            case "sfzzmz":
                renzheng.setSfzzmz(url);
                break;
            case "sfzfmz":
                renzheng.setSfzfmz(url);
                break;
            case "jszgzz":
                renzheng.setJszgzz(url);
                break;
            case "xlzs":
                renzheng.setXlzs(url);
                break;
            case "ryzssq":
                renzheng.setRyzssq(url);
                break;
        }
    }

    /**
     * Opens the album in multiple-choice mode with selectCount 1, so result.get(0) is the only
     * file chosen. The camera option is on, and cancelling does nothing.
     */
    void setClick() {
        Album.image(this)
                .multipleChoice()
                .camera(true)
                .columnCount(4)
                .selectCount(1)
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
    }

    /**
     * Sends the file as a multipart field named after the slot key, together with a "name"
     * parameter holding that key. name and imgView are read when the reply arrives, not when the
     * request is sent.
     */
    private void upFile(File file) {
        LoadDialog.show(this);
        OkGo.<String>post(domain + "/training/data/uploadFileApp")
                .tag(this)
                .params("name", name)
                .params(name, file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog is dismissed before parsing, so a parse error caught below
                        // cannot leave it showing.
                        LoadDialog.dismiss(RenZhengActivity.this);

                        try {
                            Log.d(name, response.body());
                            Gson gson = new Gson();
                            BaseBean s = gson.fromJson(response.body(), BaseBean.class);
                            // data is a path relative to the server. It is stored unchanged and
                            // shown with the mUrl prefix, for example "/a.jpg" loads from the base
                            // address plus "/a.jpg".
                            if (s.isSuccess()) {
                                setImgUrl(s.getData().toString());
                                GlideUtils.loadImageView(RenZhengActivity.this, mUrl + s.getData(), imgView);
                            } else {
                                Toast.makeText(RenZhengActivity.this, s.getMsg(), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A transport failure leaves the slot's stored path unchanged, so an
                        // earlier upload for that tile stays in place.
                        Toast.makeText(RenZhengActivity.this, "操作失败", Toast.LENGTH_LONG).show();
                        LoadDialog.dismiss(RenZhengActivity.this);
                    }
                });
    }

    /**
     * Hides the keyboard for each of the three editable fields, so it works whichever one has
     * focus.
     */
    void closeIME() {
        IMEUtil.closeIME(mBinding.txtCarid, RenZhengActivity.this);
        IMEUtil.closeIME(mBinding.txtMydesc, RenZhengActivity.this);
        IMEUtil.closeIME(mBinding.txtName, RenZhengActivity.this);
    }

    /**
     * -1 while a grade is being picked, otherwise the grade id whose subjects are listed.
     * setTypeList reads it to decide which field the choice fills.
     */
    int type = -1;

    /**
     * type is set before the request is sent, so the picker callback can tell which level the
     * returned list belongs to.
     */
    void getRoomType(int pid) {
        type = pid;
        LoadDialog.show(this);

        OkGo.<String>post(domain + "/training/data/getVideoTypesApp")
                .tag(this)
                .params("userid", "" + UserHelper.getUserId())
                .params("parentsid", pid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadDialog.dismiss(RenZhengActivity.this);
                        try {
                            Log.d(name, response.body());
                            Gson gson = new Gson();
                            BaseBean<List<VideoType>> list = gson.fromJson(response.body(), new TypeToken<BaseBean<List<VideoType>>>() {
                            }.getType());

                            if (list.isSuccess()) {
                                setTypeList(list.getData());
                            } else {
                                Toast.makeText(RenZhengActivity.this, "网络连接", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                        LoadDialog.dismiss(RenZhengActivity.this);
                        Toast.makeText(RenZhengActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Shows the returned types in a picker dialog. typeId is parsed as an int, so a non-numeric id
     * throws NumberFormatException.
     */
    void setTypeList(List<VideoType> lst) {
        MyDialogTool.showType(RenZhengActivity.this, lst, new MyDialogTool.onPicker() {
            @Override
            public void setPicker(String typeName, String typeId, String unused) {
                // A grade choice also clears the subject. For example, picking grade "5" sets
                // videotypeparentid to 5 and videotypeid to 0, so submit asks for a subject again.
                if (type == -1) {
                    renzheng.setVideotypeparentid(Integer.parseInt(typeId));
                    mBinding.txtNianji.setText(typeName);
                    renzheng.setVideotypeid(0);
                    mBinding.txtKemu.setText("");
                } else {
                    renzheng.setVideotypeid(Integer.parseInt(typeId));
                    mBinding.txtKemu.setText(typeName);
                }
            }
        });
    }
}
