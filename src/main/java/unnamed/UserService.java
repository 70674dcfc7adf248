package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The NAS calls of the access-control users and groups pages (called by
 * UserEditViewModel, GroupEditViewModel and the pages' delete dialogs): user.cgi and group.cgi list
 * (one page, filtered by key) and delete (names joined by ":").
 */
public interface UserService {
    @GET("portal/apis/accessControl/user.cgi")
    Call<ResponseBody> request(@Query("act") String act, @Query("sid") String sid, @Query("domain") String domain,
            @Query("key") String key, @Query("sort") String sort, @Query("ascend") String ascend,
            @Query("page") String page, @Query("start") String start, @Query("limit") String limit);

    @FormUrlEncoded
    @POST("portal/apis/accessControl/user.cgi")
    Call<ResponseBody> delete(@Query("act") String act, @Query("sid") String sid, @Field("names") String names);

    @GET("portal/apis/accessControl/group.cgi")
    Call<ResponseBody> queryGroups(@Query("act") String act, @Query("sid") String sid, @Query("domain") String domain,
            @Query("key") String key, @Query("sort") String sort, @Query("ascend") String ascend,
            @Query("page") String page, @Query("start") String start, @Query("limit") String limit);

    /** A group id no group has yet (the create-group wizard's first step). */
    @GET("portal/apis/accessControl/group.cgi")
    Call<ResponseBody> fetchAccount(@Query("act") String act, @Query("sid") String sid);

    /** A new group with its members, comma-separated (the create-group wizard's last step). */
    @FormUrlEncoded
    @POST("portal/apis/accessControl/group.cgi")
    Call<ResponseBody> addGroup(@Query("act") String act, @Query("sid") String sid, @Field("name") String name,
            @Field("gid") String gid, @Field("description") String description, @Field("members") String members);

    /** One group with its members (the group editor). */
    @GET("portal/apis/accessControl/group.cgi")
    Call<ResponseBody> requestGroup(@Query("act") String act, @Query("sid") String sid, @Query("gid") String gid);

    /** A group's new name, description and members, comma-separated (the group editor's apply). */
    @FormUrlEncoded
    @POST("portal/apis/accessControl/group.cgi")
    Call<ResponseBody> setGroup(@Query("act") String act, @Query("sid") String sid, @Field("gid") String gid,
            @Field("new_name") String newName, @Field("description") String description, @Field("members") String members);

    @FormUrlEncoded
    @POST("portal/apis/accessControl/group.cgi")
    Call<ResponseBody> deleteGroups(@Query("act") String act, @Query("sid") String sid, @Field("names") String names);

    /** user.cgi with only an act, e.g. "unused" (a free uid for a new user, as "uid"). */
    @GET("portal/apis/accessControl/user.cgi")
    Call<ResponseBody> query(@Query("act") String act, @Query("sid") String sid);

    /** user.cgi check of a new user's name (act "check"). */
    @GET("portal/apis/accessControl/user.cgi")
    Call<ResponseBody> check(@Query("act") String act, @Query("sid") String sid, @Query("name") String name);

    /** user.cgi check of a new user's uid (act "check"). */
    @GET("portal/apis/accessControl/user.cgi")
    Call<ResponseBody> checkUid(@Query("act") String act, @Query("sid") String sid, @Query("uid") String uid);

    /** A new user on an older ADM (the v1 create-user wizard's summary): use_default "1" leaves the groups and rights to
     *  the NAS's defaults, "0" takes the chosen gids (comma-separated). */
    @FormUrlEncoded
    @POST("portal/apis/accessControl/user.cgi")
    Call<ResponseBody> manageUser(@Query("act") String act, @Query("sid") String sid, @Field("name") String name,
            @Field("uid") String uid, @Field("password") String password, @Field("email") String email,
            @Field("description") String description, @Field("change_password") String changePassword,
            @Field("enable_expire") String enableExpire, @Field("expire_date") String expireDate,
            @Field("disable") String disable, @Field("use_default") String useDefault, @Field("gids") String gids);

    /** One user (the v1 user editor): its fields, groups ("gids"), share-folder rights and quotas. */
    @GET("portal/apis/accessControl/user.cgi")
    Call<ResponseBody> getUser(@Query("act") String act, @Query("sid") String sid, @Query("name") String name);

    /** A user's changes (the v1 user editor's apply): a null password is left out (unchanged); gids comma-separated. */
    @FormUrlEncoded
    @POST("portal/apis/accessControl/user.cgi")
    Call<ResponseBody> setUser(@Query("act") String act, @Query("sid") String sid, @Field("name") String name,
            @Field("new_name") String newName, @Field("old_password") String oldPassword, @Field("password") String password,
            @Field("email") String email, @Field("description") String description, @Field("change_password") String changePassword,
            @Field("disable") String disable, @Field("enable_expire") String enableExpire, @Field("expire_date") String expireDate,
            @Field("gids") String gids);

    /** The share folders' names (share.cgi names; the v1 access-right screens). */
    @GET("portal/apis/accessControl/share.cgi")
    Call<ResponseBody> fetchList(@Query("act") String act, @Query("sid") String sid, @Query("all") String all);

    /** The group editor's apply with its share-folder rights ("name:right,...", 0 none, 1 read only, 2 read and write, 3 deny). */
    @FormUrlEncoded
    @POST("portal/apis/accessControl/group.cgi")
    Call<ResponseBody> setGroup(@Query("act") String act, @Query("sid") String sid, @Field("gid") String gid,
            @Field("new_name") String newName, @Field("description") String description, @Field("members") String members,
            @Field("shares") String shares);

    /** A user's share-folder rights ("name:right,...", 0 none, 1 read only, 2 read and write, 3 deny; the v1 user editor's apply). */
    @FormUrlEncoded
    @POST("portal/apis/accessControl/share.cgi")
    Call<ResponseBody> setUserShareRights(@Query("act") String act, @Query("sid") String sid, @Field("name") String name,
            @Field("folders") String folders);

    /** A user's quota per volume (the v1 user editor's load, TaskDispatchCallback 26): "datas" [{volume, quota (MB), used}];
     *  unit "1" only on firmware newer than 3.0.0.B6D1 (null leaves it out). */
    @GET("portal/apis/accessControl/user.cgi")
    Call<ResponseBody> listQuota(@Query("act") String act, @Query("sid") String sid, @Query("name") String name,
            @Query("domain") String domain, @Query("unit") String unit, @Query("all") String all, @Query("start") String start,
            @Query("limit") String limit);

    /** A user's quotas (the v1 user editor's apply): "volume:limit in MB,..." for the limited volumes (PermissionFormatter.formatQuotaSettings). */
    @FormUrlEncoded
    @POST("portal/apis/accessControl/user.cgi")
    Call<ResponseBody> setQuota(@Query("act") String act, @Query("sid") String sid, @Field("name") String name,
            @Field("quota") String quota);
}
