/*
 * One row of the news table, with imgUrl taken from the img_url column.
 */
package cn.zalvovo.usercenter.controller.collection;

/**
 * One collected item: the collected brand's id, its title and its cover url.
 */
public class NewsItem {
    public int id;
    public String title;
    public String imgUrl;
}
