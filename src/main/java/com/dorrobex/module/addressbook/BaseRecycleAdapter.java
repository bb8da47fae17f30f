/*
 * Generic RecyclerView adapter: every row is inflated from one layout, and onBindViewHolder passes
 * the item at that position to the subclass's convert.
 */
package com.dorrobex.module.addressbook;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * 通用列表adapter: 每一行用同一个布局, 由convert绑定数据
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseRecycleHolder> {

    private final Context context;
    private final int layoutId;
    /**
     * Kept by reference, so later changes to the caller's list show only after the adapter is
     * notified; null counts as empty.
     */
    private final List<T> data;

    public BaseRecycleAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    public abstract void convert(BaseRecycleHolder helper, T item, int position);

    @Override
    public BaseRecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, and parent is still
        // passed so the layout's params apply.
        return new BaseRecycleHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecycleHolder holder, int position) {
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
