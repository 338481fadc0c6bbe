/*
 * Callbacks that ReadPager makes from taps and page changes; hideTitleBar comes for every selected
 * page, whether swiped or turned by a tap.
 */
package cn.eldarex.views.read;

/**
 * Taps on a ReadPager: the middle third is a center click, the sides turn the page.
 */
public interface OnPageClickListener {

    void onCenterClick();

    /**
     * A tap on the right side; position is the page shown at the tap.
     */
    void onNextPage(int position);

    /**
     * A tap on the left side; position is the page shown at the tap.
     */
    void onPreviousPage(int position);

    /**
     * Called when another page is shown.
     */
    void hideTitleBar();
}
