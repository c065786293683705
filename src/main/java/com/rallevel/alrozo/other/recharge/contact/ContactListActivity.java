package com.rallevel.alrozo.other.recharge.contact;

import android.content.Intent;
import android.icu.text.Transliterator;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.contact.ContactInfo;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.utils.ContactUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks a phone number from the address book for the flow recharge screen. The contacts are
 * grouped under the first letter of the name's pinyin; the chosen number goes back under
 * PHONE_KEY with the result SELECT_SUCCESS, and going back gives SELECT_CANCEL.
 */
public class ContactListActivity extends BaseActivity {

	private final String PHONE_KEY = "phonekey";
	private final int SELECT_SUCCESS = 1;
	private final int SELECT_CANCEL = 2;

	private ListView listView;
	private SortAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacts);
	}

	@Override
	public void initNavigationBarView() {
		setNavigationBarView(R.layout.navigation_bar_view);
		setNavigationTitle("选择联系人");
	}

	@Override
	public void initViews() {
		listView = (ListView) findViewById(R.id.list_view);
		adapter = new SortAdapter(this, loadContacts());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ContactModel contact = adapter.getList().get(position);
				Intent data = new Intent();
				Bundle b = new Bundle();
				b.putString(PHONE_KEY, contact.getPhoneNum());
				data.putExtras(b);
				setResult(SELECT_SUCCESS, data);
				finish();
			}
		});
	}

	/**
	 * One row per phone number, sorted by letter; a name without a letter or pinyin goes under
	 * "#" at the end.
	 */
	private List<ContactModel> loadContacts() {
		Transliterator pinyin = Transliterator.getInstance("Han-Latin/Names; Latin-Ascii; Any-Upper");
		List<ContactModel> list = new ArrayList<ContactModel>();
		for (ContactInfo info : ContactUtil.getContacts(this)) {
			ContactModel model = new ContactModel();
			String name = info.getName() == null ? "" : info.getName().trim();
			model.setName(name);
			model.setPhoneNum(info.getPhone());
			String letters = pinyin.transliterate(name);
			String first = letters.length() > 0 ? letters.substring(0, 1) : "";
			model.setSortLetters(first.matches("[A-Z]") ? first : "#");
			list.add(model);
		}
		Collections.sort(list, new PinyinComparator());
		return list;
	}

	@Override
	protected void onBackAction() {
		setResult(SELECT_CANCEL);
		finish();
	}
}
