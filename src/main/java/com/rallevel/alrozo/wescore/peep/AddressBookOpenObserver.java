package com.rallevel.alrozo.wescore.peep;

import com.rallevel.alrozo.other.utils.DialogUtils.UserClickCommonSingleBtnObserver;
import com.rallevel.alrozo.other.utils.IntentUtils;

class AddressBookOpenObserver implements UserClickCommonSingleBtnObserver {
	
	final ContactAuthHandler contactAuthHandler;
	
	AddressBookOpenObserver(ContactAuthHandler contactAuthHandler) {
		this.contactAuthHandler = contactAuthHandler;
	}

	@Override
	public void handle() {
		// Reaches the activity through the handler, so the address book opens from the same
		// activity that showed the dialog.
		IntentUtils.showAddressBookActivity(contactAuthHandler.activity);
	}
}
