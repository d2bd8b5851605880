package app.api;

import com.pelvetec.forum.base.retrofit.BaseEntity;
import com.pelvetec.forum.entity.UserInfoEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The current user's info, with the install's umid.
 */
public interface UserInfoApi {


    /**
     * Sends the umid as a query parameter. Success is judged from the BaseEntity ret, not from the
     * HTTP status alone.
     */
    @GET("user/user-info")
    Call<BaseEntity<UserInfoEntity>> request(@Query("umid") String umid);//获取用户信息
}
