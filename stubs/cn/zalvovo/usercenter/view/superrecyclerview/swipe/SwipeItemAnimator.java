// Stand-in for the SuperRecyclerView library's item animator for swiped rows.
package cn.zalvovo.usercenter.view.superrecyclerview.swipe;

import android.support.v7.widget.DefaultItemAnimator;

public class SwipeItemAnimator extends DefaultItemAnimator {
}
