/*
 * Maps 719 drawable names to int constants laid out as Android resource IDs, with no methods or
 * other state. Each value reads as 0xPPTTEEEE: package byte 0x7F, type byte 0x02 on every entry,
 * and a 16-bit entry index, and the indexes cover 0x0000 through 0x02CE once each with no gaps or
 * repeats. Names are listed alphabetically, and apart from six names each index is one more than
 * the one before it; those six hold the top indexes 0x02C9 to 0x02CE. Nothing but the literal
 * links a name to its number, so an ID must be read by field name, never computed from a
 * neighbour.
 */
package com.telnevo.candybean;

/**
 * 包含 Drawable 资源 ID。
 */
public final class R$drawable {

    // 应用程序 Drawable 资源。
    public static final int accusation = 0x7F020000;
    /**
     * The three parts come out with shifts and masks: (0x7F020001 >>> 24) & 0xFF = 0x7F,
     * (0x7F020001 >>> 16) & 0xFF = 0x02, and 0x7F020001 & 0xFFFF = 1. The index is one past
     * accusation at 0. Every value here is positive, because the top byte 0x7F leaves the sign bit
     * clear. The values run from 2,130,837,504 (0x7F020000) up to 2,130,838,222 (0x7F0202CE).
     */
    public static final int actionbar_camera_icon = 0x7F020001;
    /**
     * Every field is a public static final int set from a literal, so Java treats it as a
     * compile-time constant and copies the number into each class that names it when that class is
     * compiled. A changed value here reaches callers only after they are compiled again; until
     * then they keep the old number.
     */
    public static final int add_adrs_edit_bg = 0x7F020002;
    /**
     * Android resolves such an ID at run time against the app's packaged resource table. A value
     * therefore finds an image only while that table holds an entry with the same package byte,
     * type byte and index. Editing a number here without the table changing with it points the
     * name at another resource, or at none.
     */
    public static final int add_btn = 0x7F020003;
    public static final int addspring = 0x7F020004;
    public static final int age = 0x7F020005;
    /**
     * The _female and _male variants follow their shared stem in plain alphabetical order, at
     * indexes 6 and 7. The order of their suffix letters, not their meaning, decides which one
     * comes first.
     */
    public static final int age_sharp_female = 0x7F020006;
    public static final int age_sharp_male = 0x7F020007;
    public static final int app_panel_video_icon = 0x7F020008;
    public static final int attention = 0x7F020009;
    public static final int audio = 0x7F02000A;
    public static final int back = 0x7F02000B;
    public static final int back_btn = 0x7F02000C;
    public static final int bg_fangkuang = 0x7F02000D;
    public static final int bg_tailor = 0x7F02000E;
    public static final int biaoqing = 0x7F02000F;
    public static final int big_video_press = 0x7F020010;
    public static final int big_video_unpress = 0x7F020011;
    public static final int bigclick = 0x7F020012;
    /**
     * bt_sharp and its four suffixed forms take consecutive indexes 0x13 to 0x17, in the order
     * plain, _left, _middle, _red, _right, which is simply the sort order of the suffixes.
     */
    public static final int bt_sharp = 0x7F020013;
    public static final int bt_sharp_left = 0x7F020014;
    public static final int bt_sharp_middle = 0x7F020015;
    public static final int bt_sharp_red = 0x7F020016;
    public static final int bt_sharp_right = 0x7F020017;
    /**
     * The btex_sharp family repeats the bt_sharp suffixes in the same order, so each btex_ entry
     * sits exactly 5 above its bt_ partner. For example, btex_sharp_red 0x1B minus bt_sharp_red
     * 0x16 = 5. btex_sharpenable at 0x1D has no bt_ partner, so the distance of 5 does not extend
     * past the _right pair.
     */
    public static final int btex_sharp = 0x7F020018;
    public static final int btex_sharp_left = 0x7F020019;
    public static final int btex_sharp_middle = 0x7F02001A;
    public static final int btex_sharp_red = 0x7F02001B;
    public static final int btex_sharp_right = 0x7F02001C;
    public static final int btex_sharpenable = 0x7F02001D;
    public static final int btn_back_nor = 0x7F02001E;
    public static final int btn_cancel_back = 0x7F02001F;
    public static final int btn_chakan = 0x7F020020;
    public static final int btn_commen_bg = 0x7F020021;
    public static final int btn_commen_textcolor = 0x7F020022;
    public static final int btn_contacts = 0x7F020023;
    public static final int btn_contacts2 = 0x7F020024;
    public static final int btn_date = 0x7F020025;
    public static final int btn_edit = 0x7F020026;
    public static final int btn_gui = 0x7F020027;
    public static final int btn_message = 0x7F020028;
    public static final int btn_norm = 0x7F020029;
    public static final int btn_order = 0x7F02002A;
    public static final int btn_pub_tailor = 0x7F02002B;
    public static final int btn_qq_selector = 0x7F02002C;
    public static final int btn_radius_red = 0x7F02002D;
    public static final int btn_record = 0x7F02002E;
    public static final int btn_select1 = 0x7F02002F;
    public static final int btn_selector_audio = 0x7F020030;
    public static final int btn_selector_contacts = 0x7F020031;
    public static final int btn_selector_eat = 0x7F020032;
    public static final int btn_selector_jubao = 0x7F020033;
    public static final int btn_selector_left = 0x7F020034;
    public static final int btn_selector_movie = 0x7F020035;
    public static final int btn_selector_photo = 0x7F020036;
    public static final int btn_selector_right = 0x7F020037;
    public static final int btn_selector_select = 0x7F020038;
    public static final int btn_selector_sing = 0x7F020039;
    public static final int btn_selector_sport = 0x7F02003A;
    public static final int btn_selector_travel = 0x7F02003B;
    public static final int btn_selector_video = 0x7F02003C;
    public static final int btn_selector_white_blue = 0x7F02003D;
    public static final int btn_selector_yuehui = 0x7F02003E;
    public static final int btn_selector_zengsong = 0x7F02003F;
    public static final int btn_send_green = 0x7F020040;
    public static final int btn_shape = 0x7F020041;
    public static final int btn_sharp_green_select = 0x7F020042;
    public static final int btn_simple_select = 0x7F020043;
    public static final int btn_square = 0x7F020044;
    public static final int btn_style_1 = 0x7F020045;
    public static final int btn_style_1_09 = 0x7F020046;
    public static final int btn_style_2 = 0x7F020047;
    public static final int btn_style_2_09 = 0x7F020048;
    public static final int btn_tab_textcolor = 0x7F020049;
    public static final int btn_tailor = 0x7F02004A;
    public static final int btn_textcolor = 0x7F02004B;
    public static final int btn_textcolor1 = 0x7F02004C;
    public static final int btn_textcolor_red = 0x7F02004D;
    public static final int btn_textcolor_white = 0x7F02004E;
    public static final int btn_txwb_selector = 0x7F02004F;
    public static final int btn_upload_norm = 0x7F020050;
    public static final int btn_vd_pubtailor = 0x7F020051;
    public static final int btn_wx_selector = 0x7F020052;
    public static final int btn_xlwb_selector = 0x7F020053;
    public static final int btntab_selector_left = 0x7F020054;
    public static final int btntab_selector_right = 0x7F020055;
    public static final int bttab_ex_sharp_left = 0x7F020056;
    public static final int bttab_ex_sharp_right = 0x7F020057;
    public static final int bttab_sharp_left = 0x7F020058;
    public static final int bttab_sharp_right = 0x7F020059;
    /**
     * Index 0x5A (90) closes the first unbroken run. From accusation down to here, value minus
     * 0x7F020000 equals the entry's position in the list, counting accusation as 0.
     */
    public static final int bule_bg = 0x7F02005A;
    /**
     * This entry breaks the one-per-line run. By name it falls between bule_bg (0x5A) and
     * button_style_blue (0x5B), but it holds 0x2C9, the first index after zzc's 0x2C8. Below this
     * point an entry's index is its list position minus one, since this name took no place in the
     * running sequence.
     */
    public static final int button_manager = 0x7F0202C9;
    /**
     * The run resumes at 0x5B, the next index after bule_bg, so the jump above leaves no hole in
     * the range. Here position 92, counting accusation as 0, less the one out-of-run name above
     * gives 91 = 0x5B.
     */
    public static final int button_style_blue = 0x7F02005B;
    public static final int button_style_stroke_blue = 0x7F02005C;
    public static final int button_style_text_blue = 0x7F02005D;
    public static final int button_style_white = 0x7F02005E;
    public static final int camera_header = 0x7F02005F;
    public static final int camera_rotate = 0x7F020060;
    public static final int camera_switch_normal = 0x7F020061;
    public static final int camera_switch_pressed = 0x7F020062;
    /**
     * The _normal, _pressed and _selector forms of camera_switch sort in that order and sit at
     * consecutive indexes 0x61 to 0x63. The same three-suffix order recurs for several other stems
     * below.
     */
    public static final int camera_switch_selector = 0x7F020063;
    public static final int candy = 0x7F020064;
    /**
     * The six channel names hold 0x65 to 0x6A. They sort by character, so channel360 comes before
     * channel91, because '3' sorts before '9'. The logo names further down use the same six
     * suffixes in the same order, 288 (0x120) higher each time: logo360 0x185 minus channel360
     * 0x65 = 0x120. That distance comes only from the literals as written; no code ties the two
     * runs together.
     */
    public static final int channel360 = 0x7F020065;
    public static final int channel91 = 0x7F020066;
    public static final int channelandroid = 0x7F020067;
    public static final int channelbaidu = 0x7F020068;
    public static final int channelqq = 0x7F020069;
    public static final int channelwandoujia = 0x7F02006A;
    public static final int charge_norm = 0x7F02006B;
    public static final int charge_select = 0x7F02006C;
    /**
     * chat_file_normal, _pressed and _selector take 0x6D, 0x6E and 0x6F. The chat_image trio
     * follows at 0x70 to 0x72, with the same normal, pressed, selector order inside it.
     */
    public static final int chat_file_normal = 0x7F02006D;
    public static final int chat_file_pressed = 0x7F02006E;
    public static final int chat_file_selector = 0x7F02006F;
    public static final int chat_image_normal = 0x7F020070;
    public static final int chat_image_pressed = 0x7F020071;
    public static final int chat_image_selector = 0x7F020072;
    public static final int chat_item_file = 0x7F020073;
    public static final int chat_press_speak_btn = 0x7F020074;
    public static final int chat_send_btn_selector = 0x7F020075;
    public static final int chat_tailor = 0x7F020076;
    public static final int chat_tailor2 = 0x7F020077;
    public static final int chat_takepic_normal = 0x7F020078;
    public static final int chat_takepic_pressed = 0x7F020079;
    public static final int chat_takepic_selector = 0x7F02007A;
    /**
     * chat_video_mask_to sorts before chat_video_normal, so it takes 0x7B. The chat_video trio
     * then starts at 0x7C instead of directly after chat_takepic_selector at 0x7A.
     */
    public static final int chat_video_mask_to = 0x7F02007B;
    public static final int chat_video_normal = 0x7F02007C;
    public static final int chat_video_pressed = 0x7F02007D;
    public static final int chat_video_selector = 0x7F02007E;
    public static final int chat_voice_call_receive = 0x7F02007F;
    public static final int chat_voice_call_self = 0x7F020080;
    public static final int chatfrom = 0x7F020081;
    public static final int chatfrom_bg = 0x7F020082;
    public static final int chatfrom_bg_focused = 0x7F020083;
    public static final int chatfrom_bg_normal = 0x7F020084;
    /**
     * The base name comes first, then _f1 to _f3, so chatfrom_voice_playing at 0x85 is followed by
     * _f1 0x86, _f2 0x87 and _f3 0x88. Within this set, _fN equals the base plus N for N from 1 to
     * 3.
     */
    public static final int chatfrom_voice_playing = 0x7F020085;
    public static final int chatfrom_voice_playing_f1 = 0x7F020086;
    public static final int chatfrom_voice_playing_f2 = 0x7F020087;
    public static final int chatfrom_voice_playing_f3 = 0x7F020088;
    public static final int chatting_biaoqing_btn_enable = 0x7F020089;
    public static final int chatting_biaoqing_btn_normal = 0x7F02008A;
    public static final int chatting_setmode_keyboard_btn = 0x7F02008B;
    public static final int chatting_setmode_keyboard_btn_normal = 0x7F02008C;
    public static final int chatting_setmode_keyboard_btn_pressed = 0x7F02008D;
    public static final int chatting_setmode_voice_btn = 0x7F02008E;
    public static final int chatting_setmode_voice_btn_normal = 0x7F02008F;
    public static final int chatting_setmode_voice_btn_pressed = 0x7F020090;
    /**
     * The eight chatto names mirror the eight chatfrom names suffix for suffix, and the eight
     * chatting_ names fall between them by sort order. As a result each chatto entry is exactly
     * 0x10 (16) above its chatfrom partner, for example chatto_voice_playing_f3 0x98 minus
     * chatfrom_voice_playing_f3 0x88 = 0x10.
     */
    public static final int chatto = 0x7F020091;
    public static final int chatto_bg = 0x7F020092;
    public static final int chatto_bg_focused = 0x7F020093;
    public static final int chatto_bg_normal = 0x7F020094;
    public static final int chatto_voice_playing = 0x7F020095;
    public static final int chatto_voice_playing_f1 = 0x7F020096;
    public static final int chatto_voice_playing_f2 = 0x7F020097;
    public static final int chatto_voice_playing_f3 = 0x7F020098;
    public static final int check = 0x7F020099;
    public static final int check_catch = 0x7F02009A;
    /**
     * checkbox1 and checkbox2 sort ahead of the underscored checkbox_ names, because digits sort
     * before '_'. That puts them at 0x9B and 0x9C, and checkbox_norm, _select and _selector at
     * 0x9D to 0x9F.
     */
    public static final int checkbox1 = 0x7F02009B;
    public static final int checkbox2 = 0x7F02009C;
    public static final int checkbox_norm = 0x7F02009D;
    public static final int checkbox_select = 0x7F02009E;
    public static final int checkbox_selector = 0x7F02009F;
    public static final int checktext = 0x7F0200A0;
    public static final int checktextcolor = 0x7F0200A1;
    public static final int chongzhi_zhifubao = 0x7F0200A2;
    public static final int circle_button_empty = 0x7F0200A3;
    public static final int circle_button_pressed = 0x7F0200A4;
    public static final int close = 0x7F0200A5;
    public static final int closing = 0x7F0200A6;
    public static final int color_progressbar = 0x7F0200A7;
    public static final int common_tab_bg = 0x7F0200A8;
    public static final int con_attention = 0x7F0200A9;
    public static final int con_fans = 0x7F0200AA;
    public static final int con_focus = 0x7F0200AB;
    public static final int con_friends = 0x7F0200AC;
    public static final int contact = 0x7F0200AD;
    public static final int contact_qq = 0x7F0200AE;
    public static final int contact_tel = 0x7F0200AF;
    public static final int contact_wx = 0x7F0200B0;
    public static final int contactus_cooperation = 0x7F0200B1;
    public static final int contactus_email = 0x7F0200B2;
    public static final int contactus_phone = 0x7F0200B3;
    public static final int contactus_qq = 0x7F0200B4;
    public static final int contactus_time = 0x7F0200B5;
    public static final int context_menu_item_bg = 0x7F0200B6;
    public static final int custom = 0x7F0200B7;
    public static final int custom_123 = 0x7F0200B8;
    public static final int custom_colour = 0x7F0200B9;
    public static final int custom_dreamword = 0x7F0200BA;
    public static final int custom_edit = 0x7F0200BB;
    public static final int custom_gift = 0x7F0200BC;
    public static final int custom_performance = 0x7F0200BD;
    public static final int custom_reference = 0x7F0200BE;
    public static final int custom_status = 0x7F0200BF;
    public static final int custom_status_close = 0x7F0200C0;
    public static final int custom_time = 0x7F0200C1;
    public static final int custom_word = 0x7F0200C2;
    public static final int customback = 0x7F0200C3;
    public static final int customsquare_audio = 0x7F0200C4;
    public static final int customsquare_photo = 0x7F0200C5;
    public static final int customsquare_recruit = 0x7F0200C6;
    public static final int customsquare_video = 0x7F0200C7;
    public static final int date = 0x7F0200C8;
    /**
     * A bare stem and the same stem with a trailing 2 always get adjacent indexes here, the bare
     * one first: date 0xC8 and date2 0xC9. The same holds for eat/eat2 (0xE9/0xEA), movie/movie2
     * (0x19A/0x19B) and the other stem/stem2 pairs further down.
     */
    public static final int date2 = 0x7F0200C9;
    public static final int date_location = 0x7F0200CA;
    public static final int date_status = 0x7F0200CB;
    public static final int date_type_eating = 0x7F0200CC;
    public static final int date_type_moving = 0x7F0200CD;
    public static final int date_type_singing = 0x7F0200CE;
    public static final int date_type_sporting = 0x7F0200CF;
    public static final int date_type_travelling = 0x7F0200D0;
    public static final int db_sharp = 0x7F0200D1;
    public static final int default_image = 0x7F0200D2;
    public static final int delete_point = 0x7F0200D3;
    public static final int dir = 0x7F0200D4;
    public static final int direct = 0x7F0200D5;
    public static final int double_wheelview_bottom_button = 0x7F0200D6;
    /**
     * The dynamic_ entries come in six triples of stem, stem1 and stem2, from dynamic_audio at
     * 0xD7 to dynamic_videopick2 at 0xE8. That is 18 consecutive indexes, so in each triple stemN
     * = stem + N.
     */
    public static final int dynamic_audio = 0x7F0200D7;
    public static final int dynamic_audio1 = 0x7F0200D8;
    public static final int dynamic_audio2 = 0x7F0200D9;
    public static final int dynamic_audiopick = 0x7F0200DA;
    public static final int dynamic_audiopick1 = 0x7F0200DB;
    public static final int dynamic_audiopick2 = 0x7F0200DC;
    public static final int dynamic_photo = 0x7F0200DD;
    public static final int dynamic_photo1 = 0x7F0200DE;
    public static final int dynamic_photo2 = 0x7F0200DF;
    public static final int dynamic_photopick = 0x7F0200E0;
    public static final int dynamic_photopick1 = 0x7F0200E1;
    public static final int dynamic_photopick2 = 0x7F0200E2;
    public static final int dynamic_video = 0x7F0200E3;
    public static final int dynamic_video1 = 0x7F0200E4;
    public static final int dynamic_video2 = 0x7F0200E5;
    public static final int dynamic_videopick = 0x7F0200E6;
    public static final int dynamic_videopick1 = 0x7F0200E7;
    public static final int dynamic_videopick2 = 0x7F0200E8;
    public static final int eat = 0x7F0200E9;
    public static final int eat2 = 0x7F0200EA;
    public static final int edit1 = 0x7F0200EB;
    public static final int edit2 = 0x7F0200EC;
    public static final int edit_selector = 0x7F0200ED;
    public static final int edit_sharp = 0x7F0200EE;
    public static final int edit_sharp1 = 0x7F0200EF;
    public static final int edit_sharp3 = 0x7F0200F0;
    public static final int edit_sharp4 = 0x7F0200F1;
    public static final int edittext = 0x7F0200F2;
    public static final int edittext_back = 0x7F0200F3;
    /**
     * The ee_ names sort as text, not as numbers, so ee_1 is followed by ee_10 to ee_19 before
     * ee_2 appears. ee_1 is 0xF4 and ee_10 is 0xF5, so ee_1 + 1 yields ee_10, not ee_2. The 35
     * names span 0xF4 to 0x116 without a gap, but adding an offset to ee_1 does not reach ee_N.
     */
    public static final int ee_1 = 0x7F0200F4;
    public static final int ee_10 = 0x7F0200F5;
    public static final int ee_11 = 0x7F0200F6;
    public static final int ee_12 = 0x7F0200F7;
    public static final int ee_13 = 0x7F0200F8;
    public static final int ee_14 = 0x7F0200F9;
    public static final int ee_15 = 0x7F0200FA;
    public static final int ee_16 = 0x7F0200FB;
    public static final int ee_17 = 0x7F0200FC;
    public static final int ee_18 = 0x7F0200FD;
    public static final int ee_19 = 0x7F0200FE;
    /**
     * ee_2 lands at 0xFF, eleven past ee_1 at 0xF4, because the ten names ee_10 to ee_19 sit
     * between them. ee_20 to ee_29 then take 0x100 to 0x109, and ee_3 follows at 0x10A.
     */
    public static final int ee_2 = 0x7F0200FF;
    public static final int ee_20 = 0x7F020100;
    public static final int ee_21 = 0x7F020101;
    public static final int ee_22 = 0x7F020102;
    public static final int ee_23 = 0x7F020103;
    public static final int ee_24 = 0x7F020104;
    public static final int ee_25 = 0x7F020105;
    public static final int ee_26 = 0x7F020106;
    public static final int ee_27 = 0x7F020107;
    public static final int ee_28 = 0x7F020108;
    public static final int ee_29 = 0x7F020109;
    public static final int ee_3 = 0x7F02010A;
    public static final int ee_30 = 0x7F02010B;
    public static final int ee_31 = 0x7F02010C;
    public static final int ee_32 = 0x7F02010D;
    public static final int ee_33 = 0x7F02010E;
    public static final int ee_34 = 0x7F02010F;
    public static final int ee_35 = 0x7F020110;
    /**
     * ee_4 follows ee_35 at 0x110 and takes 0x111. The single digits 4 to 9 fill the tail up to
     * ee_9 at 0x116, the last of the 35 in this group.
     */
    public static final int ee_4 = 0x7F020111;
    public static final int ee_5 = 0x7F020112;
    public static final int ee_6 = 0x7F020113;
    public static final int ee_7 = 0x7F020114;
    public static final int ee_8 = 0x7F020115;
    public static final int ee_9 = 0x7F020116;
    /**
     * The twelve emoji names also sort as text: emoji0 0x117, emoji1 0x118, emoji10 0x119, emoji11
     * 0x11A, then emoji2 0x11B up to emoji9 0x122. For N from 2 to 9 the index is 0x117 + N + 2,
     * so emoji5 = 0x117 + 7 = 0x11E. Only 0 and 1 map straight to 0x117 + N.
     */
    public static final int emoji0 = 0x7F020117;
    public static final int emoji1 = 0x7F020118;
    public static final int emoji10 = 0x7F020119;
    public static final int emoji11 = 0x7F02011A;
    public static final int emoji2 = 0x7F02011B;
    public static final int emoji3 = 0x7F02011C;
    public static final int emoji4 = 0x7F02011D;
    public static final int emoji5 = 0x7F02011E;
    public static final int emoji6 = 0x7F02011F;
    public static final int emoji7 = 0x7F020120;
    public static final int emoji8 = 0x7F020121;
    public static final int emoji9 = 0x7F020122;
    public static final int empty = 0x7F020123;
    public static final int empty_photo = 0x7F020124;
    public static final int entrance_ic_03 = 0x7F020125;
    public static final int face_del_ico_dafeult = 0x7F020126;
    public static final int face_del_ico_pressed = 0x7F020127;
    public static final int face_del_icon = 0x7F020128;
    public static final int file = 0x7F020129;
    public static final int foot_arrow = 0x7F02012A;
    public static final int gift = 0x7F02012B;
    public static final int gift_norm = 0x7F02012C;
    public static final int gift_press = 0x7F02012D;
    public static final int gift_unset = 0x7F02012E;
    public static final int gift_unset2 = 0x7F02012F;
    public static final int give_other = 0x7F020130;
    public static final int gray = 0x7F020131;
    public static final int gray_record = 0x7F020132;
    public static final int gray_video = 0x7F020133;
    public static final int green = 0x7F020134;
    public static final int grey_bg = 0x7F020135;
    public static final int guaiguai1 = 0x7F020136;
    public static final int guaiguai2 = 0x7F020137;
    /**
     * Single-digit suffixes with no two-digit partners keep numeric and name order the same:
     * gui_1, gui_2 and gui_3 sit at 0x138, 0x139 and 0x13A.
     */
    public static final int gui_1 = 0x7F020138;
    public static final int gui_2 = 0x7F020139;
    public static final int gui_3 = 0x7F02013A;
    public static final int guide_background = 0x7F02013B;
    public static final int guide_point = 0x7F02013C;
    public static final int guide_pointleft = 0x7F02013D;
    public static final int head = 0x7F02013E;
    public static final int head_arrow = 0x7F02013F;
    public static final int height = 0x7F020140;
    public static final int help = 0x7F020141;
    public static final int i_pay = 0x7F020142;
    public static final int ic_launcher = 0x7F020143;
    public static final int ico_camera = 0x7F020144;
    public static final int ico_faqiyuehui = 0x7F020145;
    public static final int ico_key = 0x7F020146;
    /**
     * Each ico_ stem with _norm and _press gets two adjacent indexes, _norm first because 'n'
     * sorts before 'p': ico_message 0x147/0x148 and ico_near 0x149/0x14A. Unpaired names such as
     * ico_redpoint at 0x14B can fall between pairs, so ico_set starts at 0x14C.
     */
    public static final int ico_message_norm = 0x7F020147;
    public static final int ico_message_press = 0x7F020148;
    public static final int ico_near_norm = 0x7F020149;
    public static final int ico_near_press = 0x7F02014A;
    public static final int ico_redpoint = 0x7F02014B;
    public static final int ico_set_norm = 0x7F02014C;
    public static final int ico_set_press = 0x7F02014D;
    public static final int ico_slw = 0x7F02014E;
    public static final int ico_srdz = 0x7F02014F;
    public static final int ico_tg = 0x7F020150;
    public static final int ico_ts_norm = 0x7F020151;
    public static final int ico_ts_press = 0x7F020152;
    public static final int ico_user = 0x7F020153;
    public static final int ico_video = 0x7F020154;
    public static final int icon = 0x7F020155;
    public static final int icon48_appwx_logo = 0x7F020156;
    public static final int icon48_wx_logo = 0x7F020157;
    public static final int icon_alipay_logo = 0x7F020158;
    public static final int icon_appwx_logo = 0x7F020159;
    public static final int icon_chat_custom = 0x7F02015A;
    public static final int icon_check = 0x7F02015B;
    public static final int icon_close = 0x7F02015C;
    public static final int icon_comment = 0x7F02015D;
    public static final int icon_comment2 = 0x7F02015E;
    public static final int icon_comment_selector = 0x7F02015F;
    public static final int icon_play = 0x7F020160;
    public static final int icon_pos = 0x7F020161;
    public static final int icon_postion = 0x7F020162;
    public static final int icons = 0x7F020163;
    public static final int img_audio = 0x7F020164;
    public static final int img_audiopiack = 0x7F020165;
    public static final int img_cancel = 0x7F020166;
    public static final int img_photo = 0x7F020167;
    public static final int img_photopick = 0x7F020168;
    public static final int img_video = 0x7F020169;
    public static final int img_videopick = 0x7F02016A;
    public static final int input_bar_bg_active = 0x7F02016B;
    public static final int input_bar_bg_normal = 0x7F02016C;
    public static final int invited_left = 0x7F02016D;
    public static final int item_signature_iv_menu_defaul = 0x7F02016E;
    public static final int iv_face_pressed = 0x7F02016F;
    public static final int jubao = 0x7F020170;
    public static final int jubao2 = 0x7F020171;
    public static final int launch_sharp = 0x7F020172;
    public static final int lifssssss = 0x7F020173;
    public static final int line = 0x7F020174;
    public static final int line_02 = 0x7F020175;
    /**
     * Text order puts list_icon11 between list_icon1 and list_icon2, giving 0x176, 0x177, 0x178
     * and then list_icon22 at 0x179.
     */
    public static final int list_icon1 = 0x7F020176;
    public static final int list_icon11 = 0x7F020177;
    public static final int list_icon2 = 0x7F020178;
    public static final int list_icon22 = 0x7F020179;
    public static final int listview_selector = 0x7F02017A;
    public static final int liwu_minu1 = 0x7F02017B;
    public static final int liwu_minu2 = 0x7F02017C;
    public static final int lizhi1 = 0x7F02017D;
    public static final int lizhi2 = 0x7F02017E;
    public static final int loading_1 = 0x7F02017F;
    public static final int location = 0x7F020180;
    public static final int location_msg = 0x7F020181;
    public static final int login = 0x7F020182;
    public static final int login_edit_normal = 0x7F020183;
    public static final int loginimg = 0x7F020184;
    public static final int logo360 = 0x7F020185;
    public static final int logo91 = 0x7F020186;
    public static final int logoandroid = 0x7F020187;
    public static final int logobaidu = 0x7F020188;
    public static final int logoqq = 0x7F020189;
    public static final int logowandoujia = 0x7F02018A;
    public static final int manage_details = 0x7F02018B;
    public static final int manage_video = 0x7F02018C;
    public static final int marry = 0x7F02018D;
    public static final int match_dark = 0x7F02018E;
    public static final int match_light = 0x7F02018F;
    public static final int mbt_sharp = 0x7F020190;
    public static final int men = 0x7F020191;
    /**
     * mesgift_0 and mesgift_1 take 0x192 and 0x193, so for this pair the digit equals the index
     * minus 0x192.
     */
    public static final int mesgift_0 = 0x7F020192;
    public static final int mesgift_1 = 0x7F020193;
    public static final int mini_avatar_shadow = 0x7F020194;
    public static final int mm_listitem = 0x7F020195;
    public static final int mm_listitem_grey = 0x7F020196;
    public static final int mm_listitem_grey_normal = 0x7F020197;
    public static final int mm_listitem_pressed = 0x7F020198;
    public static final int mm_listitem_simple = 0x7F020199;
    public static final int movie = 0x7F02019A;
    public static final int movie2 = 0x7F02019B;
    public static final int mp = 0x7F02019C;
    public static final int msg_state_fail_resend = 0x7F02019D;
    public static final int msg_state_fail_resend_pressed = 0x7F02019E;
    public static final int msg_state_failed_resend = 0x7F02019F;
    public static final int my_sharp = 0x7F0201A0;
    public static final int myaccount = 0x7F0201A1;
    public static final int nanshengfuhao = 0x7F0201A2;
    public static final int nanshengfuhaos = 0x7F0201A3;
    public static final int nearby_elsebtn_normal = 0x7F0201A4;
    public static final int nearby_noticebtn_normal = 0x7F0201A5;
    public static final int new_friend = 0x7F0201A6;
    public static final int news = 0x7F0201A7;
    public static final int normal_video = 0x7F0201A8;
    public static final int noticons = 0x7F0201A9;
    /**
     * The four num_ names sort by their spelled-out words, not their values: num_four 0x1AA,
     * num_one 0x1AB, num_three 0x1AC, num_two 0x1AD. Counting from one to four therefore visits
     * 0x1AB, 0x1AD, 0x1AC, 0x1AA.
     */
    public static final int num_four = 0x7F0201AA;
    public static final int num_one = 0x7F0201AB;
    public static final int num_three = 0x7F0201AC;
    public static final int num_two = 0x7F0201AD;
    public static final int nvshengfuhao = 0x7F0201AE;
    public static final int nvshengfuhaos = 0x7F0201AF;
    public static final int object = 0x7F0201B0;
    public static final int one_line_button = 0x7F0201B1;
    public static final int oneonedate = 0x7F0201B2;
    public static final int order = 0x7F0201B3;
    public static final int order2 = 0x7F0201B4;
    public static final int out = 0x7F0201B5;
    public static final int passbg = 0x7F0201B6;
    public static final int passbglogin = 0x7F0201B7;
    public static final int passbgregist = 0x7F0201B8;
    public static final int password = 0x7F0201B9;
    public static final int personal_data = 0x7F0201BA;
    public static final int photogrid_list_selector = 0x7F0201BB;
    public static final int play = 0x7F0201BC;
    public static final int play_audio = 0x7F0201BD;
    public static final int play_audio_1 = 0x7F0201BE;
    public static final int playsmall = 0x7F0201BF;
    public static final int playvideo = 0x7F0201C0;
    public static final int plus = 0x7F0201C1;
    public static final int point = 0x7F0201C2;
    public static final int praise = 0x7F0201C3;
    public static final int praise_no_small = 0x7F0201C4;
    public static final int praise_press = 0x7F0201C5;
    public static final int progress = 0x7F0201C6;
    /**
     * progress at 0x1C6 is followed directly by progress_1 to progress_8 at 0x1C7 to 0x1CE.
     * Because no two-digit suffix exists, progress_N = progress + N for N from 1 to 8;
     * progress_node then takes 0x1CF.
     */
    public static final int progress_1 = 0x7F0201C7;
    public static final int progress_2 = 0x7F0201C8;
    public static final int progress_3 = 0x7F0201C9;
    public static final int progress_4 = 0x7F0201CA;
    public static final int progress_5 = 0x7F0201CB;
    public static final int progress_6 = 0x7F0201CC;
    public static final int progress_7 = 0x7F0201CD;
    public static final int progress_8 = 0x7F0201CE;
    public static final int progress_node = 0x7F0201CF;
    public static final int progress_node_press = 0x7F0201D0;
    public static final int progress_small3 = 0x7F0201D1;
    public static final int pub_tailor = 0x7F0201D2;
    public static final int pub_tailor_pressed = 0x7F0201D3;
    public static final int qqnor = 0x7F0201D4;
    public static final int qqpre = 0x7F0201D5;
    public static final int rbtn_selector_left = 0x7F0201D6;
    public static final int rbtn_selector_middle = 0x7F0201D7;
    public static final int rbtn_selector_right = 0x7F0201D8;
    public static final int readmore = 0x7F0201D9;
    public static final int recommend = 0x7F0201DA;
    /**
     * The fourteen record_animate names carry two-digit suffixes, so text order matches numeric
     * order. record_animate_01 is 0x1DB, record_animate_14 is 0x1E8 = 0x1DB + 13, and suffix K
     * sits at 0x1DB + K - 1. The unpadded ee_ and emoji groups above do not follow this rule.
     */
    public static final int record_animate_01 = 0x7F0201DB;
    public static final int record_animate_02 = 0x7F0201DC;
    public static final int record_animate_03 = 0x7F0201DD;
    public static final int record_animate_04 = 0x7F0201DE;
    public static final int record_animate_05 = 0x7F0201DF;
    public static final int record_animate_06 = 0x7F0201E0;
    public static final int record_animate_07 = 0x7F0201E1;
    public static final int record_animate_08 = 0x7F0201E2;
    public static final int record_animate_09 = 0x7F0201E3;
    public static final int record_animate_10 = 0x7F0201E4;
    public static final int record_animate_11 = 0x7F0201E5;
    public static final int record_animate_12 = 0x7F0201E6;
    public static final int record_animate_13 = 0x7F0201E7;
    public static final int record_animate_14 = 0x7F0201E8;
    /**
     * The six flash_led entries sort with off before on, and disable, normal, pressed inside each,
     * from 0x1E9 to 0x1EE. So each _on_ name is 3 above its _off_ match, for example on_pressed
     * 0x1EE minus off_pressed 0x1EB = 3. The selector at 0x1EF follows them.
     */
    public static final int record_camera_flash_led_off_disable = 0x7F0201E9;
    public static final int record_camera_flash_led_off_normal = 0x7F0201EA;
    public static final int record_camera_flash_led_off_pressed = 0x7F0201EB;
    public static final int record_camera_flash_led_on_disable = 0x7F0201EC;
    public static final int record_camera_flash_led_on_normal = 0x7F0201ED;
    public static final int record_camera_flash_led_on_pressed = 0x7F0201EE;
    public static final int record_camera_flash_led_selector = 0x7F0201EF;
    public static final int record_camera_switch_disable = 0x7F0201F0;
    public static final int record_camera_switch_normal = 0x7F0201F1;
    public static final int record_camera_switch_pressed = 0x7F0201F2;
    public static final int record_camera_switch_selector = 0x7F0201F3;
    public static final int record_cancel_normal = 0x7F0201F4;
    public static final int record_cancel_press = 0x7F0201F5;
    public static final int record_cancel_seletor = 0x7F0201F6;
    public static final int record_confirm = 0x7F0201F7;
    public static final int record_controller_normal = 0x7F0201F8;
    public static final int record_controller_press = 0x7F0201F9;
    public static final int record_controller_seletor = 0x7F0201FA;
    /**
     * record_delete_check_normal and _check_press sort before record_delete_normal, because 'c'
     * sorts before 'n'. The five record_delete names fill 0x1FB to 0x1FF in that order.
     */
    public static final int record_delete_check_normal = 0x7F0201FB;
    public static final int record_delete_check_press = 0x7F0201FC;
    public static final int record_delete_normal = 0x7F0201FD;
    public static final int record_delete_press = 0x7F0201FE;
    public static final int record_delete_selector = 0x7F0201FF;
    public static final int record_next_normal = 0x7F020200;
    public static final int record_next_press = 0x7F020201;
    public static final int record_next_seletor = 0x7F020202;
    public static final int record_pay = 0x7F020203;
    public static final int record_small = 0x7F020204;
    public static final int record_start = 0x7F020205;
    public static final int record_stop = 0x7F020206;
    public static final int record_style = 0x7F020207;
    public static final int recording_hint_bg = 0x7F020208;
    public static final int recording_text_hint_bg = 0x7F020209;
    public static final int rectangle = 0x7F02020A;
    public static final int redpoint = 0x7F02020B;
    public static final int release = 0x7F02020C;
    public static final int rl_inputs = 0x7F02020D;
    public static final int rose = 0x7F02020E;
    public static final int rose_bound = 0x7F02020F;
    public static final int scrollbar = 0x7F020210;
    public static final int seabar_input = 0x7F020211;
    public static final int seach = 0x7F020212;
    public static final int search = 0x7F020213;
    public static final int search_bar_icon_normal = 0x7F020214;
    public static final int search_clear = 0x7F020215;
    public static final int search_clear_normal = 0x7F020216;
    public static final int search_clear_pressed = 0x7F020217;
    public static final int search_dynamic = 0x7F020218;
    public static final int search_sharp = 0x7F020219;
    /**
     * The select_ stems come in seven pairs, stem1 then stem2, over the 14 indexes 0x21B to 0x228.
     * select_audio1 0x21B and select_audio2 0x21C open the run, and select_video2 0x228 closes it.
     */
    public static final int select = 0x7F02021A;
    public static final int select_audio1 = 0x7F02021B;
    public static final int select_audio2 = 0x7F02021C;
    public static final int select_message1 = 0x7F02021D;
    public static final int select_message2 = 0x7F02021E;
    public static final int select_near1 = 0x7F02021F;
    public static final int select_near2 = 0x7F020220;
    public static final int select_photo1 = 0x7F020221;
    public static final int select_photo2 = 0x7F020222;
    public static final int select_set1 = 0x7F020223;
    public static final int select_set2 = 0x7F020224;
    public static final int select_ts1 = 0x7F020225;
    public static final int select_ts2 = 0x7F020226;
    public static final int select_video1 = 0x7F020227;
    public static final int select_video2 = 0x7F020228;
    public static final int selected = 0x7F020229;
    public static final int set = 0x7F02022A;
    public static final int sex = 0x7F02022B;
    public static final int shape_topleft = 0x7F02022C;
    public static final int shape_topright = 0x7F02022D;
    public static final int sharp = 0x7F02022E;
    public static final int shop = 0x7F02022F;
    public static final int signin_local_gallry = 0x7F020230;
    public static final int sing = 0x7F020231;
    public static final int sing2 = 0x7F020232;
    public static final int slidetab_bg_press = 0x7F020233;
    public static final int smssdk_back_arrow = 0x7F020234;
    public static final int smssdk_back_arrow2 = 0x7F020235;
    public static final int smssdk_btn_disenable = 0x7F020236;
    public static final int smssdk_btn_enable = 0x7F020237;
    public static final int smssdk_cl_divider = 0x7F020238;
    public static final int smssdk_clear_search = 0x7F020239;
    public static final int smssdk_corners_bg = 0x7F02023A;
    public static final int smssdk_corners_bg_nor = 0x7F02023B;
    public static final int smssdk_corners_bg_pre = 0x7F02023C;
    public static final int smssdk_country_bg_selector = 0x7F02023D;
    public static final int smssdk_country_group_scroll_down = 0x7F02023E;
    public static final int smssdk_country_group_scroll_up = 0x7F02023F;
    public static final int smssdk_cp_default_avatar = 0x7F020240;
    public static final int smssdk_default_avatar = 0x7F020241;
    public static final int smssdk_dialog_back = 0x7F020242;
    public static final int smssdk_dialog_bg = 0x7F020243;
    /**
     * smssdk_dialog_btn_back holds 0x244. The next two names by sort order do not continue from
     * here.
     */
    public static final int smssdk_dialog_btn_back = 0x7F020244;
    /**
     * This name and the next one sit in name order after smssdk_dialog_btn_back, yet they hold
     * 0x2CD and 0x2CE, the two highest indexes in the class. Neither is one above the entry before
     * it.
     */
    public static final int smssdk_dialog_btn_nor = 0x7F0202CD;
    public static final int smssdk_dialog_btn_pre = 0x7F0202CE;
    /**
     * The run picks up at 0x245, directly after smssdk_dialog_btn_back at 0x244, so the two names
     * above leave no gap. Three names above this point now hold indexes outside the running
     * sequence.
     */
    public static final int smssdk_edittext_bg_selector = 0x7F020245;
    public static final int smssdk_input_bg_focus = 0x7F020246;
    public static final int smssdk_input_bg_normal = 0x7F020247;
    public static final int smssdk_input_bg_special_focus = 0x7F020248;
    public static final int smssdk_input_bg_special_normal = 0x7F020249;
    public static final int smssdk_search_icon = 0x7F02024A;
    public static final int smssdk_sharesdk_icon = 0x7F02024B;
    public static final int span_clock = 0x7F02024C;
    public static final int splash = 0x7F02024D;
    public static final int sport = 0x7F02024E;
    public static final int sport2 = 0x7F02024F;
    public static final int square = 0x7F020250;
    public static final int square2 = 0x7F020251;
    public static final int st_file = 0x7F020252;
    public static final int st_photo = 0x7F020253;
    public static final int st_video = 0x7F020254;
    public static final int st_voice = 0x7F020255;
    public static final int stroke_dash = 0x7F020256;
    public static final int stroke_dash_white = 0x7F020257;
    public static final int suozaidi = 0x7F020258;
    public static final int sword_2 = 0x7F020259;
    public static final int system_recommend = 0x7F02025A;
    /**
     * tab_norm, tab_press and tab_select take 0x25B, 0x25C and 0x25D, in the sort order of their
     * suffixes.
     */
    public static final int tab_norm = 0x7F02025B;
    public static final int tab_press = 0x7F02025C;
    public static final int tab_select = 0x7F02025D;
    public static final int talk_add = 0x7F02025E;
    public static final int talk_camera = 0x7F02025F;
    public static final int talk_date = 0x7F020260;
    public static final int talk_emotion = 0x7F020261;
    public static final int talk_phone = 0x7F020262;
    public static final int talk_phone_press = 0x7F020263;
    public static final int talk_pic = 0x7F020264;
    public static final int talk_vodeo = 0x7F020265;
    public static final int talk_voice = 0x7F020266;
    public static final int tansuo_gongyingjihua = 0x7F020267;
    public static final int target = 0x7F020268;
    public static final int tb_munion_icon = 0x7F020269;
    public static final int tb_munion_item_selector = 0x7F02026A;
    public static final int tengxunweibu_1 = 0x7F02026B;
    public static final int tengxunweibu_2 = 0x7F02026C;
    public static final int text_bg = 0x7F02026D;
    public static final int text_bg1 = 0x7F02026E;
    public static final int text_bg2 = 0x7F02026F;
    public static final int text_bg3 = 0x7F020270;
    public static final int text_sharp = 0x7F020271;
    public static final int text_sharp_green = 0x7F020272;
    /**
     * This name and textunchecked and txt_tab_selected below are out-of-run names. They hold
     * 0x2CA, 0x2CB and 0x2CC, above zzc's 0x2C8, while their neighbours by name continue the
     * sequence.
     */
    public static final int textchecked = 0x7F0202CA;
    /**
     * Continues from text_sharp_green at 0x272 with 0x273, skipping past textchecked, so the
     * sequence stays unbroken around it.
     */
    public static final int textcolorselect = 0x7F020273;
    public static final int textsizeselector = 0x7F020274;
    public static final int textunchecked = 0x7F0202CB;
    /**
     * Index 0x275 comes right after textsizeselector at 0x274, with textunchecked at 0x2CB left
     * out of the running count.
     */
    public static final int the_head = 0x7F020275;
    public static final int time_interval = 0x7F020276;
    public static final int to_group_details_normal = 0x7F020277;
    public static final int tongyong1 = 0x7F020278;
    public static final int tongyong2 = 0x7F020279;
    public static final int travel = 0x7F02027A;
    public static final int travel2 = 0x7F02027B;
    public static final int tutorial_hollow = 0x7F02027C;
    public static final int tutorial_solid = 0x7F02027D;
    public static final int txt_tab_selected = 0x7F0202CC;
    /**
     * type_select_btn at 0x27E follows tutorial_solid at 0x27D, skipping txt_tab_selected. After
     * this point all six out-of-run names lie above, so an entry's index equals its list position
     * minus 6.
     */
    public static final int type_select_btn = 0x7F02027E;
    public static final int type_select_btn_nor = 0x7F02027F;
    public static final int type_select_btn_pressed = 0x7F020280;
    /**
     * The 24 names sharing this prefix hold 0x281 to 0x298 without a gap. They stay in the same
     * alphabetical order as the rest of the list.
     */
    public static final int umeng_common_gradient_green = 0x7F020281;
    public static final int umeng_common_gradient_orange = 0x7F020282;
    public static final int umeng_common_gradient_red = 0x7F020283;
    public static final int umeng_update_btn_check_off_focused_holo_light = 0x7F020284;
    public static final int umeng_update_btn_check_off_holo_light = 0x7F020285;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7F020286;
    public static final int umeng_update_btn_check_on_focused_holo_light = 0x7F020287;
    public static final int umeng_update_btn_check_on_holo_light = 0x7F020288;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7F020289;
    public static final int umeng_update_button_cancel_bg_focused = 0x7F02028A;
    public static final int umeng_update_button_cancel_bg_normal = 0x7F02028B;
    public static final int umeng_update_button_cancel_bg_selector = 0x7F02028C;
    public static final int umeng_update_button_cancel_bg_tap = 0x7F02028D;
    public static final int umeng_update_button_check_selector = 0x7F02028E;
    public static final int umeng_update_button_close_bg_selector = 0x7F02028F;
    public static final int umeng_update_button_ok_bg_focused = 0x7F020290;
    public static final int umeng_update_button_ok_bg_normal = 0x7F020291;
    public static final int umeng_update_button_ok_bg_selector = 0x7F020292;
    public static final int umeng_update_button_ok_bg_tap = 0x7F020293;
    public static final int umeng_update_close_bg_normal = 0x7F020294;
    public static final int umeng_update_close_bg_tap = 0x7F020295;
    public static final int umeng_update_dialog_bg = 0x7F020296;
    public static final int umeng_update_title_bg = 0x7F020297;
    public static final int umeng_update_wifi_disable = 0x7F020298;
    /**
     * unread_count_bg takes 0x299, one past the last of the 24 prefixed names at 0x298.
     */
    public static final int unread_count_bg = 0x7F020299;
    public static final int user_location = 0x7F02029A;
    public static final int user_photo_icon = 0x7F02029B;
    public static final int user_video_icon = 0x7F02029C;
    public static final int video = 0x7F02029D;
    public static final int video_detail_play = 0x7F02029E;
    public static final int video_detail_play_pressed = 0x7F02029F;
    public static final int video_download_btn_nor = 0x7F0202A0;
    public static final int video_focus = 0x7F0202A1;
    public static final int video_pay = 0x7F0202A2;
    public static final int video_recorder_start_btn = 0x7F0202A3;
    public static final int video_recorder_stop_btn = 0x7F0202A4;
    public static final int video_style = 0x7F0202A5;
    public static final int videodetail_play = 0x7F0202A6;
    public static final int videodetail_praise = 0x7F0202A7;
    public static final int videodetail_praisepress = 0x7F0202A8;
    public static final int videodetail_reply = 0x7F0202A9;
    public static final int view_selector = 0x7F0202AA;
    public static final int voice_unread = 0x7F0202AB;
    public static final int warning = 0x7F0202AC;
    /**
     * weixin_1 and weixin_2 take 0x2AD and 0x2AE. Suffixed pairs like this one, and
     * tengxunweibu_1/_2 at 0x26B/0x26C, keep 1 below 2.
     */
    public static final int weixin_1 = 0x7F0202AD;
    public static final int weixin_2 = 0x7F0202AE;
    public static final int wenyi1 = 0x7F0202AF;
    public static final int wenyi2 = 0x7F0202B0;
    public static final int wheel_bg = 0x7F0202B1;
    public static final int wheel_val = 0x7F0202B2;
    public static final int white = 0x7F0202B3;
    public static final int withdraw_alipay = 0x7F0202B4;
    public static final int withdraw_bankcard = 0x7F0202B5;
    public static final int women = 0x7F0202B6;
    public static final int wudongwei_edit_sharp_1 = 0x7F0202B7;
    public static final int wudongwei_sword_gray = 0x7F0202B8;
    public static final int xian = 0x7F0202B9;
    public static final int xiaoxixuanze = 0x7F0202BA;
    public static final int xiaoxixuanze1 = 0x7F0202BB;
    /**
     * xunlangweibo_1 and _2 hold 0x2BC and 0x2BD, continuing the rule that a single-digit suffix
     * pair with no longer suffixes gets adjacent ascending indexes.
     */
    public static final int xunlangweibo_1 = 0x7F0202BC;
    public static final int xunlangweibo_2 = 0x7F0202BD;
    /**
     * yuanjiao1 and yuanjiao2 come before yuanjiaobtn because digits sort before letters, giving
     * 0x2BE, 0x2BF and 0x2C0.
     */
    public static final int yuanjiao1 = 0x7F0202BE;
    public static final int yuanjiao2 = 0x7F0202BF;
    public static final int yuanjiaobtn = 0x7F0202C0;
    public static final int yuehui = 0x7F0202C1;
    public static final int yuehui2 = 0x7F0202C2;
    public static final int zengsong = 0x7F0202C3;
    public static final int zengsong2 = 0x7F0202C4;
    public static final int zhixing1 = 0x7F0202C5;
    public static final int zhixing2 = 0x7F0202C6;
    public static final int zhuce = 0x7F0202C7;
    /**
     * zzc is last by name but not highest by value. It sits at position 718, counting accusation
     * as 0, and the six out-of-run names above it bring its index down to 718 - 6 = 712 = 0x2C8.
     * The largest value, 0x7F0202CE, belongs to smssdk_dialog_btn_pre. The 719 fields fill the
     * indexes 0x000 to 0x2CE exactly once each.
     */
    public static final int zzc = 0x7F0202C8;
}
