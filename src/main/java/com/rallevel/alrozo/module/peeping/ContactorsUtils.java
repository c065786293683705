package com.rallevel.alrozo.module.peeping;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.rallevel.alrozo.api.toukui.ContactInfoData;
import com.rallevel.alrozo.module.peeping.bean.Contactor;
import com.rallevel.alrozo.service.common.BaseActivity;
import com.rallevel.alrozo.service.common.utils.UIUtils;
import com.rallevel.alrozo.utils.MobileUtil;
import com.rallevel.alrozo.other.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactorsUtils {
	
	@SuppressWarnings("resource")
	public static List<Contactor> getContactorList(){
		List<Contactor> result = new ArrayList<Contactor>();
		// Requires a foreground activity, because its resolver is used directly.
		BaseActivity contact = UIUtils.getForegroundActivity();
		ContentResolver resolver = contact.getContentResolver();
		// Phone rows are one per number, so a contact with several numbers is added several times.
		// Phone and SIM entries are not merged.
		Cursor phoneCursor = null;
		// 获取手机联系人
        phoneCursor = resolver.query(Phone.CONTENT_URI, new String[] {
                Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER }, null, null,
                null);

    if (phoneCursor != null) {
        while (phoneCursor.moveToNext()) {
        	Contactor c = new Contactor();
        	// Indexes follow the projection order: 1 is DISPLAY_NAME and 2 is NUMBER. Reordering
        	// the projection breaks these reads.
        	String phoneNumber = phoneCursor.getString(2);
        	
            // 得到手机号码
            if (TextUtils.isEmpty(phoneNumber))
                continue;
            // 得到联系人名称
            String username = phoneCursor.getString(1);

            c.setMoblePhone(phoneNumber);
            c.setName(username);
            result.add(c);
        }
        phoneCursor.close();

    }
    // 获取sim卡联系人
    MobileUtil mobileUtil = new MobileUtil(contact);
    // The SIM phonebook is read only when a SIM is present and its state is known.
    if (mobileUtil.getSimState() != TelephonyManager.SIM_STATE_ABSENT
            && mobileUtil.getSimState() != TelephonyManager.SIM_STATE_UNKNOWN) {
        Uri uri = Uri.parse("content://icc/adn");
        phoneCursor = resolver.query(uri, new String[] {
                Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER }, null, null, null);

        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {
            	Contactor c = new Contactor();
            	String phoneNumber = phoneCursor.getString(2);

                // 得到手机号码
                if (TextUtils.isEmpty(phoneNumber))
                    continue;
                // 得到联系人名称
                String username = phoneCursor.getString(1);

                c.setMoblePhone(phoneNumber);
                c.setName(username);
                result.add(c);
            }
            phoneCursor.close();
        }
    }
		return result;
	}
	/**
	 * Joins all numbers with commas after removing spaces. "12 34" and "567" give "1234,567". No
	 * contacts gives "".
	 */
	public static String getContactorsMoblePhone(){
		List<Contactor> result = getContactorList();
		String temp = "";
		StringBuffer sb = new StringBuffer();
		if(result != null){
			for (Contactor c : result) {
				sb.append(c.getMoblePhone().replace(" ", "").trim());
				sb.append(",");
			}
			temp = sb.toString();
			if (temp.length() > 0 && result.size() > 0)
				temp = temp.substring(0, temp.length() - 1);
		}
		return temp;
	}
	
	
	/**
     * 获得原生的联系人数据
     */
    public static ArrayList<ContactInfoData> getContacts(Context context) {
        // Rows are sorted by name with localized collation. Any exception, including a null
        // cursor, is logged and the list built so far is returned. The cursor is always closed.
        ArrayList<ContactInfoData> contactsList = new ArrayList<ContactInfoData>();
        Cursor cursor = null;
        try {
        // 查询联系人数据
        cursor = context.getContentResolver().query(Phone.CONTENT_URI,
                new String[] { Phone.DISPLAY_NAME, Phone.NUMBER },
                null, null, "display_name COLLATE LOCALIZED ASC");
            while (cursor.moveToNext()) {
                // 获取联系人姓名
                String name = cursor.getString(cursor
                        .getColumnIndex(Phone.DISPLAY_NAME));
                // 获取联系人电话号码
                String phoneNum = cursor.getString(cursor
                        .getColumnIndex(Phone.NUMBER));
            if (!TextUtils.isEmpty(phoneNum)) {
            	// Strips spaces and "+", so a "+86" prefix becomes a plain "86".
            	phoneNum = String.valueOf(phoneNum.trim().replace(" ", "").replace("+", ""));
                ContactInfoData man = new ContactInfoData();
                man.setName(name);
                man.setPhone(phoneNum);
                contactsList.add(man);
            }
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        } finally {
            if (cursor != null) cursor.close();
        }
        return contactsList;
    }
    /**
     * A number starting with "1" passes at any length if it is all digits. "+86" followed by
     * exactly 11 digits returns those 11 digits. Anything else returns "", and a null argument
     * throws.
     */
    public static String getFilter(String phoneNum) {
    	Logger.d("通讯录是这样的     "+ phoneNum);
		if (!phoneNum.isEmpty()) {
			
			if((phoneNum.substring(0, 1)).equals("1")){
				
				Logger.d("字符串是否为数字" + phoneNum.length());
				return  isNum(phoneNum);
			}else if(phoneNum.startsWith("+86")) {
				String Num = phoneNum.substring(3);
				if (Num.length() == 11) {
					
					return isNum(Num);
				}
			} 
		}
		return "";
    	
	}
    /**
	 * 利用正则表达式判断字符串是否是数字
	 */
	public static boolean isNumeric(String str) {
		// "[0-9]*" also matches the empty string.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		return isNum.matches();
	}
    
	/**
	 * Returns the input unchanged when it is all digits, otherwise "".
	 */
	public static  String isNum(String Num){
    	
    	boolean isNum = isNumeric(Num);
				if(!isNum){
					return "";
				}
		return Num;
    	
    }
}
