/*
 * Collects one registration: six text fields that start empty and twelve Boolean choices that
 * start false. The setters take Boolean values, but each choice getter reports an int, 1 or 0,
 * matching the integer fields of LogintoUpdateHolder. Unlike that holder, every instance here is
 * separate, so nothing is shared between registrations.
 */
package com.dranovo.prayaan;

/**
 *  Define the variables Lke name, step, etc
 * Call the function to get and set data
 */

public class RegisterDataGetSet {

    /**
     * Text fields start as "" so their getters return an empty string before any setter runs.
     */
    private String pid = "";
    private String name = "";
    private String email = "";
    private String phone = "";
    private String course = "";
    private String college = "";
    /**
     * Stored as Boolean objects, so a setter may store null; the getters then return 0 instead of
     * failing.
     */
    private Boolean food = false;
    private Boolean accomodate = false;
    private Boolean coding = false;
    private Boolean gaming = false;
    private Boolean webhunt = false;
    private Boolean mockcid = false;
    private Boolean photo = false;
    private Boolean bestpers = false;
    private Boolean prolaunch = false;
    private Boolean quiz = false;
    private Boolean bestgang = false;
    private Boolean tpoint = false;

    public String getPid() {
        return pid;
    }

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
        // The == compares against the Boolean.TRUE object itself; autoboxed true and
        // Boolean.valueOf(true) are that object and give 1, while false and null give 0.
        if(food == Boolean.TRUE) {
            return 1;
        }
        return 0;
    }

    /**
     * Stores the value as given; getFood turns it into 1 or 0 when read.
     */
    public void setFood(Boolean food) {
        this.food = food;
    }

    /**
     * Same 1-or-0 mapping as getFood, applied to the accommodation choice.
     */
    public int getAccomodate() {
        if(accomodate == Boolean.TRUE) {
            return 1;
        }
        return 0;
    }

    public void setAccomodate(Boolean accomodate) {
        this.accomodate = accomodate;
    }

    /**
     * Each event choice getter below follows the same rule: 1 only for a stored TRUE, otherwise 0.
     */
    public int getCoding() {
        if(coding == Boolean.TRUE) {
            return 1;
        }
        return 0;
    }

    public void setCoding(Boolean coding) {
        this.coding = coding;
    }

    public int getGaming() {
        if(gaming == Boolean.TRUE) {
            return 1;
        }
        return 0;
    }

    public void setGaming(Boolean gaming) {
        this.gaming = gaming;
    }

    public int getWebhunt() {
        if(webhunt == Boolean.TRUE) {
            return 1;
        }
        return 0;
    }

    public void setWebhunt(Boolean webhunt) {
        this.webhunt = webhunt;
    }

    public int getMockcid() {
        if(mockcid == Boolean.TRUE) {
            return 1;
        }
        return 0;
    }

    public void setMockcid(Boolean mockcid) {
        this.mockcid = mockcid;
    }

    public int getPhoto() {
        if(photo == Boolean.TRUE) {
            return 1;
        }
        return 0;
    }

    public void setPhoto(Boolean photo) {
        this.photo = photo;
    }

    public int getBestpers() {
        if(bestpers == Boolean.TRUE) {
            return 1;
        }
        return 0;
    }

    public void setBestpers(Boolean bestpers) {
        this.bestpers = bestpers;
    }

    public int getProlaunch() {
        if(prolaunch == Boolean.TRUE) {
            return 1;
        }
        return 0;
    }

    public void setProlaunch(Boolean prolaunch) {
        this.prolaunch = prolaunch;
    }

    public int getQuiz() {
        if(quiz == Boolean.TRUE) {
            return 1;
        }
        return 0;
    }

    public void setQuiz(Boolean quiz) {
        this.quiz = quiz;
    }

    public int getBestgang() {
        if(bestgang == Boolean.TRUE) {
            return 1;
        }
        return 0;
    }

    public void setBestgang(Boolean bestgang) {
        this.bestgang = bestgang;
    }

    /**
     * The last of the twelve choices, mapped to 1 or 0 in the same way.
     */
    public int getTpoint() {
        if(tpoint == Boolean.TRUE) {
            return 1;
        }
        return 0;
    }

    public void setTpoint(Boolean tpoint) {
        this.tpoint = tpoint;
    }
}
