package cn.eldarex.fragment;

import android.view.View;

/**
 * Back button handler. Errors from popping are ignored in popBackStack.
 */
class BackClickListener2 implements View.OnClickListener {
	
	final ReadFragment owner;
	
	BackClickListener2(final ReadFragment owner){
		this.owner = owner;
	}
	@Override
	public void onClick(View view) {
		owner.popBackStack();
	}

}
