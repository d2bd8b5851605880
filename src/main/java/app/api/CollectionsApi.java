/*
 * Retrofit service that pages the user's collections using two cursors, last_side_id and
 * last_post_id, both sent as query parameters.
 */
package app.api;

import com.pelvetec.forum.base.retrofit.BaseEntity;
import com.pelvetec.forum.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CollectionsApi {


    @GET("user/my-collections")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyCollections(@Query("last_side_id") int lastSideId,
                                                                   @Query("last_post_id") int lastPostId);//获取我的收藏
}
