/*
 * Shows one level of a department tree, with sub-departments in one list and, optionally, users in
 * a second list. The root instance takes its departments from the JSON in the "data" argument.
 * Deeper instances get child lists from initDeptFragment, which replaces the fragment in
 * dept_content and pushes it on the back stack, tagged with the department name. The breadcrumb
 * bar is rebuilt from the company name plus the back-stack entry names, and tapping a crumb pops
 * back to that level. Picking a department or a user returns it as JSON with type 0 or 1 to the
 * host activity and finishes it.
 */
package com.dorrobex.module.addressbook;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrobex.sdk.AddressBookModule.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取到部门列表的fragment
 */

public class DeptFragment extends BaseFragment {

    /**
     * Kept across view re-creation, so returning to this level from the back stack shows the same
     * inflated layout.
     */
    private View view;
    private ImageView back;
    private TextView title;
    private LinearLayout mDeptNavLayout;
    private HorizontalScrollView mHsvNav;
    private RecyclerView mRvDept;
    private RecyclerView mRvDeptUser;
    private List<DeptListBean.DataBean.DepartmentListBean> mDeptList=new ArrayList<>();
    private List<DeptListBean.DataBean.UserBean> mDeptUserList=new ArrayList<>();
    private BaseRecycleAdapter<DeptListBean.DataBean.DepartmentListBean> mDeptAdapter;
    private BaseRecycleAdapter<DeptListBean.DataBean.UserBean> mDeptUserAdapter;

    /**
     * Set only in onViewCreated; until then lazyLoad does nothing, because initData needs the
     * views.
     */
    private boolean isPrepared;
    /**
     * initDeptFragment never puts "isRoot", so getBoolean gives false for every pushed level.
     */
    private boolean isRoot;
    private String data;
    private boolean isShowUser;
    private String waterMark;
    private DeptListBean deptListData;
    /**
     * Index 0 is the company name and later entries are back-stack names in push order, e.g.
     * [company, A, B] two levels deep.
     */
    private List<String> mNavNameList=new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated only once per instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_dept, container, false);
        }
        return view;
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        isPrepared=true;
        // lazyLoad must run before setListeners: for the root, getDeptList reassigns mDeptList,
        // and the adapter built in setListeners captures whichever list the field holds at that
        // moment.
        lazyLoad();
        setListeners();
    }


    @Override
    protected void lazyLoad() {
        if (!isPrepared){
            return;
        }else {
            initData();
        }
    }

    /**
     * 初始化控件
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void initViews() {
        // The back icon, title and breadcrumb views belong to the activity, so every DeptFragment
        // level works on the same widgets.
        back=getActivity().findViewById(R.id.yj_address_back_icon);
        title=getActivity().findViewById(R.id.yj_address_title);
        mDeptNavLayout=getActivity().findViewById(R.id.ll_dept_nav);
        mHsvNav=getActivity().findViewById(R.id.hsv_nav);
        mRvDept=view.findViewById(R.id.rv_dept);
        mRvDeptUser=view.findViewById(R.id.rv_dept_user);
        // Arguments are required; for pushed levels they come from initDeptFragment's bundle.
        mDeptList=getArguments().getParcelableArrayList("deptList");
        mDeptUserList=getArguments().getParcelableArrayList("deptUserList");
        isRoot=getArguments().getBoolean("isRoot");
        isShowUser=getArguments().getBoolean("isShowUser");
        data=getArguments().getString("data");
        waterMark=getArguments().getString("waterMark");

        // One drawable serves as the background for both lists, drawing the watermark text at size
        // 40.
        WaterMarkDrawable drawable=new WaterMarkDrawable(waterMark,getResources().getColor(R.color.textgreen), 40,getResources().getColor(R.color.text));
        mRvDept.setBackground(drawable);
        mRvDeptUser.setBackground(drawable);

        Gson gson=new Gson();
        // Every level parses the full data again, because the root list and the company name used
        // in the breadcrumb both come from it.
        deptListData = gson.fromJson(data, DeptListBean.class);
        mRvDept.setNestedScrollingEnabled(false);
        mRvDeptUser.setNestedScrollingEnabled(false);
        // Runs whenever the view is created, including after a back-stack pop, so the bar matches
        // the current stack depth.
        initDeptNameNav();
    }


    @Override
    protected void initData() {
        if (isRoot){
            //如果是跟显示 需要获取 根
            getDeptList();
        }else {
            // Non-root levels hide a list that is null or empty.
            mRvDept.setVisibility(mDeptList==null||mDeptList.size()<=0? View.GONE:View.VISIBLE);
            mRvDeptUser.setVisibility(mDeptUserList==null||mDeptUserList.size()<=0? View.GONE:View.VISIBLE);
        }
    }

    /**
     * 获取部门列表
     */
    private void getDeptList(){
        // This replaces the field; the adapter created later uses this new list.
        mDeptList=deptListData.getData().getDepartmentList();
        title.setText(deptListData.getData().getCname());
    }

    /**
     * 设置监听 绑定数据
     */
    @Override
    protected void setListeners() {
        //返回
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This pops one pushed level if any exist; otherwise it closes the picker without
                // setting a result.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount()>0){
                    getActivity().getSupportFragmentManager().popBackStack();
                }else {
                    getActivity().finish();
                }
            }
        });

        // Rows are bound from mDeptList, which is the root list or the child list passed in the
        // arguments.
        mDeptAdapter = new BaseRecycleAdapter<DeptListBean.DataBean.DepartmentListBean>(getActivity(), R.layout.item_dept, mDeptList) {
            @Override
            public void convert(BaseRecycleHolder helper, DeptListBean.DataBean.DepartmentListBean item, final int position) {
                LinearLayout itemLayout=helper.getView(R.id.tv_dept_item);
                TextView mTvDeptName=helper.getView(R.id.tv_dept_name);
                LinearLayout mTvNextTree=helper.getView(R.id.tv_next_tree);
                mTvDeptName.setText(item.getDeptName()+"("+item.getCreator()+")");
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is captured when the row is bound and used to look up the
                        // department when the row is clicked.
                        DeptListBean.DataBean.DepartmentListBean departBean=mDeptList.get(position);
                        Gson gson=new Gson();
                        String result = gson.toJson(departBean);
                        Intent resultData=new Intent();
                        resultData.putExtra("result",result);
                        // Type 0 marks a department pick; YJAddressBookModule maps it to code 0.
                        resultData.putExtra("type",0);
                        getActivity().setResult(Activity.RESULT_OK,resultData);
                        getActivity().finish();
                    }
                });

                mTvNextTree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The casts require getChildDepartment and getListUser to return ArrayList
                        // instances, which putParcelableArrayList needs; any other List type
                        // throws ClassCastException.
                        initDeptFragment(
                                (ArrayList<DeptListBean.DataBean.DepartmentListBean>) mDeptList.get(position).getChildDepartment(),
                                (ArrayList<DeptListBean.DataBean.UserBean>) mDeptList.get(position).getListUser(),
                                mDeptList.get(position).getDeptName(),
                                data,isShowUser);
                    }
                });
            }

        };
        mRvDept.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvDept.setAdapter(mDeptAdapter);


       // When users are hidden, no adapter is attached to the user list.
       if (isShowUser){
        mDeptUserAdapter=new BaseRecycleAdapter<DeptListBean.DataBean.UserBean>(getActivity(),R.layout.item_dept_user,mDeptUserList) {
            @Override
            public void convert(BaseRecycleHolder helper, final DeptListBean.DataBean.UserBean item, int position) {
                LinearLayout itemLayout=helper.getView(R.id.tv_user_item);
                AvatarImageView avatarImageView=helper.getView(R.id.tv_user_avatar);
                TextView mTvUserName=helper.getView(R.id.tv_user_name);
                TextView mTvUserPosition=helper.getView(R.id.tv_user_position);
                mTvUserName.setText(item.getName());
                String post=item.getPosition();
                mTvUserPosition.setText(item.getPosition());
                // A null or empty position shows a placeholder text.
                if (post!=null&&post.length()>0){
                    mTvUserPosition.setText(post);
                }else {
                    mTvUserPosition.setText("暂无");
                }
                String avatar=item.getAvatar();
                if (avatar!=null&&avatar.length()>0){
                    // Only avatar values starting with "http" are loaded; anything else leaves the
                    // image view untouched.
                    if (avatar.startsWith("http")) {
                        avatarImageView.setImageURL(avatar);
                    }
                }
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Gson gson=new Gson();
                        String result = gson.toJson(item);
                        Intent resultData=new Intent();
                        resultData.putExtra("result",result);
                        // Type 1 marks a user pick; YJAddressBookModule maps it to code 1.
                        resultData.putExtra("type",1);
                        getActivity().setResult(Activity.RESULT_OK,resultData);
                        getActivity().finish();
                    }
                });
            }
        };
        mRvDeptUser.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvDeptUser.setAdapter(mDeptUserAdapter);}

    }

    /**
     * 获取层级信息
     */
    private void initDeptNameNavList(){
        if (mNavNameList==null){
            mNavNameList=new ArrayList<>();
        }
        // The list is cleared so that rebuilding the bar does not append duplicate names.
        mNavNameList.clear();
        String cName=deptListData.getData().getCname();
        if (!TextUtils.isEmpty(cName)){
            mNavNameList.add(cName);
        }
        // Entry names are the department names that initDeptFragment passed to addToBackStack, so
        // the crumbs follow the drill-down path.
        for (int i = 0; i < getActivity().getSupportFragmentManager().getBackStackEntryCount(); i++) {
            //将stackEntry中的fragment对象的Tag加入数组
            mNavNameList.add(getActivity().getSupportFragmentManager().getBackStackEntryAt(i).getName());
        }
    }

    /**
     * 设置层级信息
     */
    private void initDeptNameNav(){
        initDeptNameNavList();
        // Old crumbs are removed before the full bar is drawn again.
        mDeptNavLayout.removeAllViews();
        for (int i = 0; i < mNavNameList.size(); i++) {
            LinearLayout mNavView=(LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_dept_name_show,null);
            ImageView mIvNext=mNavView.findViewById(R.id.iv_next);
            TextView mTvNav=mNavView.findViewById(R.id.tv_nav_name);
            // The click handler reads this index back to find which crumb was tapped.
            mNavView.setTag(i);
            // The arrow separator is hidden before the first crumb.
            mIvNext.setVisibility(i==0?View.GONE:View.VISIBLE);
            mTvNav.setText(mNavNameList.get(i));
            // The last crumb (the current level) is grey and earlier crumbs are blue; a lone root
            // crumb is grey.
            if (mNavNameList.size()>1){
                if (i==mNavNameList.size()-1){
                    mTvNav.setTextColor(Color.parseColor("#808080"));
                }else {
                    mTvNav.setTextColor(Color.parseColor("#3394EC"));
                }
            }else {
                mTvNav.setTextColor(Color.parseColor("#808080"));
            }
            mNavView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int currentIndex=0;
                    if (mNavView.getTag()!=null){
                        currentIndex=Integer.parseInt(mNavView.getTag().toString());
                    }
                    // For [company, A, B], tapping the company pops inclusively up to "A" and
                    // returns to the root, while tapping "A" (index 1) pops down to the entry
                    // named A and keeps it, which removes B. With a single crumb, tapping does
                    // nothing.
                    if (currentIndex==0){
                        if (mNavNameList.size()>1){
                            getActivity().getSupportFragmentManager().popBackStackImmediate(mNavNameList.get(1), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                    }else {
                        getActivity().getSupportFragmentManager().popBackStackImmediate(mNavNameList.get(currentIndex), 0);
                    }
                }
            });
            mDeptNavLayout.addView(mNavView);
            // The scroll is delayed 100 ms so the added crumbs are laid out before scrolling to
            // the right end, keeping the current level in view.
            mHsvNav.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mHsvNav.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                }
            },100);
        }
    }


    /**
     * 加载数据
     *
     */
    private void initDeptFragment(ArrayList<DeptListBean.DataBean.DepartmentListBean> deptList,
                                  ArrayList<DeptListBean.DataBean.UserBean> deptUserList,
                                  String tag,
                                  String data,
                                  boolean isShowUser
                                  ){
        // The new level has no "isRoot", so it shows the lists passed here rather than the root
        // list.
        Fragment deptFragment = new DeptFragment();
        FragmentManager manager = getActivity().getSupportFragmentManager();
        Bundle bundle=new Bundle();
        bundle.putParcelableArrayList("deptList",deptList);
        bundle.putParcelableArrayList("deptUserList",deptUserList);
        bundle.putString("data",data);
        bundle.putBoolean("isShowUser",isShowUser);
        // The watermark comes from this fragment's field, so every level shows the same text.
        bundle.putString("waterMark",waterMark);
        deptFragment.setArguments(bundle);

        /*
         * 传递给addToBackStack的Tag参数相当于该Fragment栈的名字，以后能够根据Tag取出Fragment对象
         */
        manager.beginTransaction().replace(R.id.dept_content,deptFragment).addToBackStack(tag).commit();
    }


}
