/*
 * Finds NAS services on the local network by DNS-SD type through NsdManager and turns resolved
 * entries into AutoScanInfo objects. Each discovery listener appends found services to one queue
 * shared by all types. A single ResolveListener resolves the queue head one at a time and advances
 * with resolvedNextItem. IPv6 hosts are skipped, and the other results are stored in a per-type
 * list read through getResolvedDeviceList. startDiscoverNas must run before anything else, because
 * it supplies the NsdManager that the listeners use. stopDiscoverNas cancels one type and also
 * clears the queue shared by every type.
 */
package com.velveza.libraryasustorlogin.autoScan;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import androidx.annotation.StringDef;

import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.utilities.UtilTool;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

public class AutoScanHelper {

    public static final String SERVICE_TYPE = "_VELVEZA_ADM._tcp.";                        //TYPE of ADM
    public static final String SERVICE_TYPE_AIDOWNLOAD = "_VELVEZA_DC._tcp.";              //TYPE of aidownload
    public static final String SERVICE_TYPE_AIFOTO = "_VELVEZA_PG._tcp.";                   //TYPE of aifoto
    public static final String SERVICE_TYPE_AIMUSIC = "_VELVEZA_SOUNDSGOOD._tcp.";    //TYPE of aimusic
    public static final String SERVICE_TYPE_AIVIDEO = "_velveza-looksgood_http._tcp.";      //TYPE of aivideo
    public static final String SERVICE_TYPE_AISECURE = "_VELVEZA_NVR._tcp.";                //TYPE of aisecure
    public static final String SERVICE_TYPE_INIT = "_VELVEZA_INIT._tcp.";                 //TYPE of adm if nas is in init system status.


    /**
     * Source-only marker restricting annotated String parameters to the service-type constants
     * above.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({SERVICE_TYPE, SERVICE_TYPE_AIDOWNLOAD, SERVICE_TYPE_AIFOTO, SERVICE_TYPE_AIMUSIC, SERVICE_TYPE_AIVIDEO, SERVICE_TYPE_AISECURE, SERVICE_TYPE_INIT})
    @interface VelvezaServiceType {
    }


    /**
     * Single shared instance; its maps and queue are shared by every service type being
     * discovered.
     */
    private static AutoScanHelper mInstance = null;
    private String LOG_TAG = AutoScanHelper.class.getSimpleName();
    /**
     * True while a resolve request is outstanding; onServiceFound starts resolving only when this
     * is false.
     */
    private boolean isResolving = false;

    private NsdManager mNsdManager;
    // finally resolved all found device
    private HashMap<String, ArrayList<NsdServiceInfo>> mResolvedDeviceListMap;

    // serviceType and listener map that start discover by this service and get all found service pass to listener.
    // use this map to stop to discover service.
    private HashMap<String, NsdManager.DiscoveryListener> mDiscoveryListenerMap;
    //temp list for unresolved all found service via nsd manager
    private ArrayList<NsdServiceInfo> mDiscoveryList;


    /**
     * One listener serves every resolve. Each outcome, whether failure, IPv6 skip or success,
     * moves on to the next queued entry, so the queue is drained one item at a time.
     */
    private NsdManager.ResolveListener mResolveListener = new NsdManager.ResolveListener() {
        @Override
        public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
            LogTool.showLog("e", LOG_TAG, serviceInfo.getServiceName() + " resolve failed and skip this service " + serviceInfo.getServiceName());
            // The failed entry is still at the head of the queue, and resolvedNextItem drops it
            // before resolving the next one.
            resolvedNextItem();
        }

        @Override
        public void onServiceResolved(NsdServiceInfo nsdServiceInfo) {
            // getHost() must be non-null here; IPv6 results are discarded and never reach the
            // resolved list.
            if (UtilTool.isIpv6(nsdServiceInfo.getHost().getHostAddress())) {
                LogTool.showLog("e", LOG_TAG, nsdServiceInfo.getServiceName() + " is Ipv6,skip this service.");
                resolvedNextItem();
            } else {
                LogTool.showLog("e", LOG_TAG, nsdServiceInfo.toString());
                //normalise serviceType value.
                String serviceType = nsdServiceInfo.getServiceType().substring(1) + ".";
                nsdServiceInfo.setServiceType(serviceType);
                ArrayList<NsdServiceInfo> serviceList = mResolvedDeviceListMap.get(serviceType);
                // If discovery of this type was stopped meanwhile, the result is discarded and the
                // queue, already cleared by the stop, is resolved from its head.
                if (serviceList != null) {
                    serviceList.add(nsdServiceInfo);
                    LogTool.showLog("e", LOG_TAG, "size = " + mDiscoveryList.size());
                    // The queue is empty here only if stopDiscoverNas cleared it during the
                    // resolve; otherwise the resolved entry is still at the head, and
                    // resolvedNextItem removes it.
                    if (mDiscoveryList.size() == 0) {
                        LogTool.showLog("e", LOG_TAG, "resolve finish.");
                        isResolving = false;
                    } else {
                        resolvedNextItem();
                    }
                } else {
                    isResolving = mDiscoveryList.size() != 0;
                    if (isResolving) {
                        mNsdManager.resolveService(mDiscoveryList.get(0), mResolveListener);
                    }
                }

            }
        }
    };

    /**
     * Lazily created on first use and never replaced afterwards.
     */
    public static AutoScanHelper getInstance() {
        if (mInstance == null) {
            mInstance = new AutoScanHelper();
        }
        return mInstance;
    }

    private AutoScanHelper() {
        mDiscoveryListenerMap = new HashMap<>();
        mDiscoveryList = new ArrayList<>();
        mResolvedDeviceListMap = new HashMap<>();
    }

    public ArrayList<NsdServiceInfo> getResolvedDeviceList(@VelvezaServiceType String serviceType) {
        // Returns the live list, which keeps growing as resolves finish; it is null for a type
        // never started or already stopped.
        return mResolvedDeviceListMap.get(serviceType);
    }

    public void startDiscoverNas(NsdManager manager, @VelvezaServiceType String serviceType) {

        // Each call replaces the stored manager, so all later resolves use the most recently
        // supplied one.
        mNsdManager = manager;

        // A type that already has a listener is not started twice; it only logs.
        if (mDiscoveryListenerMap.get(serviceType) == null) {
            NsdManager.DiscoveryListener discoveryListener = getDiscoveryListener();
            mDiscoveryListenerMap.put(serviceType, discoveryListener);
            // A fresh empty result list is created, so restarting a stopped type drops earlier
            // results.
            mResolvedDeviceListMap.put(serviceType, new ArrayList<>());

            mNsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, discoveryListener);

        } else {
            LogTool.showLog("e", LOG_TAG, serviceType + "  has begun to explore.");
        }
    }

    public void stopDiscoverNas(NsdManager manager, @VelvezaServiceType String serviceType) {
        if (mDiscoveryListenerMap.get(serviceType) == null) {
            LogTool.showLog("e", LOG_TAG, serviceType + " has stopped to explore.");
        } else {
            LogTool.e(LOG_TAG, " stop to discover " + serviceType);
            // Uses the manager passed in rather than the stored one, with the listener saved when
            // discovery started.
            manager.stopServiceDiscovery(mDiscoveryListenerMap.get(serviceType));
            // Clears pending entries of every type, not only this one, so other running
            // discoveries lose their unresolved services.
            mDiscoveryList.clear();
            mDiscoveryListenerMap.remove(serviceType);
            // Removing the result list makes an in-flight resolve of this type discard its result
            // in onServiceResolved.
            mResolvedDeviceListMap.remove(serviceType);
        }
    }

    public AutoScanInfo convertToAutoScanInfo(NsdServiceInfo serviceInfo){
        // Any exception during conversion, such as a null host, makes the method return null
        // instead of throwing.
        try {
            if (serviceInfo != null) {
                String httpsenabled = parseAttributes(serviceInfo, "httpsenabled");
                String httpenabled = parseAttributes(serviceInfo, "httpenabled");
                String wol = parseAttributes(serviceInfo, "wol");
                String version = parseAttributes(serviceInfo, "version");

                String httpsport = parseAttributes(serviceInfo, "httpsport");
                String httpport = parseAttributes(serviceInfo, "httpport");
                String hostId = parseAttributes(serviceInfo, "hostid");
                String serialNumber = parseAttributes(serviceInfo, "serialnumber");
                String netif = parseAttributes(serviceInfo, "netif");

                String model = parseAttributes(serviceInfo, "model");


                AutoScanInfo autoScanInfo = new AutoScanInfo();
                autoScanInfo.setHost(serviceInfo.getHost().getHostAddress());
                autoScanInfo.setServiceName(serviceInfo.getServiceName());
                // The advertised service port is stored as text, separately from the httpport and
                // httpsport attributes.
                autoScanInfo.setPort(String.valueOf(serviceInfo.getPort()));
                autoScanInfo.setHttpPort(httpport);
                // Flags are true only for the attribute text "Yes" in any case; a missing
                // attribute is "" and gives false.
                autoScanInfo.setHttpsEnabled(httpsenabled.equalsIgnoreCase("Yes"));
                autoScanInfo.setHttpEnabled(httpenabled.equalsIgnoreCase("Yes"));
                autoScanInfo.setCanWol(wol.equalsIgnoreCase("Yes"));
                autoScanInfo.setHttpsPort(httpsport);
                autoScanInfo.setVersion(version);
                autoScanInfo.setHostId(hostId);
                autoScanInfo.setSerialNumber(serialNumber);
                autoScanInfo.setNetif(netif);
                autoScanInfo.setModel(model);
                autoScanInfo.setServiceType(serviceInfo.getServiceType());


                return autoScanInfo;
            }

            return null;
        }catch (Exception e){
            return null;
        }

    }

    private String parseAttributes(NsdServiceInfo serviceInfo, String attributesKey) {
        // TXT attribute bytes are decoded as UTF-8; a key that is absent or has no value yields
        // "".
        byte[] attributes = serviceInfo.getAttributes().get(attributesKey);
        if (attributes != null) {
            return new String(attributes, StandardCharsets.UTF_8);
        } else {
            return "";
        }
    }

    private NsdManager.DiscoveryListener getDiscoveryListener() {
        return new NsdManager.DiscoveryListener() {
            // The four lifecycle callbacks are empty; a failed start leaves the listener in
            // mDiscoveryListenerMap, so startDiscoverNas then treats that type as already running.
            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {

            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {

            }

            @Override
            public void onDiscoveryStarted(String serviceType) {
            }

            @Override
            public void onDiscoveryStopped(String s) {

            }

            @Override
            public void onServiceFound(NsdServiceInfo nsdServiceInfo) {
                // Found services from every running type go into the same queue, in arrival order.
                mDiscoveryList.add(nsdServiceInfo);
                // Starts a resolve only when none is outstanding; otherwise the entry waits until
                // resolvedNextItem reaches it.
                if (!isResolving) {
                    LogTool.showLog("e", LOG_TAG, "start try to resolve service");
                    isResolving = true;
                    mNsdManager.resolveService(mDiscoveryList.get(0), mResolveListener);
                }
            }

            @Override
            public void onServiceLost(NsdServiceInfo serviceInfo) {
                // Drops queued entries that match both the name and the type of the lost service;
                // already resolved entries stay in their result lists.
                mDiscoveryList.removeIf(queued -> queued.getServiceName().equals(serviceInfo.getServiceName())
                        && queued.getServiceType().equals(serviceInfo.getServiceType()));
            }
        };
    }

    private void resolvedNextItem() {
        // Removes the head, which is the entry whose resolve just finished, failed or was skipped.
        if (mDiscoveryList.size() > 0) {
            mDiscoveryList.remove(0);
        }
        // Starts the next resolve, or clears isResolving so the next onServiceFound starts again.
        if (mDiscoveryList.size() != 0) {
            LogTool.showLog("e", LOG_TAG, "start to resolve " + mDiscoveryList.get(0).getServiceName());
            mNsdManager.resolveService(mDiscoveryList.get(0), mResolveListener);
        } else {
            LogTool.showLog("e", LOG_TAG, "resolve finish.");
            isResolving = false;
        }
    }
}
