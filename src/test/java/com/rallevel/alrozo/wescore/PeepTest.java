package com.rallevel.alrozo.wescore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.main.MainActivity;
import com.rallevel.alrozo.other.webview.CommonWebViewActivity;
import com.rallevel.alrozo.other.webview.CommonWebViewActivity$TouKuiWebAppInterface;
import com.rallevel.alrozo.wescore.peep.PeepActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

/** Peeking at friends' limits, opened from an H5 page through the toukui bridge. */
public class PeepTest extends WeScoreTestBase {

	/**
	 * With the address book holding one contact (name, phone) and readable, opens the H5 page,
	 * whose toukui bridge starts the peep screen, and peeks once the earlier results are in.
	 */
	private static PeepActivity peek(String name, String phone) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
		RoboCursor contacts = new RoboCursor();
		contacts.setColumnNames(Arrays.asList(Phone.DISPLAY_NAME, Phone.NUMBER));
		contacts.setResults(new Object[][] { { name, phone } });
		shadowOf(app.getContentResolver()).setCursor(Phone.CONTENT_URI, contacts);

		Intent page = new Intent(app, CommonWebViewActivity.class).putExtra("url", server.getBaseUrl() + "/h5/toukui.html");
		CommonWebViewActivity web = open(CommonWebViewActivity.class, page);
		WebView webView = (WebView) web.findViewById(R.id.weebview);
		((CommonWebViewActivity$TouKuiWebAppInterface) shadowOf(webView).getJavascriptInterface("toukui")).toukuiAction();
		PeepActivity peep = open(PeepActivity.class, nextStarted(web));
		// The earlier results (none yet) are in once their request is answered.
		waitFor(() -> calls("/voyeur/history") == 1);
		settle();
		peep.findViewById(R.id.peep_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_clickconfirm_choosetask).performClick();
		waitFor(() -> calls("/voyeur/calcn") == 1);
		return peep;
	}

	@Test
	public void peeksAtTheFriendsAmongTheContactsForHundredPoints() throws Exception {
		loginAs("13900000011");
		MainActivity main = weScoreTab("13900000012");
		PeepActivity peep = peek("Li Lei", "13900000011");
		ListView list = (ListView) peep.findViewById(R.id.peep_history_list);
		waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Li Lei", ((TextView) row.findViewById(R.id.tv_peep_item_name)).getText().toString());
		// The score tab below reloads with the points spent.
		waitFor(() -> "200".equals(points(main)));
	}

	@Test
	public void aPeekFindingNoRegisteredFriendShowsTheEmptyPage() throws Exception {
		weScoreTab("13900000013");
		PeepActivity peep = peek("Stranger", "13900000098");
		waitFor(() -> peep.findViewById(R.id.peep_empty_layout).getVisibility() == View.VISIBLE);
		assertEquals("通讯录里还没有好友注册", toastText());
		assertEquals(View.GONE, peep.findViewById(R.id.peep_history_list).getVisibility());
	}
}
