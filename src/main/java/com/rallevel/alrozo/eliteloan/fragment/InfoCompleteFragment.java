/*
 * Collects a borrower's living address, company details and two contacts, then validates them and
 * submits them as one JSON request. Province, city and relationship values are picked in dialogs
 * from the shared EliteLoanCommonFilterResult. onClick records which field opened a dialog with
 * setDialogEntrance, and filterResult reads that entrance back to decide where the picked value
 * goes. Picked provinces and cities live in static state on EliteLoanCommonFilterResult, and the
 * two relationship names live in fields here. Every text field except the area code validates
 * itself when it loses focus. The Next button runs all checks, posts the data, caches it on
 * success and reports step 3 to the step observer.
 */
package com.rallevel.alrozo.eliteloan.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.eliteloan.region.RegionData;
import com.rallevel.alrozo.eliteloan.dialogutil.CacheUtils;
import com.rallevel.alrozo.eliteloan.dialogutil.EliteLoanCommonFilterResult;
import com.rallevel.alrozo.eliteloan.dialogutil.EliteLoanCommonFilterResult.SelectedDialogEnteranceType;
import com.rallevel.alrozo.eliteloan.dialogutil.FilterResultListener;
import com.rallevel.alrozo.other.api.eliteloan.InfoCompleteBean;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the picker views and the Next button, and as the
 * FilterResultListener that receives dialog selections.
 */
public class InfoCompleteFragment extends BasicFragment implements
		View.OnClickListener, FilterResultListener {

	/**
	 * Living street address; checkIsFillinLiveDetailAdress accepts 1 to 50 characters.
	 */
	EditText etLiveAdressInfo;

	/**
	 * Shows the chosen living province; clicking it opens the province dialog. The value checked
	 * and submitted is the one stored in EliteLoanCommonFilterResult, not this text.
	 */
	private TextView tvliveprovince;
	/**
	 * Shows the living city, or CITY_BELONG_TO_TEXT after the province changes, while the stored
	 * city is then empty.
	 */
	private TextView tvlivecity;

	/**
	 * Company province display; it works the same way as tvliveprovince, but against the company
	 * values in EliteLoanCommonFilterResult.
	 */
	private TextView tvcompanyprovince;
	/**
	 * Company city display; it can show the placeholder while the stored company city is empty.
	 */
	private TextView tvcompanycity;

	/**
	 * Job position; checkisFillinPositionInfo accepts 1 to 20 characters.
	 */
	EditText etCompanyPosition;
	/**
	 * Company phone number without the area code; it must be non-empty and at least 7 characters
	 * long.
	 */
	EditText etCompanyWorkHotLine;
	EditText etCompanyName;

	/**
	 * Company street address, limited to 50 characters like the living address.
	 */
	EditText etCompanyDetailAddress;

	/**
	 * Family contact name, checked by MatchUtils.isJYDNameRight.
	 */
	EditText etFamillyContactName;
	/**
	 * Family contact phone, checked by MatchUtils.isMobileRight.
	 */
	EditText etFamillyContactPhone;

	/**
	 * Urgent contact name, checked by the same name rule as the family contact.
	 */
	EditText etUrgentContactName;
	/**
	 * Urgent contact phone, checked by the same mobile rule as the family phone.
	 */
	EditText etUrgentContactPhone;

	/**
	 * Area code for the company phone; it has no focus listener, so it is only checked for being
	 * non-empty when Next is pressed.
	 */
	private EditText etCompanyWorkHotLineArea;

	/**
	 * Clickable rows that open the family and urgent relationship dialogs.
	 */
	private View layoutFamillyRelative;
	private View layoutUrgentRelative;
	private TextView tvFamillyRelative;
	private TextView tvUrgentRelative;

	/**
	 * Relationship picked for the family contact, set by setFamillyRelativeText or restored by
	 * setData. Empty or null fails checkIsSelectedFamillyRelative.
	 */
	private String faimilyTypeName;
	/**
	 * Relationship picked for the urgent contact, set by setUrgentRelativeText or restored by
	 * setData. checkIsFillinUrgentContactRelative reads it.
	 */
	private String contactsTypeName;

	private Button btnNext;
	/**
	 * Placeholder shown in a city field after its province changes. setLiveCity and setCompanyCity
	 * display it but store "" instead, so the city check fails until a real city is picked.
	 */
	private static final String CITY_BELONG_TO_TEXT = "所在市";
	/**
	 * Clear buttons, each paired with one text field by initImageViewClear. A focus listener shows
	 * one only while its field is focused and was non-empty when focus arrived.
	 */
	View clearLiveAdress;
	View clearCompanyDetailAddress;
	View clearCompanyName;
	View clearPosition;
	View clearWorkHotLine;
	View clearUrgentContactName;
	View clearFamillyContactName;
	View clearFamillyContactPhone;
	View clearUrgentContactPhone;

	/**
	 * 判断填写是否完整
	 * */
	private boolean checkCondition() {
		// The && chain short-circuits, so only the first failing check runs, and only one toast is
		// shown per press. For example, with no living province chosen, nothing after
		// checkIsSelectedLiveProvince is evaluated. The company phone is checked twice: first for
		// being non-empty, then for its length in checkisWorkHotLine near the end.
		return checkIsSelectedLiveProvince() && checkIsSelectedLiveCity()
				&& checkIsFillinLiveDetailAdress(true)
				&& checkIsFillinCompanyName(true)
				&& checkIsSelectedCompanyProvinceName()
				&& checkIsSelectedCompanyCityName()
				&& checkisFillinCompanyDetailAdress(true)
				&& checkisFillinPositionInfo(true)
				&& checkisFillinCompanyPhoneArea(true) && checkisFillinCompanyPhone(true)
				&& checkIsFillinFamillyName(true)
				&& checkIsSelectedFamillyRelative()
				&& checkIsFillinFamillyPhone(true)
				&& checkIsFillinUrgentContactName(true)
				&& checkIsFillinUrgentContactRelative(true)
				&& checkisWorkHotLine(true)
				&& checkIsFillinUrgentContactPhone(true);
	}

	/**
	 * Returns true for 1 to 50 characters. tip only controls the toast: a 51-character name still
	 * returns false and turns the field red even when tip is false.
	 */
	final boolean checkIsFillinCompanyName(boolean tip) {
		boolean bool = false;
		String cominikeName = etCompanyName.getText().toString();
		if (TextUtils.isEmpty(cominikeName)) {
			if (tip) {
				ToastUtils.showToast(getActivity(), getString(R.string.company_name_is_not_empty));
			}
		} else if (!TextUtils.isEmpty(cominikeName)
				&& cominikeName.length() > 50) {
			if (tip) {
				ToastUtils.showToast(getActivity(), getString(R.string.company_name_too_length));
			}
			// The red color stays until the field regains focus, when its focus listener resets
			// the text to black.
			setEditTextToRedAndUnfocusable(etCompanyName);
		} else {
			bool = true;
		}
		return bool;
	}

	/**
	 * An empty name only toasts. A non-empty name that fails MatchUtils.isJYDNameRight toasts and
	 * turns the field red. Only a name that passes returns true.
	 */
	final boolean checkIsFillinFamillyName(boolean isTip) {
		boolean bool = false;
		String contactName = etFamillyContactName.getText().toString();
		if (TextUtils.isEmpty(contactName)) {
			if (isTip) {
				ToastUtils.showToast(getActivity(), getString(R.string.please_fill_contact_name));
			}
		} else if (!MatchUtils.isJYDNameRight(contactName)) {
			if (isTip) {
				ToastUtils.showToast(getActivity(), "请输入正确的家庭联系人姓名");
			}
			setEditTextToRedAndUnfocusable(etFamillyContactName);
		} else {
			bool = true;
		}
		return bool;
	}

	/**
	 * Empty input returns false. Non-empty input must pass MatchUtils.isMobileRight, or the field
	 * is marked red and the method returns false.
	 */
	final boolean checkIsFillinFamillyPhone(boolean isTip) {
		boolean bool = false;
		String phone = etFamillyContactPhone.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			if (isTip) {
				ToastUtils.showToast(getActivity(), getString(R.string.phone_is_not_empty));
			}
		} else if (!TextUtils.isEmpty(phone) && !MatchUtils.isMobileRight(phone)) {
			if (isTip) {
				ToastUtils.showToast(getActivity(), getString(R.string.phone_format_error));
			}
			setEditTextToRedAndUnfocusable(etFamillyContactPhone);
		} else {
			bool = true;
		}
		return bool;
	}

	/**
	 * Accepts 1 to 50 characters; for example, 60 characters returns false and marks the field
	 * red.
	 */
	final boolean checkIsFillinLiveDetailAdress(boolean isTip) {
		boolean bool = false;
		String streetName = etLiveAdressInfo.getText().toString();
		Logger.ee("checkIsFillinLiveDetailAdress");
		if (TextUtils.isEmpty(streetName)) {
			if (isTip) {
				ToastUtils.showToast(getActivity(), getString(R.string.address_not_empty));
			}
		} else if (!TextUtils.isEmpty(streetName) && streetName.length() > 50) {
			if (isTip) {
				ToastUtils.showToast(getActivity(), getString(R.string.living_address_too_length));
			}
			setEditTextToRedAndUnfocusable(etLiveAdressInfo);
		} else {
			bool = true;
		}
		return bool;
	}

	/**
	 * Same rules as checkIsFillinFamillyName, applied to the urgent contact name.
	 */
	final boolean checkIsFillinUrgentContactName(boolean isTip) {
		boolean bool = false;
		String contactName = etUrgentContactName.getText().toString();
		if (TextUtils.isEmpty(contactName)) {
			if (isTip) {
				ToastUtils.showToast(getActivity(), getString(R.string.please_fill_contact_name));
			}
		} else if (!MatchUtils.isJYDNameRight(contactName)) {
			if (isTip) {
				ToastUtils.showToast(getActivity(), "请输入紧急联系人姓名");
			}
			setEditTextToRedAndUnfocusable(etUrgentContactName);
		} else {
			bool = true;
		}
		return bool;
	}

	/**
	 * Same emptiness and MatchUtils.isMobileRight rules as the family phone, applied to the urgent
	 * contact phone.
	 */
	final boolean checkIsFillinUrgentContactPhone(boolean isTip) {
		boolean bool = false;
		String phone = etUrgentContactPhone.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			if (isTip) {
				ToastUtils.showToast(getActivity(), getString(R.string.phone_is_not_empty));
			}
		} else if (!TextUtils.isEmpty(phone) && !MatchUtils.isMobileRight(phone)) {
			ToastUtils.showToast(getActivity(), getString(R.string.phone_format_error));
			setEditTextToRedAndUnfocusable(etUrgentContactPhone);
		} else {
			bool = true;
		}
		return bool;
	}

	/**
	 * Checks the relationship held in contactsTypeName, not any text field, so only a dialog
	 * selection or restored cache data can satisfy it.
	 */
	private boolean checkIsFillinUrgentContactRelative(boolean isTip) {
		boolean bool = false;
		if (TextUtils.isEmpty(contactsTypeName)) {
			if (isTip) {
				ToastUtils.showToast(getActivity(), getString(R.string.please_select_contact_type));
			}
		} else {
			bool = true;
		}
		return bool;
	}

	/**
	 * Reads the shared static company city. After a province change, setCompanyCity stores "", so
	 * this fails even though the placeholder text is on screen. It toasts on every failure because
	 * it has no tip flag.
	 */
	private boolean checkIsSelectedCompanyCityName() {
		boolean bool = false;
		String companyCityName = EliteLoanCommonFilterResult.getCompanyCity();
		if (TextUtils.isEmpty(companyCityName)) {
			ToastUtils.showToast(getActivity(), getString(R.string.please_fill_company_city));
		} else {
			bool = true;
		}
		return bool;
	}

	/**
	 * Passes once any non-empty company province is stored in EliteLoanCommonFilterResult; it
	 * toasts on every failure.
	 */
	private boolean checkIsSelectedCompanyProvinceName() {
		boolean bool = false;
		String companyProvinceName = EliteLoanCommonFilterResult.getCompanyProvince();
		if (TextUtils.isEmpty(companyProvinceName)) {
			ToastUtils.showToast(getActivity(), getString(R.string.please_fill_company_province));
		} else {
			bool = true;
		}
		return bool;
	}

	/**
	 * Passes once a family relationship has been picked or restored into faimilyTypeName.
	 */
	private boolean checkIsSelectedFamillyRelative() {
		boolean bool = false;
		if (TextUtils.isEmpty(faimilyTypeName)) {
			ToastUtils.showToast(getActivity(), getString(R.string.please_fill_family_relative));
		} else {
			bool = true;
		}
		return bool;
	}

	/**
	 * Reads the stored living city, which is "" while the placeholder is shown.
	 */
	private boolean checkIsSelectedLiveCity() {
		boolean bool = false;
		String liveCity = EliteLoanCommonFilterResult.getLiveCity();
		if (TextUtils.isEmpty(liveCity)) {
			ToastUtils.showToast(getActivity(), getString(R.string.please_fill_live_city));
		} else {
			bool = true;
		}
		return bool;
	}

	/**
	 * Passes once a living province is stored; checkCondition runs this check first.
	 */
	private boolean checkIsSelectedLiveProvince() {
		boolean bool = false;
		String liveProvince = EliteLoanCommonFilterResult.getLiveProvince();
		if (TextUtils.isEmpty(liveProvince)) {
			ToastUtils.showToast(getActivity(), getString(R.string.please_fill_live_province));
		} else {
			bool = true;
		}
		return bool;
	}

	/**
	 * Company address rule: 1 to 50 characters, and longer input is marked red.
	 */
	final boolean checkisFillinCompanyDetailAdress(boolean isTip) {
		boolean bool = false;
		String streetName = etCompanyDetailAddress.getText().toString();
		if (TextUtils.isEmpty(streetName)) {
			if (isTip) {
				ToastUtils.showToast(getActivity(), getString(R.string.address_not_empty));
			}
		} else if (!TextUtils.isEmpty(streetName) && streetName.length() > 50) {
			if (isTip) {
				ToastUtils.showToast(getActivity(), getString(R.string.company_address_too_length));
			}
			setEditTextToRedAndUnfocusable(etCompanyDetailAddress);

		} else {
			bool = true;
		}
		return bool;
	}

	/**
	 * Checks only that the phone is non-empty; the length rule is in checkisWorkHotLine.
	 */
	private boolean checkisFillinCompanyPhone(boolean isTip) {
		boolean bool = false;
		String phone = etCompanyWorkHotLine.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			if (isTip) {
				ToastUtils.showToast(getActivity(), getString(R.string.company_phone_is_not_empty));
			}
		} else {
			bool = true;
		}
		return bool;
	}

	/**
	 * Checks only that the area code is non-empty; it checks neither digits nor length.
	 */
	private boolean checkisFillinCompanyPhoneArea(boolean isTip) {
		boolean bool = false;
		String area = etCompanyWorkHotLineArea.getText().toString();
		if (TextUtils.isEmpty(area)) {
			if (isTip) {
				ToastUtils.showToast(getActivity(), getString(R.string.company_phone_area_is_not_empty));
			}
		} else {
			bool = true;
		}
		return bool;
	}

	/**
	 * Accepts 1 to 20 characters; for example, 21 characters returns false and marks the field
	 * red.
	 */
	final boolean checkisFillinPositionInfo(boolean isTip) {
		boolean bool = false;
		String positionInfo = etCompanyPosition.getText().toString();
		if (TextUtils.isEmpty(positionInfo)) {
			if (isTip) {
				ToastUtils.showToast(getActivity(), getString(R.string.position_is_not_empty));
			}
		} else if (!TextUtils.isEmpty(positionInfo)
				&& positionInfo.length() > 20) {
			if (isTip) {
				ToastUtils.showToast(getActivity(), getString(R.string.position_too_length));
			}
			setEditTextToRedAndUnfocusable(etCompanyPosition);
		} else {
			bool = true;
		}
		return bool;
	}

	/**
	 * Checks only the length, not the digits: "123456" (6 characters) fails and turns red, while
	 * "1234567" passes.
	 */
	final boolean checkisWorkHotLine(boolean isTip) {
		boolean bool = false;
		String companyPhone = etCompanyWorkHotLine.getText().toString();
		if (TextUtils.isEmpty(companyPhone)) {
			if (isTip) {
				ToastUtils.showToast(getActivity(), "请输入公司电话");
			}
		} else if (companyPhone.length() < 7) {
			if (isTip) {
				ToastUtils.showToast(getActivity(), "请输入正确的公司电话");
			}
			setEditTextToRedAndUnfocusable(etCompanyWorkHotLine);
		} else {
			bool = true;
		}
		return bool;
	}

	/**
	 * Links each text field to its clear view. It needs every view already found, which is why
	 * initViews calls it near its end.
	 */
	private void initImageViewClear() {
		setEditTextClear(etCompanyPosition, clearPosition);
		setEditTextClear(etCompanyWorkHotLine, clearWorkHotLine);
		setEditTextClear(etUrgentContactName, clearUrgentContactName);
		setEditTextClear(etFamillyContactName, clearFamillyContactName);
		setEditTextClear(etCompanyName, clearCompanyName);
		setEditTextClear(etCompanyDetailAddress, clearCompanyDetailAddress);
		setEditTextClear(etLiveAdressInfo, clearLiveAdress);
		setEditTextClear(etFamillyContactPhone, clearFamillyContactPhone);
		setEditTextClear(etUrgentContactPhone, clearUrgentContactPhone);
	}

	/**
	 * 提交信息
	 * */
	private void performCommitProfileInfoAction() {
		try {
			RegionData regiondata = new RegionData(getActivity());
			final JSONObject commitJson = new JSONObject();
			commitJson.put("currProvName",
					EliteLoanCommonFilterResult.getLiveProvince());
			commitJson.put("currCityName", EliteLoanCommonFilterResult.getLiveCity());
			// currProvCode is looked up by passing the living city name to RegionData.getZipcode2,
			// as companyProvCode is with the company city.
			commitJson
					.put("currProvCode",
							regiondata
									.getZipcode2(EliteLoanCommonFilterResult
											.getLiveCity()));

			commitJson.put("detailedAddr", etLiveAdressInfo.getText().toString());

			commitJson.put("companyName", etCompanyName.getText().toString());
			commitJson.put("companyProvName",
					EliteLoanCommonFilterResult.getCompanyProvince());
			commitJson.put("companyCityName",
					EliteLoanCommonFilterResult.getCompanyCity());
			commitJson.put(
					"companyProvCode",
					regiondata.getZipcode2(EliteLoanCommonFilterResult.getCompanyCity()));

			commitJson.put("companyDetailedAddr", etCompanyDetailAddress
					.getText().toString());
			commitJson.put("postName", etCompanyPosition.getText().toString());
			commitJson.put("companyPhoneArea", etCompanyWorkHotLineArea.getText().toString());
			commitJson.put("companyPhone", etCompanyWorkHotLine.getText()
					.toString());

			commitJson.put("familyUserName", etFamillyContactName.getText()
					.toString());
			commitJson.put("familyPhone", etFamillyContactPhone.getText()
					.toString());
			commitJson.put("faimilyTypeName", faimilyTypeName);
			commitJson.put("faimilyTypeCode", faimilyTypeName);

			commitJson.put("contactsName", etUrgentContactName.getText()
					.toString());
			commitJson.put("contactsPhone", etUrgentContactPhone.getText()
					.toString());
			commitJson.put("contactsTypeName", contactsTypeName);
			commitJson.put("contactsTypeCode", contactsTypeName);
			Logger.ee("封装的的数据" + commitJson.toString());
			// The response handler is attached before start, so onStart can show the loading
			// dialog while the request runs.
			HttpRequest req = AppRequestFactory
					.createPerformCommitProfileInfoReq(commitJson);
			// onStart shows the loading dialog, and each of the other three callbacks closes it
			// first.
			req.setResponseHandler(new ResponseHandler() {
				@Override
				public void onBadConnected() {
					super.onBadConnected();
					closeLoading();
					ToastUtils.showToast(getActivity(), getString(R.string.server_bad_connect));
				}

				@Override
				public void onFailure(Exception e) {
					super.onFailure(e);
					closeLoading();
					ToastUtils.showToast(getActivity(), getString(R.string.server_bad_connect));
				}

				@Override
				public void onStart() {
					super.onStart();
					showLoading("信息正在提交...");
				}

				@Override
				public void onSuccess(Object data) {
					// The response text is parsed as JSON. Only when "successful" reads as "1"
					// through optString, for which a numeric 1 also qualifies, is the data cached
					// and the step advanced. Any other value just closes the loading dialog.
					super.onSuccess(data);
					closeLoading();
					JSONObject object;
					try {
						object = new JSONObject(String.valueOf(data));
						if (object != null && object.has("successful")
								&& "1".equals(object.optString("successful"))) {
							// cache the submitted data, not the response
							CacheUtils.saveUserInfoEntity(getActivity(),
									commitJson.toString());
							if (getUserEliteLoanStepObserver() != null) {
								// Step 3 is reported only if a step observer is registered;
								// otherwise success leaves the screen as it is.
								getUserEliteLoanStepObserver().onStepChanged(3);
							}
						}
					} catch (JSONException e) {
						// A body that is not JSON is treated like a network failure and shows the
						// same server message.
						e.printStackTrace();
						ToastUtils.showToast(getActivity(), getString(R.string.server_bad_connect));
					}

				}

			});
			// Sends the request through the app-wide HTTP engine held by AlrozoApp.
			req.start(AlrozoApp.getAppInstance().getHttpEngine());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Empty or null input is ignored. The placeholder is shown on screen but stored as "". For
	 * example, after a province change the field reads CITY_BELONG_TO_TEXT while getCompanyCity
	 * returns "", and checkIsSelectedCompanyCityName then fails.
	 */
	private void setCompanyCity(String city) {
		if (!TextUtils.isEmpty(city)) {
			tvcompanycity.setText(city);
			if (!city.equals(CITY_BELONG_TO_TEXT)) {
				EliteLoanCommonFilterResult.setCompanyCity(city);
			} else {
				EliteLoanCommonFilterResult.setCompanyCity("");
			}
		}
	}

	/**
	 * Ignores empty input, then stores the province and displays it. Any city reset happens before
	 * this, in filterResult.
	 */
	private void setCompanyProvince(String province) {
		if (!TextUtils.isEmpty(province)) {
			EliteLoanCommonFilterResult.setCompanyProvince(province);
			tvcompanyprovince.setText(province);
		}
	}

	/**
	 * Refills the form from the cached entity. A null bean, meaning nothing is cached, leaves the
	 * layout defaults. Values are also written back to the shared static selections and the
	 * relationship fields, because the checks read those rather than the text views.
	 */
	private void setData() {
		InfoCompleteBean bean = CacheUtils.getUserInfoEntity(getActivity());
		if (bean != null) {
			tvliveprovince.setText(bean.getCurrProvName());
			EliteLoanCommonFilterResult.setLiveProvince(bean.getCurrProvName());
			tvlivecity.setText(bean.getCurrCityName());
			EliteLoanCommonFilterResult.setLiveCity(bean.getCurrCityName());
			etLiveAdressInfo.setText(bean.getDetailedAddr());

			etCompanyName.setText(bean.getCompanyName());
			tvcompanyprovince.setText(bean.getCompanyProvName());
			EliteLoanCommonFilterResult.setCompanyProvince(bean.getCompanyProvName());
			tvcompanycity.setText(bean.getCompanyCityName());
			EliteLoanCommonFilterResult.setCompanyCity(bean.getCompanyCityName());
			etCompanyDetailAddress.setText(bean.getCompanyDetailedAddr());
			etCompanyPosition.setText(bean.getPostName());
			etCompanyWorkHotLineArea.setText(bean.getCompanyPhoneArea());
			etCompanyWorkHotLine.setText(bean.getCompanyPhone());

			etFamillyContactName.setText(bean.getFamilyUserName());
			etFamillyContactPhone.setText(bean.getFamilyPhone());
			faimilyTypeName = bean.getFaimilyTypeName();
			tvFamillyRelative.setText(faimilyTypeName);

			etUrgentContactName.setText(bean.getContactsName());
			etUrgentContactPhone.setText(bean.getContactsPhone());
			contactsTypeName = bean.getContactsTypeName();
			tvUrgentRelative.setText(contactsTypeName);
		}
	}

	/**
	 * Marks invalid input in red and drops focus from the field. The field's focus listener turns
	 * the text black again when the user returns to it.
	 */
	private void setEditTextToRedAndUnfocusable(EditText edittext) {
		edittext.setSelected(false);
		edittext.clearFocus();
		edittext.setTextColor(0xFFFF0000);
	}

	/**
	 * Ignores empty input. Otherwise it keeps the picked family relationship for validation and
	 * submission, and shows it.
	 */
	private void setFamillyRelativeText(String relative) {
		if (!TextUtils.isEmpty(relative)) {
			faimilyTypeName = relative;
			tvFamillyRelative.setText(relative);
		}
	}

	/**
	 * Living-city version of setCompanyCity: the placeholder is displayed, but the stored living
	 * city becomes "".
	 */
	private void setLiveCity(String city) {
		if (!TextUtils.isEmpty(city)) {
			tvlivecity.setText(city);
			if (!city.equals(CITY_BELONG_TO_TEXT)) {
				EliteLoanCommonFilterResult.setLiveCity(city);
			} else {
				EliteLoanCommonFilterResult.setLiveCity("");
			}
		}
	}

	/**
	 * Stores and displays a non-empty living province; empty input is ignored.
	 */
	private void setLiveProvince(String province) {
		if (!TextUtils.isEmpty(province)) {
			EliteLoanCommonFilterResult.setLiveProvince(province);
			tvliveprovince.setText(province);
		}
	}

	/**
	 * Ignores empty input. Otherwise it stores the urgent relationship in contactsTypeName and
	 * shows it.
	 */
	private void setUrgentRelativeText(String relative) {
		if (!TextUtils.isEmpty(relative)) {
			contactsTypeName = relative;
			tvUrgentRelative.setText(relative);
		}
	}

	/**
	 * Clears selection on both address fields and leaves focus on btnNext. setFocusable(true) lets
	 * the button take focus, and requestFocusFromTouch lets it do so in touch mode.
	 */
	public void clearAllFoucus() {
		etLiveAdressInfo.setSelected(false);
		etLiveAdressInfo.requestFocus();
		etCompanyDetailAddress.setSelected(false);
		etCompanyDetailAddress.clearFocus();
		btnNext.setFocusable(true);
		btnNext.requestFocusFromTouch();
		btnNext.requestFocus();
	}

	@Override
	public void filterResult(String result) {
		SelectedDialogEnteranceType type = EliteLoanCommonFilterResult.getDialogEntrance();
		if (type != null) {
			if (type == SelectedDialogEnteranceType.LIVE_PROVINCE) {
				String localliveprovince = EliteLoanCommonFilterResult.getLiveProvince();
				if (!TextUtils.isEmpty(localliveprovince)&&!localliveprovince.equals(result)) {
					setLiveCity(CITY_BELONG_TO_TEXT);
				}
					setLiveProvince(result);
			} else if (type == SelectedDialogEnteranceType.LIVE_CITY) {
				setLiveCity(result);
			} else if (type == SelectedDialogEnteranceType.COMPANY_PROVINCE) {
				String localliveprovince = EliteLoanCommonFilterResult.getCompanyProvince();
				if (!TextUtils.isEmpty(localliveprovince)&&!localliveprovince.equals(result)) {
					setCompanyCity(CITY_BELONG_TO_TEXT);
				}
				setCompanyProvince(result);
			} else if (type == SelectedDialogEnteranceType.COMPANY_CITY) {
				setCompanyCity(result);
			} else if (type == SelectedDialogEnteranceType.HOME_RELAVIVE) {
				setFamillyRelativeText(result);
			} else if (type == SelectedDialogEnteranceType.URGENT_RELATIVE) {
				setUrgentRelativeText(result);
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_elite_info_complete;
	}

	@Override
	protected void initViews() {
		clearPosition = findViewById(R.id.clearPosition);
		clearWorkHotLine = findViewById(R.id.clearWorkHotLine);
		clearUrgentContactName = findViewById(R.id.clearUrgentContactName);
		clearFamillyContactName = findViewById(R.id.clearFamillyContactName);
		clearCompanyName = findViewById(R.id.clearCompanyName);
		clearCompanyDetailAddress = findViewById(R.id.clearCompanyDetailAddress);
		clearLiveAdress = findViewById(R.id.clearLiveAdress);
		clearFamillyContactPhone = findViewById(R.id.clearFamillyContactPhone);
		clearUrgentContactPhone = findViewById(R.id.clearUrgentContactPhone);
		tvliveprovince = (TextView) findViewById(R.id.tvliveprovince);
		tvlivecity = (TextView) findViewById(R.id.tvlivecity);

		etLiveAdressInfo = (EditText) findViewById(R.id.etLiveAdressInfo);
		// Pattern shared by the text fields: gaining focus resets the text to black, undoing
		// setEditTextToRedAndUnfocusable, and shows the clear view only if text is present. Losing
		// focus hides the clear view and runs the field's check with a toast.
		etLiveAdressInfo
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {

							etLiveAdressInfo.setTextColor(Color.BLACK);
							if (TextUtils.isEmpty(etLiveAdressInfo.getText()
									.toString())) {
								clearLiveAdress.setVisibility(View.GONE);

							} else {
								clearLiveAdress.setVisibility(View.VISIBLE);

							}
						} else {
							checkIsFillinLiveDetailAdress(true);
							clearLiveAdress.setVisibility(View.GONE);
						}
					}
				});

		etCompanyDetailAddress = (EditText) findViewById(R.id.etCompanyDetailAddress);
		etCompanyDetailAddress
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							etCompanyDetailAddress.setTextColor(Color.BLACK);
							if (TextUtils
									.isEmpty(etCompanyDetailAddress.getText()
											.toString())) {
								clearCompanyDetailAddress
										.setVisibility(View.GONE);

							} else {
								clearCompanyDetailAddress
										.setVisibility(View.VISIBLE);

							}

						} else {

							checkisFillinCompanyDetailAdress(true);
							clearCompanyDetailAddress.setVisibility(View.GONE);
						}
					}
				});

		etCompanyName = (EditText) findViewById(R.id.etCompanyName);
		etCompanyName
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							etCompanyName.setTextColor(Color.BLACK);
							if (TextUtils.isEmpty(etCompanyName.getText()
									.toString())) {
								clearCompanyName.setVisibility(View.GONE);

							} else {
								clearCompanyName.setVisibility(View.VISIBLE);

							}

						} else {
							checkIsFillinCompanyName(true);
							clearCompanyName.setVisibility(View.GONE);

						}
					}
				});

		etCompanyPosition = (EditText) findViewById(R.id.etCompanyPosition);
		etCompanyPosition
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							etCompanyPosition.setTextColor(Color.BLACK);
							if (TextUtils.isEmpty(etCompanyPosition.getText()
									.toString())) {
								clearPosition.setVisibility(View.GONE);

							} else {
								clearPosition.setVisibility(View.VISIBLE);

							}
						} else {
							clearPosition.setVisibility(View.GONE);
							checkisFillinPositionInfo(true);
						}
					}
				});

		// The area-code field is found here but gets no focus listener, so only checkCondition
		// checks it.
		etCompanyWorkHotLine = (EditText) findViewById(R.id.etCompanyWorkHotLine);
		etCompanyWorkHotLineArea = (EditText) findViewById(R.id.etCompanyWorkHotLineArea);
		etCompanyWorkHotLine
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							etCompanyWorkHotLine.setTextColor(Color.BLACK);
							if (TextUtils.isEmpty(etCompanyWorkHotLine
									.getText().toString())) {
								clearWorkHotLine.setVisibility(View.GONE);
							} else {
								clearWorkHotLine.setVisibility(View.VISIBLE);
							}

						} else {
							clearWorkHotLine.setVisibility(View.GONE);
							checkisWorkHotLine(true);
						}

					}
				});
		// Province and city text views open their dialogs through onClick.
		tvliveprovince.setOnClickListener(this);
		tvlivecity.setOnClickListener(this);

		tvcompanyprovince = (TextView) findViewById(R.id.tvcompanyprovince);
		tvcompanycity = (TextView) findViewById(R.id.tvcompanycity);
		tvcompanyprovince.setOnClickListener(this);
		tvcompanycity.setOnClickListener(this);

		// The whole relationship row is clickable, while tvFamillyRelative only displays the
		// picked value.
		layoutFamillyRelative = findViewById(R.id.layoutFamillyRelative);
		layoutFamillyRelative.setOnClickListener(this);
		tvFamillyRelative = (TextView) findViewById(R.id.tvFamillyRelative);
		etFamillyContactName = (EditText) findViewById(R.id.etFamillyContactName);
		etFamillyContactName
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							etFamillyContactName.setTextColor(Color.BLACK);
							if (TextUtils.isEmpty(etFamillyContactName
									.getText().toString())) {
								clearFamillyContactName
										.setVisibility(View.GONE);
							} else {
								clearFamillyContactName
										.setVisibility(View.VISIBLE);
							}

						} else {
							clearFamillyContactName.setVisibility(View.GONE);
							checkIsFillinFamillyName(true);
						}
					}
				});
		etFamillyContactPhone = (EditText) findViewById(R.id.etFamillyContactPhone);
		etFamillyContactPhone
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							etFamillyContactPhone.setTextColor(Color.BLACK);
							if (TextUtils.isEmpty(etFamillyContactPhone
									.getText().toString())) {
								clearFamillyContactPhone
										.setVisibility(View.GONE);
							} else {
								clearFamillyContactPhone
										.setVisibility(View.VISIBLE);
							}

						} else {
							checkIsFillinFamillyPhone(true);
							clearFamillyContactPhone.setVisibility(View.GONE);
						}
					}
				});

		layoutUrgentRelative = findViewById(R.id.layoutUrgentRelative);
		layoutUrgentRelative.setOnClickListener(this);
		tvUrgentRelative = (TextView) findViewById(R.id.tvUrgentRelative);

		etUrgentContactName = (EditText) findViewById(R.id.etUrgentContactName);
		etUrgentContactName
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							etUrgentContactName.setTextColor(Color.BLACK);
							if (TextUtils.isEmpty(etUrgentContactName
									.getText().toString())) {
								clearUrgentContactName.setVisibility(View.GONE);

							} else {
								clearUrgentContactName
										.setVisibility(View.VISIBLE);

							}
						} else {
							checkIsFillinUrgentContactName(true);
							clearUrgentContactName.setVisibility(View.GONE);
						}
					}
				});
		etUrgentContactPhone = (EditText) findViewById(R.id.etUrgentContactPhone);
		etUrgentContactPhone
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							etUrgentContactPhone.setTextColor(Color.BLACK);
							if (TextUtils.isEmpty(etUrgentContactPhone
									.getText().toString())) {
								clearUrgentContactPhone.setVisibility(View.GONE);

							} else {
								clearUrgentContactPhone
										.setVisibility(View.VISIBLE);

							}
						} else {

							checkIsFillinUrgentContactPhone(true);
							clearUrgentContactPhone.setVisibility(View.GONE);
						}
					}
				});

		// Next runs checkCondition and, if every check passes, submits the data.
		btnNext = (Button) findViewById(R.id.btnNext);
		btnNext.setOnClickListener(this);
		initImageViewClear();
		setData();

	}

	@Override
	public void onClick(View arg0) {
		super.onClick(arg0);
		if (arg0 == btnNext) {
			if (checkCondition()) {
				performCommitProfileInfoAction();

			}
		} else if (arg0 == tvliveprovince) {
			SelectedDialogEnteranceType type = SelectedDialogEnteranceType.LIVE_PROVINCE;
			EliteLoanCommonFilterResult.setDialogEntrance(type);
			EliteLoanCommonFilterResult filter = EliteLoanCommonFilterResult
					.getInstance(getActivity());
			filter.showProvinceDialog(getActivity());
			// The listener is set right after the dialog is shown, and the selection is routed
			// using the entrance set just before.
			filter.setListener(this);

		} else if (arg0 == tvlivecity) {
			// A living city can only be picked after a living province is stored; otherwise only a
			// toast is shown.
			if (TextUtils.isEmpty(EliteLoanCommonFilterResult.getLiveProvince())) {
				ToastUtils.showToast(getActivity(), "请选择省份");
			} else {
				SelectedDialogEnteranceType type = SelectedDialogEnteranceType.LIVE_CITY;
				EliteLoanCommonFilterResult.setDialogEntrance(type);
				EliteLoanCommonFilterResult filter = EliteLoanCommonFilterResult
						.getInstance(getActivity());
				filter.showCityDialog(getActivity());
				filter.setListener(this);
			}
		} else if (arg0 == tvcompanyprovince) {
			SelectedDialogEnteranceType type = SelectedDialogEnteranceType.COMPANY_PROVINCE;
			EliteLoanCommonFilterResult.setDialogEntrance(type);
			EliteLoanCommonFilterResult filter = EliteLoanCommonFilterResult
					.getInstance(getActivity());
			filter.showProvinceDialog(getActivity());
			filter.setListener(this);
		} else if (arg0 == tvcompanycity) {
			// The company city dialog likewise requires a stored company province, and uses
			// showCompanyCityDialog rather than showCityDialog.
			if (TextUtils.isEmpty(EliteLoanCommonFilterResult.getCompanyProvince())) {
				ToastUtils.showToast(getActivity(), "请选择省份");
			} else {
				SelectedDialogEnteranceType type = SelectedDialogEnteranceType.COMPANY_CITY;
				EliteLoanCommonFilterResult.setDialogEntrance(type);
				EliteLoanCommonFilterResult filter = EliteLoanCommonFilterResult
						.getInstance(getActivity());
				filter.showCompanyCityDialog(getActivity());
				filter.setListener(this);
			}
		} else if (arg0 == layoutFamillyRelative) {
			// The relationship dialogs use the same entrance mechanism. Their results go to
			// setFamillyRelativeText or setUrgentRelativeText.
			SelectedDialogEnteranceType type = SelectedDialogEnteranceType.HOME_RELAVIVE;
			EliteLoanCommonFilterResult.setDialogEntrance(type);
			EliteLoanCommonFilterResult filter = EliteLoanCommonFilterResult
					.getInstance(getActivity());
			filter.showFamilyContactDialog(getActivity());
			filter.setListener(this);
		} else if (arg0 == layoutUrgentRelative) {
			SelectedDialogEnteranceType type = SelectedDialogEnteranceType.URGENT_RELATIVE;
			EliteLoanCommonFilterResult.setDialogEntrance(type);
			EliteLoanCommonFilterResult filter = EliteLoanCommonFilterResult
					.getInstance(getActivity());
			filter.showOtherContactDialog(getActivity());
			filter.setListener(this);
		}

	}

}
