/*
 * A paged list screen driven by a presenter: each request goes out through the presenter with
 * pageNum and pageSize added, and the answer comes back to getDatas. getDatas parses the answer as
 * a JSON array of the row class given last, then replaces or appends rows in mList, the same list
 * the adapter reads. isRefresh picks replace or append, and isCanLoadMore stops page requests once
 * a short page arrives. After an answer or an error, finishLoad stops both swipe indicators and
 * shows the empty view when no rows remain.
 */
package com.obdevio.jbase.baseactivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garsator.ischool.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdevio.jbase.mvp.presenter.BasePresenter;
import com.obdevio.jbase.mvp.presenter.PageParams;
import com.obdevio.jbase.mvp.view.IMvpView;
import com.obdevio.jbase.rvadapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list screen. The subclass sets its content, then calls initBaseView and initRV.
 * Pull-to-refresh asks again for page 1 and replaces the rows; load-more asks for the next page
 * and appends. A page shorter than pageSize ends the loading.
 */
public abstract class BaseRVActivity<T, P extends BasePresenter> extends AppCompatActivity
        implements IMvpView, OnRefreshListener, OnLoadMoreListener {
    /**
     * Made in onCreate by newP, so it is null before then; every request method below uses it.
     */
    protected P mPresennter;
    protected PageParams pageParams = new PageParams();
    protected List<T> mList = new ArrayList<>();
    protected BaseQuickAdapter mAdapter;
    protected SwipeToLoadLayout mSwipeToLoadLayout;
    protected RecyclerView mRecyclerView;
    protected View mLayout;
    protected TextView tv_title, tv_title2;
    /**
     * isRefresh starts true, so the first answer replaces the still empty list.
     */
    protected boolean isRefresh = true, isLoadMore, isCanLoadMore = true;
    /**
     * The row class Gson builds; requestData or setClass must set it before the first answer
     * reaches getDatas.
     */
    private Class<T> mClass;

    public abstract P newP();

    /**
     * Receives mList itself, so the adapter shows whatever the list holds after each notify.
     */
    public abstract BaseQuickAdapter initAdapter(List<T> list);

    protected void onListItemClick(T item, int position) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresennter = newP();
    }

    /** Finds the title bar; its back button closes the screen. */
    public void initBaseView() {
        tv_title = findViewById(R.id.tv_title);
        tv_title2 = findViewById(R.id.tv_title2);
        View back = findViewById(R.id.btn_left);
        // Layouts without a back button are allowed; the listener is attached only when the view
        // exists.
        if (back != null) back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** Columns (2 or more: a grid) and divider (0 or more: a line between list rows). */
    public void initRV(int spanCount, int divider) {
        mSwipeToLoadLayout = findViewById(R.id.swipe_to_load_layout);
        mRecyclerView = findViewById(R.id.swipe_target);
        mLayout = findViewById(R.id.ll_empty);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // spanCount 3 gives a three-column grid; 0 or 1 gives a single-column list.
        mRecyclerView.setLayoutManager(spanCount > 1
                ? new GridLayoutManager(this, spanCount) : new LinearLayoutManager(this));
        // divider 0 with spanCount 1 adds a line between rows; -1, or any grid, gets none.
        if (divider >= 0 && spanCount <= 1)
            mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = initAdapter(mList);
        // The adapter reports only clicks on rows inside its list, so the position is in range for
        // mList.
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onListItemClick(mList.get(position), position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setClass(Class<T> cls) {
        mClass = cls;
    }

    public void isLoadMoreEnabled(boolean enabled) {
        mSwipeToLoadLayout.setLoadMoreEnabled(enabled);
    }

    public void requestData(String root, String path, Class<T> cls) {
        requestData(root, path, "", "POST", cls);
    }

    /** Sends the presenter's params with the page params; the rows come back through getDatas. */
    public void requestData(String root, String path, String flag, String method, Class<T> cls) {
        mClass = cls;
        // The page params go into the presenter's params before sending, so the request carries
        // the current pageNum.
        pageParams.put(mPresennter);
        mPresennter.accessServer(root, path, flag, method);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        isLoadMore = false;
        isCanLoadMore = true;
        // Reset comes before put, so after pages 1 to 3 a refresh sends pageNum 1; the presenter's
        // no-argument accessServer resends the last root, path, flag and method, so a refresh
        // needs an earlier requestData.
        pageParams.reset();
        pageParams.put(mPresennter);
        mPresennter.accessServer();
    }

    @Override
    public void onLoadMore() {
        // After a short page, a pull-up only stops the loading indicator and sends nothing.
        if (!isCanLoadMore) {
            finishLoad();
            return;
        }
        isRefresh = false;
        isLoadMore = true;
        // next comes before put, so after page 1 this sends pageNum 2.
        pageParams.next();
        pageParams.put(mPresennter);
        mPresennter.accessServer();
    }

    /** Takes a page: the JSON array of rows, replacing the list on refresh, appended otherwise. */
    @Override
    public void getDatas(String string, String flag) {
        // T is erased at runtime, so the List<T> type is built from mClass.
        List<T> page = new Gson().fromJson(string, TypeToken.getParameterized(List.class, mClass).getType());
        if (isRefresh) mList.clear();
        mList.addAll(page);
        // With pageSize 10, a page of 10 rows keeps load-more on; 7 rows, or an empty page, turns
        // it off.
        isCanLoadMore = page.size() >= pageParams.pageSize;
        mAdapter.notifyDataSetChanged();
        finishLoad();
    }

    private void finishLoad() {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        // The empty view is optional in the layout and shows only when the list has no rows.
        if (mLayout != null) mLayout.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSucceed(boolean isSucceed, String msg) {
        if (msg != null && !msg.isEmpty()) Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNetworkError(int code, String msg, String type) {
        // Errors also stop the swipe indicators, so a failed request does not leave them spinning.
        finishLoad();
        showSucceed(false, msg);
    }

    @Override
    public void showServerError(int code, String msg) {
        // A server error goes through the network error path with an empty type, so both end
        // loading and show the message alike.
        showNetworkError(code, msg, "");
    }
}
