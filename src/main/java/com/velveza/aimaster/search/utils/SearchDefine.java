/*
 * String constants naming the APP_CENTRAL and LOG search types.
 */
package com.velveza.aimaster.search.utils;

public class SearchDefine {
    public static final String SEARCH_TYPE_APP_CENTRAL = "APP_CENTRAL";
    public static final String SEARCH_TYPE_LOG = "LOG";
}
