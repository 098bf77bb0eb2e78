/*
 * An adapter that reads rows straight from the list it is given and binds each one through
 * convert. It has one row type, and an optional footer sits at the position just past the last
 * row. Clicks are set once per created holder and are reported only for real rows, with the
 * holder's current position.
 */
package com.obdevio.jbase.rvadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter over the caller's own list: one row layout bound by convert, an optional
 * footer after the rows, and a row click listener.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * -1 keeps the footer apart from the row type 0.
     */
    private static final int TYPE_FOOTER = -1;
    private final int mLayoutResId;
    /**
     * The caller's list itself, so the caller's changes show after a notify, and remove changes
     * the caller's list.
     */
    private final List<T> mData;
    private View mFooterView;
    private OnRecyclerViewItemClickListener mItemClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public T getItem(int position) {
        return mData.get(position);
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public void addFooterView(View footer) {
        mFooterView = footer;
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Five rows and a footer give 6 items, with the footer at position 5.
        return mData.size() + (mFooterView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position == mData.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) return new BaseViewHolder(mFooterView);
        final BaseViewHolder holder = new BaseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking the position against the row count keeps footer clicks, and clicks with
                // no layout position (-1), from being reported.
                int position = holder.getLayoutPosition();
                if (mItemClickListener != null && position >= 0 && position < mData.size())
                    mItemClickListener.onItemClick(v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The footer is a ready-made view, so there is nothing to bind.
        if (getItemViewType(position) != TYPE_FOOTER) convert(holder, mData.get(position));
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
