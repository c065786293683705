package com.rallevel.alrozo.other.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.rallevel.alrozo.other.api.contact.ContactInfo;

import java.util.ArrayList;

public class ContactUtil {

	/**
	 * Every phone number of the address book with its contact's name. The list is empty when the
	 * address book cannot be read (no permission) or holds no numbers.
	 */
	public static ArrayList<ContactInfo> getContacts(Context context) {
		ArrayList<ContactInfo> contacts = new ArrayList<ContactInfo>();
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
					new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
							ContactsContract.CommonDataKinds.Phone.NUMBER }, null, null, null);
			while (cursor != null && cursor.moveToNext()) {
				ContactInfo info = new ContactInfo();
				info.setName(cursor.getString(0));
				info.setPhone(cursor.getString(1));
				contacts.add(info);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return contacts;
	}
}
