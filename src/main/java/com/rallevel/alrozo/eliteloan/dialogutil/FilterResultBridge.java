/*
 * Forwards a chosen string to the owner's listener, which is read at selection time; if that
 * listener is null, the choice is dropped.
 */
package com.rallevel.alrozo.eliteloan.dialogutil;

class FilterResultBridge implements StringSelectListener {
	
	final EliteLoanCommonFilterResult owner;

	FilterResultBridge(EliteLoanCommonFilterResult eliteLoanCommonFilter) {
		
		this.owner = eliteLoanCommonFilter;
	}

	@Override
	public void onStringSelected(String selectItem) {

		if (owner.listener != null) {
			
			owner.listener.filterResult(selectItem);
		}
	}
}
