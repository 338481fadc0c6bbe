/*
 * Collect button handler for PeriodicalFragment: each click calls toggleCollect to flip the
 * collected state.
 */
package cn.eldarex.fragment;

import android.view.View;

class CollectClickListener implements View.OnClickListener {

    final PeriodicalFragment fragment;

    CollectClickListener(PeriodicalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.toggleCollect();
    }
}
