/*
 * A paged list fragment whose returned view is a ProgressLayout; the subclass inflates its content
 * into it with setRootView, and findViewById searches only there. onCreateView wires the swipe
 * layout, lets doRequest start the first request, and then sets up a default list if the subclass
 * did not. getDatas parses each answer with the class given to requestData, then replaces or
 * appends rows. Answers and errors both end in finishLoad, which hides the spinner and the swipe
 * indicators.
 */
package com.obdevio.jbase.basefragment;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.obdevio.jbase.uiview.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list fragment. Pull-to-refresh asks again for page 1 and replaces the rows; load-more
 * asks for the next page and appends. Any other request is a fresh one from page 1. A page shorter
 * than pageSize ends the loading.
 */
public abstract class BaseRvFragment<T, P extends BasePresenter> extends LazyFragment
        implements IMvpView, OnRefreshListener, OnLoadMoreListener {
    protected P mPresennter;
    protected PageParams pageParams = new PageParams();
    protected List<T> mList = new ArrayList<>();
    protected BaseQuickAdapter mAdapter;
    protected SwipeToLoadLayout mSwipeToLoadLayout;
    protected RecyclerView mRecyclerView;
    protected View mLayout;
    /**
     * Created before inflateCreateView because setRootView adds the content into it.
     */
    protected ProgressLayout mProgress;
    protected boolean isRefresh = true, isLoadMore, isCanLoadMore = true;
    private Class<T> mClass;

    public abstract void inflateCreateView();

    public abstract void doRequest();

    public abstract P newP();

    public abstract BaseQuickAdapter initAdapter(List<T> list);

    protected void onListItemClick(T item, int position) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresennter = newP();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mProgress = new ProgressLayout(getContext());
        inflateCreateView();
        // These are looked up in the content added by setRootView; initRV uses mRecyclerView
        // unchecked, so the layout needs swipe_target, while the swipe layout may be missing.
        mSwipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipe_to_load_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        mLayout = findViewById(R.id.ll_empty);
        if (mSwipeToLoadLayout != null) {
            mSwipeToLoadLayout.setOnRefreshListener(this);
            mSwipeToLoadLayout.setOnLoadMoreListener(this);
        }
        doRequest();
        // doRequest runs first, so a subclass can call initRV there with its own columns;
        // otherwise initRV(0, 0) gives a single-column list with dividers, since 0 >= 0.
        if (mAdapter == null) initRV(0, 0);
        // Returning the wrapper keeps the spinner layered over the content.
        return mProgress;
    }

    /** Inflates the fragment's layout at once, under the progress spinner. */
    public void setRootView(int layoutId) {
        // attachToRoot is false, and setContent then adds the content with the spinner on top;
        // call it once per view, because the spinner can have only one parent.
        mProgress.setContent(LayoutInflater.from(getContext()).inflate(layoutId, mProgress, false));
    }

    public View findViewById(int id) {
        return mProgress.findViewById(id);
    }

    /** Columns (2 or more: a grid) and divider (0 or more: a line between list rows). */
    public void initRV(int spanCount, int divider) {
        mRecyclerView.setLayoutManager(spanCount > 1
                ? new GridLayoutManager(getContext(), spanCount) : new LinearLayoutManager(getContext()));
        if (divider >= 0 && spanCount <= 1)
            mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The adapter is kept when the view is rebuilt, so its row list and click listener stay
        // the same.
        if (mAdapter == null) {
            mAdapter = initAdapter(mList);
            mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    onListItemClick(mList.get(position), position);
                }
            });
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    public void requestData(String root, String path, String flag, Class<T> cls) {
        requestData(root, path, flag, "POST", cls);
    }

    /** Sends the presenter's params with the page params; the rows come back through getDatas. */
    public void requestData(String root, String path, String flag, String method, Class<T> cls) {
        mClass = cls;
        pageParams.put(mPresennter);
        // The spinner shows only while there are no rows yet; later loads rely on the swipe
        // indicators.
        if (mList.isEmpty()) mProgress.showProgress();
        mPresennter.accessServer(root, path, flag, method);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        isLoadMore = false;
        isCanLoadMore = true;
        pageParams.reset();
        pageParams.put(mPresennter);
        mPresennter.accessServer();
    }

    @Override
    public void onLoadMore() {
        if (!isCanLoadMore) {
            finishLoad();
            return;
        }
        isRefresh = false;
        isLoadMore = true;
        pageParams.next();
        pageParams.put(mPresennter);
        mPresennter.accessServer();
        mPresennter.setParams("pageNum", "1");
    }

    /** Takes a page: the JSON array of rows, replacing the list on refresh, appended otherwise. */
    @Override
    public void getDatas(String string, String flag) {
        List<T> page = new Gson().fromJson(string, TypeToken.getParameterized(List.class, mClass).getType());
        // A refresh also resets the page counter here, so pageNum is 1 after a refreshed answer.
        if (isRefresh) {
            mList.clear();
            pageParams.reset();
        }
        mList.addAll(page);
        isCanLoadMore = page.size() >= pageParams.pageSize;
        // isRefresh goes back to true after every answer, so only an answer that onLoadMore asked
        // for appends; an answer to requestData after a load-more replaces the rows.
        isRefresh = true;
        mAdapter.notifyDataSetChanged();
        finishLoad();
    }

    private void finishLoad() {
        if (mSwipeToLoadLayout != null) {
            mSwipeToLoadLayout.setRefreshing(false);
            mSwipeToLoadLayout.setLoadingMore(false);
        }
        // Hides the first-load spinner whether or not rows came back.
        mProgress.showContent();
        if (mLayout != null) mLayout.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSucceed(boolean isSucceed, String msg) {
        toast(msg);
    }

    @Override
    public void showNetworkError(int code, String msg, String type) {
        // A failed first load ends the spinner too, then shows the empty view, since the list is
        // still empty.
        finishLoad();
        toast(msg);
    }

    @Override
    public void showServerError(int code, String msg) {
        finishLoad();
        toast(msg);
    }
}
