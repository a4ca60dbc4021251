/*
 * Gives one shared object for reading and saving the signed-in session, kept wholly in PrefsUtil's
 * main preferences file rather than in fields. Getters read keys through PrefsUtil, saveLogin
 * writes them after sign-in, setCurrentChild switches the child values, and clearSession wipes the
 * file, after which the getters return null or false.
 */
package unnamed;

import android.content.Context;

import com.zendedex.family.model.child.User;
import com.zendedex.family.model.parent.LoginByVerificationCode;

public class UserSession {
    private static UserSession instance;

    private UserSession() {
        instance = null;
    }

    /**
     * Synchronized so that concurrent first calls create a single instance; it is created lazily
     * and kept for the life of the process.
     */
    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    public String getToken() {
        // PrefsUtil.getToken reads the same key, so both return the same value.
        return PrefsUtil.getString(Context.MODE_PRIVATE, "TOKEN");
    }

    public String getClientId() {
        return PrefsUtil.getString(Context.MODE_PRIVATE, "CLIENTID");
    }

    public String getAccountId() {
        return PrefsUtil.getString(Context.MODE_PRIVATE, "Account_Id");
    }

    public String getDeviceToken(){
        return PrefsUtil.getString(Context.MODE_PRIVATE, "DeviceToken");
    }

    /**
     * 子账号
     */
    public String getSubAccount() {
        return PrefsUtil.getString(Context.MODE_PRIVATE, "X-Access-Sub-Account");
    }

    /**
     * 是否支付了
     */
    public boolean isPaid() {
        // False when never set; PrefsUtil.setPaid writes this same key.
        return PrefsUtil.getBoolean(Context.MODE_PRIVATE, "is_pay", false);
    }

    /**
     * 已经支付了的课程包数量
     */
    public String getPayedCoursePackageCount() {
        return PrefsUtil.getString(Context.MODE_PRIVATE, "payed_course_pacage_count");
    }

    /**
     * 获取孩子名称
     */
    public String getChildName() {
        return PrefsUtil.getString(Context.MODE_PRIVATE, "child_name");
    }

    /**
     * 获取用户名
     */
    public String getUserName() {
        return PrefsUtil.getUserName();
    }

    /**
     * 用户id
     */
    public Long getUserId() {
        // Null when no id was stored, through PrefsUtil's -999L check.
        return PrefsUtil.getUserId();
    }

    /**
     * 用户电话
     */
    public String getPhoneNumber() {
        return PrefsUtil.getPhoneNumber();
    }

    /**
     * 清除会话信息
     */
    public void clearSession() {
        // Clears every key in the main file, not only the session keys, so the first-install flag
        // resets too.
        PrefsUtil.clearAll();
    }

    /**
     * Stores a signed-in session under the keys this class reads, with the first bound child as
     * the current one.
     */
    public void saveLogin(LoginByVerificationCode login) {
        PrefsUtil.setString(Context.MODE_PRIVATE, "TOKEN", login.getToken());
        PrefsUtil.setLong(Context.MODE_PRIVATE, "UserID", login.getUser_id());
        PrefsUtil.setString(Context.MODE_PRIVATE, "UserName", login.getName());
        PrefsUtil.setString(Context.MODE_PRIVATE, "PhoneNumber", login.getMobile());
        PrefsUtil.setLoggedIn(true);
        if (login.getChildren() != null && !login.getChildren().isEmpty()) {
            // Only the first child is stored; later calls to setCurrentChild can switch to
            // another.
            setCurrentChild(login.getChildren().get(0));
        } else {
            // No child yet: an empty sub-account, since the child calls send the header.
            PrefsUtil.setString(Context.MODE_PRIVATE, "X-Access-Sub-Account", "");
        }
    }

    public void setCurrentChild(User child) {
        // child must be non-null; its sub-account and name overwrite the previous child's values.
        PrefsUtil.setString(Context.MODE_PRIVATE, "X-Access-Sub-Account", child.getSub_account());
        PrefsUtil.setChildName(child.getName());
    }
}
