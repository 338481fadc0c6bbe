/*
 * Serializable JSON model for one magazine period, filled from the keys mpid, brand_name, period
 * and img_url.
 */
package cn.eldarex.model;

import java.io.Serializable;

import org.aurora.library.annotation.JsonField;

public class MagazineItem implements Serializable {
    @JsonField(name = "mpid")
    public int mpid;
    @JsonField(name = "brand_name")
    public String brandName;
    @JsonField(name = "period")
    public String period;
    @JsonField(name = "img_url")
    public String imgUrl;
    /**
     * Filled from the m_desc key, not from a key named description.
     */
    @JsonField(name = "m_desc")
    public String description;

}
