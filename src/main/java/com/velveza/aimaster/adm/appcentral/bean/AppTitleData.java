/*
 * Adds no fields to AppInstallInfo, so it carries only the inherited name, package, error and flag
 * data.
 */
package com.velveza.aimaster.adm.appcentral.bean;

public class AppTitleData extends AppInstallInfo {

}
