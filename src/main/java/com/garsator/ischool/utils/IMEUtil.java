package com.garsator.ischool.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘输入工具类
 */
public class IMEUtil {
    //打开软键盘   editText 当前获取焦点输入文本的容器
    public static void openIME(EditText editText, Context mContext) {
        // mContext must provide the input method service.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        // This runs after showSoftInput, with SHOW_FORCED.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    //关闭软键盘   editText 当前获取焦点输入文本的容器
    public static void closeIME(EditText editText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard however it was shown. The editText must be attached to a
        // window for its token to exist.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

}
