package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the push service's operation result: what was operated on, the request's
 * sequence number and the error code (0 for success).
 */
public class JPushMessage {
    private String alias;
    private Set<String> tags;
    private String mobileNumber;
    private int sequence;
    private int errorCode;

    public JPushMessage(String alias, Set<String> tags, String mobileNumber, int sequence, int errorCode) {
        this.alias = alias;
        this.tags = tags;
        this.mobileNumber = mobileNumber;
        this.sequence = sequence;
        this.errorCode = errorCode;
    }

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
