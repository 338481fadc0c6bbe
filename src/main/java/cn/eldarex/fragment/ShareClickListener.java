/*
 * Share button handler: passes the clicked view's context to PeriodicalFragment.shareMagazine.
 */
package cn.eldarex.fragment;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final PeriodicalFragment fragment;

    ShareClickListener(PeriodicalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.shareMagazine(v.getContext());
    }
}
