/*
 * Holds one profile for the whole process: six text fields that start empty and twelve integer
 * fields that start at 0. getInstance always returns the single instance created when the class
 * loads, so a value set through one caller is visible to every other caller. The getters and
 * setters read and write the fields directly with no checks. The integer fields have the same
 * names as RegisterDataGetSet's getters, which return 1 or 0, but nothing here limits them to
 * those values.
 */
package com.dranovo.prayaan;

/**
 * To hold the Data in Updation and Login to anywhere
 */

public class LogintoUpdateHolder {

    /**
     * Created when the class initialises, so getInstance never returns null and never builds a
     * second copy.
     */
    private static final LogintoUpdateHolder holder = new LogintoUpdateHolder();

    /**
     * Empty-string defaults mean the text getters return "" before anything is set, unless a
     * setter later stores null.
     */
    private String pid = "";
    private String name = "";
    private String email = "";
    private String phone = "";
    private String course = "";
    private String college = "";
    /**
     * Every integer field starts at 0 until a setter is called.
     */
    private int food = 0;
    private int accomodate = 0;
    private int coding = 0;
    private int gaming = 0;
    private int webhunt = 0;
    private int mockcid = 0;
    private int photo = 0;
    private int bestpers = 0;
    private int prolaunch = 0;
    private int quiz = 0;
    private int bestgang = 0;
    private int tpoint = 0;

    /**
     * Returns the same object on every call, so changes made through any reference are shared.
     */
    public static LogintoUpdateHolder getInstance() {
        return holder;
    }

    public String getPid() {
        return pid;
    }

    /**
     * Stores the value as given, with no trimming or validation.
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getCollege() {
        return college;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public int getFood() {
        return food;
    }

    /**
     * Any int is accepted, not only 0 or 1.
     */
    public void setFood(int food) {
        this.food = food;
    }

    public int getAccomodate() {
        return accomodate;
    }

    public void setAccomodate(int accomodate) {
        this.accomodate = accomodate;
    }

    public int getCoding() {
        return coding;
    }

    public void setCoding(int coding) {
        this.coding = coding;
    }

    public int getGaming() {
        return gaming;
    }

    public void setGaming(int gaming) {
        this.gaming = gaming;
    }

    public int getWebhunt() {
        return webhunt;
    }

    public void setWebhunt(int webhunt) {
        this.webhunt = webhunt;
    }

    public int getMockcid() {
        return mockcid;
    }

    public void setMockcid(int mockcid) {
        this.mockcid = mockcid;
    }

    public int getPhoto() {
        return photo;
    }

    public void setPhoto(int photo) {
        this.photo = photo;
    }

    public int getBestpers() {
        return bestpers;
    }

    public void setBestpers(int bestpers) {
        this.bestpers = bestpers;
    }

    public int getProlaunch() {
        return prolaunch;
    }

    public void setProlaunch(int prolaunch) {
        this.prolaunch = prolaunch;
    }

    public int getQuiz() {
        return quiz;
    }

    public void setQuiz(int quiz) {
        this.quiz = quiz;
    }

    public int getBestgang() {
        return bestgang;
    }

    public void setBestgang(int bestgang) {
        this.bestgang = bestgang;
    }

    /**
     * Reads and writes tpoint the same way as the other integer fields.
     */
    public int getTpoint() { return tpoint; }

    public void setTpoint(int tpoint) { this.tpoint = tpoint; }

}
