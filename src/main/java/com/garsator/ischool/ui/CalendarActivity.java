/*
 * Shows a month or week calendar with the timetable for the selected day in a list below it. The
 * timetable is fetched directly over HTTP, not through the presenter. selectedDay is the shared
 * state: initCurrentDate sets it, every tap on a day replaces it, and it is read by the load in
 * onStart, each list row, the empty-day footer and the add button. init must build the adapter and
 * footer first, then the date, the calendar and the click handlers. Each load replaces the rows in
 * mDataBeans and shows the footer only when the day has no lessons.
 */
package com.garsator.ischool.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.obdevio.jbase.rvadapter.BaseQuickAdapter;
import com.obdevio.jbase.rvadapter.BaseViewHolder;
import com.obdevio.jbase.uiview.LoadDialog;
import com.garsator.ischool.APP;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityCalendarBinding;
import com.garsator.ischool.datas.SyllabusData;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.garsator.ischool.ui.teacher.AddTimetableActivity;
import com.garsator.ischool.utils.GsonUtil;
import com.garsator.ischool.utils.PrefUtils;
import com.garsator.ischool.utils.UserHelper;
import com.garsator.ischool.view.calendar.CustomDayView;
import com.ldf.calendar.Utils;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CalendarActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {
    /**
     * Assigned in setContentView; every view lookup in this class goes through it.
     */
    private ActivityCalendarBinding mBinding;
    private CalendarViewAdapter calendarAdapter;
    private Context mContext;
    private OnSelectDateListener onSelectDateListener;
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    /**
     * Refreshed from the calendar adapter each time a pager page is selected.
     */
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    /**
     * The date whose year and month the header shows, set by a tap, a page change or
     * initCurrentDate.
     */
    private CalendarDate currentDate;
    /**
     * Text view inside the footer, found once by getFooterView and updated when a day loads empty.
     */
    private TextView riqi;

    private BaseQuickAdapter<SyllabusData.DataBean> mAdapter;
    private List<String> list;
    /**
     * The adapter is built over this list. Loads clear and refill it in place rather than
     * reassigning it, then call notifyDataSetChanged.
     */
    List<SyllabusData.DataBean> mDataBeans = new ArrayList<>();
    private View footerView;
    /**
     * Holds the CalendarDate toString form, sent as the datetime parameter of each load.
     */
    private String selectedDay;

    @Override
    public void getDatas(String json, String type) {

    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }


    @Override
    public void init() {
        tv_title.setText("我的课表");
        // Only user types "1" and "2" get the add icon and handler. equals is called on the type,
        // so a null type throws NullPointerException.
        if (APP.getUesrInfo().getType().equals("1") || APP.getUesrInfo().getType().equals("2")) {
            Drawable drawable = getResources().getDrawable(R.mipmap.jia);
            // setCompoundDrawables draws using the drawable's current bounds, so without setBounds
            // the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_title2.setCompoundDrawables(null, null, drawable, null);
            tv_title2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads selectedDay at click time, so it carries the latest selected day.
                    startActivity(new Intent(CalendarActivity.this, AddTimetableActivity.class).putExtra("item", selectedDay));
                }
            });

        }

        mContext = this;
        // The calendar height is given as 270 dp and converted to pixels for this screen.
        mBinding.calendarView.setViewHeight(
                Utils.dpi2px(this, 270.0F)
        );
        mBinding.list.setHasFixedSize(true);
        mBinding.list.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            list.add("");
        }
        mAdapter = new BaseQuickAdapter<SyllabusData.DataBean>(R.layout.item_list_text, mDataBeans) {
            @Override
            protected void convert(BaseViewHolder helper, SyllabusData.DataBean item) {
                String number = "";
                // Maps lesson numbers "1" to "12" to their labels. Any other value, such as "13",
                // leaves the label empty, and a null number throws in the switch.
                switch (item.getNumber()) {
                    case "1":
                        number = "第一节课";
                        break;
                    case "2":
                        number = "第二节课";
                        break;
                    case "3":
                        number = "第三节课";
                        break;
                    case "4":
                        number = "第四节课";
                        break;
                    case "5":
                        number = "第五节课";
                        break;
                    case "6":
                        number = "第六节课";
                        break;
                    case "7":
                        number = "第七节课";
                        break;
                    case "8":
                        number = "第八节课";
                        break;
                    case "9":
                        number = "第九节课";
                        break;
                    case "10":
                        number = "第十节课";
                        break;
                    case "11":
                        number = "第十一节课";
                        break;
                    case "12":
                        number = "第十二节课";
                        break;
                }
                // Each time keeps the text from its first space on. For "<day> 08:00" it shows "
                // 08:00", leading space kept. A time with no space makes indexOf return -1, and
                // substring then throws. Every row shows the selected day, not a date of its
                // own.
                helper.setText(R.id.name, item.getSname()).setText(R.id.riqi, selectedDay).setText(R.id.number, number).setText(R.id.shiduan, item.getStarttime().substring(item.getStarttime().indexOf(" ")) + "~" + item.getEndtime().substring(item.getEndtime().indexOf(" "))).
                        setText(R.id.laoshi, item.getTeachername());
            }
        };
        // The footer is built once and hidden until a load returns no rows. getFooterView must run
        // before riqi is used.
        if (null == footerView) {
            getFooterView();
        }
        // The footer is attached once and starts hidden; getSyllabusApp only toggles its
        // visibility.
        mAdapter.addFooterView(footerView);
        footerView.setVisibility(View.GONE);
        mBinding.list.setAdapter(mAdapter);
        // initCurrentDate must set selectedDay before onStart issues the first load with it.
        initCurrentDate();
        // calendarAdapter is created here; the week/month toggle in initClick reads it when
        // clicked.
        initCalendarView();
        initClick();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning from AddTimetableActivity reloads the rows for the
        // same selectedDay.
        getSyllabusApp(selectedDay);
    }

    @Override
    public void setContentView() {
        // mBinding is null until this runs, and init dereferences it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_calendar);
    }




    /**
     * 上一月、下一月翻页及周月视图切换
     */
    public void initClick() {
        mBinding.shangyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the pager back one page; onPageSelected then updates the header and
                // currentDate.
                mBinding.calendarView.setCurrentItem(mBinding.calendarView.getCurrentPosition() - 1);
            }
        });
        mBinding.xiayue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.calendarView.setCurrentItem(mBinding.calendarView.getCurrentPosition() + 1);
            }
        });
        mBinding.jintian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mBinding.kaiguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In week mode this scrolls the list by the full calendar height and switches to
                // month. Otherwise it scrolls by one cell height and collapses to the week row
                // that holds the current selection.
                if (calendarAdapter.getCalendarType() == CalendarAttr.CalendarType.WEEK) {
                    CoordinatorLayout parent = new CoordinatorLayout(mContext);
                    Utils.scrollTo(parent,
                            mBinding.list,
                            mBinding.calendarView.getViewHeight(),
                            200);
                    calendarAdapter.switchToMonth();
                } else {
                    CoordinatorLayout parent = new CoordinatorLayout(mContext);
                    Utils.scrollTo(parent,
                            mBinding.list,
                            mBinding.calendarView.getCellHeight(),
                            200);
                    calendarAdapter.switchToWeek(mBinding.calendarView.getRowIndex());
                }
            }
        });
    }

    /**
     * 初始化标题栏日期
     */
    private void initCurrentDate() {
        currentDate = new CalendarDate();
        // The year is shown with the 年 suffix and the month as a bare number, the same format
        // refreshClickDate and onPageSelected use.
        mBinding.showYearView.setText(currentDate.getYear() + "年");
        mBinding.showMonthView.setText(currentDate.getMonth() + "");
        selectedDay = currentDate.toString();
    }

    /**
     * 初始化日历控件
     */
    private void initCalendarView() {
        // The listener must exist before the adapter is built below, because the adapter is given
        // onSelectDateListener; built afterwards, it would be null there.
        initListener();
        CustomDayView customDayView = new CustomDayView(this, R.layout.custom_day);
        // Starts in month view with weeks beginning on Monday, drawing each day cell with
        // CustomDayView from custom_day.
        calendarAdapter = new CalendarViewAdapter(
                this,
                onSelectDateListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Monday, customDayView);
        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {
                // Any switch between week and month returns the list to its first row.
                mBinding.list.scrollToPosition(0);
            }
        });
        // Marks are set on the adapter before initMonthPager attaches it to the pager.
        initMarkData();
        initMonthPager();
    }

    private void initListener() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                // selectedDay is updated before the request, so the footer and the add button use
                // the day just tapped.
                selectedDay = date.toString();
                refreshClickDate(date);
                CoordinatorLayout parent = new CoordinatorLayout(mContext);
                Utils.scrollTo(parent,
                        mBinding.list,
                        mBinding.calendarView.getCellHeight(),
                        200);
                // A tap always collapses the calendar to the tapped week and then loads that
                // date's timetable.
                calendarAdapter.switchToWeek(mBinding.calendarView.getRowIndex());
                getSyllabusApp(date.toString());
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                // A tap on a day outside the shown month moves the pager by the offset the library
                // passes in.
                mBinding.calendarView.selectOtherMonth(offset);
            }
        };
    }

    /**
     * 处理日历上方被点击之后的日期
     */
    private void refreshClickDate(CalendarDate date) {
        currentDate = date;
        mBinding.showYearView.setText(date.getYear() + "年");
        mBinding.showMonthView.setText(date.getMonth() + "");
    }


    /**
     * 设置日历标记数据（当前为空）
     */
    private void initMarkData() {
        // The map is empty, so no date gets a mark.
        HashMap<String, String> markData = new HashMap<>();
        calendarAdapter.setMarkData(markData);
    }

    /**
     * 初始化monthPager，MonthPager继承自ViewPager
     */
    private void initMonthPager() {
        mBinding.calendarView.setAdapter(calendarAdapter);
        // The pager starts on CURRENT_DAY_INDEX, the same value mCurrentPage starts with.
        mBinding.calendarView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        mBinding.calendarView.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Pages fade with distance from the centre: position 0 gives alpha 1, ±0.75 gives
                // sqrt(0.25) = 0.5, and ±1 gives 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        mBinding.calendarView.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                // The pager position is mapped onto the adapter's reused pages by modulo. For
                // example, with 3 pages, position 1000 uses page 1000 % 3 = 1. An empty page list
                // would throw ArithmeticException.
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    CalendarDate date = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    currentDate = date;
                    mBinding.showYearView.setText(date.getYear() + "年");
                    mBinding.showMonthView.setText(date.getMonth() + "");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Loads the timetable of the saved class for one day; classesid falls back to the user's class
     * when none is stored.
     */
    public void getSyllabusApp(String datetime) {
        // The dialog is closed in both onSuccess and onError.
        LoadDialog.show(this);
        // The request is tagged with this activity; both parameters go in the query string of a
        // GET.
        OkGo.<String>get("http://api.example/training/data/getSyllabusApp")
                .tag(this)
                .params("classesid", PrefUtils.getString(this, "classesid", UserHelper.getClassId()))
                .params("datetime", datetime)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final SyllabusData data = GsonUtil.GsonToBean(response.body(), SyllabusData.class);
                        // Clearing first means a reply with null or empty data empties the list
                        // instead of keeping the previous day's rows.
                        mDataBeans.clear();
                        if (data.getData() != null) {
                            mDataBeans.addAll(data.getData());
                        }
                        // Builds the footer if init has not run yet, so riqi below is not null.
                        if (null == footerView) {
                            getFooterView();
                        }
                        // For a day with no lessons, the footer repeats selectedDay and is the
                        // only thing shown. Any row at all hides it.
                        if (mDataBeans.size() == 0) {
                            riqi.setText(selectedDay);
                            footerView.setVisibility(View.VISIBLE);
                        } else {

                            footerView.setVisibility(View.GONE);
                        }
                        mAdapter.notifyDataSetChanged();
                        LoadDialog.dismiss(CalendarActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure the list and footer keep whatever the last successful load
                        // left.
                        LoadDialog.dismiss(CalendarActivity.this);
                    }
                });
    }

    public void getFooterView() {
        // Inflated with no parent, so layout params are set by hand: full width, height wrapping
        // its content.
        footerView = getLayoutInflater().inflate(R.layout.item_list_text2, null);
        ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        footerView.setLayoutParams(vlp);
        // Kept so that empty loads can update the footer's date without looking it up again.
        riqi = footerView.findViewById(R.id.riqi);
        riqi.setText(selectedDay);
    }

}
