/*
 * Holds one contact's details: name, birthday, organization, department and job title as strings,
 * and phone numbers, emails, addresses, instants, socials and urls as string lists. Every field
 * starts as an empty string or a new empty ArrayList, so a fresh object never returns null from a
 * getter.
 */
package com.rallevel.alrozo.other.api.contact;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable without a declared serialVersionUID, so the JVM derives one from the class
 * structure.
 */
public class ContactInfoN implements Serializable {

    /**
     * Each instance gets its own list, so adding to one contact's list through a getter never
     * touches another contact's list.
     */
    private List<String> addresses = new ArrayList<String>();
    private String birthday = "";
    private List<String> contactPhone = new ArrayList<String>();
    private String department = "";
    private List<String> emails = new ArrayList<String>();
    private List<String> instants = new ArrayList<String>();
    private String jobtitle = "";
    private String name = "";
    private String organizationname = "";
    private List<String> socials = new ArrayList<String>();
    private List<String> urls = new ArrayList<String>();

    /**
     * List getters return the live list, so callers can append entries in place without calling a
     * setter.
     */
    public List<String> getAddresses() {
        return addresses;
    }

    public String getBirthday() {
        return birthday;
    }

    public List<String> getContactPhone() {
        return contactPhone;
    }

    public String getDepartment() {
        return department;
    }

    public List<String> getEmails() {
        return emails;
    }

    public List<String> getInstants() {
        return instants;
    }

    public String getJobtitle() {
        return jobtitle;
    }

    public String getName() {
        return name;
    }

    public String getOrganizationname() {
        return organizationname;
    }

    public List<String> getSocials() {
        return socials;
    }

    public List<String> getUrls() {
        return urls;
    }

    /**
     * Setters replace the reference as given; passing null undoes the non-null default, and later
     * getters then return null.
     */
    public void setAddresses(List<String> addresses) {
        this.addresses = addresses;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setContactPhone(List<String> contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    public void setInstants(List<String> instants) {
        this.instants = instants;
    }

    public void setJobtitle(String jobtitle) {
        this.jobtitle = jobtitle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganizationname(String organizationname) {
        this.organizationname = organizationname;
    }

    public void setSocials(List<String> socials) {
        this.socials = socials;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
