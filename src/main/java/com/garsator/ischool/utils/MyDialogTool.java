/*
 * Builds the app's dialogs and pickers: AlertDialog builders for prompts, item lists and
 * multi-choice lists, TimePickerView date and time pickers that report through onTimeSelect, and
 * OptionsPickerView pickers that report through onPicker. The province, city and district picker
 * reads three static parallel lists that initJsonData fills once from province.json, so
 * initJsonData must run before ChengShi2. Some methods return an unshown builder or picker for the
 * caller to show. The others show the picker themselves and return null.
 */
package com.garsator.ischool.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.garsator.ischool.datas.JsonBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.VideoType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class MyDialogTool {
    /**
     * Three parallel lists: options1Items[i] is province i, options2Items[i] holds its city names,
     * and options3Items[i][c] holds the districts of city c. They are shared by every call and
     * stay null until initJsonData runs.
     */
    private static ArrayList<JsonBean> options1Items;
    private static ArrayList<ArrayList<String>> options2Items;
    private static ArrayList<ArrayList<ArrayList<String>>> options3Items;

    //提示框
    public static AlertDialog.Builder TiShi(Context mContext, String title, final String hint, final DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener quxiao) {
        // The negative button 暂不 runs quxiao and the positive button 更新一下 runs onClickListener.
        // The create() result is dropped and the builder is returned, so the caller must still
        // call show().
        AlertDialog.Builder ab;
        ab = new AlertDialog.Builder(mContext);
        ab.setTitle(title).setMessage(hint)
                .setNegativeButton("暂不", quxiao)
                .setPositiveButton("更新一下", onClickListener).create();

        return ab;
    }

    //提示框带可改变内容
    public static AlertDialog.Builder TiShi(Context mContext, String title, final String hint, String btnNmae, String btnNmae2, final DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener quxiao) {
        // Same as the fixed-label version, but btnNmae labels the positive button and btnNmae2 the
        // negative one.
        AlertDialog.Builder ab;
        ab = new AlertDialog.Builder(mContext);
        ab.setTitle(title).setMessage(hint)
                .setNegativeButton(btnNmae2, quxiao)
                .setPositiveButton(btnNmae, onClickListener).create();

        return ab;
    }

    /**
     * 列表形式dialog
     *
     * @param arr      列表数据
     */

    public static AlertDialog.Builder LieBiao(final Context mContext, String title, final String hint, String[] arr, DialogInterface.OnClickListener onClickListener) {

        // onClickListener receives the index in arr of the tapped row. 取消 has a null listener, so
        // it only closes the dialog.
        AlertDialog.Builder ab;
        ab = new AlertDialog.Builder(mContext);
        ab.setTitle(title).setItems(arr, onClickListener)
                .setNegativeButton("取消", null).create();

        return ab;
    }

    /**
     * @param title    标题
     * @param arr      复选内容
     * @param fuxuan   复选点击动作
     * @param queding  确定点击动作
     */

    public static AlertDialog.Builder Fuxuan(Context mContext, String title, String[] arr, String[] arr2, DialogInterface.OnMultiChoiceClickListener fuxuan, DialogInterface.OnClickListener queding) {

        // Passing null as the checked array starts every item unchecked. fuxuan is told of each
        // toggle by index and state, and queding gets no selection set, so the caller must track
        // the choices inside fuxuan.
        AlertDialog.Builder ab;
        ab = new AlertDialog.Builder(mContext);
        ab.setTitle(title)
                .setMultiChoiceItems(arr, null, fuxuan)
                .setPositiveButton("确定", queding)
                .setNegativeButton("取消", null).create();

        return ab;
    }


    /**
     * Shows only the year, month and day columns. The range starts at the current moment with no
     * upper bound, so past dates can't be picked. The picker is returned unshown.
     */
    public static TimePickerView dateSelection(Context mContext, final onTimeSelect onTimeSelect) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        TimePickerView pvCustomTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A null callback means the chosen date is simply dropped.
                if (onTimeSelect != null) {
                    onTimeSelect.onTime(date);
                }
            }

        })
                .isCenterLabel(true)
                .setDate(selectedDate)
                .setRangDate(selectedDate, null)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(0xff24ad9d)
                .build();
        return pvCustomTime;
    }

    /**
     * Like dateSelection but with hour and minute columns added. It shows the picker at once and
     * returns null, so the caller only hears back through onTimeSelect.
     */
    public static View dateSelection2(Context mContext, final onTimeSelect onTimeSelect) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        TimePickerView pvCustomTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (onTimeSelect != null) {
                    onTimeSelect.onTime(date);
                }
            }

        })
                .isCenterLabel(true)
                .setDate(selectedDate)
                .setRangDate(selectedDate, null)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(0xff24ad9d)
                .build();
        pvCustomTime.show();
        return null;
    }

    //时间不限
    public static View dateSelection3(Context mContext, final onTimeSelect onTimeSelect) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // Shows only the hour and minute columns, with both range ends null, so no limit is set.
        // Labels are off, since the later isCenterLabel(false) overrides the earlier true.
        TimePickerView pvCustomTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (onTimeSelect != null) {
                    onTimeSelect.onTime(date);
                }
            }

        })
                .isCenterLabel(true)
                .setDate(selectedDate)
                .setRangDate(null, null)
                .setType(new boolean[]{false, false, false, true, true, false})
                .isCenterLabel(false)
                .setDividerColor(0xff24ad9d)
                .build();
        pvCustomTime.show();
        return null;
    }

    /**
     * Same columns as dateSelection, but the range is unbounded, so past dates are allowed too.
     * The picker is returned unshown for the caller to show.
     */
    public static TimePickerView dateSelection4(Context mContext, final onTimeSelect onTimeSelect) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        TimePickerView pvCustomTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (onTimeSelect != null) {
                    onTimeSelect.onTime(date);
                }
            }

        })
                .isCenterLabel(true)
                .setDate(selectedDate)
                .setRangDate(null, null)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setDividerColor(0xff24ad9d)
                .build();
        return pvCustomTime;
    }

    /**
     * Relies on initJsonData having already filled the three static lists. The picker can't be
     * dismissed by tapping outside it, and it is shown here with null returned.
     */
    public static OptionsPickerView ChengShi2(Context mContext, final onPicker onPicker) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (onPicker != null) {
                    // The indices are mapped back to names. For example, options1=0, option2=1 and
                    // options3=2 give province 0's name, its second city and that city's third
                    // district.
                    onPicker.setPicker(options1Items.get(options1).getPickerViewText()
                            , options2Items.get(options1).get(option2)
                            , options3Items.get(options1).get(option2).get(options3));
                }
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        // The linked form makes the second and third columns follow the current choice in the
        // column before them.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
        return null;
    }

    //省市选择
    public static void initJsonData(Context mContext) {//解析数据
        // This guard makes loading happen once. Later calls do nothing, and the lists last for the
        // life of the process, even when the parse produced no entries.
        if (options1Items == null) {
            options1Items = new ArrayList<>();
            options2Items = new ArrayList<>();
            options3Items = new ArrayList<>();
            String JsonData = new GetJsonDataUtil().getJson(mContext, "province.json");//获取assets目录下的json文件数据

            // parseData gives back an empty or partial list on bad input, so the lists can end up
            // empty but never null.
            ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

            /**
             * 添加省份数据
             */
            options1Items = jsonBean;

            // Each province adds exactly one entry to options2Items and to options3Items, which
            // keeps index i aligned across all three lists.
            for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
                ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

                for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                    String CityName = jsonBean.get(i).getCityList().get(c).getName();
                    CityList.add(CityName);//添加城市


                    ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                    //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                    if (jsonBean.get(i).getCityList().get(c).getArea() == null
                            || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                        // A city with no areas gets [""], so options3Items[i][c] always has at
                        // least one entry.
                        City_AreaList.add("");
                    } else {

                        for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                            String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                            City_AreaList.add(AreaName);//添加该城市所有地区数据
                        }
                    }
                    // Position c here matches position c in CityList, which is what lets the
                    // picker link city to district.
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }

                /**
                 * 添加城市数据
                 */
                options2Items.add(CityList);

                /**
                 * 添加地区数据
                 */
                options3Items.add(Province_AreaList);
            }


        }
    }


    /**
     * Each array element is turned back into JSON text and mapped by Gson. Any exception stops the
     * loop, and the elements parsed so far are returned, possibly none.
     */
    public static ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Builds a single unlinked column from constraint. The callback passes the chosen string as
     * str1 and "" for the other two.
     */
    public static OptionsPickerView showCar(Context mContext, final List<String> constraint, final onPicker onPicker) {
        final OptionsPickerView pvNoLinkOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                onPicker.setPicker(constraint.get(options1), "", "");
                //返回的分别是三个级别的选中位置

            }
        })

                .build();

        pvNoLinkOptions.setNPicker(constraint, null, null);
        pvNoLinkOptions.show();
        return null;
    }

    /**
     * Builds a single column of VideoType items. The callback passes the chosen item's getPtname()
     * as str1 and its getId() as a string in str2.
     */
    public static OptionsPickerView showType(Context mContext, final List<VideoType> constraint, final onPicker onPicker) {
        final OptionsPickerView pvNoLinkOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                onPicker.setPicker(constraint.get(options1).getPtname(), "" + constraint.get(options1).getId(), "");
                //返回的分别是三个级别的选中位置

            }
        })

                .build();

        pvNoLinkOptions.setNPicker(constraint, null, null);
        pvNoLinkOptions.show();
        return null;
    }

    /**
     * What each argument holds depends on the caller. ChengShi2 passes province, city and
     * district, showCar passes a value plus two empty strings, and showType passes a name, an id
     * and "".
     */
    public interface onPicker {
        void setPicker(String str1, String str2, String str3);
    }

    /**
     * Receives the Date chosen in any of the time pickers.
     */
    public interface onTimeSelect {
        void onTime(Date date);
    }
}
