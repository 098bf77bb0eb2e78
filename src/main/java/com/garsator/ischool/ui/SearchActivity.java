/*
 * Searches the training service by keyword and shows the results in one list split into three
 * tabs: live sessions, course videos and teachers. The search button posts the typed keyword and
 * parses the reply into a list of Search items. It passes the list to setList, which also closes
 * the loading dialog. Each tab button only changes index and calls setList again on the kept
 * all_lst, so switching tabs sends no new request. setList filters the items by type and builds a
 * new adapter and layout manager for the selected tab only. Tapping an item opens a booking, login
 * or course-detail screen.
 */
package com.garsator.ischool.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.obdevio.jbase.rvadapter.BaseQuickAdapter;
import com.obdevio.jbase.rvadapter.BaseViewHolder;
import com.obdevio.jbase.uiview.LoadDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivitySearchBinding;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.Search;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.garsator.ischool.ui.mk.MKDetailsActivity;
import com.garsator.ischool.utils.GlideUtils;
import com.garsator.ischool.utils.UserHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {

    private ActivitySearchBinding mBinding;
    /**
     * Selected tab, read by setList: 0 shows live items (type 3), 1 course videos (type 1), 2
     * teachers (type 2). Any other value leaves the list empty. It starts at 0, so the first
     * search shows the live tab.
     */
    private int index = 0;
    /**
     * A new adapter is built on every setList call for the visible tab only. The click listeners
     * read the field, so they always reach the adapter last built for their tab. msAdapter is
     * assigned but never given a row listener.
     */
    private BaseQuickAdapter<Search> zbAdapter, msAdapter, mkAdapter;
    /**
     * Unfiltered result of the last successful search, kept so tab switches can re-filter it. It
     * is null until then and while a search runs or after it failed, so switching tabs then calls
     * setList(null), which only clears the list.
     */
    List<Search> all_lst;

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void init() {
        // The clear icon is visible only while the keyword box has focus, so it can be tapped only
        // while typing.
        mBinding.txtKeyWord.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    mBinding.imgClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.imgClear.setVisibility(View.GONE);
                }
            }
        });
        mBinding.imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.txtKeyWord.setText("");
            }
        });

        // Each tab handler sets index, shows only its own underline label and re-filters all_lst.
        // Example: the kept result has types [3,1,3,2]. Tapping btnVideo sets index 1 and shows
        // the one type-1 item without calling the server.
        mBinding.btnZhibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 0;
                mBinding.lblZhibo.setVisibility(View.VISIBLE);
                mBinding.lblVideo.setVisibility(View.INVISIBLE);
                mBinding.lblTeacher.setVisibility(View.INVISIBLE);
                setList(all_lst);
            }
        });
        mBinding.btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 1;
                mBinding.lblVideo.setVisibility(View.VISIBLE);
                mBinding.lblTeacher.setVisibility(View.INVISIBLE);
                mBinding.lblZhibo.setVisibility(View.INVISIBLE);
                setList(all_lst);
            }
        });
        mBinding.btnTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 2;
                mBinding.lblTeacher.setVisibility(View.VISIBLE);
                mBinding.lblVideo.setVisibility(View.INVISIBLE);
                mBinding.lblZhibo.setVisibility(View.INVISIBLE);
                setList(all_lst);
            }
        });

        // The search button is the only path that sends a request. Tab taps only work on the last
        // result.
        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSearch();
            }
        });
    }

    /**
     * Clears the list and the kept result and shows the loading dialog; setList is what dismisses
     * it. The keyword is sent as typed, including an empty string.
     */
    void getSearch() {
        // Removing the child views blanks the screen at once while the request runs; setList later
        // also detaches the adapter.
        mBinding.list.removeAllViews();
        all_lst = null;
        LoadDialog.show(SearchActivity.this);
        // The request is tagged with this activity, which OkGo can use to cancel requests by tag.
        // The keyword is sent as a form parameter named keyword.
        OkGo.<String>post("http://school.example/training/data/searchApp").tag(this)
                .params("keyword", mBinding.txtKeyWord.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed as a BaseBean wrapping a list of Search. A reply
                        // whose isSuccess is false clears the list the same way a network error
                        // does and leaves all_lst null.
                        BaseBean<List<Search>> lst = new Gson().fromJson(response.body(), new TypeToken<BaseBean<List<Search>>>() {
                        }.getType());
                        if (lst.isSuccess()) {
                            // all_lst is stored before setList runs so later tab switches can
                            // filter the same data again.
                            all_lst = lst.getData();
                            setList(lst.getData());
                        } else {
                            setList(null);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Clears the list and dismisses the dialog. all_lst stays null, so a later
                        // tab tap shows no results either.
                        setList(null);
                    }
                });
    }

    /**
     * Always detaches the current adapter and dismisses the loading dialog first, so a null or
     * empty list ends with a blank list and no dialog. Otherwise the items are sorted into three
     * lists by getType, and an item with any other type appears in no tab. A layout manager and
     * adapter are then built only for the tab given by index.
     */
    void setList(List<Search> lst) {
        mBinding.list.setAdapter(null);
        LoadDialog.dismiss(SearchActivity.this);
        if (lst != null && lst.size() > 0) {
            List<Search> zb_lst = new ArrayList<>();
            List<Search> mk_lst = new ArrayList<>();
            List<Search> t_lst = new ArrayList<>();
            // Split results by type: 1 = course video, 2 = teacher, 3 = live
            for (int i = 0; i < lst.size(); i++) {
                if (lst.get(i).getType() == 1) {
                    mk_lst.add(lst.get(i));
                } else if (lst.get(i).getType() == 2) {
                    t_lst.add(lst.get(i));
                } else if (lst.get(i).getType() == 3)
                    zb_lst.add(lst.get(i));
            }
            // Live tab: each row shows price, start date, title and cover. Tapping a row requires
            // a login before booking.
            if (index == 0) {
                LinearLayoutManager zbllm = new LinearLayoutManager(SearchActivity.this);
                zbllm.setOrientation(LinearLayoutManager.VERTICAL);
                mBinding.list.setLayoutManager(zbllm);
                zbAdapter = new BaseQuickAdapter<Search>(R.layout.item_list_zb2, zb_lst) {
                    @Override
                    protected void convert(BaseViewHolder helper, Search item) {
                        // Concatenating with "" turns the numeric price into text for setText.
                        helper.setText(R.id.txt_ydd_price, item.getPrice() + "")
                                .setText(R.id.txt_ydd_time, item.getStartdate())
                                .setText(R.id.txt_ydd_title, item.getTitle());
                        // Cover paths are relative and are prefixed with the server host. No image
                        // load is started when the cover is null or empty.
                        if (item.getCover() != null) {
                            if (!item.getCover().isEmpty()) {
                                GlideUtils.loadImageView(SearchActivity.this, "http://school.example" + item.getCover(), helper.getView(R.id.img_ydd_fengmian), R.mipmap.fengmian);
                            }
                        }
                    }
                };
                zbAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // When the user is not logged in, the tap only shows a dialog whose
                        // positive button opens LoginActivity. When logged in, OrderActivity opens
                        // with the tapped item's id and the value 2.
                        if (!UserHelper.isLogin()) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(SearchActivity.this);
                            dialog.setTitle("提示");
                            dialog.setMessage("请登录后进行预约");
                            dialog.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    startActivity(new Intent(SearchActivity.this, LoginActivity.class));
                                }
                            });
                            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else {
                            startActivity(OrderActivity.getLaunchIntent(SearchActivity.this, zbAdapter.getItem(position).getId(), 2));
                        }
                    }
                });
                mBinding.list.setAdapter(zbAdapter);
            } else if (index == 1) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SearchActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mBinding.list.setLayoutManager(linearLayoutManager);
                // Course-video tab: both the whole row and its text_lolita view open
                // MKDetailsActivity with the item id converted to a string. The teacher line is
                // always the fixed label, not data from the item.
                mkAdapter = new BaseQuickAdapter<Search>(R.layout.item_list_mk, mk_lst) {
                    @Override
                    protected void convert(BaseViewHolder helper, Search item) {
                        helper.setText(R.id.title, item.getTitle())
                                .setText(R.id.teacher, "名师讲堂")
                                .setOnClickListener(R.id.text_lolita, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startActivity(MKDetailsActivity.getLaunchIntent(SearchActivity.this, item.getId() + ""));
                                    }
                                });
                        helper.setText(R.id.price, "￥" + item.getPrice());
                        // Unlike the live tab, the cover here is loaded without checking for null
                        // or empty.
                        GlideUtils.loadImageView(SearchActivity.this, "http://school.example" + item.getCover(), helper.getView(R.id.img));
                    }
                };
                mkAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        startActivity(MKDetailsActivity.getLaunchIntent(SearchActivity.this, mkAdapter.getItem(position).getId() + ""));
                    }
                });
                mBinding.list.setAdapter(mkAdapter);
            } else if (index == 2) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SearchActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mBinding.list.setLayoutManager(linearLayoutManager);
                // Teacher tab: shows a round head image, the item's title as the teacher name and
                // the synopsis as the honorific. Only the text_lolita view reacts to taps.
                msAdapter = new BaseQuickAdapter<Search>(R.layout.item_list_zb3, t_lst) {
                    @Override
                    protected void convert(BaseViewHolder helper, Search item) {
                        GlideUtils.loadRotundityImageView(SearchActivity.this, "http://school.example" + item.getCover(), helper.getView(R.id.img_head), R.mipmap.info_img);
                        helper.setText(R.id.txt_tname, item.getTitle())
                                .setText(R.id.txt_tchenhao, item.getSynopsis())
                                .setOnClickListener(R.id.text_lolita, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The same login check as the live tab applies. When
                                        // logged in, Order1V1Activity opens with the item id.
                                        if (!UserHelper.isLogin()) {
                                            AlertDialog.Builder dialog = new AlertDialog.Builder(SearchActivity.this);
                                            dialog.setTitle("提示");
                                            dialog.setMessage("请登录后进行预约");
                                            dialog.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    startActivity(new Intent(SearchActivity.this, LoginActivity.class));
                                                }
                                            });
                                            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            dialog.show();
                                        } else {
                                            startActivity(Order1V1Activity.getLaunchIntent(SearchActivity.this, item.getId()));
                                        }
                                    }
                                });
                    }
                };
                mBinding.list.setAdapter(msAdapter);
            }
        }
    }

    @Override
    public void setContentView() {
        // mBinding is assigned only here, and every other method reaches the views through it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);
    }

    @Override
    public void getDatas(String json, String flag) {

    }
}
