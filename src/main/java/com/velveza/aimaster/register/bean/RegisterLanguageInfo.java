package com.velveza.aimaster.register.bean;

import java.util.ArrayList;

/**
 * The NAS's get-lang-info answer, the country names, the
 * default country (1-based) and the "used" list the register environment step shows.
 */
public class RegisterLanguageInfo {
    private int defaultCountry;
    private ArrayList<String> countryList;
    private ArrayList<String> usedList;

    public int getDefaultCountry() {
        return defaultCountry;
    }

    public void setDefaultCountry(int defaultCountry) {
        this.defaultCountry = defaultCountry;
    }

    public ArrayList<String> getCountryList() {
        return countryList;
    }

    public void setCountryList(ArrayList<String> countryList) {
        this.countryList = countryList;
    }

    public ArrayList<String> getUsedList() {
        return usedList;
    }

    public void setUsedList(ArrayList<String> usedList) {
        this.usedList = usedList;
    }
}
