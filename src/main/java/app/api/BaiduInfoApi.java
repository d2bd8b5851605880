/*
 * Retrofit service for an information-feed flow, on absolute https URLs that bypass the client's
 * base URL. The token returned by getAccessToken is passed to getContent as its access_token query
 * parameter. getContent and the feed create, like and reply calls return BaseResult wrappers
 * rather than BaseEntity.
 */
package app.api;

import com.pelvetec.forum.entity.baiduflow.AccessTokenModel;
import com.pelvetec.forum.entity.baiduflow.BaiduInfoData;
import com.pelvetec.forum.entity.baiduflow.BaiduInfoDetail;
import com.pelvetec.forum.entity.baiduflow.BaiduInfoFlowParameter;
import com.pelvetec.forum.entity.baiduflow.BaiduInfoPraise;
import com.pelvetec.forum.entity.baiduflow.BaiduInfoReplay;
import com.pelvetec.forum.entity.baiduflow.BaseResult;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface BaiduInfoApi {


    @POST("https://feed.platform.example/app/tool/access-token")
    Call<AccessTokenModel> getAccessToken();//获取百度信息流授权码

    @GET
    Call<Void> fetchByUrl(@Url String reportUrl);//请求指定地址，不解析响应

    /**
     * access_token goes in the query string, and flowParameter is serialized by the configured
     * converter as the request body.
     */
    @POST("https://content.provider.example/api/v2/content/get")
    Call<BaseResult<BaiduInfoData>> getContent(@Query("access_token") String access_token, @Body BaiduInfoFlowParameter flowParameter);//获取百度信息流内容数据

    @POST("https://feed.platform.example/app/feed/create")
    Call<BaseResult<BaiduInfoDetail>> createFeed(@Body HashMap<String, String> body);//创建信息流数据

    @POST("https://feed.platform.example/app/feed/like")
    Call<BaseResult<BaiduInfoPraise>> likeFeed(@Body Map<String, Object> params);//点赞信息流数据

    @POST("https://feed.platform.example/app/feed/reply")
    Call<BaseResult<BaiduInfoReplay>> replyFeed(@Body Map<String, Object> params);//回复信息流数据
}
