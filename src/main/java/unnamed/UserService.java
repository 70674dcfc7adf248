package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The NAS calls of the access-control users and groups pages (written from their callers,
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
}
