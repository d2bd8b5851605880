/*
 * Retrofit service for chat groups, messages, service accounts, blacklist and nearby-user lookups,
 * on relative paths resolved against the client's base URL. Form posts send each @Field as a form
 * pair, GETs append @Query parameters, and removeGroupUser and inviteUser send a Map serialized as
 * the body. Some POSTs carry no parameters at all. Every result is wrapped in BaseEntity, with
 * Void where no data is typed. Paging takes a page number or a last_id cursor from the caller, and
 * the interface holds no state between calls.
 */
package app.api;

import com.pelvetec.forum.base.retrofit.BaseEntity;
import com.pelvetec.forum.entity.chat.AddGroupCheckEntity;
import com.pelvetec.forum.entity.chat.CanAddGroupEntity;
import com.pelvetec.forum.entity.chat.ChatFriendEntity;
import com.pelvetec.forum.entity.chat.ChatGroupConnectedHomePageEntity;
import com.pelvetec.forum.entity.chat.ChatInitEntity;
import com.pelvetec.forum.entity.chat.ChatMessageEntity;
import com.pelvetec.forum.entity.chat.ChatPermissionEntity;
import com.pelvetec.forum.entity.chat.EnterServiceListEntity;
import com.pelvetec.forum.entity.chat.GroupCanCreateEntity;
import com.pelvetec.forum.entity.chat.GroupDetailEntity;
import com.pelvetec.forum.entity.chat.GroupInfoEntity;
import com.pelvetec.forum.entity.chat.GroupInformEntity;
import com.pelvetec.forum.entity.chat.GroupMemberAddEntity;
import com.pelvetec.forum.entity.chat.GroupMembersEntity;
import com.pelvetec.forum.entity.chat.GroupPendEntity;
import com.pelvetec.forum.entity.chat.GroupSelectContactsEntity;
import com.pelvetec.forum.entity.chat.GroupsEntity;
import com.pelvetec.forum.entity.chat.InfoFlowNearByPeople;
import com.pelvetec.forum.entity.chat.MyGroupEntity;
import com.pelvetec.forum.entity.chat.RelateEntity;
import com.pelvetec.forum.entity.chat.ResultContactsEntity;
import com.pelvetec.forum.entity.chat.service.ServiceDetailEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChatGroupApi {


    /**
     * No parameters are declared, so this is a POST with an empty body.
     */
    @POST("user/del-lbs-info")
    Call<BaseEntity<Void>> deleteLbsInfo();//删除当前用户位置信息

    @FormUrlEncoded
    @POST("chatgroup/quit")
    Call<BaseEntity<Void>> quitGroup(@Field("gid") int gid);//退出群聊

    /**
     * Both serviceId and page go in the query string. The data is the nested
     * ServiceDetailEntity.DataEntity, not the outer class.
     */
    @GET("user/service-account-info")
    Call<BaseEntity<ServiceDetailEntity.DataEntity>> getServiceAccountInfo(@Query("serviceId") int serviceId,
                                                                           @Query("page") int page);//获取服务号信息

    /**
     * apply_id is the same field getApplyInfo posts. type and reason are sent exactly as given.
     */
    @FormUrlEncoded
    @POST("chatgroup/apply-verify")
    Call<BaseEntity<Void>> verifyApply(@Field("apply_id") int applyId, @Field("type") int type,
                                       @Field("reason") String reason);//验证申请信息

    @FormUrlEncoded
    @POST("chatgroup/modify-notice")
    Call<BaseEntity<Void>> modifyNotice(@Field("gid") int gid, @Field("notice") String notice);//修改群公告

    /**
     * Posts the same name, cover and desc fields as createGroup, plus gid. recreateGroup sends the
     * identical four fields to a different path.
     */
    @FormUrlEncoded
    @POST("chatgroup/modify")
    Call<BaseEntity<Void>> modifyGroup(@Field("gid") int gid, @Field("name") String name,
                                       @Field("cover") String cover, @Field("desc") String desc);//修改群聊信息

    /**
     * Keys on a String eid, like getChatPermission, where most group calls take an int gid.
     */
    @FormUrlEncoded
    @POST("chatgroup/info")
    Call<BaseEntity<GroupDetailEntity.GroupDetailData>> getGroupInfo(@Field("eid") String eid);//获取群聊信息

    // 消息
    @GET("message/list")
    Call<BaseEntity<List<ChatMessageEntity.ChatMessageData>>> getMessageList(@Query("type") String type,
                                                                             @Query("last_id") String lastId);//获取聊天消息列表

    /**
     * Coordinates travel as strings, so the caller fixes their format and precision. gender,
     * expirelimit, age and page go as int form pairs, e.g. page 2 becomes "2".
     */
    @FormUrlEncoded
    @POST("user/near-list")
    Call<BaseEntity<List<InfoFlowNearByPeople>>> getNearbyPeople(@Field("longitude") String longitude,
                                                                 @Field("latitude") String latitude,
                                                                 @Field("gender") int gender,
                                                                 @Field("expirelimit") int expirelimit,
                                                                 @Field("age") int age,
                                                                 @Field("page") int page);//获取附近的人

    /**
     * Unlike modifyGroup and recreateGroup, no gid is sent, because the group does not yet exist.
     */
    @FormUrlEncoded
    @POST("chatgroup/create")
    Call<BaseEntity<Void>> createGroup(@Field("name") String name, @Field("cover") String cover, @Field("desc") String desc);//创建聊天群组

    /**
     * All seven values go in the query string. A null argument drops that parameter rather than
     * sending an empty one.
     */
    @GET("message/chat-init")
    Call<BaseEntity<ChatInitEntity.DataEntity>> initChat(@Query("uid") String uid,
                                                         @Query("hx_id") String hxId,
                                                         @Query("msg_id") String msgId,
                                                         @Query("from_username") String fromUsername,
                                                         @Query("from_avatar") String fromAvatar,
                                                         @Query("to_username") String toUsername,
                                                         @Query("to_avatar") String toAvatar);//初始化聊天

    /**
     * params is serialized whole by the configured converter as the body. Keys and value types are
     * up to the caller, since no form encoding applies.
     */
    @POST("chatgroup/del-user")
    Call<BaseEntity<Void>> removeGroupUser(@Body Map<String, Object> params);//移除群组成员

    /**
     * Returns an unpaged list inside BaseEntity.
     */
    @GET("user/service-account-list")
    Call<BaseEntity<List<EnterServiceListEntity.DataEntity>>> getServiceAccountList();//获取服务号列表

    /**
     * Takes the same int last_id query as getJiaoyouMessages. The message list call instead takes
     * last_id as a String.
     */
    @GET("message/jiaoyou-message-list-del")
    Call<BaseEntity<Void>> deleteJiaoyouMessages(@Query("last_id") int lastId);//删除交友消息

    /**
     * Posts gid with an int type, the same pair of fields that closeGroup sends.
     */
    @FormUrlEncoded
    @POST("chatgroup/change-search")
    Call<BaseEntity<Void>> changeGroupSearch(@Field("gid") int gid, @Field("type") int type);//设置群可搜索

    @FormUrlEncoded
    @POST("chatgroup/apply-add")
    Call<BaseEntity<Void>> applyJoinGroup(@Field("gid") int gid, @Field("reason") String reason);//申请加入群聊

    /**
     * Shares modifyGroup's field set, so callers can reuse the same four values.
     */
    @FormUrlEncoded
    @POST("chatgroup/create-again")
    Call<BaseEntity<Void>> recreateGroup(@Field("gid") int gid, @Field("name") String name, @Field("cover") String cover, @Field("desc") String desc);//重新创建群组

    @FormUrlEncoded
    @POST("chatgroup/is-forbid")
    Call<BaseEntity<ChatPermissionEntity>> getChatPermission(@Field("eid") String eid);//获取群聊权限

    /**
     * Like removeGroupUser, the Map goes out as a converter-serialized body. The reply carries
     * GroupMemberAddEntity.DataEntity.
     */
    @POST("chatgroup/invite-user")
    Call<BaseEntity<GroupMemberAddEntity.DataEntity>> inviteUser(@Body Map<String, Object> params);//邀请用户群聊

    @POST("site/welcome")
    Call<BaseEntity<Void>> getWelcome();//请求欢迎信息

    @GET("message/jiaoyou-message-list")
    Call<BaseEntity<List<ChatFriendEntity.ChatFriendData>>> getJiaoyouMessages(@Query("last_id") int lastId);//获取交友消息列表

    @FormUrlEncoded
    @POST("chatgroup/close")
    Call<BaseEntity<Void>> closeGroup(@Field("gid") int gid, @Field("type") int type);//解散群聊

    /**
     * Retrofit URL-encodes text into the query string, so spaces and non-ASCII characters are
     * escaped.
     */
    @GET("chatgroup/search-user")
    Call<BaseEntity<GroupMembersEntity.GroupMembersData>> searchGroupUser(@Query("gid") int gid, @Query("text") String text);//搜索群成员

    /**
     * badman_id is a String here and in addBlacklist, while group ids in this interface are ints.
     */
    @FormUrlEncoded
    @POST("user/black-remove")
    Call<BaseEntity<Void>> removeBlacklist(@Field("badman_id") String badmanId);//将用户从黑名单中删除

    /**
     * Has no page parameter, unlike getMyGroup, which pages through the same MyGroupList type.
     */
    @GET("chatgroup/my-all-group")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getMyAllGroups();//获取我的全部群聊

    /**
     * Pages with a posted page field, where the group list calls use a page query.
     */
    @FormUrlEncoded
    @POST("user/profile-chatgroup")
    Call<BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity>> getProfileChatGroup(@Field("page") int page);//获取个人关联群聊信息

    /**
     * gid and page both go in the query. searchGroupUser returns the same GroupMembersData type,
     * keyed by text instead of page.
     */
    @GET("chatgroup/group-user-list")
    Call<BaseEntity<GroupMembersEntity.GroupMembersData>> getGroupUserList(@Query("gid") int gid,
                                                                           @Query("page") int page);//获取群成员列表

    /**
     * Returns the same GroupsList type as getGroupList. This one adds a text query.
     */
    @GET("chatgroup/search")
    Call<BaseEntity<GroupsEntity.GroupsList>> searchGroups(@Query("page") int page, @Query("text") String text);//搜索群组

    @FormUrlEncoded
    @POST("user/black-add")
    Call<BaseEntity<Void>> addBlacklist(@Field("badman_id") String badmanId);//添加至黑名单

    /**
     * POST with no fields, so the request body is empty.
     */
    @POST("chatgroup/can-create")
    Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> getCanCreateGroup();//获取是否能创建群聊

    /**
     * type is an int here, while getMessageList sends type as a String query.
     */
    @GET("message/clear")
    Call<BaseEntity<Void>> clearMessages(@Query("type") int type);//清除消息列表

    /**
     * No arguments, so the whole followers list arrives in one unpaged response.
     */
    @GET("user/followers")
    Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> getFollowers();//获取关注者列表

    @GET("chatgroup/list")
    Call<BaseEntity<GroupsEntity.GroupsList>> getGroupList(@Query("page") int page);//获取群聊列表

    /**
     * A bodyless POST, like deleteLbsInfo and getWelcome.
     */
    @POST("wallet/clear-wallet-notice")
    Call<BaseEntity<Void>> clearWalletNotice();//清除我的钱包通知消息

    /**
     * Posts the same gid field that getGroupInfoForApply and applyJoinGroup send for a group.
     */
    @FormUrlEncoded
    @POST("chatgroup/can-add")
    Call<BaseEntity<CanAddGroupEntity.DataEntity>> getCanAddGroup(@Field("gid") int gid);//获取是否能申请加入群聊

    /**
     * Paged by a posted page field and not by gid, so it is not scoped to a single group.
     */
    @FormUrlEncoded
    @POST("chatgroup/group-notice")
    Call<BaseEntity<GroupInformEntity.DataEntity>> getGroupNotice(@Field("page") int page);//获取群通知列表

    /**
     * apply_id matches the field verifyApply posts.
     */
    @FormUrlEncoded
    @POST("chatgroup/apply-info")
    Call<BaseEntity<AddGroupCheckEntity.DataEntity>> getApplyInfo(@Field("apply_id") int applyId);//获取申请加入群聊的审核信息

    @GET("chatgroup/my-group")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getMyGroup(@Query("page") int page);//获取我的群聊列表

    /**
     * Returns RelateEntity.DataBean rather than a Void result, so the caller gets data back from
     * the switch.
     */
    @FormUrlEncoded
    @POST("user/profile-chatgroup-switch")
    Call<BaseEntity<RelateEntity.DataBean>> switchProfileChatGroup(@Field("gid") int gid);//切换个人主页关联群聊

    /**
     * Both this and getFollowUserList take a gid query and return the same ContactsEntity list
     * type.
     */
    @GET("chatgroup/at-user-list")
    Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> getAtUserList(@Query("gid") int gid);//获取可@的群成员列表

    @FormUrlEncoded
    @POST("chatgroup/info-for-apply")
    Call<BaseEntity<GroupInfoEntity.DataEntity>> getGroupInfoForApply(@Field("gid") int gid);//加入群聊时候获取群信息

    @GET("chatgroup/follow-user-list")
    Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> getFollowUserList(@Query("gid") int gid);//获取关注用户列表

    /**
     * Uses the same gid field as recreateGroup and returns GroupPendData.
     */
    @FormUrlEncoded
    @POST("chatgroup/create-info")
    Call<BaseEntity<GroupPendEntity.GroupPendData>> getCreateGroupInfo(@Field("gid") int gid);//获取需要确认的群聊信息
}
