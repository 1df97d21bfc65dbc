/*
 * Holds the integer ID of each string resource of the app as a public static final int, one named
 * constant per string, with no methods, no instance state and no logic. Such values are what
 * Android APIs like Context.getString(int) and Resources.getString(int) take to look up text, so
 * the class is only a name-to-number table. Each field is a compile-time constant, which javac
 * copies into every class that reads it, so a caller sees a changed number only after that caller
 * is compiled again.
 */
package com.telnevo.candybean;

/**
 * Declares nothing but constants, so callers read its fields statically and never need an
 * instance. Each value follows Android's resource ID layout of package byte, type byte and
 * two-byte entry index. For example, app_name's 2131099648 is hex 0x7F060000: package 0x7F for the
 * app itself, type 0x06 shared by every field here, and entry 0. Because the fields are constants,
 * they can also serve as case labels in a switch.
 */
public final class R$string
{
  /**
   * Names that start with an uppercase letter are listed before the lowercase ones, so this UM run
   * opens the class even though its values, 2131100076 for UMBreak_Network up to 2131100089 for
   * UMUpdateCheck, are the highest here. UMAppUpdate's 2131100084 is 0x7F0601B4, entry 436. Line
   * order follows names, so neighbouring lines do not imply neighbouring IDs.
   */
  public static final int UMAppUpdate = 2131100084;
  public static final int UMBreak_Network = 2131100076;
  public static final int UMDialog_InstallAPK = 2131100088;
  public static final int UMGprsCondition = 2131100082;
  public static final int UMIgnore = 2131100086;
  public static final int UMNewVersion = 2131100078;
  public static final int UMNotNow = 2131100085;
  public static final int UMTargetSize = 2131100081;
  public static final int UMToast_IsUpdating = 2131100087;
  public static final int UMUpdateCheck = 2131100089;
  public static final int UMUpdateContent = 2131100079;
  public static final int UMUpdateNow = 2131100083;
  public static final int UMUpdateSize = 2131100080;
  public static final int UMUpdateTitle = 2131100077;
  /**
   * action_back, action_cancel and action_ok hold 2131100014 to 2131100016. They are separate
   * entries from back (2131099865), cancel (2131099649), ok (2131099892) and the smssdk_ and
   * button_ versions. Picking the wrong one of these still compiles and still resolves to some
   * text, so a swap shows only in what the screen displays.
   */
  public static final int action_back = 2131100014;
  public static final int action_cancel = 2131100015;
  public static final int action_ok = 2131100016;
  public static final int action_settings = 2131099795;
  public static final int agreement = 2131099834;
  public static final int alert_chat = 2131099933;
  /**
   * app_name has the lowest value in the class, 2131099648. The run that begins with it and ends
   * at shake2share (2131099663) takes in cancel, finish, the sharing entries, list_friends, and
   * the three refresh strings pull_to_refresh, release_to_refresh and refreshing.
   */
  public static final int app_name = 2131099648;
  /**
   * The attach_ entries run from 2131099869 (attach_smile) to 2131099874 (attach_voice_call) in
   * the order smile, picture, take_pic, location, file, voice_call, which is not the name order
   * shown here. The same chat run continues through user_card, the cancel prompts, send_fail, and
   * the copy_, delete_ and resend entries, up to forward at 2131099889.
   */
  public static final int attach_file = 2131099873;
  public static final int attach_location = 2131099872;
  public static final int attach_picture = 2131099870;
  public static final int attach_smile = 2131099869;
  public static final int attach_take_pic = 2131099871;
  public static final int attach_voice_call = 2131099874;
  public static final int back = 2131099865;
  public static final int bc_pay = 2131100004;
  public static final int bc_pay_goto_wx = 2131100006;
  public static final int bc_pay_wx_title = 2131100005;
  /**
   * bfb belongs to a run of short names, jcdgx (2131099819) through agreement (2131099834), that
   * is scattered across the alphabetical listing. gx, blxxxx, qx, qd, ksaz, zkh, ykhxzwc, zwgx,
   * nycjgcjs, gdizhiwuxiao, ykhxzsb, bfb, zbgx and httpurldzqqfhm fill the values in between, so
   * search by value to see them together.
   */
  public static final int bfb = 2131099831;
  public static final int blxxxx = 2131099821;
  /**
   * The button_ entries are not one block. button_pushtotalk and button_send are 2131099867 and
   * 2131099868, and button_logout and button_uploadlog are 2131099890 and 2131099891.
   * button_question (2131099905) is followed in value by title_question (2131099906), and then
   * button_answer, button_cancel, button_save, button_search and button_add fill 2131099907 to
   * 2131099911.
   */
  public static final int button_add = 2131099911;
  public static final int button_answer = 2131099907;
  public static final int button_cancel = 2131099908;
  public static final int button_logout = 2131099890;
  public static final int button_pushtotalk = 2131099867;
  public static final int button_question = 2131099905;
  public static final int button_save = 2131099909;
  public static final int button_search = 2131099910;
  public static final int button_send = 2131099868;
  public static final int button_uploadlog = 2131099891;
  public static final int cancel = 2131099649;
  public static final int chattype = 2131099985;
  public static final int check_pay = 2131099991;
  /**
   * clear_records is 2131099894 and clear_all_records is 2131099895, one apart and in the reverse
   * of their listed order.
   */
  public static final int clear_all_records = 2131099895;
  public static final int clear_records = 2131099894;
  public static final int confirm_forward_to = 2131099916;
  public static final int confirm_resend = 2131099885;
  public static final int connect_conflict = 2131099922;
  public static final int connect_failuer_toast = 2131099886;
  public static final int copy = 2131099888;
  public static final int copy_message = 2131099880;
  public static final int custom_instrs = 2131099932;
  public static final int delete = 2131099883;
  public static final int delete_message = 2131099879;
  public static final int delete_video = 2131099882;
  public static final int delete_voice = 2131099881;
  /**
   * dialog_yes (2131100012) is one below dialog_no (2131100013) although it is listed after it.
   * Both sit just above forme, forother, hint_pubtailor, hint_pubtailor2 and hint, which hold
   * 2131100007 to 2131100011.
   */
  public static final int dialog_no = 2131100013;
  public static final int dialog_yes = 2131100012;
  public static final int dissolution_group_hint = 2131099920;
  /**
   * This and the other single-word sharing names lie in 2131099751 to 2131099782. Below them are
   * website (2131099742), its neighbour at 2131099743 and the seven *_client_inavailable entries
   * at 2131099744 to 2131099750. Above them the run continues with the share_to_ entries and ends
   * at 2131099787.
   */
  public static final int douban = 2131099766;
  public static final int dropbox = 2131099776;
  public static final int email = 2131099761;
  public static final int em_user_remove = 2131099923;
  public static final int evernote = 2131099768;
  public static final int exit_group = 2131099921;
  public static final int exit_group_hint = 2131099919;
  public static final int facebook = 2131099757;
  public static final int file = 2131099903;
  public static final int finish = 2131099650;
  public static final int flickr = 2131099774;
  public static final int forme = 2131100007;
  public static final int forother = 2131100008;
  public static final int forward = 2131099889;
  public static final int foursquare = 2131099771;
  public static final int gdizhiwuxiao = 2131099829;
  /**
   * The payment progress strings are numbered in this sequence: getting_access_token 2131099995,
   * get_access_token_succ 2131099996, get_access_token_fail 2131099997, getting_prepayid
   * 2131099998, paying 2131099999, get_prepayid_succ 2131100000 and get_prepayid_fail 2131100001.
   * They are followed by pay_result_tip and pay_result_callback_msg.
   */
  public static final int get_access_token_fail = 2131099997;
  public static final int get_access_token_succ = 2131099996;
  public static final int get_prepayid_fail = 2131100001;
  public static final int get_prepayid_succ = 2131100000;
  public static final int getting_access_token = 2131099995;
  public static final int getting_prepayid = 2131099998;
  public static final int google_plus_client_inavailable = 2131099745;
  public static final int googleplus = 2131099770;
  public static final int gx = 2131099820;
  public static final int h2_title1 = 2131099986;
  public static final int h2_title2 = 2131099987;
  public static final int hello_world = 2131099796;
  public static final int hint = 2131100011;
  public static final int hint_custom = 2131099929;
  public static final int hint_forbidden = 2131099984;
  public static final int hint_pubtailor = 2131100009;
  public static final int hint_pubtailor2 = 2131100010;
  public static final int httpurldzqqfhm = 2131099833;
  public static final int huafei = 2131099798;
  public static final int imageview_content_description = 2131100017;
  public static final int input_package_value = 2131099993;
  public static final int input_reqkey = 2131099992;
  public static final int input_sign = 2131099994;
  public static final int instagram = 2131099778;
  public static final int instagram_client_inavailable = 2131099748;
  public static final int jcdgx = 2131099819;
  public static final int kaixin = 2131099760;
  public static final int ksaz = 2131099824;
  public static final int line = 2131099782;
  public static final int line_client_inavailable = 2131099750;
  public static final int linkedin = 2131099769;
  public static final int list_friends = 2131099658;
  /**
   * Message-type labels run from 2131099896 to 2131099904 in the order location_recv,
   * location_message, recording_video, location_prefix, voice, picture, video, file, voice_call.
   * picture here (2131099901) is a different entry from attach_picture (2131099870), and file is
   * likewise distinct from attach_file.
   */
  public static final int location_message = 2131099897;
  public static final int location_prefix = 2131099899;
  public static final int location_recv = 2131099896;
  public static final int logout = 2131099917;
  public static final int logout_hint = 2131099918;
  public static final int mingdao = 2131099781;
  public static final int mingdao_share_content = 2131099785;
  public static final int move_up_to_cancel = 2131099876;
  public static final int multi_share = 2131099654;
  public static final int neteasemicroblog = 2131099765;
  public static final int network_isnot_available = 2131099913;
  public static final int network_unavailable = 2131099887;
  /**
   * no_data is 2131099924, followed by no_data_normal, no_data_custom, no_data_friends and
   * no_data_my at 2131099925 to 2131099928. In value order, normal comes before custom, unlike the
   * listing.
   */
  public static final int no_data = 2131099924;
  public static final int no_data_custom = 2131099926;
  public static final int no_data_friends = 2131099927;
  public static final int no_data_my = 2131099928;
  public static final int no_data_normal = 2131099925;
  public static final int normal_instrs = 2131099930;
  public static final int nycjgcjs = 2131099828;
  public static final int ok = 2131099892;
  public static final int one_instrs = 2131099931;
  public static final int pay__pre_by_wxap = 2131099989;
  public static final int pay_by_wxap = 2131099990;
  public static final int pay_result_callback_msg = 2131100003;
  public static final int pay_result_tip = 2131100002;
  public static final int paying = 2131099999;
  public static final int picture = 2131099901;
  public static final int pinterest = 2131099773;
  public static final int pinterest_client_inavailable = 2131099747;
  public static final int prompt = 2131099893;
  /**
   * There are two sets of refresh labels. pull_to_refresh, release_to_refresh and refreshing sit
   * at 2131099660 to 2131099662, and the six pull_to_refresh_*_label entries sit at 2131099789 to
   * 2131099794. The value order of the second set is release, pull, footer_release, footer_pull,
   * refreshing, footer_refreshing.
   */
  public static final int pull_to_refresh = 2131099660;
  public static final int pull_to_refresh_footer_pull_label = 2131099792;
  public static final int pull_to_refresh_footer_refreshing_label = 2131099794;
  public static final int pull_to_refresh_footer_release_label = 2131099791;
  public static final int pull_to_refresh_pull_label = 2131099790;
  public static final int pull_to_refresh_refreshing_label = 2131099793;
  public static final int pull_to_refresh_release_label = 2131099789;
  public static final int qd = 2131099823;
  public static final int qq = 2131099772;
  public static final int qq_client_inavailable = 2131099746;
  public static final int qx = 2131099822;
  public static final int qzone = 2131099753;
  public static final int recoding_fail = 2131099914;
  /**
   * record_camera_author (2131100018) opens the camera run, which reaches
   * record_camera_cancel_dialog_no at 2131100046. The transcoding results (2131100047,
   * 2131100048), record_read_object_faild (2131100049) and the record_preview_ entries (2131100050
   * to 2131100059) follow, so the recording strings fill 2131100018 to 2131100059 without gaps.
   * recording_video, at 2131099898, lies outside that run.
   */
  public static final int record_camera_author = 2131100018;
  public static final int record_camera_back = 2131100020;
  public static final int record_camera_back_delete = 2131100022;
  public static final int record_camera_cancel_dialog_no = 2131100046;
  public static final int record_camera_cancel_dialog_yes = 2131100045;
  public static final int record_camera_check_available_faild = 2131100027;
  public static final int record_camera_delay = 2131100023;
  public static final int record_camera_exit_dialog_message = 2131100030;
  public static final int record_camera_filter = 2131100024;
  public static final int record_camera_ghost = 2131100041;
  public static final int record_camera_import = 2131100031;
  public static final int record_camera_import_image = 2131100032;
  public static final int record_camera_import_image_choose = 2131100033;
  public static final int record_camera_import_image_faild = 2131100034;
  public static final int record_camera_import_video = 2131100035;
  public static final int record_camera_import_video_choose = 2131100037;
  public static final int record_camera_import_video_faild = 2131100038;
  public static final int record_camera_import_video_title = 2131100036;
  public static final int record_camera_init_faild = 2131100025;
  public static final int record_camera_next = 2131100021;
  public static final int record_camera_open_audio_faild = 2131100028;
  public static final int record_camera_preview_next = 2131100044;
  public static final int record_camera_preview_pre = 2131100043;
  public static final int record_camera_preview_title = 2131100042;
  public static final int record_camera_progress_message = 2131100026;
  public static final int record_camera_save_faild = 2131100029;
  public static final int record_camera_title = 2131100019;
  public static final int record_camera_tools_focus = 2131100039;
  public static final int record_camera_tools_led = 2131100040;
  public static final int record_preview_building = 2131100059;
  public static final int record_preview_encoding = 2131100054;
  public static final int record_preview_encoding_format = 2131100055;
  public static final int record_preview_music_nothing = 2131100056;
  public static final int record_preview_tab_filter = 2131100058;
  public static final int record_preview_tab_theme = 2131100057;
  public static final int record_preview_theme = 2131100050;
  public static final int record_preview_theme_load_faild = 2131100053;
  public static final int record_preview_theme_original = 2131100052;
  public static final int record_preview_title = 2131100051;
  public static final int record_read_object_faild = 2131100049;
  public static final int record_video_transcoding_faild = 2131100047;
  public static final int record_video_transcoding_success = 2131100048;
  public static final int recording_video = 2131099898;
  public static final int refreshing = 2131099662;
  public static final int release_to_cancel = 2131099877;
  public static final int release_to_refresh = 2131099661;
  public static final int renren = 2131099759;
  public static final int resend = 2131099884;
  public static final int save = 2131099866;
  public static final int search_header = 2131099912;
  public static final int select_contacts = 2131099915;
  public static final int select_one_plat_at_least = 2131099657;
  public static final int send_again = 2131099818;
  public static final int send_fail = 2131099878;
  public static final int shake2share = 2131099663;
  public static final int share = 2131099653;
  public static final int share_canceled = 2131099656;
  public static final int share_completed = 2131099655;
  public static final int share_failed = 2131099659;
  public static final int share_to = 2131099652;
  public static final int share_to_mingdao = 2131099786;
  public static final int share_to_qq = 2131099784;
  public static final int share_to_qzone = 2131099783;
  public static final int share_to_qzone_default = 2131099787;
  public static final int sharing = 2131099651;
  public static final int shortmessage = 2131099762;
  public static final int sinaweibo = 2131099751;
  /**
   * The smssdk_ entries fill 2131099664 to 2131099740 in two parts. The error texts occupy
   * 2131099664 to 2131099696, and the screen texts run from smssdk_back (2131099697) to
   * smssdk_send_sounds_success (2131099740).
   */
  public static final int smssdk_add_contact = 2131099735;
  public static final int smssdk_back = 2131099697;
  public static final int smssdk_cancel = 2131099703;
  public static final int smssdk_choice_invite_phones = 2131099731;
  public static final int smssdk_choose_country = 2131099715;
  public static final int smssdk_close_identify_page_dialog = 2131099733;
  public static final int smssdk_contacts_detail = 2131099729;
  public static final int smssdk_contacts_in_app = 2131099724;
  public static final int smssdk_contacts_out_app = 2131099725;
  public static final int smssdk_contacts_phones = 2131099730;
  public static final int smssdk_country = 2131099700;
  public static final int smssdk_country_not_support_currently = 2131099717;
  /**
   * Each error code from 511 to 526 has a desc entry and a detail entry, numbered in step.
   * smssdk_error_desc_511 is 2131099665 and smssdk_error_desc_526 is 2131099680, while the detail
   * entries run 2131099681 to 2131099696, so in this table detail_N is desc_N plus 16.
   * smssdk_error_desc_server_busy, at 2131099664, has no detail partner. Nothing here enforces
   * that spacing, so name the fields rather than adding offsets.
   */
  public static final int smssdk_error_desc_511 = 2131099665;
  public static final int smssdk_error_desc_512 = 2131099666;
  public static final int smssdk_error_desc_513 = 2131099667;
  public static final int smssdk_error_desc_514 = 2131099668;
  public static final int smssdk_error_desc_515 = 2131099669;
  public static final int smssdk_error_desc_516 = 2131099670;
  public static final int smssdk_error_desc_517 = 2131099671;
  public static final int smssdk_error_desc_518 = 2131099672;
  public static final int smssdk_error_desc_519 = 2131099673;
  public static final int smssdk_error_desc_520 = 2131099674;
  public static final int smssdk_error_desc_521 = 2131099675;
  public static final int smssdk_error_desc_522 = 2131099676;
  public static final int smssdk_error_desc_523 = 2131099677;
  public static final int smssdk_error_desc_524 = 2131099678;
  public static final int smssdk_error_desc_525 = 2131099679;
  public static final int smssdk_error_desc_526 = 2131099680;
  public static final int smssdk_error_desc_server_busy = 2131099664;
  public static final int smssdk_error_detail_511 = 2131099681;
  public static final int smssdk_error_detail_512 = 2131099682;
  public static final int smssdk_error_detail_513 = 2131099683;
  public static final int smssdk_error_detail_514 = 2131099684;
  public static final int smssdk_error_detail_515 = 2131099685;
  public static final int smssdk_error_detail_516 = 2131099686;
  public static final int smssdk_error_detail_517 = 2131099687;
  public static final int smssdk_error_detail_518 = 2131099688;
  public static final int smssdk_error_detail_519 = 2131099689;
  public static final int smssdk_error_detail_520 = 2131099690;
  public static final int smssdk_error_detail_521 = 2131099691;
  public static final int smssdk_error_detail_522 = 2131099692;
  public static final int smssdk_error_detail_523 = 2131099693;
  public static final int smssdk_error_detail_524 = 2131099694;
  public static final int smssdk_error_detail_525 = 2131099695;
  public static final int smssdk_error_detail_526 = 2131099696;
  public static final int smssdk_get_phone_verifycode_today_frequentlly = 2131099737;
  public static final int smssdk_get_verifycode_frequentlly = 2131099736;
  public static final int smssdk_identify_code = 2131099712;
  public static final int smssdk_invite = 2131099726;
  public static final int smssdk_invite_content = 2131099732;
  public static final int smssdk_make_sure_country_mobile = 2131099699;
  public static final int smssdk_make_sure_mobile_detail = 2131099705;
  public static final int smssdk_make_sure_mobile_num = 2131099702;
  public static final int smssdk_make_sure_send_sounds = 2131099739;
  public static final int smssdk_network_error = 2131099716;
  public static final int smssdk_next = 2131099701;
  public static final int smssdk_not_invite = 2131099728;
  public static final int smssdk_ok = 2131099704;
  public static final int smssdk_receive_msg = 2131099713;
  public static final int smssdk_regist = 2131099698;
  public static final int smssdk_resend_identify_code = 2131099714;
  public static final int smssdk_search = 2131099718;
  public static final int smssdk_search_contact = 2131099719;
  public static final int smssdk_send_invitation = 2131099727;
  public static final int smssdk_send_mobile_detail = 2131099709;
  public static final int smssdk_send_sounds_identify_code = 2131099738;
  public static final int smssdk_send_sounds_success = 2131099740;
  public static final int smssdk_submit = 2131099711;
  public static final int smssdk_unreceive_identify_code = 2131099710;
  public static final int smssdk_user_info_submited = 2131099723;
  public static final int smssdk_virificaition_code_sent = 2131099720;
  public static final int smssdk_virificaition_code_wrong = 2131099721;
  public static final int smssdk_wait = 2131099734;
  public static final int smssdk_write_identify_code = 2131099708;
  public static final int smssdk_write_mobile_phone = 2131099706;
  public static final int smssdk_write_right_mobile_phone = 2131099707;
  public static final int smssdk_your_ccount_is_verified = 2131099722;
  public static final int sohumicroblog = 2131099763;
  public static final int sohusuishenkan = 2131099764;
  public static final int tb_munion_tip_download_prefix = 2131100060;
  public static final int tencentweibo = 2131099752;
  public static final int text_ack_msg = 2131099863;
  public static final int text_delivered_msg = 2131099864;
  /**
   * title_AccountCharge comes first among the title_ names because uppercase sorts before
   * lowercase. The title_activity_ entries span 2131099797 (home_page) to 2131099862 (rpassword)
   * with other names mixed in, and most plain title_ entries sit at 2131099934 to 2131099983. As a
   * result, pairs such as title_activity_login (2131099802) and title_login (2131099942) are
   * distinct strings.
   */
  public static final int title_AccountCharge = 2131099948;
  public static final int title_activity_accounts = 2131099856;
  public static final int title_activity_add_ars = 2131099842;
  public static final int title_activity_address = 2131099841;
  public static final int title_activity_agree_date = 2131099811;
  public static final int title_activity_agree_give = 2131099857;
  public static final int title_activity_agree_tailor = 2131099844;
  public static final int title_activity_alipay = 2131099860;
  public static final int title_activity_chat = 2131099800;
  public static final int title_activity_choose = 2131099845;
  public static final int title_activity_confirm_give = 2131099812;
  public static final int title_activity_confirm_seen = 2131099815;
  public static final int title_activity_custom_manage = 2131099846;
  public static final int title_activity_date_deal = 2131099814;
  public static final int title_activity_extend_three_days = 2131099817;
  public static final int title_activity_get_address_Info = 2131099804;
  public static final int title_activity_get_vv = 2131099854;
  public static final int title_activity_gift = 2131099839;
  public static final int title_activity_home_page = 2131099797;
  public static final int title_activity_jbzl = 2131099805;
  public static final int title_activity_live = 2131099806;
  public static final int title_activity_live_vip = 2131099807;
  public static final int title_activity_login = 2131099802;
  public static final int title_activity_normal_date = 2131099808;
  public static final int title_activity_one_detail = 2131099851;
  public static final int title_activity_participant = 2131099852;
  public static final int title_activity_personal_tailor_detail = 2131099840;
  public static final int title_activity_pic = 2131099850;
  public static final int title_activity_progress_node = 2131099838;
  public static final int title_activity_question = 2131099847;
  public static final int title_activity_questionand_help = 2131099799;
  public static final int title_activity_reason = 2131099858;
  public static final int title_activity_refuse = 2131099810;
  public static final int title_activity_regist = 2131099803;
  public static final int title_activity_rpassword = 2131099862;
  public static final int title_activity_shop = 2131099861;
  public static final int title_activity_show_pic = 2131099801;
  public static final int title_activity_system_detal = 2131099848;
  public static final int title_activity_system_my_video = 2131099853;
  public static final int title_activity_tailor_gift = 2131099849;
  public static final int title_activity_tailor_hint = 2131099843;
  public static final int title_activity_trust_success = 2131099813;
  public static final int title_activity_upload_proof = 2131099816;
  public static final int title_activity_video = 2131099855;
  public static final int title_activity_video_hint = 2131099859;
  public static final int title_add = 2131099979;
  public static final int title_addbook = 2131099980;
  public static final int title_audio = 2131099946;
  public static final int title_base = 2131099961;
  public static final int title_contacts = 2131099978;
  public static final int title_contactus = 2131099957;
  public static final int title_cusmanage = 2131099983;
  public static final int title_datedetails = 2131099981;
  public static final int title_datemanage = 2131099982;
  public static final int title_discover = 2131099937;
  public static final int title_fdy = 2131099968;
  public static final int title_forgetpwd = 2131099956;
  public static final int title_friends = 2131099964;
  public static final int title_giftmanager = 2131099950;
  public static final int title_giftselect = 2131099941;
  public static final int title_help = 2131099951;
  public static final int title_liftstatus = 2131099962;
  public static final int title_login = 2131099942;
  public static final int title_match = 2131099934;
  public static final int title_message = 2131099936;
  public static final int title_myAccount = 2131099949;
  public static final int title_my_win = 2131099971;
  public static final int title_mydetail = 2131099944;
  public static final int title_near = 2131099935;
  public static final int title_personalinfo = 2131099963;
  public static final int title_pubdy = 2131099969;
  public static final int title_qanda = 2131099952;
  public static final int title_question = 2131099906;
  public static final int title_regist = 2131099938;
  public static final int title_search = 2131099972;
  public static final int title_setmessage = 2131099954;
  public static final int title_setpwd = 2131099955;
  public static final int title_setting = 2131099939;
  public static final int title_sign = 2131099970;
  public static final int title_suggest = 2131099953;
  public static final int title_syssetting = 2131099947;
  public static final int title_uploadhead = 2131099940;
  public static final int title_user_media = 2131099977;
  public static final int title_user_photo = 2131099974;
  public static final int title_user_pub = 2131099976;
  public static final int title_user_video = 2131099973;
  public static final int title_user_yy = 2131099975;
  public static final int title_userdetail = 2131099943;
  public static final int title_video = 2131099945;
  public static final int title_win = 2131099967;
  public static final int title_withdraw = 2131099958;
  public static final int title_withdrawali = 2131099959;
  public static final int title_withdrawbank = 2131099960;
  public static final int title_xf = 2131099966;
  public static final int title_yy = 2131099965;
  public static final int tumblr = 2131099775;
  public static final int twitter = 2131099758;
  /**
   * The umeng_common_ entries fill 2131100061 (action_info_exist) to 2131100075. umeng_common_icon
   * is the last of them and, being in this class, is a string resource ID like the others, not an
   * image. Just below this run sits tb_munion_tip_download_prefix at 2131100060, and just above it
   * is the UM run starting at 2131100076.
   */
  public static final int umeng_common_action_cancel = 2131100065;
  public static final int umeng_common_action_continue = 2131100064;
  public static final int umeng_common_action_info_exist = 2131100061;
  public static final int umeng_common_action_pause = 2131100063;
  public static final int umeng_common_download_failed = 2131100071;
  public static final int umeng_common_download_finish = 2131100072;
  public static final int umeng_common_download_notification_prefix = 2131100066;
  public static final int umeng_common_icon = 2131100075;
  public static final int umeng_common_info_interrupt = 2131100062;
  public static final int umeng_common_network_break_alert = 2131100070;
  public static final int umeng_common_patch_finish = 2131100073;
  public static final int umeng_common_pause_notification_prefix = 2131100067;
  public static final int umeng_common_silent_download_finish = 2131100074;
  public static final int umeng_common_start_download_notification = 2131100068;
  public static final int umeng_common_start_patch_notification = 2131100069;
  /**
   * unifiedorder_v3_wx (2131099988) opens a payment run. It goes through pay__pre_by_wxap,
   * pay_by_wxap, check_pay and the three input_ entries (2131099989 to 2131099994), then the
   * progress strings, and ends with bc_pay, bc_pay_wx_title and bc_pay_goto_wx at 2131100004 to
   * 2131100006. The double underscore in pay__pre_by_wxap must be copied exactly by callers.
   */
  public static final int unifiedorder_v3_wx = 2131099988;
  public static final int use_login_button = 2131099788;
  public static final int user_card = 2131099875;
  public static final int video = 2131099902;
  public static final int vkontakte = 2131099777;
  public static final int voice = 2131099900;
  public static final int voice_call = 2131099904;
  public static final int website = 2131099742;
  public static final int wechat = 2131099754;
  public static final int wechat_client_inavailable = 2131099744;
  public static final int wechatfavorite = 2131099756;
  public static final int wechatmoments = 2131099755;
  public static final int weibo_oauth_regiseter = 2131099741;
  public static final int weibo_upload_content = 2131099743;
  public static final int weibosdk_demo_toast_auth_canceled = 2131099837;
  public static final int weibosdk_demo_toast_auth_failed = 2131099836;
  public static final int weibosdk_demo_toast_auth_success = 2131099835;
  public static final int yixin = 2131099779;
  public static final int yixin_client_inavailable = 2131099749;
  public static final int yixinmoments = 2131099780;
  public static final int ykhxzsb = 2131099830;
  public static final int ykhxzwc = 2131099826;
  public static final int youdao = 2131099767;
  /**
   * zayc, at 2131099809, lies inside the title_activity_ run, between title_activity_normal_date
   * (2131099808) and title_activity_refuse (2131099810).
   */
  public static final int zayc = 2131099809;
  public static final int zbgx = 2131099832;
  public static final int zkh = 2131099825;
  /**
   * zwgx, on the last line, holds 2131099827, in the middle of the short-name run. The class's
   * highest value is UMUpdateCheck's 2131100089 (0x7F0601B9, entry 441), near the top.
   */
  public static final int zwgx = 2131099827;
}
