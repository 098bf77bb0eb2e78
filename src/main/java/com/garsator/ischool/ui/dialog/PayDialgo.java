/*
 * Shows a bottom dialog with a price from its arguments and two selectable payment rows, and
 * reports the chosen option code to a callback. The dialog must be opened with
 * show(FragmentManager, PayCallBack), which stores the callback. bindView wires each row to set
 * payway and swap the two selection icons. The pay button dismisses the dialog and passes payway
 * on.
 */
package com.garsator.ischool.ui.dialog;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsator.ischool.R;

public class PayDialgo extends BaseBottomDialog {
    private TextView btnPay;
    PayCallBack payCallBack;
    private LinearLayout payZfb;
    private LinearLayout payWx;
    /**
     * Preselected code: if the user taps neither row, "1" is delivered.
     */
    String payway =  "1";
    private ImageView iconZfb;
    private ImageView iconWx;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_good_pay;
    }


    @Override
    public void bindView(View v) {
        btnPay = v.findViewById(R.id.btn_pay);
        payZfb = v.findViewById(R.id.pay_zfb);
        payWx = v.findViewById(R.id.pay_wx);
        iconZfb = v.findViewById(R.id.icon_zfb);
        iconWx = v.findViewById(R.id.icon_wx);
        TextView txtprice = v.findViewById(R.id.txt_price);
        // The arguments must hold a "price" entry; its toString() is shown as is.
        txtprice.setText(getArguments().get("price").toString());
        payZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payway = "1";
                iconZfb.setImageResource(R.mipmap.xuanze_lan);
                iconWx.setImageResource(R.mipmap.xuanze_yuan);
            }
        });
        payWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payway = "2";
                iconWx.setImageResource(R.mipmap.xuanze_lan);
                iconZfb.setImageResource(R.mipmap.xuanze_yuan);
            }
        });
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPay();
            }
        });


    }



    /**
     * Dismisses first, then calls payCallBack, which is set only by show(FragmentManager,
     * PayCallBack).
     */
    void toPay(){
        dismiss();
        payCallBack.payCallBack(payway);
    }

    @Override
    public float getDimAmount() {
        return 0.4f;
    }

    public void show(FragmentManager fragmentManager, PayCallBack payCallBack) {
        show(fragmentManager,getFragmentTag());
        this.payCallBack =  payCallBack;
    }
    public interface PayCallBack{
        void payCallBack(String payway);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
