/*
 * Carries a notification's title and the url it opens. Being Serializable lets it be put whole
 * into an Intent extra.
 */
package com.zendedex.family.model.child;

import com.zendedex.family.model.base.BaseModel;
import java.io.Serializable;

/**
 * Model 推送数据: the page a notification opens.
 */
public class PushData extends BaseModel<PushData> implements Serializable {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
