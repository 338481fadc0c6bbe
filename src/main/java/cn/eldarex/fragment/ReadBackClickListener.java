/*
 * Click listener that holds one ReadFragment and asks it to pop itself off the back stack on every
 * click.
 */
package cn.eldarex.fragment;

import android.view.View;

/**
 * Back button on ReadFragment. Errors from popping are ignored in popBackStack.
 */
class ReadBackClickListener implements View.OnClickListener {
	
	final ReadFragment owner;
	
	ReadBackClickListener(final ReadFragment owner){
		this.owner = owner;
	}
	@Override
	public void onClick(View view) {
		owner.popBackStack();
	}

}
