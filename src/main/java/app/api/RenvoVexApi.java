package app.api;

import com.pelvetec.forum.entity.renvovex.AdContentEntity;
import com.pelvetec.forum.entity.renvovex.RenvoVexBaseEntity;
import com.pelvetec.forum.entity.renvovex.RenvoVexUuidEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Ad-platform endpoints on absolute https URLs, outside the app's base URL; results come
 * wrapped in RenvoVexBaseEntity, not BaseEntity.
 */
public interface RenvoVexApi {

    /**
     * 添加会员
     */
    @FormUrlEncoded
    @POST("https://ad.platform.example/v1_0/ad/member")
    Call<RenvoVexBaseEntity<RenvoVexUuidEntity>> reportMember(@Field("site_id") int siteId,
                                                            @Field("user_id") int userId,
                                                            @Field("gender") int gender,
                                                            @Field("mobile") String mobile,
                                                            @Field("birthday") String birthday,
                                                            @Field("system") int system,
                                                            @Field("umid") String umid,
                                                            @Field("device_name") String deviceName,
                                                            @Field("prov") String prov,
                                                            @Field("city") String city,
                                                            @Field("district") String district,
                                                            @Field("lng") String lng,
                                                            @Field("lat") String lat);//上报会员信息

    /**
     * 获取广告展示数据
     */
    @GET("https://ad.platform.example/v1_0/ad/view")
    Call<RenvoVexBaseEntity<AdContentEntity>> getAdView(@Query("site_id") int siteId,
                                                       @Query("ad_type") int adPosition,
                                                       @Query("page") int adStyle,
                                                       @Query("uuid") String uuid);//获取广告展示数据

    /**
     * 广告监测
     */
    @FormUrlEncoded
    @POST("https://ad.platform.example/v1_0/ad/hit")
    Call<RenvoVexBaseEntity<Void>> reportAdHit(@Field("site_id") int siteId,
                                              @Field("ad_id") int adId,
                                              @Field("ad_type") int type,
                                              @Field("page")int page,
                                              @Field("uuid") String uuid);//广告监测
}
