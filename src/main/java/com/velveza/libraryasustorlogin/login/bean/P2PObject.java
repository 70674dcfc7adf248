/*
 * Gson-mapped bean for a JSON reply carrying a success flag, a message, a web relay URL and three
 * nested objects: client connection details, the infos object, and lists of
 * real-time-communication servers. Each JSON key is bound through @SerializedName, so the Java
 * field names may differ from the keys. Getters and setters only read or replace fields, with no
 * checks or copies. Keys absent from the JSON leave object fields null and int or boolean fields
 * at 0 or false.
 */
package com.velveza.libraryasustorlogin.login.bean;

import com.velveza.libraryasustordatachannel.data.TurnServerInfo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class P2PObject {
    /**
     * Field and accessor names keep the key's underscore form, unlike webRelayUrl; renaming them
     * does not affect parsing as long as the annotation stays.
     */
    @SerializedName("p2p_client_infos")
    private P2pClientInfos p2p_client_infos;

    @SerializedName("web_relay_url")
    private String webRelayUrl;

    @SerializedName("infos")
    private Infos infos;

    @SerializedName("msg")
    private String msg;

    /**
     * The key is success even though the field is isSuccess; a reply without that key reads as
     * false, the same as an explicit failure.
     */
    @SerializedName("success")
    private boolean isSuccess;

    /**
     * Null unless the reply includes velveza_rtc_infos, so callers need a null check before
     * reading its URLs.
     */
    @SerializedName("velveza_rtc_infos")
    private VelvezaRtcInfos velvezaRtcInfos;

    public final VelvezaRtcInfos getVelvezaRtcInfos() {
        return velvezaRtcInfos;
    }

    public final Infos getInfos() {
        return infos;
    }

    /**
     * Free text taken as it arrives; nothing here ties it to the success flag.
     */
    public final String getMsg() {
        return msg;
    }

    public final P2pClientInfos getP2p_client_infos() {
        return p2p_client_infos;
    }

    public final String getWebRelayUrl() {
        return webRelayUrl;
    }

    /**
     * Reflects only the success key; it does not look at msg or at whether any nested object is
     * present.
     */
    public final boolean isSuccess() {
        return isSuccess;
    }

    public final void setVelvezaRtcInfos(VelvezaRtcInfos velvezaRtcInfos) {
        this.velvezaRtcInfos = velvezaRtcInfos;
    }

    public final void setInfos(Infos infos) {
        this.infos = infos;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setP2p_client_infos(P2pClientInfos p2pClientInfos) {
        this.p2p_client_infos = p2pClientInfos;
    }

    public final void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public final void setWebRelayUrl(String webRelayUrl) {
        this.webRelayUrl = webRelayUrl;
    }



    /**
     * Endpoints from the velveza_rtc_infos object: one signaling URL, STUN URLs as plain strings,
     * and TURN entries parsed into TurnServerInfo objects.
     */
    public static final class VelvezaRtcInfos {
        @SerializedName("signaling_url")
        private String signalingUrl;

        @SerializedName("stun_urls")
        private List<String> stunUrls;

        /**
         * Bound to the turn_urls key despite the field name; each JSON element is deserialized as
         * a TurnServerInfo rather than as a string.
         */
        @SerializedName("turn_urls")
        private List<TurnServerInfo> turnServerList;

        public final String getSignalingUrl() {
            return signalingUrl;
        }

        /**
         * Returns the list Gson built, not a copy, so edits by a caller change this object.
         */
        public final List<String> getStunUrls() {
            return stunUrls;
        }

        public final List<TurnServerInfo> getTurnServerList() {
            return turnServerList;
        }

        public final void setSignalingUrl(String signalingUrl) {
            this.signalingUrl = signalingUrl;
        }

        public final void setStunUrls(List<String> stunUrls) {
            this.stunUrls = stunUrls;
        }

        public final void setTurnServerList(List<TurnServerInfo> turnServerList) {
            this.turnServerList = turnServerList;
        }
    }

    /**
     * Contents of the infos object. Numbers land in int fields, booleans land in flag fields whose
     * Java names add an is prefix, and the nested identify and lan_ip values become an Identify
     * and a list of LanIp.
     */
    public static final class Infos {
        /**
         * Parsed from a JSON number. A missing key leaves 0, which cannot be told apart from a
         * real 0 here.
         */
        @SerializedName("adm_http")
        private int adm_http;

        @SerializedName("adm_https")
        private int adm_https;

        @SerializedName("adm_version")
        private String adm_version;

        /**
         * Each of these five flags is false both when the key says false and when the key is
         * absent.
         */
        @SerializedName("velveza_relay")
        private boolean isVelvezaRelay;

        @SerializedName("ez_connect")
        private boolean isEz_connect;

        @SerializedName("p2p_access")
        private boolean isP2p_access;

        @SerializedName("wanip_access")
        private boolean isWanip_access;

        @SerializedName("velveza_rtc")
        private boolean isVelvezaRtc;

        @SerializedName("cloud_id")
        private String cloud_id;

        @SerializedName("hostname")
        private String hostname;

        @SerializedName("identify")
        private Identify identify;

        /**
         * A JSON array of objects, each mapped to a LanIp with if_name, ip and mask strings. It is
         * null, not empty, when the key is absent.
         */
        @SerializedName("lan_ip")
        private List<LanIp> lan_ip;

        /**
         * Kept as the raw string from the reply; nothing here parses it into a time.
         */
        @SerializedName("last_keep_time")
        private String last_keep_time;

        /**
         * Same int rule as the other numeric keys: a missing key gives 0, and a value outside int
         * range makes Gson fail the whole parse.
         */
        @SerializedName("p2p_reg_port")
        private int p2p_reg_port;

        @SerializedName("p2p_server")
        private String p2p_server;

        @SerializedName("p2p_sid")
        private String p2p_sid;

        @SerializedName("proxy_port")
        private int proxy_port;

        @SerializedName("uptime")
        private int uptime;

        @SerializedName("wan_ip")
        private String wan_ip;

        public final int getAdm_http() {
            return adm_http;
        }

        public final int getAdm_https() {
            return adm_https;
        }

        public final String getAdm_version() {
            return adm_version;
        }

        public final String getCloud_id() {
            return cloud_id;
        }

        public final String getHostname() {
            return hostname;
        }

        public final Identify getIdentify() {
            return identify;
        }

        public final List<LanIp> getLan_ip() {
            return lan_ip;
        }

        public final String getLast_keep_time() {
            return last_keep_time;
        }

        public final int getP2p_reg_port() {
            return p2p_reg_port;
        }

        public final String getP2p_server() {
            return p2p_server;
        }

        public final String getP2p_sid() {
            return p2p_sid;
        }

        public final int getProxy_port() {
            return proxy_port;
        }

        public final int getUptime() {
            return uptime;
        }

        public final String getWan_ip() {
            return wan_ip;
        }

        public final boolean isVelvezaRelay() {
            return isVelvezaRelay;
        }

        public final boolean isVelvezaRtc() {
            return isVelvezaRtc;
        }

        public final boolean isEz_connect() {
            return isEz_connect;
        }

        public final boolean isP2p_access() {
            return isP2p_access;
        }

        public final boolean isWanip_access() {
            return isWanip_access;
        }

        public final void setAdm_http(int adm_http) {
            this.adm_http = adm_http;
        }

        public final void setAdm_https(int adm_https) {
            this.adm_https = adm_https;
        }

        public final void setAdm_version(String adm_version) {
            this.adm_version = adm_version;
        }

        public final void setVelvezaRelay(boolean isVelvezaRelay) {
            this.isVelvezaRelay = isVelvezaRelay;
        }

        public final void setVelvezaRtc(boolean isVelvezaRtc) {
            this.isVelvezaRtc = isVelvezaRtc;
        }

        public final void setCloud_id(String cloud_id) {
            this.cloud_id = cloud_id;
        }

        public final void setEz_connect(boolean isEz_connect) {
            this.isEz_connect = isEz_connect;
        }

        public final void setHostname(String hostname) {
            this.hostname = hostname;
        }

        public final void setIdentify(Identify identify) {
            this.identify = identify;
        }

        public final void setLan_ip(List<LanIp> lan_ip) {
            this.lan_ip = lan_ip;
        }

        public final void setLast_keep_time(String last_keep_time) {
            this.last_keep_time = last_keep_time;
        }

        public final void setP2p_access(boolean isP2p_access) {
            this.isP2p_access = isP2p_access;
        }

        public final void setP2p_reg_port(int p2p_reg_port) {
            this.p2p_reg_port = p2p_reg_port;
        }

        public final void setP2p_server(String p2p_server) {
            this.p2p_server = p2p_server;
        }

        public final void setP2p_sid(String p2p_sid) {
            this.p2p_sid = p2p_sid;
        }

        public final void setProxy_port(int proxy_port) {
            this.proxy_port = proxy_port;
        }

        public final void setUptime(int uptime) {
            this.uptime = uptime;
        }

        public final void setWan_ip(String wan_ip) {
            this.wan_ip = wan_ip;
        }

        public final void setWanip_access(boolean isWanip_access) {
            this.isWanip_access = isWanip_access;
        }

        /**
         * Contents of the nested identify object: a message string and a passport string, both
         * null when their keys are missing.
         */
        public static final class Identify {
            @SerializedName("message")
            private String message;

            @SerializedName("passport")
            private String passport;
            public final String getMessage() {
                return message;
            }

            public final String getPassport() {
                return passport;
            }

            public final void setMessage(String message) {
                this.message = message;
            }

            public final void setPassport(String passport) {
                this.passport = passport;
            }
        }
        /**
         * One element of the lan_ip array. All three values stay strings, so no address parsing or
         * validation happens here.
         */
        public static final class LanIp {
            @SerializedName("if_name")
            private String if_name;

            @SerializedName("ip")
            private String ip;

            @SerializedName("mask")
            private String mask;

            public final String getIf_name() {
                return if_name;
            }

            public final String getIp() {
                return ip;
            }

            public final String getMask() {
                return mask;
            }

            public final void setIf_name(String if_name) {
                this.if_name = if_name;
            }

            public final void setIp(String ip) {
                this.ip = ip;
            }

            public final void setMask(String mask) {
                this.mask = mask;
            }
        }
    }

    /**
     * Contents of p2p_client_infos: an auth string, an ip string and a numeric timestamp.
     */
    public static final class P2pClientInfos {
        @SerializedName("auth")
        private String auth;

        @SerializedName("ip")
        private String ip;

        /**
         * Declared int, so a timestamp above 2147483647 in the reply cannot fit this field and
         * fails deserialization.
         */
        @SerializedName("timestamp")
        private int timestamp;

        public final String getAuth() {
            return auth;
        }

        public final String getIp() {
            return ip;
        }

        public final int getTimestamp() {
            return timestamp;
        }

        public final void setAuth(String auth) {
            this.auth = auth;
        }

        public final void setIp(String ip) {
            this.ip = ip;
        }

        public final void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }
    }
}
