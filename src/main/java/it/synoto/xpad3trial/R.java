package it.synoto.xpad3trial;

/**
 * This file is an excerpt of the R resource class. It holds the nested resource
 * classes styleable, style, string and layout, which map resource names to their ids.
 */
public final class R {

	public static final class layout {
		public static final int about = 0x7f030000;
		public static final int aboutpage1 = 0x7f030001;
		public static final int aboutpage2 = 0x7f030002;
		public static final int aboutpage3 = 0x7f030003;
		public static final int action_item_horizontal = 0x7f030004;
		public static final int action_item_vertical = 0x7f030005;
		public static final int actionbar = 0x7f030006;
		public static final int activatelicense = 0x7f030007;
		public static final int activatelicenseauto = 0x7f030008;
		public static final int appbar = 0x7f030009;
		public static final int arcamera = 0x7f03000a;
		public static final int autosettings = 0x7f03000b;
		public static final int bonuspack_bubble = 0x7f03000c;
		public static final int btdevice = 0x7f03000d;
		public static final int btmanager = 0x7f03000e;
		public static final int btmanagerlistrow = 0x7f03000f;
		public static final int bubblecalibrate = 0x7f030010;
		public static final int cadaddtext = 0x7f030011;
		public static final int cadinfo = 0x7f030012;
		public static final int cadinfolistrow = 0x7f030013;
		public static final int cadinfopolyline = 0x7f030014;
		public static final int cadinfopolyline_page1 = 0x7f030015;
		public static final int cadinfopolyline_page2 = 0x7f030016;
		public static final int cadobjectparcel = 0x7f030017;
		public static final int cadobjectproperties = 0x7f030018;
		public static final int cadobjectproperties_page1 = 0x7f030019;
		public static final int cadobjectproperties_page2 = 0x7f03001a;
		public static final int cadsettings = 0x7f03001b;
		public static final int cadsettingspagecad = 0x7f03001c;
		public static final int cadsettingspagemain = 0x7f03001d;
		public static final int cadsettingspagepoints = 0x7f03001e;
		public static final int cadsettingspagesurvey = 0x7f03001f;
		public static final int calendaritem = 0x7f030020;
		public static final int cameradevicesetup = 0x7f030021;
		public static final int cartographicsystem = 0x7f030022;
		public static final int cartographicsystem_page1 = 0x7f030023;
		public static final int cartographicsystem_page2 = 0x7f030024;
		public static final int cartographicsystems = 0x7f030025;
		public static final int cartographicsystems_listrow = 0x7f030026;
		public static final int charttoolbar = 0x7f030027;
		public static final int checkdistpnt_gps_pagecheck = 0x7f030028;
		public static final int checkdistpnt_tps_pagecheck = 0x7f030029;
		public static final int cloudjob = 0x7f03002a;
		public static final int cogo_intersezione_page1 = 0x7f03002b;
		public static final int cogo_inversa = 0x7f03002c;
		public static final int cogo_inversa_page1 = 0x7f03002d;
		public static final int cogo_inversa_page3 = 0x7f03002e;
		public static final int cogo_inversa_pageresult = 0x7f03002f;
		public static final int cogo_subdivision_page1 = 0x7f030030;
		public static final int cogo_subdivision_page2 = 0x7f030031;
		public static final int cogo_subdivision_page3 = 0x7f030032;
		public static final int cogodistoffset = 0x7f030033;
		public static final int cogodistoffset_pageparam = 0x7f030034;
		public static final int cogodistoffset_pageresult = 0x7f030035;
		public static final int cogodistoffset_pagerif = 0x7f030036;
		public static final int commsettings = 0x7f030037;
		public static final int coordsystems = 0x7f030038;
		public static final int coordsystemsmode = 0x7f030039;
		public static final int customalert = 0x7f03003a;
		public static final int datistatistici = 0x7f03003b;
		public static final int datistatistici_pagearch = 0x7f03003c;
		public static final int datistatistici_pageid = 0x7f03003d;
		public static final int datistatistici_pagequota = 0x7f03003e;
		public static final int datistatistici_pagestrum = 0x7f03003f;
		public static final int datum = 0x7f030040;
		public static final int datum_listrow = 0x7f030041;
		public static final int defaultmarkerinfowindow = 0x7f030042;
		public static final int dialogcolors = 0x7f030043;
		public static final int dialogcolorsitem = 0x7f030044;
		public static final int dialogwithcheck = 0x7f030045;
		public static final int dlgaltimetricprofile = 0x7f030046;
		public static final int dlgantennaheight = 0x7f030047;
		public static final int dlgaxisplay = 0x7f030048;
		public static final int dlgaxisstakeout = 0x7f030049;
		public static final int dlgaxisstakeoutoffset = 0x7f03004a;
		public static final int dlgaxisstakeoutprog = 0x7f03004b;
		public static final int dlgaxisstakeoutslope = 0x7f03004c;
		public static final int dlgbaseshiftfromrover = 0x7f03004d;
		public static final int dlgblocks = 0x7f03004e;
		public static final int dlgblocks_listrow = 0x7f03004f;
	}

	public static final class string {
		public static final int ApplicationName = 0x7f06003b;
		public static final int Hello = 0x7f06003a;
		public static final int about = 0x7f060020;
		public static final int about_message = 0x7f060021;
		public static final int app_name = 0x7f06001a;
		public static final int auth_client_needs_enabling_title = 0x7f060014;
		public static final int auth_client_needs_installation_title = 0x7f060015;
		public static final int auth_client_needs_update_title = 0x7f060016;
		public static final int auth_client_play_services_err_notification_msg = 0x7f060017;
		public static final int auth_client_requested_by_msg = 0x7f060018;
		public static final int auth_client_using_bad_version_title = 0x7f060013;
		public static final int base = 0x7f060030;
		public static final int base_nl = 0x7f060038;
		public static final int bing = 0x7f060035;
		public static final int common_google_play_services_enable_button = 0x7f060006;
		public static final int common_google_play_services_enable_text = 0x7f060005;
		public static final int common_google_play_services_enable_title = 0x7f060004;
		public static final int common_google_play_services_install_button = 0x7f060003;
		public static final int common_google_play_services_install_text_phone = 0x7f060001;
		public static final int common_google_play_services_install_text_tablet = 0x7f060002;
		public static final int common_google_play_services_install_title = 0x7f060000;
		public static final int common_google_play_services_invalid_account_text = 0x7f06000c;
		public static final int common_google_play_services_invalid_account_title = 0x7f06000b;
		public static final int common_google_play_services_network_error_text = 0x7f06000a;
		public static final int common_google_play_services_network_error_title = 0x7f060009;
		public static final int common_google_play_services_unknown_issue = 0x7f06000d;
		public static final int common_google_play_services_unsupported_text = 0x7f06000f;
		public static final int common_google_play_services_unsupported_title = 0x7f06000e;
		public static final int common_google_play_services_update_button = 0x7f060010;
		public static final int common_google_play_services_update_text = 0x7f060008;
		public static final int common_google_play_services_update_title = 0x7f060007;
		public static final int common_signin_button_text = 0x7f060011;
		public static final int common_signin_button_text_long = 0x7f060012;
		public static final int compass = 0x7f06002c;
		public static final int cyclemap = 0x7f06002e;
		public static final int fiets_nl = 0x7f060037;
		public static final int first_fix_message = 0x7f060022;
		public static final int format_distance_feet = 0x7f06002b;
		public static final int format_distance_kilometers = 0x7f060028;
		public static final int format_distance_meters = 0x7f060027;
		public static final int format_distance_miles = 0x7f060029;
		public static final int format_distance_nautical_miles = 0x7f06002a;
		public static final int hills = 0x7f060032;
		public static final int library_name = 0x7f060019;
		public static final int map_mode = 0x7f06001c;
		public static final int mapbox = 0x7f060036;
		public static final int mapnik = 0x7f06002d;
		public static final int mapquest_aerial = 0x7f060034;
		public static final int mapquest_osm = 0x7f060033;
		public static final int my_location = 0x7f06001d;
		public static final int offline = 0x7f06001e;
		public static final int public_transport = 0x7f06002f;
		public static final int roads_nl = 0x7f060039;
		public static final int samples = 0x7f06001f;
		public static final int set_mode_hide_me = 0x7f060026;
		public static final int set_mode_offline = 0x7f060023;
		public static final int set_mode_online = 0x7f060024;
		public static final int set_mode_show_me = 0x7f060025;
		public static final int topo = 0x7f060031;
		public static final int unknown = 0x7f06001b;
	}

	public static final class style {
		public static final int ActionBar = 0x7f090031;
		public static final int ActionBar_Button = 0x7f090032;
		public static final int ActionBar_Gray = 0x7f090035;
		public static final int ActionBar_Separator = 0x7f090033;
		public static final int ActionBar_Text = 0x7f090034;
		public static final int Animations = 0x7f09000b;
		public static final int Animations_PopDownMenu = 0x7f09000c;
		public static final int Animations_PopDownMenu_Center = 0x7f09000d;
		public static final int Animations_PopDownMenu_Left = 0x7f09000e;
		public static final int Animations_PopDownMenu_Reflect = 0x7f090010;
		public static final int Animations_PopDownMenu_Right = 0x7f09000f;
		public static final int Animations_PopUpMenu = 0x7f090011;
		public static final int Animations_PopUpMenu_Center = 0x7f090012;
		public static final int Animations_PopUpMenu_Left = 0x7f090013;
		public static final int Animations_PopUpMenu_Reflect = 0x7f090015;
		public static final int Animations_PopUpMenu_Right = 0x7f090014;
		public static final int AppBar = 0x7f090036;
		public static final int AppBar_Button = 0x7f090039;
		public static final int AppBar_Text = 0x7f090038;
		public static final int AppBar_Title = 0x7f090037;
		public static final int AutoCompleteText = 0x7f09007e;
		public static final int BoldFont = 0x7f09005f;
		public static final int BoldFont_Blue = 0x7f090069;
		public static final int BoldFont_Blue_Large = 0x7f09006c;
		public static final int BoldFont_Blue_Small = 0x7f09006b;
		public static final int BoldFont_Blue_XLarge = 0x7f09006d;
		public static final int BoldFont_Blue_XSmall = 0x7f09006a;
		public static final int BoldFont_Gray = 0x7f090073;
		public static final int BoldFont_Gray_Large = 0x7f090075;
		public static final int BoldFont_Gray_Small = 0x7f090074;
		public static final int BoldFont_Gray_XLarge = 0x7f090076;
		public static final int BoldFont_Large = 0x7f090062;
		public static final int BoldFont_Orange = 0x7f090064;
		public static final int BoldFont_Orange_Large = 0x7f090067;
		public static final int BoldFont_Orange_Small = 0x7f090066;
		public static final int BoldFont_Orange_XLarge = 0x7f090068;
		public static final int BoldFont_Orange_XSmall = 0x7f090065;
		public static final int BoldFont_Small = 0x7f090061;
		public static final int BoldFont_White = 0x7f09006e;
		public static final int BoldFont_White_Large = 0x7f090071;
		public static final int BoldFont_White_Small = 0x7f090070;
		public static final int BoldFont_White_XLarge = 0x7f090072;
		public static final int BoldFont_White_XSmall = 0x7f09006f;
		public static final int BoldFont_XLarge = 0x7f090063;
		public static final int BoldFont_XSmall = 0x7f090060;
		public static final int BottomBar = 0x7f09003c;
		public static final int BottomBar_Button = 0x7f09003e;
		public static final int BottomBar_Separator = 0x7f09003d;
		public static final int Button = 0x7f090029;
		public static final int ButtonStyle = 0x7f090028;
		public static final int CheckBox = 0x7f090080;
		public static final int Combo = 0x7f090078;
		public static final int ComboDropDownItem = 0x7f09007c;
		public static final int ComboItem = 0x7f09007a;
		public static final int ComboItem_Text = 0x7f09007b;
		public static final int Combo_DropDown = 0x7f090079;
		public static final int CustomCirclePageIndicator = 0x7f09002f;
		public static final int CustomSquarePageIndicator = 0x7f090030;
		public static final int CustomTabPageIndicator = 0x7f09002b;
		public static final int CustomTabPageIndicator_Bottom = 0x7f09002d;
		public static final int CustomTabPageIndicator_Text = 0x7f09002e;
		public static final int CustomTabPageIndicator_Top = 0x7f09002c;
		public static final int CustomTitlePageIndicator = 0x7f090000;
		public static final int DatePickDialog = 0x7f09001e;
		public static final int DialogMenu2 = 0x7f09001f;
		public static final int DialogMenuItem = 0x7f090021;
		public static final int DialogMenuItem_Text = 0x7f090022;
		public static final int DialogWindowTitle = 0x7f090020;
		public static final int EditText = 0x7f09007d;
		public static final int ImageButton = 0x7f09002a;
		public static final int ListView = 0x7f09003f;
		public static final int MessagePrompt = 0x7f090044;
		public static final int MessagePrompt_Caption = 0x7f090045;
		public static final int NormalFont = 0x7f090046;
		public static final int NormalFont_Blue = 0x7f090050;
		public static final int NormalFont_Blue_Large = 0x7f090053;
		public static final int NormalFont_Blue_Small = 0x7f090052;
		public static final int NormalFont_Blue_XLarge = 0x7f090054;
		public static final int NormalFont_Blue_XSmall = 0x7f090051;
		public static final int NormalFont_Gray = 0x7f09005a;
		public static final int NormalFont_Gray_Large = 0x7f09005d;
		public static final int NormalFont_Gray_Small = 0x7f09005c;
		public static final int NormalFont_Gray_XLarge = 0x7f09005e;
		public static final int NormalFont_Gray_XSmall = 0x7f09005b;
		public static final int NormalFont_Large = 0x7f090049;
		public static final int NormalFont_Orange = 0x7f09004b;
		public static final int NormalFont_Orange_Large = 0x7f09004e;
		public static final int NormalFont_Orange_Small = 0x7f09004d;
		public static final int NormalFont_Orange_XLarge = 0x7f09004f;
		public static final int NormalFont_Orange_XSmall = 0x7f09004c;
		public static final int NormalFont_Small = 0x7f090048;
		public static final int NormalFont_White = 0x7f090055;
		public static final int NormalFont_White_Large = 0x7f090058;
		public static final int NormalFont_White_Small = 0x7f090057;
		public static final int NormalFont_White_XLarge = 0x7f090059;
		public static final int NormalFont_White_XSmall = 0x7f090056;
		public static final int NormalFont_XLarge = 0x7f09004a;
		public static final int NormalFont_XSmall = 0x7f090047;
		public static final int PopupMenuItemSelectionStyle = 0x7f090042;
		public static final int PopupMenuItemStyle = 0x7f090041;
		public static final int PopupMenuStyle = 0x7f090040;
		public static final int ProgressBar = 0x7f090082;
		public static final int RadioButton = 0x7f09007f;
		public static final int RoundButton = 0x7f090081;
		public static final int SwitchButtonTextStyle = 0x7f090077;
		public static final int TextAppearance_TabPageIndicator = 0x7f090007;
		public static final int Theme = 0x7f090016;
		public static final int Theme_Splash = 0x7f090018;
		public static final int Theme_XPAD = 0x7f090017;
		public static final int Theme_XPAD_Dialog = 0x7f09001b;
		public static final int Theme_XPAD_DialogMenu = 0x7f09001d;
		public static final int Theme_XPAD_DialogSmallText = 0x7f09001c;
		public static final int Theme_XPAD_KeyboardDialog = 0x7f09001a;
		public static final int Theme_XPAD_Transparent = 0x7f090019;
		public static final int Theme_XPAD_TabPage_Custom = 0x7f090025;
		public static final int Theme_XPAD_TabPage_Custom_Bottom = 0x7f090027;
		public static final int Theme_XPAD_TabPage_Custom_Top = 0x7f090026;
		public static final int TitleBar = 0x7f09003a;
		public static final int TitleBar_Title = 0x7f09003b;
		public static final int Widget = 0x7f090001;
		public static final int Widget_AutoCompleteTextViewLight = 0x7f090023;
		public static final int Widget_CirclePageIndicator = 0x7f090003;
		public static final int Widget_DropDownItemLight = 0x7f090024;
		public static final int Widget_QuickAction = 0x7f090008;
		public static final int Widget_QuickAction_Bar = 0x7f090009;
		public static final int Widget_QuickAction_Bar_Item = 0x7f090043;
		public static final int Widget_QuickAction_Item = 0x7f09000a;
		public static final int Widget_SquarePageIndicator = 0x7f090004;
		public static final int Widget_TabPageIndicator = 0x7f090005;
		public static final int Widget_TabPageIndicator_Text = 0x7f090006;
		public static final int Widget_TitlePageIndicator = 0x7f090002;
	}

	public static final class styleable {
		public static final int CirclePageIndicator_centered = 0;
		public static final int CirclePageIndicator_fillColor = 1;
		public static final int CirclePageIndicator_orientation = 3;
		public static final int CirclePageIndicator_pageColor = 2;
		public static final int CirclePageIndicator_radius = 4;
		public static final int CirclePageIndicator_snap = 5;
		public static final int CirclePageIndicator_strokeColor = 6;
		public static final int CirclePageIndicator_strokeWidth = 7;
		public static final int EditTextButton_editstyle = 0;
		public static final int IconButton_iconPadding = 0;
		public static final int MapAttrs_cameraBearing = 1;
		public static final int MapAttrs_cameraTargetLat = 2;
		public static final int MapAttrs_cameraTargetLng = 3;
		public static final int MapAttrs_cameraTilt = 4;
		public static final int MapAttrs_cameraZoom = 5;
		public static final int MapAttrs_mapType = 0;
		public static final int MapAttrs_uiCompass = 6;
		public static final int MapAttrs_uiRotateGestures = 7;
		public static final int MapAttrs_uiScrollGestures = 8;
		public static final int MapAttrs_uiTiltGestures = 9;
		public static final int MapAttrs_uiZoomControls = 10;
		public static final int MapAttrs_uiZoomGestures = 11;
		public static final int MapAttrs_useViewLifecycle = 12;
		public static final int MapAttrs_zOrderOnTop = 13;
		public static final int Menu_icon = 1;
		public static final int Menu_showicon = 0;
		public static final int Menu_shownextbutton = 5;
		public static final int Menu_showtext = 4;
		public static final int Menu_text = 2;
		public static final int Menu_textstyle = 3;
		public static final int PanelInput_buttondirectionweight = 8;
		public static final int PanelInput_buttondirectionwidth = 7;
		public static final int PanelInput_caption = 2;
		public static final int PanelInput_captioncentered = 4;
		public static final int PanelInput_captionstyle = 3;
		public static final int PanelInput_editstyle = 0;
		public static final int PanelInput_editweight = 6;
		public static final int PanelInput_editwidth = 5;
		public static final int PanelInput_layouttype = 13;
		public static final int PanelInput_separator = 9;
		public static final int PanelInput_separatorcolor = 11;
		public static final int PanelInput_separatormargintop = 14;
		public static final int PanelInput_separatorsize = 10;
		public static final int PanelInput_separatortype = 12;
		public static final int PanelInput_showcaption = 1;
		public static final int RotateLayout_angle = 0;
		public static final int Separator_color = 1;
		public static final int Separator_size = 3;
		public static final int Separator_type = 2;
		public static final int Separator_visible = 0;
		public static final int SkyPlot_coordinateTextSize = 1;
		public static final int SkyPlot_satelliteTextSize = 0;
		public static final int SquarePageIndicator_centered = 0;
		public static final int SquarePageIndicator_fillColor = 1;
		public static final int SquarePageIndicator_orientation = 3;
		public static final int SquarePageIndicator_pageColor = 2;
		public static final int SquarePageIndicator_snap = 4;
		public static final int SquarePageIndicator_squaresize = 7;
		public static final int SquarePageIndicator_strokeColor = 5;
		public static final int SquarePageIndicator_strokeWidth = 6;
		public static final int StakeoutArrow_labelsize = 0;
		public static final int StakeoutPanel_labelsize = 0;
		public static final int SwitchButtonText_checked = 2;
		public static final int SwitchButtonText_colorOff = 4;
		public static final int SwitchButtonText_colorOn = 3;
		public static final int SwitchButtonText_switchbuttonstyle = 5;
		public static final int SwitchButtonText_textOff = 1;
		public static final int SwitchButtonText_textOn = 0;
		public static final int SwitchButton_switchchecked = 0;
		public static final int SwitchButton_switchimageOff = 2;
		public static final int SwitchButton_switchimageOn = 1;
		public static final int SwitchButton_switchimageOnDisabled = 3;
		public static final int TitlePageIndicator_clipPadding = 0;
		public static final int TitlePageIndicator_footerColor = 1;
		public static final int TitlePageIndicator_footerIndicatorHeight = 4;
		public static final int TitlePageIndicator_footerIndicatorStyle = 3;
		public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 5;
		public static final int TitlePageIndicator_footerLineHeight = 2;
		public static final int TitlePageIndicator_footerPadding = 6;
		public static final int TitlePageIndicator_selectedBold = 8;
		public static final int TitlePageIndicator_selectedColor = 7;
		public static final int TitlePageIndicator_textColor = 9;
		public static final int TitlePageIndicator_textSize = 10;
		public static final int TitlePageIndicator_titlePadding = 11;
		public static final int TitlePageIndicator_topPadding = 12;
		public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
		public static final int ViewPagerIndicator_vpiSquarePageIndicatorStyle = 4;
		public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 2;
		public static final int ViewPagerIndicator_vpiTabTextStyle = 3;
		public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 1;
		public static final int[] CirclePageIndicator = {
			0x7f010050, 0x7f010051, 0x7f010052, 0x7f010053,
			0x7f010054, 0x7f010055, 0x7f010056, 0x7f010057
		};
		public static final int[] EditTextButton = {
			0x7f01002d
		};
		public static final int[] IconButton = {
			0x7f010074
		};
		public static final int[] MapAttrs = {
			0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
			0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
			0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
			0x7f01000c, 0x7f01000d
		};
		public static final int[] Menu = {
			0x7f010066, 0x7f010067, 0x7f010068, 0x7f010069,
			0x7f01006a, 0x7f01006b
		};
		public static final int[] PanelInput = {
			0x7f01002d, 0x7f01002e, 0x7f01002f, 0x7f010030,
			0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034,
			0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038,
			0x7f010039, 0x7f01003a, 0x7f01003b
		};
		public static final int[] RotateLayout = {
			0x7f010075
		};
		public static final int[] Separator = {
			0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f
		};
		public static final int[] SkyPlot = {
			0x7f01000e, 0x7f01000f
		};
		public static final int[] SquarePageIndicator = {
			0x7f010050, 0x7f010051, 0x7f010052, 0x7f010053,
			0x7f010055, 0x7f010056, 0x7f010057, 0x7f010065
		};
		public static final int[] StakeoutArrow = {
			0x7f010073
		};
		public static final int[] StakeoutPanel = {
			0x7f010073
		};
		public static final int[] SwitchButton = {
			0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044
		};
		public static final int[] SwitchButtonText = {
			0x7f010045, 0x7f010046, 0x7f010047, 0x7f010048,
			0x7f010049, 0x7f01004a
		};
		public static final int[] TitlePageIndicator = {
			0x7f010058, 0x7f010059, 0x7f01005a, 0x7f01005b,
			0x7f01005c, 0x7f01005d, 0x7f01005e, 0x7f01005f,
			0x7f010060, 0x7f010061, 0x7f010062, 0x7f010063,
			0x7f010064
		};
		public static final int[] ViewPagerIndicator = {
			0x7f01004b, 0x7f01004c, 0x7f01004d, 0x7f01004e,
			0x7f01004f
		};
	}
}
