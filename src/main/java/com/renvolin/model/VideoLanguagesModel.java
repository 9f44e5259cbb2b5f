/*
 * Holds a single language name through a plain getter and setter.
 */
package com.renvolin.model;

public class VideoLanguagesModel {

    String languageName;


    public String getLanguageName() {

        return languageName;
    }

    public void setLanguageName(String languageName) {

        this.languageName = languageName;
    }




}
