/*
 * Hosts the picker: it colours the top bar from the intent. On first creation only, it adds the
 * root-level DeptFragment, passing on data, isShowUser and waterMark as fragment arguments.
 */
package com.dorrobex.module.addressbook;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dorrobex.sdk.AddressBookModule.R;

/**
 * 通讯录选择页: 顶部栏, 层级导航, 下面放根部门的DeptFragment
 */
public class DeptActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dept);
        // The extra must be a string Color.parseColor accepts, such as #RRGGBB; anything else
        // throws and the activity fails to start.
        findViewById(R.id.yj_address_top_bar).setBackgroundColor(Color.parseColor(getIntent().getStringExtra("topBarColor")));
        // After recreation the fragment manager restores the earlier fragment, so adding one here
        // again would stack a second copy.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isRoot", true);
            bundle.putString("data", getIntent().getStringExtra("data"));
            // When the extra is missing, people are shown.
            bundle.putBoolean("isShowUser", getIntent().getBooleanExtra("isShowUser", true));
            bundle.putString("waterMark", getIntent().getStringExtra("waterMark"));
            DeptFragment fragment = new DeptFragment();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.dept_content, fragment).commit();
        }
    }
}
