/*
 * Models the address-book tree: a company name with top-level departments, each holding child
 * departments of the same type and a list of people. Only the department and person classes are
 * Parcelable, so a department with its whole subtree can travel in a Bundle or Intent, while the
 * outer wrappers cannot. There are no setters, so fields are filled only by reflection or from a
 * Parcel.
 */
package com.dorrobex.module.addressbook;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 通讯录数据: {"data":{"cname":…,"departmentList":[…]}}, 由Gson读取
 */
public class DeptListBean {

    /**
     * Null when the JSON has no data key; the getters pass nulls through unchecked.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String cname;
        private List<DepartmentListBean> departmentList;

        public String getCname() {
            return cname;
        }

        public List<DepartmentListBean> getDepartmentList() {
            return departmentList;
        }

        /**
         * 部门: 下级部门和部门人员
         */
        public static class DepartmentListBean implements Parcelable {

            private String deptName;
            private String creator;
            /**
             * Same type as the parent, so the tree can nest to any depth, and parceling recurses
             * through it.
             */
            private List<DepartmentListBean> childDepartment;
            private List<UserBean> listUser;

            /**
             * Reads fields in exactly the order writeToParcel writes them; reordering either side
             * alone mixes up the values.
             */
            protected DepartmentListBean(Parcel in) {
                deptName = in.readString();
                creator = in.readString();
                // A null list was written as -1 by writeTypedList and comes back here as null, so
                // null survives the round trip.
                childDepartment = in.createTypedArrayList(CREATOR);
                listUser = in.createTypedArrayList(UserBean.CREATOR);
            }

            /**
             * Required by the Parcelable contract; Parcel reads of single departments and typed
             * lists look it up to rebuild a department.
             */
            public static final Creator<DepartmentListBean> CREATOR = new Creator<DepartmentListBean>() {
                @Override
                public DepartmentListBean createFromParcel(Parcel in) {
                    return new DepartmentListBean(in);
                }

                @Override
                public DepartmentListBean[] newArray(int size) {
                    return new DepartmentListBean[size];
                }
            };

            public String getDeptName() {
                return deptName;
            }

            public String getCreator() {
                return creator;
            }

            public List<DepartmentListBean> getChildDepartment() {
                return childDepartment;
            }

            public List<UserBean> getListUser() {
                return listUser;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(deptName);
                dest.writeString(creator);
                // A department's children are written before its people, and each child writes its
                // whole subtree before the next child starts.
                dest.writeTypedList(childDepartment);
                dest.writeTypedList(listUser);
            }
        }

        /**
         * 部门人员
         */
        public static class UserBean implements Parcelable {

            private String name;
            private String position;
            private String avatar;

            /**
             * The order name, position, avatar must match writeToParcel below.
             */
            protected UserBean(Parcel in) {
                name = in.readString();
                position = in.readString();
                avatar = in.readString();
            }

            public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
                @Override
                public UserBean createFromParcel(Parcel in) {
                    return new UserBean(in);
                }

                @Override
                public UserBean[] newArray(int size) {
                    return new UserBean[size];
                }
            };

            public String getName() {
                return name;
            }

            public String getPosition() {
                return position;
            }

            public String getAvatar() {
                return avatar;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(position);
                dest.writeString(avatar);
            }
        }
    }
}
