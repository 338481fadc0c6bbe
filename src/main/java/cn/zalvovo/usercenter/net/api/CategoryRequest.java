/*
 * Posts to the hot_tags path and reads back a CategoryResponse.
 */
package cn.zalvovo.usercenter.net.api;

/**
 * The hot tags shown on the search screen.
 */
public class CategoryRequest extends ApiRequest<CategoryResponse> {
    public CategoryRequest() {
        super("hot_tags", CategoryResponse.class);
    }
}
