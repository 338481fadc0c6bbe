/*
 * Back button handler for PeriodicalFragment: each click calls its popBackStack.
 */
package cn.eldarex.fragment;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final PeriodicalFragment fragment;

    BackClickListener(PeriodicalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.popBackStack();
    }
}
