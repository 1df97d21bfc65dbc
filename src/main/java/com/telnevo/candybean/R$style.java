/*
 * Maps each style name of the app to its integer resource ID as a compile-time int constant, the
 * same way the string table does for text. A caller that reads a field gets the number baked in
 * when that caller is compiled.
 */
package com.telnevo.candybean;

/**
 * Values run from 2131165184 (AppBaseTheme, hex 0x7F070000) to 2131165222 (top_height,
 * 0x7F070026). The type byte 0x07 keeps these apart from the 0x7F06 string IDs.
 */
public final class R$style
{
  public static final int AppBaseTheme = 2131165184;
  public static final int AppTheme = 2131165185;
  public static final int CameraTheme = 2131165221;
  public static final int CommonDialog = 2131165186;
  public static final int CustomCheckboxTheme = 2131165219;
  public static final int CustomDialog = 2131165187;
  public static final int CustomProgressDialog = 2131165188;
  public static final int FF = 2131165189;
  public static final int FW = 2131165198;
  public static final int Fline = 2131165190;
  public static final int Ftexttitle = 2131165196;
  public static final int MyDialog = 2131165212;
  public static final int MyDialog1 = 2131165213;
  public static final int Transparent = 2131165197;
  public static final int Vline = 2131165192;
  public static final int WF = 2131165200;
  public static final int WW = 2131165199;
  public static final int WWN = 2131165202;
  public static final int WWNT = 2131165203;
  public static final int WWT = 2131165201;
  public static final int add_adrs_edit = 2131165208;
  public static final int add_adrs_txt = 2131165207;
  public static final int add_wxxxxx = 2131165209;
  public static final int alertdialog = 2131165217;
  public static final int chat_content_date_style = 2131165210;
  public static final int chat_text_date_style = 2131165204;
  public static final int chat_text_name_style = 2131165211;
  public static final int dialog = 2131165214;
  public static final int dialog_transparent = 2131165216;
  public static final int dialogline = 2131165195;
  public static final int gifttype = 2131165193;
  public static final int item_body = 2131165218;
  /**
   * Shares its name with R$string.line (2131099782) but is a different ID, so the class named in
   * the reference decides which resource a caller gets.
   */
  public static final int line = 2131165191;
  public static final int listview_text = 2131165205;
  public static final int listview_texts = 2131165206;
  public static final int mainstyle = 2131165194;
  public static final int popupAnimation = 2131165220;
  public static final int server_dialog = 2131165215;
  public static final int top_height = 2131165222;
}
