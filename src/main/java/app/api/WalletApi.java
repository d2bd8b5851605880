/*
 * Retrofit service for wallet, gold, VIP, payment, shipping-address and account-security
 * endpoints, on relative paths under the client's base URL. Most write calls post form fields and
 * get back a BaseEntity holding a String or Integer, while reads use GET and return typed
 * entities. Region data comes from getProvinces with no argument, then from getCities and
 * getAreas, which each post an int id and return the same AddressAreaData list.
 */
package app.api;

import com.pelvetec.forum.base.retrofit.BaseEntity;
import com.pelvetec.forum.entity.my.MyAssetBalanceEntity;
import com.pelvetec.forum.entity.my.MyRewardBalanceEntity;
import com.pelvetec.forum.entity.wallet.AddressAreaEntity;
import com.pelvetec.forum.entity.wallet.BindThirdEntity;
import com.pelvetec.forum.entity.wallet.CreateOrderEntity;
import com.pelvetec.forum.entity.wallet.MyAssetBalanceDetailEntity;
import com.pelvetec.forum.entity.wallet.MyShippingAddressEntity;
import com.pelvetec.forum.entity.wallet.MyWalletDetailEntity;
import com.pelvetec.forum.entity.wallet.MyWithdrawalEntity;
import com.pelvetec.forum.entity.wallet.NewAccountRechargeInfoEntity;
import com.pelvetec.forum.entity.wallet.NewGoldInfoEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WalletApi {



    @GET("wallet/charge-index")
    Call<BaseEntity<NewAccountRechargeInfoEntity>> getChargeIndex();//钱包充值信息

    /**
     * amount is a float, so its Float.toString form is posted. For example, 12.5f becomes "12.5"
     * and 10f becomes "10.0".
     */
    @FormUrlEncoded
    @POST("wallet/recharge")
    Call<BaseEntity<NewAccountRechargeInfoEntity>> recharge(@Field("amount") float amount);//钱包充值

    /**
     * amt is formatted the same way as recharge's amount. key uses the same field name as
     * setPaymentKey, and account and name are posted as plain strings.
     */
    @FormUrlEncoded
    @POST("wallet/cash-apply")
    Call<BaseEntity<String>> applyCash(@Field("amt") float amt, @Field("key") String key,
                                       @Field("type") int type, @Field("account") String account,
                                       @Field("name") String name);//提交提现信息

    @FormUrlEncoded
    @POST("address/get-areas")
    Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> getAreas(@Field("id") int id);//获取区域数据

    @GET("reward/my-list")
    Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> getRewardList(@Query("type") int type,
                                                                                    @Query("page") int page);//获取我的打赏列表

    @FormUrlEncoded
    @POST("address/modify")
    Call<BaseEntity<String>> modifyAddress(@Field("aid") int id, @Field("name") String name, @Field("mobile") String mobile,
                                           @Field("is_default") int isDefault, @Field("province") String province,
                                           @Field("city") String city, @Field("area") String area, @Field("detail") String detail);//修改收货地址

    @FormUrlEncoded
    @POST("wallet/set-payment-key")
    Call<BaseEntity<String>> setPaymentKey(@Field("key") String key);//设置支付密码


    @FormUrlEncoded
    @POST("user/change-pwd")
    Call<BaseEntity<String>> changePassword(@Field("old_pwd") String old, @Field("new_pwd") String newPwd);//修改密码

    @FormUrlEncoded
    @POST("user/send-my-verify-code")
    Call<BaseEntity<String>> sendVerifyCode(@Field("code") String code, @Field("sessKey") String sessKey,
                                            @Field("type") int type);//发送验证码


    /**
     * province comes before is_default here, the reverse of modifyAddress, so callers must match
     * this signature's order.
     */
    @FormUrlEncoded
    @POST("address/add")
    Call<BaseEntity<String>> addAddress(@Field("name") String name, @Field("mobile") String mobile,
                                        @Field("province") String province, @Field("is_default") int isDefault,
                                        @Field("city") String city, @Field("area") String area,
                                        @Field("detail") String detail);//添加收货地址

    /**
     * The Map is serialized by the configured converter as the body, with no form encoding.
     */
    @POST("user/change-platform-account")
    Call<BaseEntity<String>> changePlatformAccount(@Body Map<String, Object> params);//绑定第三方平台账号

    @GET("address/list")
    Call<BaseEntity<List<MyShippingAddressEntity.MyShippingAddressData>>> getAddressList();//获取地址列表

    /**
     * Like buyVip, the result data is an Integer rather than a String.
     */
    @FormUrlEncoded
    @POST("wallet/buy-gold")
    Call<BaseEntity<Integer>> buyGold(@Field("gold") int gold);//购买金币

    @FormUrlEncoded
    @POST("meet/vip-buy")
    Call<BaseEntity<Integer>> buyVip(@Field("type") int type, @Field("num") int num);//购买VIP

    /**
     * 支付 获取orderInfo
     */
    @FormUrlEncoded
    @POST("payment/create-for-js")
    Call<BaseEntity<CreateOrderEntity.DataEntity>> createPaymentOrder(@Field("json") String json);//支付平台订单

    /**
     * Sends a Map body, whereas sendVerifyCode posts code, sessKey and type as separate form
     * fields.
     */
    @POST("user/verify-my-phone-code")
    Call<BaseEntity<String>> verifyPhoneCode(@Body Map<String, Object> params);//验证手机验证码

    @GET("user/platform-account")
    Call<BaseEntity<BindThirdEntity.BindThirdData>> getPlatformAccount();//获取用户平台账户信息

    /**
     * Loads a single bill by the int id query. getBillList pages bills by type and page.
     */
    @GET("wallet/bill-info")
    Call<BaseEntity<MyAssetBalanceDetailEntity>> getBillInfo(@Query("id") int id);//获取账单详情

    @GET("wallet/bill-list")
    Call<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>> getBillList(@Query("type") int type,
                                                                                @Query("page") int page);//获取账单列表

    @GET("wallet/gold-index")
    Call<BaseEntity<NewGoldInfoEntity>> getGoldIndex();//获取金币信息数据

    /**
     * aid is the same field that modifyAddress and deleteAddress post.
     */
    @FormUrlEncoded
    @POST("address/set-default")
    Call<BaseEntity<String>> setDefaultAddress(@Field("aid") int aid);//收货地址设置默认地址

    @GET("wallet/cash-index")
    Call<BaseEntity<MyWithdrawalEntity.MyWithdrawalData>> getCashIndex();//获取提现信息

    @FormUrlEncoded
    @POST("address/delete")
    Call<BaseEntity<String>> deleteAddress(@Field("aid") int aid);//删除收货地址

    @GET("wallet/account")
    Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> getWalletAccount();//获取钱包账户信息

    /**
     * Uses getAreas' request and response shape: an int id is posted and an AddressAreaData list
     * comes back.
     */
    @FormUrlEncoded
    @POST("address/get-cities")
    Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> getCities(@Field("id") int id);


    /**
     * The only region call with no argument, sent as a GET.
     */
    @GET("address/get-provinces")
    Call<BaseEntity<List<AddressAreaEntity.AddressAreaData>>> getProvinces();//获取省份信息

}
