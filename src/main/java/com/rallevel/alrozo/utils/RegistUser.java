package com.rallevel.alrozo.utils;

import com.google.gson.Gson;
import com.rallevel.alrozo.AlrozoApp;

import java.io.Serializable;

/**
 * What the user has entered so far in the registration steps. It goes from step to step in the
 * intent, and as JSON in the preference "RegistUser", so a step left unfinished is filled in again
 * when it is opened next. The password is kept in neither.
 */
public class RegistUser implements Serializable {

	private static final long serialVersionUID = 1L;

	private String mobile;
	private transient String pass;
	private String name;
	private int sex;
	private int status;
	private String email;
	private String boss_company;
	private String boss_regist_id;
	private String staff_company;
	private String staff_position;
	private String student_school;
	private String student_major;

	public String toJson() {
		return new Gson().toJson(this);
	}

	/**
	 * Keeps the draft in the preference "RegistUser".
	 */
	public void saveToJson() {
		AlrozoApp.getInstance().setSharedPreference("RegistUser", toJson());
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setPass(String pass) {
		this.pass = pass;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getBoss_company() {
		return boss_company;
	}

	public void setBoss_company(String boss_company) {
		this.boss_company = boss_company;
	}

	public String getBoss_regist_id() {
		return boss_regist_id;
	}

	public void setBoss_regist_id(String boss_regist_id) {
		this.boss_regist_id = boss_regist_id;
	}

	public String getStaff_company() {
		return staff_company;
	}

	public void setStaff_company(String staff_company) {
		this.staff_company = staff_company;
	}

	public String getStaff_position() {
		return staff_position;
	}

	public void setStaff_position(String staff_position) {
		this.staff_position = staff_position;
	}

	public String getStudent_school() {
		return student_school;
	}

	public void setStudent_school(String student_school) {
		this.student_school = student_school;
	}

	public String getStudent_major() {
		return student_major;
	}

	public void setStudent_major(String student_major) {
		this.student_major = student_major;
	}
}
