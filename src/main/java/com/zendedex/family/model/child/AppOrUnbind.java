/*
 * Bundles the values recorded about an activation page visit, the bound product, the user's
 * purchase state and the child in view, as mutable bean fields. It extends BaseModel typed on
 * itself, so get yields a new empty instance. It is Serializable with no transient fields, so
 * every field, including the phone number and child details, goes into its serialized form.
 */
package com.zendedex.family.model.child;

import com.zendedex.family.model.base.BaseModel;

import java.io.Serializable;

public class AppOrUnbind extends BaseModel<AppOrUnbind> implements Serializable {

    private String platform_type; // 绑定产品类型
    private String product_name; // 绑定产品名称

    /**
     * Unlike is_pay and is_succeed, the user type is a free string, and no fixed set of values is
     * enforced here.
     */
    private String user_type; // 用户type
    private boolean is_pay; // 是否购课
    /**
     * A plain int count; setPayed_course_pacage_count accepts any value, negatives included,
     * without a check.
     */
    private int payed_course_pacage_count; // 已购课程包体数量
    private String origina_location; // 从哪个模块进入激活页

    private String current_page; // 激活页-当前页面
    private String child_name; //孩子姓名
    private String child_ID; // 孩子编号
    private String current_scene; // 激活页-当前场景
    private String  phone_number; //激活页-当前绑定孩子-联系电话
    private boolean is_succeed; //激活页-激活结果
    /**
     * The request duration is an int with no unit stated in this class; it and is_succeed default
     * to 0 and false until set.
     */
    private int reguest_duration; //激活页-请求耗时
    private String login_type;//激活页-登录操作类型

    public String getPlatform_type() {
        return platform_type;
    }

    public void setPlatform_type(String platform_type) {
        this.platform_type = platform_type;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    /**
     * Boolean getters apply the bean is-prefix to the full field name, giving isIs_pay; bean
     * introspection therefore pairs it with setIs_pay as a property named is_pay.
     */
    public boolean isIs_pay() {
        return is_pay;
    }

    public void setIs_pay(boolean is_pay) {
        this.is_pay = is_pay;
    }

    public int getPayed_course_pacage_count() {
        return payed_course_pacage_count;
    }

    public void setPayed_course_pacage_count(int payed_course_pacage_count) {
        this.payed_course_pacage_count = payed_course_pacage_count;
    }

    public String getOrigina_location() {
        return origina_location;
    }

    public void setOrigina_location(String origina_location) {
        this.origina_location = origina_location;
    }

    public String getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public String getChild_name() {
        return child_name;
    }

    public void setChild_name(String child_name) {
        this.child_name = child_name;
    }

    public String getChild_ID() {
        return child_ID;
    }

    public void setChild_ID(String child_ID) {
        this.child_ID = child_ID;
    }

    public String getCurrent_scene() {
        return current_scene;
    }

    public void setCurrent_scene(String current_scene) {
        this.current_scene = current_scene;
    }

    public String getPhone_number() {
        return phone_number;
    }



    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public boolean isIs_succeed() {
        return is_succeed;
    }

    public void setIs_succeed(boolean is_succeed) {
        this.is_succeed = is_succeed;
    }

    public int getReguest_duration() {
        return reguest_duration;
    }

    public void setReguest_duration(int reguest_duration) {
        this.reguest_duration = reguest_duration;
    }

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }
}
