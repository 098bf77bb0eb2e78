package com.obdevio.jbase.mvp.presenter;

/**
 * Paging state of a list screen: the page to ask for (from 1) and the page size, sent as the
 * params pageNum and pageSize.
 */
public class PageParams {
    public int pageNum = 1;
    public int pageSize = 10;

    public void reset() {
        pageNum = 1;
    }

    public void next() {
        pageNum++;
    }

    public void put(BasePresenter<?> presenter) {
        presenter.setParams("pageNum", String.valueOf(pageNum));
        presenter.setParams("pageSize", String.valueOf(pageSize));
    }
}
