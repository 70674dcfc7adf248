/*
 * Holds the data for one app entry as a mutable bean: four flags, string attributes such as name,
 * port, package, type, limit and license, and five lists of child items for references,
 * dependencies, share folders, ports and memory limits. Fields are public, so callers can read
 * them directly or through the getters. Most setters only copy the given value into the field;
 * setCheck is the exception, because its result depends on the type.
 */
package com.velveza.aimaster.adm.appcentral.bean;

import java.util.ArrayList;

public class ItemAppInstallInfo {
    /**
     * Written by the boolean overload setName(boolean), not by setName(String), which writes the
     * name field instead.
     */
    public boolean isName;
    public boolean isCheck;
    public boolean isError;
    public boolean isBeta;

    public String name;
    public String port;
    public String errorCode;
    public String exist;
    public String mMemoryAdvice;
    public String mPackage;
    public String mType;
    public String mLimit;
    public String mLicenseName;

    public String mLicense;

    /**
     * Each list setter stores the caller's own list object, so later changes to that list show
     * through the matching getter.
     */
    public ArrayList<ItemReference> mListReference;
    public ArrayList<ItemDepends> mListDepends;
    public ArrayList<ItemShareFolder> mListShareFolder;
    public ArrayList<ItemPorts> mListPorts;
    public ArrayList<ItemMemoryLimit> mListMemoryLimit;


    public String getErrorCode() {
        return errorCode;
    }

    public String getExist() {
        return exist;
    }

    public String getLicense() {
        return mLicense;
    }

    public String getLicenseName() {
        return mLicenseName;
    }

    public String getLimit() {
        return mLimit;
    }

    public ArrayList<ItemDepends> getListDepends() {
        return mListDepends;
    }

    public ArrayList<ItemMemoryLimit> getListMemoryLimit() {
        return mListMemoryLimit;
    }

    public ArrayList<ItemPorts> getListPorts() {
        return mListPorts;
    }

    public ArrayList<ItemReference> getListReference() {
        return mListReference;
    }

    public ArrayList<ItemShareFolder> getListShareFolder() {
        return mListShareFolder;
    }

    public String getMemoryAdvice() {
        return mMemoryAdvice;
    }

    public String getName() {
        return name;
    }

    public String getPackage() {
        return mPackage;
    }

    public String getPort() {
        return port;
    }

    public String getType() {
        return mType;
    }

    public boolean isBeta() {
        return isBeta;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isError() {
        return isError;
    }

    public boolean isName() {
        return isName;
    }

    public void setBeta(boolean beta) {
        isBeta = beta;
    }

    /**
     * Keeps the requested check state only when the type equals "forward", ignoring case. For
     * example, type "Forward" with check true stores true, while type "app" stores false whatever
     * is passed. setType must run first, because a null type makes getType().equalsIgnoreCase
     * throw NullPointerException.
     */
    public void setCheck(boolean check) {
        if(getType().equalsIgnoreCase("forward"))
            isCheck = check;
        else
            isCheck = false;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setExist(String exist) {
        this.exist = exist;
    }

    public void setLicense(String license) {
        this.mLicense = license;
    }

    public void setLicenseName(String licenseName) {
        this.mLicenseName = licenseName;
    }

    public void setLimit(String limit) {
        this.mLimit = limit;
    }

    public void setListDepends(ArrayList<ItemDepends> listDepends) {
        this.mListDepends = listDepends;
    }

    public void setListMemoryLimit(ArrayList<ItemMemoryLimit> listMemoryLimit) {
        this.mListMemoryLimit = listMemoryLimit;
    }

    public void setListPorts(ArrayList<ItemPorts> listPorts) {
        this.mListPorts = listPorts;
    }

    public void setListReference(ArrayList<ItemReference> listReference) {
        this.mListReference = listReference;
    }

    public void setListShareFolder(ArrayList<ItemShareFolder> listShareFolder) {
        this.mListShareFolder = listShareFolder;
    }

    public void setMemoryAdvice(String memoryAdvice) {
        this.mMemoryAdvice = memoryAdvice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackage(String aPackage) {
        this.mPackage = aPackage;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setType(String type) {
        this.mType = type;
    }

    /**
     * Overloads setName by parameter type: a boolean argument sets the isName flag, and a String
     * argument sets the name field.
     */
    public void setName(boolean name) {
        isName = name;
    }

}
