/*
 * Constants shared by the defender screens: entry forms 0 single IP, 1 range and 2 mask, matching
 * the values TrustedListAddViewModel.validate switches on, and a page size of 100.
 */
package com.velveza.aimaster.adm.defender.adm500.utilities;

public final class AdmDefenderDefine {
    public static final int $stable = 0;
    public static final int DEFAULT_PAGE_SIZE = 100;
    public static final AdmDefenderDefine INSTANCE = new AdmDefenderDefine();
    public static final int TYPE_IP = 0;
    public static final int TYPE_IP_RANGE = 1;
    public static final int TYPE_MASK = 2;

    private AdmDefenderDefine() {
    }
}
