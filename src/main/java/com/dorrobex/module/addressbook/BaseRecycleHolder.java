/*
 * Wraps one row view; getView searches the row for a child by id on every call, cast to whatever
 * type the caller assigns it to.
 */
package com.dorrobex.module.addressbook;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表一行的holder
 */
public class BaseRecycleHolder extends RecyclerView.ViewHolder {

    public BaseRecycleHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int id) {
        return itemView.findViewById(id);
    }
}
