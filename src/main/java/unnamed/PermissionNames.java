/*
 * Holds the push message permission name as a string constant under the nested Push class.
 */
package unnamed;

/**
 * JPUSH 相关权限定义。
 */
public final class PermissionNames {

    public static final class Push {

        /**
         * JPush 消息权限。
         */
        public static final String JPUSH_MESSAGE = "com.zendedex.family.permission.JPUSH_MESSAGE";
    }
}
