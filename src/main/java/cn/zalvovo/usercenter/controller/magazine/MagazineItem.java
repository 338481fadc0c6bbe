/*
 * Holds one magazine entry parsed from JSON. The @JsonField names map response keys onto private
 * fields, for example "mpid" onto magazineId and "img_url" onto imgUrl, and the fields are read
 * only through getters.
 */
package cn.zalvovo.usercenter.controller.magazine;

import org.aurora.library.annotation.JsonField;

public class MagazineItem {
    @JsonField(name = "mpid")
    private int magazineId;
    @JsonField(name = "name")
    private String name;
    @JsonField(name = "img_url")
    private String imgUrl;
    @JsonField(name = "introduction")
    private String introduction;

    public String getName() {
        return name;
    }

    public int getMagazineId() {
        return magazineId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIntroduction() {
        return introduction;
    }
}
