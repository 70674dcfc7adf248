package unnamed;

import kotlin.coroutines.Continuation;

public interface PortalApi3 {
    @ov1("portal/apis/userapps.cgi")
    Object getUserApps(@v64("sid") String sid, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/defender/firewall.cgi")
    Object getFirewall(@v64("act") String act, @v64("sid") String sid, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/settings/defender.cgi")
    Object getDefenderSettings(@v64("act") String act, @v64("sid") String sid, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/settings/ipblock.cgi")
    Object setBlockedIps(@v64("act") String act, @v64("sid") String sid, @v64("ips") String ips, Continuation<? super bj4<fj4>> continuation);

    @cq3("portal/apis/defender/firewall.cgi")
    @ua3
    Object uploadFirewallProfile(@v64("act") String act, @v64("sid") String sid, @v64("ApplyNow") boolean applyNow, @v64("profile_mode") int profileMode, @hu3 va3 part, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/settings/abuseipdb.cgi")
    Object getAbuseIpDbSettings(@v64("act") String act, @v64("sid") String sid, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/settings/abuseipdb.cgi")
    Object getAbuseIpDbList(@v64("act") String act, @v64("sid") String sid, @v64("page") int page, @v64("start") int start, @v64("limit") int limit, @v64("key") String key, @v64("sort") String sort, @v64("ascend") int ascend, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/defender/capture.cgi")
    @w75
    Object downloadCapture(@v64("act") String act, @v64("sid") String sid, @v64("filename") String filename, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/settings/defender.cgi")
    Object sendDefenderRule(@v64("act") String act, @v64("sid") String sid, @v64("ip") String ip, @v64("ip2") String ip2, @v64("rule_type") int ruleType, @v64("type") int type, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/information/sysinfo.cgi")
    Object getSystemInfo(@v64("act") String act, @v64("sid") String sid, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/defender/firewall.cgi")
    Object runFirewallAction(@v64("act") String act, @v64("sid") String sid, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/defender/event.cgi")
    Object getDefenderEvents(@v64("act") String act, @v64("sid") String sid, @v64("page") int page, @v64("page_size") int pageSize, Continuation<? super bj4<fj4>> continuation);

    @cq3("portal/apis/defender/firewall.cgi")
    @er1
    Object postFirewallData(@v64("act") String act, @v64("sid") String sid, @pi1("data") String data, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/settings/regional.cgi")
    Object getRegionalSettings(@v64("act") String act, @v64("sid") String sid, @v64("tab") String tab, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/settings/ipblock.cgi")
    Object setIpBlockSettings(@v64("act") String act, @v64("sid") String sid, @v64("enable") int enable, @v64("attempt") int attempt, @v64("period") int period, @v64("blocktime") int blocktime, @v64("service") String service, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/settings/abuseipdb.cgi")
    Object checkAbuseIpDbApi(@v64("act") String act, @v64("sid") String sid, @v64("api") String api, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/settings/geoip.cgi")
    Object sendGeoIpLocation(@v64("act") String act, @v64("sid") String sid, @v64("level") int level, @v64("continent") String continent, @v64("country") String country, @v64("subdivision") String subdivision, @v64("city") String city, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/defender/capture.cgi")
    Object startCapture(@v64("act") String act, @v64("sid") String sid, @v64("capture_time") String captureTime, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/settings/geoip.cgi")
    Object submitGeoIpLocation(@v64("act") String act, @v64("sid") String sid, @v64("level") int level, @v64("continent") String continent, @v64("country") String country, @v64("subdivision") String subdivision, @v64("city") String city, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/defender/capture.cgi")
    Object getCaptureList(@v64("act") String act, @v64("sid") String sid, @v64("page") int page, @v64("page_size") int pageSize, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/defender/capture.cgi")
    Object getCaptureStatus(@v64("act") String act, @v64("sid") String sid, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/defender/capture.cgi")
    Object runCaptureAction(@v64("act") String act, @v64("sid") String sid, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/settings/abuseipdb.cgi")
    Object runAbuseIpDbAction(@v64("act") String act, @v64("sid") String sid, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/settings/geoip.cgi")
    Object getGeoIpSettings(@v64("act") String act, @v64("sid") String sid, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/defender/firewall.cgi")
    Object setFirewallOption(@v64("act") String act, @v64("sid") String sid, @v64("option") int option, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/settings/ipblock.cgi")
    Object getIpBlockSettings(@v64("act") String act, @v64("sid") String sid, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/settings/abuseipdb.cgi")
    Object setAbuseIpDbIps(@v64("act") String act, @v64("sid") String sid, @v64("ips") String ips, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/settings/ipblock.cgi")
    Object runIpBlockAction(@v64("act") String act, @v64("sid") String sid, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/settings/ipblock.cgi")
    Object setIpBlockEnabled(@v64("act") String act, @v64("sid") String sid, @v64("enable") int enable, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/defender/firewall.cgi")
    Object selectFirewallProfile(@v64("act") String act, @v64("sid") String sid, @v64("profile_name") String profileName, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/settings/defender.cgi")
    Object submitDefenderRule(@v64("act") String act, @v64("sid") String sid, @v64("ip") String ip, @v64("ip2") String ip2, @v64("rule_type") int ruleType, @v64("type") int type, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/defender/capture.cgi")
    @w75
    Object downloadCaptureFile(@v64("act") String act, @v64("sid") String sid, @v64("filename") String filename, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/defender/capture.cgi")
    Object sendCaptureCommand(@v64("act") String act, @v64("sid") String sid, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/settings/ipblock.cgi")
    Object sendIpBlockCommand(@v64("act") String act, @v64("sid") String sid, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/settings/ipblock.cgi")
    Object submitIpBlockCommand(@v64("act") String act, @v64("sid") String sid, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/settings/abuseipdb.cgi")
    Object setAbuseIpDbSettings(@v64("act") String act, @v64("sid") String sid, @v64("enable") int enable, @v64("score") int score, @v64("api") String api, @v64("blocktime") int blocktime, @v64("service") String service, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/settings/defender.cgi")
    Object getDefenderList(@v64("act") String act, @v64("sid") String sid, @v64("page") int page, @v64("start") int start, @v64("limit") int limit, @v64("key") String key, @v64("type") int type, @v64("ascend") int ascend, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/defender/capture.cgi")
    Object sendCaptureFiles(@v64("act") String act, @v64("sid") String sid, @v64("filenames") String filenames, Continuation<? super bj4<fj4>> continuation);

    @ov1("portal/apis/settings/ipblock.cgi")
    Object getIpBlockList(@v64("act") String act, @v64("sid") String sid, @v64("page") int page, @v64("start") int start, @v64("limit") int limit, @v64("key") String key, @v64("sort") String sort, @v64("ascend") int ascend, Continuation<? super bj4<fj4>> continuation);
}
