package com.quavora.teacher.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.quavora.teacher.listener.OnRecyclerViewClickItemListener;

import java.util.ArrayList;

/**
 * Base list adapter. The rows are mHeadCount header rows followed by one row per mDataList item,
 * so a data row at adapter position p shows mDataList item p - mHeadCount. Positions passed to
 * addItems/addItem/removeItem are adapter positions.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected OnRecyclerViewClickItemListener onRecyclerViewClickItemListener;
    public ArrayList<T> mDataList = new ArrayList<>();
    private int mHeadCount;

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the data with a copy of the list, so a caller that passes the same list again does
     * not get the rows twice.
     */
    public void addItems(ArrayList<T> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends the list to the data; position is where the new rows start (callers pass
     * getItemCount()).
     */
    public void addItems(ArrayList<T> list, int position) {
        mDataList.addAll(list);
        notifyItemRangeInserted(position, list.size());
    }

    /**
     * Appends one item; position is its row (callers pass getItemCount()).
     */
    public void addItem(T item, int position) {
        mDataList.add(item);
        notifyItemInserted(position);
    }

    public void clearItems() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the item shown at adapter position.
     */
    public void removeItem(int position) {
        mDataList.remove(position - mHeadCount);
        notifyItemRemoved(position);
    }

    /**
     * Number of header rows ahead of the data rows.
     */
    public void setHeadCount(int headCount) {
        mHeadCount = headCount;
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewClickItemListener(OnRecyclerViewClickItemListener listener) {
        onRecyclerViewClickItemListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDataList.size() + mHeadCount;
    }
}
