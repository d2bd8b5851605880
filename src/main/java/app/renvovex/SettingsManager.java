/*
 * Holds the app's server-provided settings in one static BaseSettingDataEntity with two parts: an
 * InitIndexEntity for site-wide configuration and a UserInfoEntity for the current user. Getters
 * read fields from these parts and fall back to fixed defaults when a part is absent. loadSettings
 * fetches the index configuration, then the user info, and stores both through setData only after
 * both requests succeed, recording the outcome in the shared SettingsState. A requesting flag
 * keeps only one load in flight. logout removes only the user part, so isSettingsComplete turns
 * false and the next loadSettings fetches again.
 */
package app.renvovex;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelvetec.forum.MyApplication;
import com.pelvetec.forum.base.retrofit.BaseEntity;
import com.pelvetec.forum.base.retrofit.QfCallback;
import com.pelvetec.forum.entity.InitIndexEntity;
import com.pelvetec.forum.entity.PhoneLimitEntity;
import com.pelvetec.forum.entity.QfAdEntity;
import com.pelvetec.forum.entity.UserInfoEntity;
import com.pelvetec.forum.entity.home.BaseSettingDataEntity;
import com.pelvetec.forum.entity.home.Dispatch;
import com.pelvetec.forum.js.system.SystemCookieUtil;

import app.api.InitIndexApi;
import app.api.SessionManager;
import app.api.UserInfoApi;
import app.net.config.ImageConfig;
import app.net.factory.ApiFactory;
import app.main.base.listener.SettingsListener;
import app.main.base.listener.state.SettingsState;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SettingsManager {
    /**
     * Shared load state: loadSettings sets it to true when stored settings are already complete or
     * after both requests succeed, and to false on any failed stage; initialize registers
     * listeners on it.
     */
    public SettingsState state = new SettingsState();
    /**
     * Static, so every caller sees the same container; it stays null until a setter or a
     * successful load creates it, which is why every getter checks it first.
     */
    public static BaseSettingDataEntity settingData;

    /**
     * Replaces the whole container, both parts at once, and returns the argument so a caller can
     * assign and use it in one expression.
     */
    public static BaseSettingDataEntity setSettingData(BaseSettingDataEntity settingData) {
        SettingsManager.settingData = settingData;
        return settingData;
    }

    public static BaseSettingDataEntity getSettingData() {
        return settingData;
    }

    // 请求进行中时不再重复发起
    public boolean requesting = false;

    /**
     * Volatile is required for the double-checked locking in getInstance, so another thread cannot
     * see the reference before the constructor has finished.
     */
    public static volatile SettingsManager instance;

    /**
     * The first null check skips the lock once the instance exists; the second check, made under
     * the class lock, stops two threads that both passed the first check from each creating an
     * instance.
     */
    public static SettingsManager getInstance() {
        if (instance == null) {
            synchronized (SettingsManager.class) {
                if (instance == null) {
                    instance = new SettingsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each int getter returns 0 when the container or the needed part is missing, so a caller
     * cannot tell settings that are not loaded yet from a server value of 0.
     */
    public synchronized int getInformationShowCall() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getInformation_is_show_call();
        }
        return 0;
    }

    public synchronized int getRenameOpen() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getIs_open_rename();
        }
        return 0;
    }

    /**
     * Reads from the user part, which logout clears, so after logout this returns 0 until the next
     * successful load.
     */
    public synchronized int getIsAdmin() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getIs_admin();
        }
        return 0;
    }

    public synchronized int getIsEnterprise() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getIs_enterprise();
        }
        return 0;
    }

    public synchronized int getIsForbid() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getIs_forbid();
        }
        return 0;
    }

    public synchronized boolean isService() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getIs_service();
        }
        return false;
    }

    public synchronized int getLoginStatus() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getLogin_status();
        }
        return 0;
    }

    public synchronized int getOpenReward() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getOpen_reward();
        }
        return 0;
    }

    public synchronized int getOpenBuyGold() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getOpen_buy_gold();
        }
        return 0;
    }

    public synchronized int getOpenNational() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getOpen_national();
        }
        return 0;
    }

    public synchronized int getOpenPay() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getOpen_pay();
        }
        return 0;
    }

    public synchronized int getOpenPhoneReg() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getOpen_phone_reg();
        }
        return 0;
    }

    /**
     * Defaults to 1 rather than 0, so before settings load, callers get the same value as when the
     * server sends 1.
     */
    public synchronized int getOpenSite() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getOpen_site();
        }
        return 1;
    }

    /**
     * When settings are missing, this returns a new empty PhoneLimitEntity instead of null, so the
     * fallback path never gives callers null.
     */
    public synchronized PhoneLimitEntity getPhoneLimit() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getPhone_limit();
        }
        return new PhoneLimitEntity();
    }

    /**
     * Prefixing with "" turns the field into a String whatever its type; a null field becomes the
     * text null rather than a null reference.
     */
    public synchronized String getRenameCardUrl() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return "" + settingData.getInitIndexEntity().getRename_card_url();
        }
        return "";
    }

    public synchronized String getRetrievePasswordTip() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getRetrieve_password_tip();
        }
        return "";
    }

    /**
     * Differs from getSearchUrl only by the "" prefix: this version always returns a non-null
     * String, while getSearchUrl passes a null field through unchanged.
     */
    public synchronized String getSearchUrlText() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return "" + settingData.getInitIndexEntity().getSearch_url();
        }
        return "";
    }

    public synchronized String getSearchUrl() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getSearch_url();
        }
        return "";
    }

    public synchronized int getSelfSelect() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getSelf_select();
        }
        return 0;
    }

    public synchronized String getSettingMode() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return "" + settingData.getInitIndexEntity().getSetting_mode();
        }
        return "";
    }

    public synchronized String getShareWord() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getShare_word();
        }
        return "";
    }

    public synchronized String getShareHost() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getShare_host();
        }
        return "";
    }

    /**
     * Returns null when settings are missing, so callers must check for null; contrast
     * getAllowDomain, which returns an empty list.
     */
    public synchronized List<QfAdEntity> getShareLayerTopAd() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getShare_layer_top_ad();
        }
        return null;
    }

    /**
     * Falls back to the string "0.8", not a number; getForumCompressRate uses the same fallback.
     */
    public synchronized String getSideCompressRate() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getSide_compress_rate();
        }
        return "0.8";
    }

    public synchronized int getStartAdShowAgain() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getStart_ad_show_again();
        }
        return 0;
    }

    /**
     * Paired with getStartAdShowAgain and also read from the index part; both fall back to 0
     * independently.
     */
    public synchronized int getStartAdShowAgainTime() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getStart_ad_show_again_time();
        }
        return 0;
    }

    public synchronized int getTagLimit() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getTag_limit();
        }
        return 0;
    }

    public synchronized int getAdminUid() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getAdmin_uid();
        }
        return 0;
    }

    /**
     * This token is one of the values isSettingsComplete requires to be non-empty, so an empty
     * value here makes loadSettings fetch again.
     */
    public synchronized String getThirdAppToken() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getThird_app_token();
        }
        return "";
    }

    public synchronized String getAdminIcon() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getAdmin_icon();
        }
        return "";
    }

    public synchronized int getTitleMust() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getTitle_must();
        }
        return 0;
    }

    public synchronized String getAdminUsername() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getAdmin_username();
        }
        return "";
    }

    public synchronized String getUmengLoginNum() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return "" + settingData.getInitIndexEntity().getUmeng_login_num();
        }
        return "";
    }

    /**
     * Each fallback call builds a new ArrayList, so a caller that changes the returned list cannot
     * affect later calls.
     */
    public synchronized List<String> getAllowDomain() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getAllow_domain();
        }
        return new ArrayList<>();
    }

    public synchronized int getVideoTimeMax() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getVideo_time_max();
        }
        return 0;
    }

    /**
     * Creates the container even when the argument is null, but a null argument leaves any
     * existing user info in place; logout is the path that clears it.
     */
    public void setUserInfoEntity(UserInfoEntity userInfoEntity) {
        if (null == settingData) {
            settingData = new BaseSettingDataEntity();
        }
        if (userInfoEntity != null) {
            settingData.setUserInfoEntity(userInfoEntity);
        }
    }

    /**
     * When stored settings are complete, this marks the state loaded without any request.
     * Otherwise it starts a two-stage fetch, index first and then user info, unless a fetch is
     * already running.
     */
    public final void loadSettings() {
        // Checked before taking the lock, so the common already-loaded case never contends with a
        // running load.
        if (!isSettingsComplete()) {
            synchronized (SettingsManager.class) {
                // Tested and set while holding the class lock, so of two callers that both found
                // settings incomplete, only the first starts requests.
                if (!requesting) {
                    requesting = true;
                    // Only one load runs at a time: the flag is set under the class lock and
                    // cleared only after a terminal callback. After InitIndexApi succeeds, it is
                    // cleared by the nested request's onAfter; after InitIndexApi fails, it is
                    // cleared in that request's own onFail and onOtherRet. If a new exit path
                    // skips clearing it, every later loadSettings call does nothing until the
                    // process restarts.
                    ApiFactory.create(InitIndexApi.class).getInitIndex().enqueue(new QfCallback<BaseEntity<InitIndexEntity>>() {
                        @Override
                        public void onSuc(final BaseEntity<InitIndexEntity> response) {
                            // imgReferer is updated as soon as index data arrives, before the
                            // user-info stage runs, so it stays updated even if that later stage
                            // fails.
                            if (response != null && response.getData() != null) {
                                // 图片referer全局变量
                                ImageConfig.imgReferer = response.getData().getImg_referer();
                            }

                            // The user-info request starts only from the index success callback,
                            // so user info is never fetched without a successful index response,
                            // and both results are stored together.
                            ApiFactory.create(UserInfoApi.class).request(MyApplication.getUmid()).enqueue(new QfCallback<BaseEntity<UserInfoEntity>>() {

                                @Override
                                public void onAfter() {
                                    requesting = false;
                                }

                                @Override
                                public void onSuc(BaseEntity<UserInfoEntity> userInfo) {
                                    // Makes sure the container exists before setData; setData's
                                    // setters would also create it when missing.
                                    if (null == getSettingData()) {
                                        setSettingData(new BaseSettingDataEntity());
                                    }
                                    // Stores the index part and then the user part, and only then
                                    // sets loaded to true, so anything reacting to the state
                                    // already finds the new data in place.
                                    setData(response.getData(), userInfo.getData());
                                    state.setLoaded(true);
                                }

                                @Override
                                public void onFail(Call<BaseEntity<UserInfoEntity>> call, Throwable t, int ret) {
                                    // A failed user-info stage discards this round's index
                                    // response, because setData never runs; stored settings keep
                                    // whatever they held before.
                                    state.setLoaded(false);
                                }

                                @Override
                                public void onOtherRet(BaseEntity<UserInfoEntity> datas, int ret) {
                                    state.setLoaded(false);
                                }
                            });
                        }

                        // Left empty so requesting stays true while the nested user-info request
                        // is still outstanding; that request's own onAfter clears it.
                        @Override
                        public void onAfter() {
                        }

                        @Override
                        public void onFail(Call<BaseEntity<InitIndexEntity>> call, Throwable t, int ret) {
                            // Both failure paths of the index stage set loaded to false and clear
                            // the flag themselves, because no nested request exists to clear it.
                            state.setLoaded(false);
                            requesting = false;
                        }

                        @Override
                        public void onOtherRet(BaseEntity<InitIndexEntity> datas, int ret) {
                            state.setLoaded(false);
                            requesting = false;
                        }
                    });
                }
            }
        } else {
            // Reached only when isSettingsComplete holds, so the state is refreshed to loaded
            // without contacting the server.
            state.setLoaded(true);
        }
    }


    public synchronized String getWalletNoticeUrl() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return "" + settingData.getInitIndexEntity().getWallet_notice_url();
        }
        return "";
    }

    /**
     * Read from the index part like the other limits here; 0 is returned before the first
     * successful load.
     */
    public synchronized int getBbsUploadNum() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getBbs_upload_num();
        }
        return 0;
    }

    /**
     * The other token isSettingsComplete requires; with getThird_app_token, this decides whether
     * loadSettings needs to run at all.
     */
    public synchronized String getWapToken() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getWapToken();
        }
        return "";
    }

    public synchronized String getBbsPostTip() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getBbs_post_tip();
        }
        return "";
    }

    /**
     * All six conditions must hold. For example, after logout the user part is null, so this
     * returns false and the next loadSettings fetches again. A token that is null or empty also
     * fails, since TextUtils.isEmpty treats both as empty.
     */
    public synchronized boolean isSettingsComplete() {
        return settingData != null
                && settingData.getInitIndexEntity() != null
                && settingData.getUserInfoEntity() != null
                && !TextUtils.isEmpty(settingData.getUserInfoEntity().getThird_app_token())
                && !TextUtils.isEmpty(settingData.getUserInfoEntity().getWapToken())
                && settingData.getInitIndexEntity().getAllow_domain() != null;
    }

    public synchronized int getChatGroupCreate() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getChat_group_create();
        }
        return 0;
    }

    public synchronized int getOpenRadar() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getOpen_radar();
        }
        return 0;
    }

    public synchronized String getCloseSiteTip() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getClose_site_tip();
        }
        return "";
    }

    public synchronized int getCreateSideNeedTag() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getCreate_side_need_tag();
        }
        return 0;
    }

    public synchronized String getDefaultFeedbackDirect() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return "" + settingData.getInitIndexEntity().getDefault_feedback_direct();
        }
        return "";
    }

    /**
     * Falls back to the string "0" rather than "", unlike the other default* string getters.
     */
    public synchronized String getDefaultFid() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return "" + settingData.getInitIndexEntity().getDefault_fid();
        }
        return "0";
    }

    public synchronized int getDefaultFidIssort() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getDefault_fid_issort();
        }
        return 0;
    }

    public synchronized String getDefaultFidType() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return "" + settingData.getInitIndexEntity().getDefault_fid_type();
        }
        return "";
    }

    public synchronized String getDefaultFname() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return "" + settingData.getInitIndexEntity().getDefault_fname();
        }
        return "";
    }

    /**
     * Returns the field as stored, with no "" prefix, so a null field reaches the caller as null.
     */
    public synchronized String getDefaultNationalCountry() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getDefault_national_country();
        }
        return "";
    }

    public synchronized String getDefaultNationalPrefix() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getDefault_national_prefix();
        }
        return "";
    }

    /**
     * Returns null when settings are missing, so callers must check for null before using the
     * Dispatch.
     */
    public synchronized Dispatch getDispatch() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getDispatch();
        }
        return null;
    }

    public synchronized String getForbidReason() {
        if (settingData != null && settingData.getUserInfoEntity() != null) {
            return settingData.getUserInfoEntity().getForbid_reason();
        }
        return "";
    }

    /**
     * Same null fallback as getDispatch; the nested ForbidVideoBean comes straight from the index
     * part.
     */
    public synchronized InitIndexEntity.ForbidVideoBean getForbidVideo() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getForbid_video();
        }
        return null;
    }

    public synchronized String getForumCompressRate() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getForum_compress_rate();
        }
        return "0.8";
    }

    public synchronized String getGoldName() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return "" + settingData.getInitIndexEntity().getGold_name();
        }
        return "";
    }

    public synchronized String getGoldUrl() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return "" + settingData.getInitIndexEntity().getGold_url();
        }
        return "";
    }

    /**
     * Falls back to null rather than an empty list, unlike getAllowDomain, although both lists
     * come from the index part.
     */
    public synchronized List<String> getHijackHosts() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getHijack_hosts();
        }
        return null;
    }

    /**
     * Returns 0 until index data is stored, so code reading it at startup sees 0 before the first
     * load completes.
     */
    public synchronized int getInReview() {
        if (settingData != null && settingData.getInitIndexEntity() != null) {
            return settingData.getInitIndexEntity().getIn_review();
        }
        return 0;
    }

    /**
     * The listener is added before the load starts, so it is already on the state when
     * loadSettings sets loaded, including the immediate true set when settings are already
     * complete.
     */
    public void initialize(@NonNull SettingsListener settingsListener) {
        state.addListener(settingsListener);
        loadSettings();
    }

    /**
     * Keeps the index part and clears only the user part, then clears the session and system
     * cookies. Because isSettingsComplete then fails, a later loadSettings fetches both stages
     * again.
     */
    public synchronized void logout() {
        if (settingData != null) {
            settingData.setUserInfoEntity(null);
        }
        SessionManager.clear();
        SystemCookieUtil.removeCookie();
    }


    /**
     * Mirrors setUserInfoEntity: it creates the container when missing and ignores a null
     * argument, so passing null never erases stored index data.
     */
    public void setInitIndexEntity(InitIndexEntity initIndexEntity) {
        if (null == settingData) {
            settingData = new BaseSettingDataEntity();
        }
        if (initIndexEntity != null) {
            settingData.setInitIndexEntity(initIndexEntity);
        }
    }

    /**
     * Index first, then user; each setter skips a null argument, so a response with only one part
     * updates just that part.
     */
    public void setData(InitIndexEntity initIndexEntity, UserInfoEntity userInfoEntity) {
        setInitIndexEntity(initIndexEntity);
        setUserInfoEntity(userInfoEntity);
    }
}
