/*
 * Serializable JSON model for one hot brand, mapping the keys mid, brand_name and img_url to its
 * fields.
 */
package cn.eldarex.model;

import java.io.Serializable;

import org.aurora.library.annotation.JsonField;

public class HotBrand implements Serializable {
    @JsonField(name = "mid")
    public int mid;
    @JsonField(name = "brand_name")
    public String brandName;
    @JsonField(name = "img_url")
    public String imgUrl;
}
