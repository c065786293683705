/*
 * Checks user input strings against fixed regular expressions: mobile numbers, passwords,
 * verification codes, emails, Chinese names and company names. Each check compiles its pattern on
 * every call and uses matches(), so the whole string must fit; emailFormat instead uses find() on
 * an anchored pattern. The public constants can be passed to strIsRight to reuse a pattern, and a
 * null input throws.
 */
package com.rallevel.alrozo.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MatchUtils {

	public static final String MATCH_REGIST_CODE = "[0-9]{15}";//身份证
	public static final String MATCH_VERIFYCODE = "[0-9]{1,}";//验证码
	/**
	 * Eleven digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more; e.g. "13812345678" matches
	 * and "12812345678" does not.
	 */
	public static final String MATCH_MOBILE = "[1][34578]\\d{9}";//手机验证
	/**
	 * The top-level domain has two letters or more, so an address ending in ".cn" matches too.
	 */
	public static final String MATCH_EMIAL = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}";//邮箱验证
	public static final String MATCH_TEXT = "[\u4e00-\u9fa5.\\w]+$";//汉字验证
	public static final String MATCH_SHOOL_COMPANY = "[\u4e00-\u9fa5A-Za-z0-9（）().&:,/-]+$";//公司名、学校名
	public static final String MATCH_COMPANY = "[\u4e00-\u9fa5A-Za-z0-9（）().&:,/-]+$";//公司名、学校名
	public static final String MATCH_PASS = "[a-zA-Z0-9]{6,20}";//密码
	public static final String MATCH_PASS_01 = "[a-zA-Z0-9]{1,5}";

	/**
	 * 手机匹配
	 * @param mobile
	 * @return
	 */
	public static boolean isMobileRight(String mobile) {
		Pattern p = Pattern.compile(MATCH_MOBILE);
		Matcher m = p.matcher(mobile);
		return m.matches();
	}



	/**
	 * 特殊字符串过滤
	 * @param pwd
	 * @return
	 */
	public static boolean isPwdRight(String pwd) {
		//密码必须在6-20之间。
		String reg1 = "[a-zA-Z0-9]{6,20}";
		String reg2 = "[a-zA-Z]{6,20}";
		String reg3 = "[0-9]{6,20}";
		// The result is is6To20NumOrWord alone: "abcdef" and "123456" both pass, while "abc12"
		// (five characters) and "abc_123" (underscore) fail.
		boolean is6To20NumOrWord = Pattern.compile(reg1).matcher(pwd).matches();
		boolean is6To20Word = Pattern.compile(reg2).matcher(pwd).matches();
		boolean is6To20Num = Pattern.compile(reg3).matcher(pwd).matches();
		return is6To20NumOrWord;
	}

	/**
	 * 验证码匹配
	 * @param verifycationCode
	 * @return
	 */
	public static boolean isVerifycationCodeRight(String verifycationCode) {
		// Exactly four digits, unlike MATCH_VERIFYCODE, which allows one digit or more.
		String reg =  "[0-9]{4}";
		return Pattern.compile(reg).matcher(verifycationCode).matches();
	}

	/**
	 * 邮箱匹配
	 * @param email
	 * @return
	 */
	public static boolean isEmialRight(String email) {
		String reg = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}";
		return Pattern.compile(reg).matcher(email).matches();
	}
	
	/**
	 * 名字匹配
	 * @param name
	 * @return
	 */
	public static boolean isNameRight(String name) {
		// Only CJK characters from U+4E00 to U+9FA5 plus the middle dot are allowed, so "李四"
		// passes and Latin letters or spaces fail.
		String reg = "[\u4e00-\u9fa5·]+$";
		return Pattern.compile(reg).matcher(name).matches();
	}

	/**
	 * 公司名匹配
	 * @param name
	 * @return
	 */
	public static boolean isRightCompanyName(String name) {
		// Full-width and half-width parentheses are both allowed, but a space is not, so any name
		// containing a space is rejected.
		String reg = "[\u4e00-\u9fa5A-Za-z0-9（）().&:,/-]+$";
		return Pattern.compile(reg).matcher(name).matches();
	}
	
   /**
    * 邮箱格式
    * 验证
    * @param email
    * @return
    */
   public static boolean emailFormat(String email) {
   	     boolean tag = true;
   	     final String pattern1 = "^[a-z0-9A-Z](?:[-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
   	     final Pattern pattern = Pattern.compile(pattern1);
   	     final Matcher mat = pattern.matcher(email);
   	     // Because the pattern is anchored with ^ and $, find() acts as a whole-string match here.
   	     if (!mat.find()) {
   	          tag = false;
   	     }
   	     return tag;
   	}

	public static boolean strIsRight(String input,String formatStr){
		// The caller supplies the pattern; e.g. MATCH_PASS_01 accepts one to five letters or
		// digits.
		return Pattern.compile(formatStr).matcher(input).matches();
	}
}
