/*
 * Retrofit service that fetches one channel's module data by cid query, wrapped in BaseEntity.
 */
package app.api;

import com.pelvetec.forum.base.retrofit.BaseEntity;
import com.pelvetec.forum.entity.ChannelModuleEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChannelApi {


    @GET("home/channel")
    Call<BaseEntity<ChannelModuleEntity>> getHomeChannel(@Query("cid") String cid);//获取频道信息
}
