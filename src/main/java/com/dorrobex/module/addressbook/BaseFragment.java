/*
 * Declares four abstract hooks for subclasses; the class keeps no state and calls none of them
 * itself.
 */
package com.dorrobex.module.addressbook;

import android.support.v4.app.Fragment;

/**
 * 各层级fragment的基类
 */
public abstract class BaseFragment extends Fragment {

    /** Loads the data once the views are ready. */
    protected abstract void lazyLoad();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void setListeners();
}
