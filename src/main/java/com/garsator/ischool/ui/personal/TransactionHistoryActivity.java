/*
 * Lists the current user's fund transfers ("Transaction History"). onCreate sets up the layout,
 * list and title, puts the user id into the presenter as fromuserid, and asks the base activity to
 * POST the request and parse the rows as MyMoneyLog. initAdapter binds each row's description,
 * update time and amount into item_transaction_history.
 */
package com.garsator.ischool.ui.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obdevio.jbase.baseactivity.BaseRVActivity;
import com.obdevio.jbase.rvadapter.BaseQuickAdapter;
import com.obdevio.jbase.rvadapter.BaseViewHolder;
import com.garsator.ischool.R;
import com.garsator.ischool.mvp.model.bean.Zhibo.MyMoneyLog;
import com.garsator.ischool.mvp.presenter.ListPresenter;
import com.garsator.ischool.mvp.view.IListV;
import com.garsator.ischool.utils.UserHelper;

import java.util.List;

public class TransactionHistoryActivity extends BaseRVActivity<MyMoneyLog, ListPresenter> implements IListV {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        initBaseView();
        initRV(0, 0);
        tv_title.setText("交易记录");
        mPresennter.emptyParams();
        // The user id is concatenated onto "" so it is passed as a string.
        mPresennter.setParams("fromuserid", "" + UserHelper.getUserId());
        requestData("http://zhihui.campus.example", "/training/fundtransfer/getFundTransferApp", "", "POST", MyMoneyLog.class);

    }



    @Override
    public ListPresenter newP() {
        return new ListPresenter(this);
    }

    @Override
    public BaseQuickAdapter initAdapter(List<MyMoneyLog> list) {
        return new BaseQuickAdapter<MyMoneyLog>(R.layout.item_transaction_history, list) {
            @Override
            protected void convert(BaseViewHolder helper, MyMoneyLog item) {
                // Each row shows the description, update time and money. String concatenation
                // turns the money value into text for the view.
                helper.setText(R.id.txtdesc, item.getDescription())
                        .setText(R.id.txtdate, item.getUpdatetime())
                        .setText(R.id.txtmoney, "" + item.getMoney());
            }
        };
    }
}
