/*
 * Retrofit service with one parameterless GET returning InitIndexEntity inside BaseEntity.
 */
package app.api;

import com.pelvetec.forum.base.retrofit.BaseEntity;
import com.pelvetec.forum.entity.InitIndexEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface InitIndexApi {


    @GET("init/index")
    Call<BaseEntity<InitIndexEntity>> getInitIndex();//获取初始化数据
}
