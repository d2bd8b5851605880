/*
 * Holds the site settings from init/index as public fields, each with a getter. The fields carry
 * no serialized-name annotations, so a JSON mapper such as the Gson converter in ApiFactory
 * matches them by their exact names. Most switches and counts are ints, while some rates and texts
 * arrive as strings. The lists, dispatch and forbid_video are nested objects. A key missing from
 * the reply leaves an int at 0 and an object or list null, so callers must check nested values for
 * null.
 */
package com.pelvetec.forum.entity;

import com.pelvetec.forum.entity.home.Dispatch;

import java.util.List;

/**
 * 初始化数据 (init/index): the site's settings.
 */
public class InitIndexEntity {
    /**
     * These flags are ints rather than booleans, so checks compare against a value such as 0, and
     * a missing key reads as 0.
     */
    public int information_is_show_call;
    public int is_open_rename;
    public int open_reward;
    public int open_buy_gold;
    public int open_national;
    public int open_pay;
    public int open_phone_reg;
    public int open_site;
    public String rename_card_url;
    public String retrieve_password_tip;
    public String search_url;
    public int self_select;
    public String setting_mode;
    public String share_word;
    public String share_host;
    /**
     * The items are QfAdEntity objects, which declare no fields, so each one is parsed into an
     * empty object.
     */
    public List<QfAdEntity> share_layer_top_ad;
    /**
     * The rate is carried as text, so it must be parsed before any arithmetic, and a malformed
     * value fails at that point.
     */
    public String side_compress_rate;
    public int start_ad_show_again;
    public int start_ad_show_again_time;
    public int tag_limit;
    public int admin_uid;
    public String admin_icon;
    public int title_must;
    public String admin_username;
    public int umeng_login_num;
    /**
     * When the key is absent, this list stays null rather than empty.
     */
    public List<String> allow_domain;
    public String wallet_notice_url;
    public int bbs_upload_num;
    public String bbs_post_tip;
    public int chat_group_create;
    public int open_radar;
    public String close_site_tip;
    public int create_side_need_tag;
    public String default_feedback_direct;
    public int default_fid;
    public int default_fid_issort;
    /**
     * Kept as a string, while default_fid itself is an int.
     */
    public String default_fid_type;
    public String default_fname;
    public String default_national_country;
    public String default_national_prefix;
    /**
     * A nested object from the home package that stays null when absent.
     */
    public Dispatch dispatch;
    /**
     * Per-section camera switches; see ForbidVideoBean.
     */
    public ForbidVideoBean forbid_video;
    public String forum_compress_rate;
    public String gold_name;
    public String gold_url;
    public List<String> hijack_hosts;
    public int in_review;
    public String img_referer;

    /**
     * Each getter returns its field as it is; lists and nested objects come back by reference, so
     * changes made through them alter this object.
     */
    public int getInformation_is_show_call() {
        return information_is_show_call;
    }

    public int getIs_open_rename() {
        return is_open_rename;
    }

    public int getOpen_reward() {
        return open_reward;
    }

    public int getOpen_buy_gold() {
        return open_buy_gold;
    }

    public int getOpen_national() {
        return open_national;
    }

    public int getOpen_pay() {
        return open_pay;
    }

    public int getOpen_phone_reg() {
        return open_phone_reg;
    }

    public int getOpen_site() {
        return open_site;
    }

    public String getRename_card_url() {
        return rename_card_url;
    }

    public String getRetrieve_password_tip() {
        return retrieve_password_tip;
    }

    public String getSearch_url() {
        return search_url;
    }

    public int getSelf_select() {
        return self_select;
    }

    public String getSetting_mode() {
        return setting_mode;
    }

    public String getShare_word() {
        return share_word;
    }

    public String getShare_host() {
        return share_host;
    }

    public List<QfAdEntity> getShare_layer_top_ad() {
        return share_layer_top_ad;
    }

    public String getSide_compress_rate() {
        return side_compress_rate;
    }

    public int getStart_ad_show_again() {
        return start_ad_show_again;
    }

    public int getStart_ad_show_again_time() {
        return start_ad_show_again_time;
    }

    public int getTag_limit() {
        return tag_limit;
    }

    public int getAdmin_uid() {
        return admin_uid;
    }

    public String getAdmin_icon() {
        return admin_icon;
    }

    public int getTitle_must() {
        return title_must;
    }

    public String getAdmin_username() {
        return admin_username;
    }

    public int getUmeng_login_num() {
        return umeng_login_num;
    }

    public List<String> getAllow_domain() {
        return allow_domain;
    }

    public String getWallet_notice_url() {
        return wallet_notice_url;
    }

    public int getBbs_upload_num() {
        return bbs_upload_num;
    }

    public String getBbs_post_tip() {
        return bbs_post_tip;
    }

    public int getChat_group_create() {
        return chat_group_create;
    }

    public int getOpen_radar() {
        return open_radar;
    }

    public String getClose_site_tip() {
        return close_site_tip;
    }

    public int getCreate_side_need_tag() {
        return create_side_need_tag;
    }

    public String getDefault_feedback_direct() {
        return default_feedback_direct;
    }

    public int getDefault_fid() {
        return default_fid;
    }

    public int getDefault_fid_issort() {
        return default_fid_issort;
    }

    public String getDefault_fid_type() {
        return default_fid_type;
    }

    public String getDefault_fname() {
        return default_fname;
    }

    public String getDefault_national_country() {
        return default_national_country;
    }

    public String getDefault_national_prefix() {
        return default_national_prefix;
    }

    public Dispatch getDispatch() {
        return dispatch;
    }

    public ForbidVideoBean getForbid_video() {
        return forbid_video;
    }

    public String getForum_compress_rate() {
        return forum_compress_rate;
    }

    public String getGold_name() {
        return gold_name;
    }

    public String getGold_url() {
        return gold_url;
    }

    public List<String> getHijack_hosts() {
        return hijack_hosts;
    }

    public int getIn_review() {
        return in_review;
    }

    public String getImg_referer() {
        return img_referer;
    }

    /**
     * 视频拍摄开关: 0 forbids the camera in that part of the app.
     */
    public static class ForbidVideoBean {
        /**
         * A key left out of the reply also reads as 0, which by the class comment forbids the
         * camera in that section.
         */
        public int side;
        public int bbs;
        public int friend;

        public int getSide() {
            return side;
        }

        public int getBbs() {
            return bbs;
        }

        public int getFriend() {
            return friend;
        }
    }
}
