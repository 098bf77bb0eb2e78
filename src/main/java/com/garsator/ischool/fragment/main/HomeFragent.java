/*
 * Builds a home screen: a status-bar spacer, a banner carousel, three horizontal lists loaded from
 * server endpoints, a current-class label and a grid of navigation entries chosen by the signed-in
 * user's type. onFragmentStartLazy runs the loading sequence, and the swipe-to-refresh listener
 * installed in initDatas reruns the same sequence. Each loader posts an OkGo request tagged with
 * this fragment, and its callback parses the body with Gson and builds a fresh adapter or view
 * setup, replacing what was shown before. The loaders run side by side and none reads another's
 * result; initClass also writes the chosen class id into the shared user info and preferences.
 * mBinding must be bound in initDatas before any loader runs, because every callback writes to its
 * views.
 */
package com.garsator.ischool.fragment.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.obdevio.jbase.basefragment.BaseDetailsFragment;
import com.obdevio.jbase.rvadapter.BaseQuickAdapter;
import com.obdevio.jbase.rvadapter.BaseViewHolder;
import com.obdevio.jbase.uiview.LoadDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsator.ischool.APP;
import com.garsator.ischool.MainActivity;
import com.garsator.ischool.R;
import com.garsator.ischool.adapter.CommonAdapter;
import com.garsator.ischool.adapter.ViewHolder;
import com.garsator.ischool.databinding.FragentHomeBinding;
import com.garsator.ischool.datas.ClassData;
import com.garsator.ischool.datas.MeListDatas;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.Banner;
import com.garsator.ischool.mvp.model.bean.Zhibo.Renzheng;
import com.garsator.ischool.mvp.model.bean.Zhibo.TeacherMore;
import com.garsator.ischool.mvp.model.bean.Zhibo.TopVideo;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.garsator.ischool.ui.CalendarActivity;
import com.garsator.ischool.ui.Order1V1Activity;
import com.garsator.ischool.ui.OrderActivity;
import com.garsator.ischool.ui.SearchActivity;
import com.garsator.ischool.ui.icon.ClassroomActivity;
import com.garsator.ischool.ui.icon.KZKTActivity;
import com.garsator.ischool.ui.icon.LeaveActivity;
import com.garsator.ischool.ui.icon.LeaveManagementActivity;
import com.garsator.ischool.ui.icon.MessageActivity;
import com.garsator.ischool.ui.icon.MySchoolActivity;
import com.garsator.ischool.ui.icon.MySchoolStatusActivity;
import com.garsator.ischool.ui.icon.VideoManagementActivity;
import com.garsator.ischool.ui.mk.MKDetailsActivity;
import com.garsator.ischool.ui.teacher.TeacherLeaveActivity;
import com.garsator.ischool.utils.GlideUtils;
import com.garsator.ischool.utils.GsonUtil;
import com.garsator.ischool.utils.PrefUtils;
import com.garsator.ischool.utils.UserHelper;
import com.garsator.ischool.view.banner.GlideImageLoader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the IMainV view handed to the MainPresenter built in newPresenter, while the loaders in
 * this class call OkGo directly.
 */
public class HomeFragent extends BaseDetailsFragment<MainPresenter> implements IMainV {

    /**
     * Binding for the inflated layout, assigned in initDatas and null before then; every callback
     * below dereferences it.
     */
    private FragentHomeBinding mBinding;
    /**
     * Navigation items, rebuilt on each initDaoHang call; the grid click handler looks items up
     * here by position, so it must stay the list the adapter was given.
     */
    private List<MeListDatas> mGridDatas;
    private CommonAdapter<MeListDatas> mAdapter1;
    /**
     * Adapter for the course list, replaced on every successful toplists response; its click
     * handler reads items back from it by position.
     */
    BaseQuickAdapter<TopVideo> kcAdapter;
    private BaseQuickAdapter<Renzheng> msAdapter;
    private BaseQuickAdapter<TeacherMore> zbAdpter;

    /**
     * Holds the last non-empty banner list; the banner click handler reads from the response
     * captured in its closure, not from this field.
     */
    List<Banner> banners;

    /**
     * Starts as an empty list so it is never null before the first response; initClass replaces it
     * with the list from the server.
     */
    private List<ClassData.DataBean.ListBean> mClassList = new ArrayList<>();

    /**
     * Creates the presenter with this fragment as its view.
     */
    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    /**
     * Layout resource the base class inflates before passing the view to initDatas.
     */
    @Override
    public int inflateCreateView() {
        return R.layout.fragent_home;
    }

    /**
     * Binds the view, sizes the spacer and installs the refresh listener; it makes no network
     * calls itself.
     */
    @Override
    public void initDatas(View view) {

        mBinding = DataBindingUtil.bind(view);
        // Sets the spacer's height to the status bar height reported by PrefUtils, so the spacer
        // takes up exactly that strip.
        ViewGroup.LayoutParams p = mBinding.barH.getLayoutParams();
        p.height = PrefUtils.getStatusBarHeight(getActivity());
        mBinding.barH.setLayoutParams(p);
        // The refresh listener replays the start-up loading sequence, then clears the spinner at
        // once. Because the requests are asynchronous, the spinner stops before any response
        // arrives.
        mBinding.swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                initBanner();
                //搜索
                mBinding.txtSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        startActivity(new Intent(getActivity(), SearchActivity.class));
                    }
                });
                //初始化课程
                initListKeChegn();
                initListZB();
                initMS();
                //班级
                initClass();
                //导航栏
                if (!UserHelper.isOther()) {
                    mBinding.listDaohang.setVisibility(View.VISIBLE);
                    initDaoHang();
                }
                mBinding.swipeToLoadLayout.setRefreshing(false);
            }
        });
        // Only pull-to-refresh is used here; load-more is switched off.
        mBinding.swipeToLoadLayout.setLoadMoreEnabled(false);
    }

    /**
     * First load when the fragment starts, running the same steps in the same order as a refresh,
     * with the super call first.
     */
    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        initBanner();
        //搜索
        mBinding.txtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });
        //初始化课程
        initListKeChegn();
        initListZB();
        initMS();
        //班级
        initClass();
        //导航栏
        if (!UserHelper.isOther()) {
            mBinding.listDaohang.setVisibility(View.VISIBLE);
            initDaoHang();
        }

    }

    /**
     * For user types "1" and "2" it hides the spacer and fetches that user's class list by mobile
     * number. For any other type it shows the spacer and returns without a request. This is the
     * only place that toggles barH visibility.
     */
    public void initClass() {

        if (!APP.getUesrInfo().getType().equals("1") && !APP.getUesrInfo().getType().equals("2")) {
            mBinding.barH.setVisibility(View.VISIBLE);
            return;
        }
        mBinding.barH.setVisibility(View.GONE);

        //班级列表
        LoadDialog.show(getActivity());
        OkGo.<String>post("http://www.school.example/smartcampus/service/classesteacher/list").tag(this)
                .params("mobile", APP.getUesrInfo().getMobile())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // Parsed with GsonUtil into ClassData. Only the first entry of the
                        // returned list is used, and it becomes the current class.
                        ClassData data = GsonUtil.GsonToBean(response.body(), ClassData.class);
                        mClassList = data.getData().getList();

                        // Example: if the first entry has gtitle "G1" and ctitle "C2", the label
                        // reads "G1 C2". Its classesid is stored both on the shared user info and
                        // in preferences under the key "classesid". An empty list leaves the label
                        // and the stored id unchanged.
                        if (mClassList.size() > 0) {
                            mBinding.banji.setText(mClassList.get(0).getGtitle() + " " + mClassList.get(0).getCtitle());
                            APP.getUesrInfo().setClassesid(mClassList.get(0).getClassesid());
                            PrefUtils.setString(getContext(), "classesid", mClassList.get(0).getClassesid());
                        }
                        LoadDialog.dismiss(getActivity());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LoadDialog.dismiss(getActivity());
                    }
                });

    }

    /**
     * Requests the carousel for place 0. On a successful, non-empty response it builds absolute
     * image URLs, configures the banner view with a Glide loader and a click listener, and starts
     * it.
     */
    public void initBanner() {

        OkGo.<String>post("http://www.school.example/carousel/carousel/allsApp").tag(this)
                .params("place", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean<List<Banner>> lst = new Gson().fromJson(response.body(), new TypeToken<BaseBean<List<Banner>>>() {
                        }.getType());
                        // A failure status shows the server message through showSucceed with
                        // false. A success with an empty list does nothing, so any banner already
                        // showing stays.
                        if (lst.isSuccess()) {
                            if (lst.getData().size() > 0) {
                                banners = lst.getData();
                                //放图片地址的集合
                                List<String> urls = new ArrayList<>();
                                for (int i = 0; i < lst.getData().size(); i++) {
                                    // The host string and the picture path are joined with no
                                    // separator added, so any leading slash has to come from the
                                    // server's path value.
                                    urls.add("http://www.school.example" + lst.getData().get(i).getPicture());
                                }
                                mBinding.banner
                                        .setImages(urls)
                                        .setImageLoader(new GlideImageLoader())
                                        .setOnBannerListener(new OnBannerListener() {
                                            @Override
                                            public void OnBannerClick(int i) {
                                                // A path of "1" or "2" switches MainActivity to the
                                                // tab with that index; any other path value makes
                                                // the click do nothing.
                                                Banner banner = lst.getData().get(i);
                                                if ("1".equals(banner.getPath())) {
                                                    MainActivity.setCurrentItem(1);
                                                } else if ("2".equals(banner.getPath())) {
                                                    MainActivity.setCurrentItem(2);
                                                }
                                            }
                                        })
                                        .start();
                            }
                        } else {
                            showSucceed(lst.isSuccess(), lst.getMsg());
                        }
                    }

                    // Delegates to StringCallback's default handling, so a failed banner request
                    // shows no message from this class.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }


    /**
     * Fills mGridDatas according to the user's type code, attaches a CommonAdapter and routes
     * clicks by item label. A type other than "0", "1", "2" or "4" matches no case and leaves an
     * empty grid. Types "1" and "2" get identical lists.
     */
    public void initDaoHang() {

        mGridDatas = new ArrayList<>();
        //按用户类型生成导航项
        switch (APP.getUesrInfo().getType()) {
            case "0":
                mGridDatas.add(new MeListDatas("我的校园", R.mipmap.icon_1));
                mGridDatas.add(new MeListDatas("我的课表", R.mipmap.icon_2));
                mGridDatas.add(new MeListDatas("我的学籍", R.mipmap.icon_3));
                mGridDatas.add(new MeListDatas("请假申请", R.mipmap.icon_4));
                mGridDatas.add(new MeListDatas("我的课堂", R.mipmap.icon_6));
                mGridDatas.add(new MeListDatas("空中课堂", R.mipmap.icon_7));
                mGridDatas.add(new MeListDatas("通知中心", R.mipmap.icon_7));
                break;
            case "1":
                mGridDatas.add(new MeListDatas("我的课表", R.mipmap.icon_2));
                mGridDatas.add(new MeListDatas("我的课堂", R.mipmap.icon_7));
                mGridDatas.add(new MeListDatas("请假申请", R.mipmap.icon_4));
                mGridDatas.add(new MeListDatas("请假管理", R.mipmap.icon_4));
                mGridDatas.add(new MeListDatas("通知中心", R.mipmap.icon_7));
                break;
            case "2":
                mGridDatas.add(new MeListDatas("我的课表", R.mipmap.icon_2));
                mGridDatas.add(new MeListDatas("我的课堂", R.mipmap.icon_7));
                mGridDatas.add(new MeListDatas("请假申请", R.mipmap.icon_4));
                mGridDatas.add(new MeListDatas("请假管理", R.mipmap.icon_4));
                mGridDatas.add(new MeListDatas("通知中心", R.mipmap.icon_7));
                break;
            case "4":
                mGridDatas.add(new MeListDatas("视频管理", R.mipmap.icon_7));
                mGridDatas.add(new MeListDatas("通知中心", R.mipmap.icon_7));
                mGridDatas.add(new MeListDatas("请假管理", R.mipmap.icon_4));
                break;

        }
        // The adapter binds each item's label to the name view and its mipmap resource to the
        // image view.
        mAdapter1 = new CommonAdapter<MeListDatas>(getActivity(), mGridDatas, R.layout.item_home_daohang) {
            @Override
            public void convert(ViewHolder holder, MeListDatas meListDatas, int position) {
                holder
                        .setText(R.id.name, meListDatas.getName())
                        .setImgeSrc(R.id.img_url, meListDatas.getImg());
            }
        };
        mBinding.listDaohang.setAdapter(mAdapter1);
        mBinding.listDaohang.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Routing goes by label rather than position, so a label opens the same screen
                // whatever its place in each type's list. A label with no matching case is
                // ignored.
                switch (mGridDatas.get(i).getName()) {
                    case "我的校园":
                        startActivity(new Intent(getActivity(), MySchoolActivity.class));
                        break;
                    case "我的学籍":
                        startActivity(new Intent(getActivity(), MySchoolStatusActivity.class));
                        break;
                    case "空中课堂":
                        startActivity(new Intent(getActivity(), KZKTActivity.class));
                        break;
                    case "请假申请":
                        // The leave-application entry opens LeaveActivity only for type "0"; types
                        // "1" and "2", the only others that list it, go to TeacherLeaveActivity.
                        if (APP.getUesrInfo().getType().equals("0")) {
                            startActivity(new Intent(getActivity(), LeaveActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), TeacherLeaveActivity.class));
                        }
                        break;
                    case "通知中心":

                        startActivity(new Intent(getActivity(), MessageActivity.class));
                        break;
                    case "请假管理":
                        startActivity(new Intent(getActivity(), LeaveManagementActivity.class));
                        break;
                    case "我的课堂":
                        startActivity(new Intent(getActivity(), ClassroomActivity.class));
                        break;
                    case "视频管理":
                        startActivity(new Intent(getActivity(), VideoManagementActivity.class));
                        break;
                    case "我的课表":

                        startActivity(new Intent(getActivity(), CalendarActivity.class));
                        break;
                }
            }
        });

    }

    /**
     * 初始化课程列表
     */
    private void initListKeChegn() {

        OkGo.<String>post("http://php.school.example/smartcampus/service/video/toplists").tag(this)
                .params("userinfoid", UserHelper.getUserId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // status starts empty, so a JSON parse failure leaves it unequal to "0"
                        // and skips the list build after showing the parse-error message. Example:
                        // a body of {"status":"1","msg":"x"} calls showServerError with "x" and
                        // builds no list.
                        String status = "";
                        try {
                            JSONObject object = new JSONObject(response.body());
                            status = object.optString("status");
                            if (!status.equals("0")) {
                                showServerError(0, object.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showServerError(0, "数据解析异常");
                        }

                        if (status.equals("0")) {
                            // The same body is parsed a second time, now into the typed BaseBean,
                            // once the status check has passed.
                            BaseBean<List<TopVideo>> lst = new Gson().fromJson(response.body(), new TypeToken<BaseBean<List<TopVideo>>>() {
                            }.getType());
                            if (lst.isSuccess()) {
                                // A new horizontal layout manager is set together with every new
                                // adapter, so a refresh fully rebinds the list.
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                                mBinding.listKecheng.setLayoutManager(linearLayoutManager);
                                kcAdapter = new BaseQuickAdapter<TopVideo>(R.layout.item_home_kecheng, lst.getData()) {
                                    @Override
                                    protected void convert(BaseViewHolder helper, TopVideo item) {
                                        helper
                                                .setText(R.id.hm_mk_title, item.getTitle())
                                                .setText(R.id.hm_mk_desc, item.getTeacher())
                                                .setText(R.id.hm_mk_price, item.getPrice());
                                        // The cover path is appended directly to the host string
                                        // to form the image URL for Glide.
                                        GlideUtils.loadImageView(getContext(), "http://www.school.example" + item.getCover(), helper.getView(R.id.img_head));
                                    }
                                };
                                kcAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {

                                        // The course id is turned into a String by concatenating
                                        // it with an empty string, because that is the form
                                        // MKDetailsActivity's launch intent takes.
                                        startActivity(MKDetailsActivity.getLaunchIntent(getActivity(), kcAdapter.getItem(position).getId() + ""));
                                    }
                                });
                                mBinding.listKecheng.setAdapter(kcAdapter);

                            } else {
                                showSucceed(lst.isSuccess(), lst.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * Requests the first page of up to 10 recommended subscription items for the current user. On
     * success it shows them in a horizontal list whose clicks open an order screen.
     */
    private void initListZB() {

        OkGo.<String>post("http://www.school.example/training/trainingsubscribe/getPagedSubscribesApp").tag(this)
                .params("userinfoid", UserHelper.getUserId())
                .params("isrecommend", "1")
                .params("pageNum", "1")
                .params("pageSize", "10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // There is no separate status check here, unlike the course loader;
                        // BaseBean.isSuccess alone decides between showing the list and showing
                        // the message.
                        BaseBean<List<TeacherMore>> lst = new Gson().fromJson(response.body(), new TypeToken<BaseBean<List<TeacherMore>>>() {
                        }.getType());
                        if (lst.isSuccess()) {
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                            mBinding.listZb.setLayoutManager(linearLayoutManager);
                            zbAdpter = new BaseQuickAdapter<TeacherMore>(R.layout.item_home_zb, lst.getData()) {
                                @Override
                                protected void convert(BaseViewHolder helper, TeacherMore item) {
                                    helper
                                            .setText(R.id.hm_zb_title, item.getTitle())
                                            .setText(R.id.hm_zb_time, item.getStartdate())
                                            .setText(R.id.hm_zb_price, "" + item.getPrice());
                                    // The extra mipmap argument is passed to GlideUtils together
                                    // with the cover URL built from the host string and the item's
                                    // cover path.
                                    GlideUtils.loadImageView(getActivity(), "http://www.school.example" + item.getZbcover(), helper.getView(R.id.img_ydy),R.mipmap.fengmian);
                                }
                            };
                            zbAdpter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {

                                    TeacherMore teacher = zbAdpter.getItem(position);
                                    // The item's type string is parsed with Integer.parseInt at
                                    // click time; a non-numeric value throws NumberFormatException
                                    // there rather than when the list loads.
                                    startActivity(OrderActivity.getLaunchIntent(getActivity(), teacher.getId(), Integer.parseInt(teacher.getType())));
                                }
                            });
                            mBinding.listZb.setAdapter(zbAdpter);

                        } else {
                            showSucceed(lst.isSuccess(), lst.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * 初始化列表
     */
    private void initMS() {

        OkGo.<String>post("http://www.school.example/training/trainingactivate/getPagedActivates").tag(this)
                .params("userinfoid", UserHelper.getUserId())
                .params("isrecommend", "1")
                .params("pageNum", "1")
                .params("pageSize", "10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        BaseBean<List<Renzheng>> lst = new Gson().fromJson(response.body(), new TypeToken<BaseBean<List<Renzheng>>>() {
                        }.getType());
                        if (lst.isSuccess()) {
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                            mBinding.listMingshi.setLayoutManager(linearLayoutManager);
                            msAdapter = new BaseQuickAdapter<Renzheng>(R.layout.item_home_mingshi, lst.getData()) {
                                @Override
                                protected void convert(BaseViewHolder helper, Renzheng item) {
                                    helper
                                            .setText(R.id.name, item.getName());
                                    // The round avatar is loaded only when the head path is
                                    // non-null and non-empty; otherwise Glide is not called for
                                    // this row.
                                    if (!(item.getHead() == null || item.getHead().isEmpty())) {
                                        GlideUtils.loadRotundityImageView(getActivity(), "http://www.school.example" + item.getHead(), helper.getView(R.id.img_url),R.mipmap.info_img);
                                    }
                                }
                            };
                            msAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // The item's id is passed unchanged to Order1V1Activity's
                                    // launch intent, read from the adapter at the clicked
                                    // position.
                                    startActivity(Order1V1Activity.getLaunchIntent(getActivity(), msAdapter.getItem(position).getId()));
                                }
                            });
                            mBinding.listMingshi.setAdapter(msAdapter);

                        } else {
                            showSucceed(lst.isSuccess(), lst.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {

                        // Delegates to StringCallback's default handling; no message is shown from
                        // this class when the request fails.
                        super.onError(response);
                    }
                });

    }
}
