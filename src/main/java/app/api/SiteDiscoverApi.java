/*
 * Retrofit service for the discover page. One call loads its module data, and another logs an
 * action on a navigation item and returns a raw BaseEntity with no data type.
 */
package app.api;

import com.pelvetec.forum.base.retrofit.BaseEntity;
import com.pelvetec.forum.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SiteDiscoverApi {


    @GET("site/discover")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSiteDiscover();//获取发现页数据

    /**
     * @param actionType 行为
     * @param navId 点击ID
     */
    @GET("log/discover")
    Call<BaseEntity> logDiscover(@Query("id") int navId, @Query("action") int actionType);//发现页埋点
}
