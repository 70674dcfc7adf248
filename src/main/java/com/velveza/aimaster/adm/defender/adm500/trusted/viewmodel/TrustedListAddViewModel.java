/*
 * Checks and submits one trusted-address entry in one of three forms, chosen by selectedIndex: 0
 * is a single address, 1 is a range of two addresses, and 2 is an address with a netmask or prefix
 * length. These are the same values as AdmDefenderDefine's TYPE_ constants. Entries for each form
 * sit in a lazily created map keyed by that index, and currentIpData reads the one for the current
 * index. validate posts a Boolean to resultState; applySettings either launches a coroutine
 * carrying that entry or posts error 9301 to errorState. Both read through selectedIndex, so it
 * must be set to the shown form before either is called.
 */
package com.velveza.aimaster.adm.defender.adm500.trusted.viewmodel;

import com.velveza.aimaster.adm.defender.adm500.trusted.data.IpData;

import java.util.Map;

import unnamed.AppUtils;
import unnamed.CloseableRegistry;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineDefaults;
import unnamed.CoroutineScopeHolder;
import unnamed.DispatcherProvider;
import unnamed.AnyThreadLiveData;
import unnamed.LazyValue;
import unnamed.MaskValidator;
import unnamed.StateFactory;
import unnamed.TaskDispatcher;
import unnamed.ViewModelCoroutineScopeKt;
import unnamed.ViewModelProviderHelper;

public final class TrustedListAddViewModel extends CloseableRegistry {
    /**
     * Lazily built LiveData that validate writes its Boolean to; resultState points at the same
     * object.
     */
    public final LazyValue resultStateLazy = kotlin.a.a(new StateFactory(11));
    public final AnyThreadLiveData  resultState;
    public final LazyValue errorStateLazy = kotlin.a.a(new StateFactory(12));
    public final AnyThreadLiveData  errorState;
    /**
     * Lazily built map from form index to that form's IpData; currentIpData casts it to Map and
     * looks the index up in it.
     */
    public final LazyValue ipMapLazy = kotlin.a.a(new StateFactory(13));
    public final LazyValue ipDataLazy;
    /**
     * Key into the map and the switch in validate; any value other than 0, 1 or 2 makes validate
     * post false.
     */
    public int selectedIndex;

    {
        // Reading both lazies during construction makes each public field and its lazy holder
        // refer to the same LiveData object.
        AnyThreadLiveData result = (AnyThreadLiveData) resultStateLazy.getValue();
        this.resultState = result;
        LazyValue ipData = kotlin.a.a(new StateFactory(14));
        this.ipDataLazy = ipData;
        AnyThreadLiveData error = (AnyThreadLiveData) errorStateLazy.getValue();
        this.errorState = error;
    }

    public final void applySettings() {
        IpData data = currentIpData();
        if (data != null) {
            CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
            TaskDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
            CoroutineBuilders.launch(scope, CoroutineDefaults.DEFAULT_CONTEXT, null, new TrustedListAddViewModel$applySettings$1(this, data, null), 2);
        } else {
            // With no entry for the current form there is nothing to send, so the failure goes out
            // on the error LiveData instead.
            ViewModelProviderHelper.postError(9301, "settings is missing!", (AnyThreadLiveData) errorStateLazy.getValue());
        }
    }

    public final void validate() {
        String ip;
        String ip2;
        boolean valid;
        // A missing second value is checked as an empty string; as a prefix length it fails to
        // parse and counts as -1.
        String second = "";
        int index = this.selectedIndex;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    valid = false;
                } else {
                    // Mask: an IPv4 address takes a netmask, otherwise a prefix length of 0..128.
                    IpData firstData = currentIpData();
                    if (firstData == null || (ip = firstData.getIp()) == null) {
                        ip = "";
                    }
                    IpData secondData = currentIpData();
                    if (secondData != null && (ip2 = secondData.getIp2()) != null) {
                        second = ip2;
                    }
                    if (AppUtils.isIpv4Address(ip)) {
                        valid = MaskValidator.isValidMask(second);
                    } else {
                        int prefixLength;
                        try {
                            // Example: "64" gives 64 and passes, "129" fails the upper bound, and
                            // "abc" throws and becomes -1, which fails the lower bound.
                            prefixLength = Integer.parseInt(second);
                        } catch (Exception e) {
                            prefixLength = -1;
                        }
                        valid = prefixLength >= 0 && prefixLength < 129;
                    }
                    // Runs after the mask or prefix check, so a first value that is neither IPv4
                    // nor IPv6 fails even if the second value passed.
                    if (!AppUtils.isIpv4Address(ip) && !AppUtils.isIpv6Address(ip)) {
                        valid = false;
                    }
                }
            } else {
                // Range: both ends must be valid addresses of the same family.
                IpData firstData = currentIpData();
                if (firstData == null || (ip = firstData.getIp()) == null) {
                    ip = "";
                }
                IpData secondData = currentIpData();
                if (secondData != null && (ip2 = secondData.getIp2()) != null) {
                    second = ip2;
                }
                // An IPv4 start with an IPv6 end passes both address checks but fails here,
                // because firstIsIpv4 differs from secondIsIpv4.
                boolean firstIsIpv4 = AppUtils.isIpv4Address(ip);
                boolean secondIsIpv4 = AppUtils.isIpv4Address(second);
                if ((AppUtils.isIpv4Address(ip) || AppUtils.isIpv6Address(ip)) && (AppUtils.isIpv4Address(second) || AppUtils.isIpv6Address(second))) {
                    valid = firstIsIpv4 == secondIsIpv4;
                } else {
                    valid = false;
                }
            }
        } else {
            IpData data = currentIpData();
            if (data == null || (ip = data.getIp()) == null) {
                ip = "";
            }
            if (AppUtils.isIpv4Address(ip) || AppUtils.isIpv6Address(ip)) {
                valid = true;
            } else {
                valid = false;
            }
        }
        ((AnyThreadLiveData) resultStateLazy.getValue()).setValue(Boolean.valueOf(valid));
    }

    /**
     * Returns the map's entry for selectedIndex, or null when that form has no entry.
     */
    public final IpData currentIpData() {
        return (IpData) ((Map) this.ipMapLazy.getValue()).get(Integer.valueOf(this.selectedIndex));
    }
}
