/*
 * JSON model for home content: a hot brand list and a sort list of magazine items.
 */
package cn.eldarex.model;

import java.util.List;

import org.aurora.library.annotation.JsonField;

public class HomeData {
    @JsonField(name = "hot")
    public List<HotBrand> hot;
    @JsonField(name = "sort")
    public List<MagazineItem> sort;
}
