/*
 * Holds a profile and study record: username, head, gender, birthday and address, then title,
 * specialty, enrol, graduation, conclusion and certificate.
 */
package com.garsator.ischool.mvp.model.bean.Zhibo;

public class MyXueJi {

    private String username;
    private String head;
    /**
     * gender is the only int; every other field is a string, and nothing here maps gender values
     * to labels.
     */
    private int gender;
    private String birthday;
    private String address;
    private String title;
    private String specialty;
    /**
     * enrol and graduation are plain strings, so no date parsing or checking happens here.
     */
    private String enrol;
    private String graduation;
    private String conclusion;
    private String certificate;

    public String getUsername() {
        return username;
    }

    public String getHead() {
        return head;
    }

    public int getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getTitle() {
        return title;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getEnrol() {
        return enrol;
    }

    public String getGraduation() {
        return graduation;
    }

    public String getConclusion() {
        return conclusion;
    }

    public String getCertificate() {
        return certificate;
    }
}
