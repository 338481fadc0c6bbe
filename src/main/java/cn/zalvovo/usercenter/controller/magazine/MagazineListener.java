/*
 * Receives the MagazineItem the user chose, through one method with no return value.
 */
package cn.zalvovo.usercenter.controller.magazine;

/**
 * Told of a magazine picked from the search results.
 */
public interface MagazineListener {
    void onMagazineSelected(MagazineItem item);
}
