package com.google.android.gms;

public final class R {
    public static final class string {
        public static int	about	= 2131099680;
        public static int	about_message	= 2131099681;
        public static int	app_name	= 2131099674;
        public static int	auth_client_needs_enabling_title	= 2131099668;
        public static int	auth_client_needs_installation_title	= 2131099669;
        public static int	auth_client_needs_update_title	= 2131099670;
        public static int	auth_client_play_services_err_notification_msg	= 2131099671;
        public static int	auth_client_requested_by_msg	= 2131099672;
        public static int	auth_client_using_bad_version_title	= 2131099667;
        public static int	common_google_play_services_enable_button	= 2131099654;
        public static int	common_google_play_services_enable_text	= 2131099653;
        public static int	common_google_play_services_enable_title	= 2131099652;
        public static int	common_google_play_services_install_button	= 2131099651;
        public static int	common_google_play_services_install_text_phone	= 2131099649;
        public static int	common_google_play_services_install_text_tablet	= 2131099650;
        public static int	common_google_play_services_install_title	= 2131099648;
        public static int	common_google_play_services_invalid_account_text	= 2131099660;
        public static int	common_google_play_services_invalid_account_title	= 2131099659;
        public static int	common_google_play_services_network_error_text	= 2131099658;
        public static int	common_google_play_services_network_error_title	= 2131099657;
        public static int	common_google_play_services_unknown_issue	= 2131099661;
        public static int	common_google_play_services_unsupported_text	= 2131099663;
        public static int	common_google_play_services_unsupported_title	= 2131099662;
        public static int	common_google_play_services_update_button	= 2131099664;
        public static int	common_google_play_services_update_text	= 2131099656;
        public static int	common_google_play_services_update_title	= 2131099655;
        public static int	common_signin_button_text	= 2131099665;
        public static int	common_signin_button_text_long	= 2131099666;
        public static int	compass	= 2131099692;
        public static int	cyclemap	= 2131099694;
        public static int	first_fix_message	= 2131099682;
        public static int	format_distance_feet	= 2131099691;
        public static int	format_distance_kilometers	= 2131099688;
        public static int	format_distance_meters	= 2131099687;
        public static int	format_distance_miles	= 2131099689;
        public static int	format_distance_nautical_miles	= 2131099690;
        public static int	library_name	= 2131099673;
        public static int	map_mode	= 2131099676;
        public static int	my_location	= 2131099677;
        public static int	public_transport	= 2131099695;
        public static int	set_mode_hide_me	= 2131099686;
        public static int	set_mode_offline	= 2131099683;
        public static int	set_mode_online	= 2131099684;
        public static int	set_mode_show_me	= 2131099685;
        public static int	topo	= 2131099697;
        public static int	unknown	= 2131099675;
		public static int	base			= 2131099696;
		public static int	hills			= 2131099698;
		public static int	mapnik			= 2131099693;
		public static int	offline			= 2131099678;
		public static int	samples			= 2131099679;
		public static int	mapbox			= 2131099702;
		public static int	mapquest_osm	= 2131099699;
		public static int	mapquest_aerial	= 2131099700;
		public static int	base_nl			= 2131099704;
		public static int	fiets_nl		= 2131099703;
		public static int	roads_nl		= 2131099705;
		public static int	bing			= 2131099701;
		public static int	ApplicationName	= 2131099707;
		public static int	Hello			= 2131099706;
    }
    
	public final static class styleable {
		public static final int[] CirclePageIndicator = { 0x7f010050,
				0x7f010051, 0x7f010052, 0x7f010053, 0x7f010054, 0x7f010055,
				0x7f010056, 0x7f010057 };
		public static int CirclePageIndicator_centered = 0;
		public static int CirclePageIndicator_snap = 5;
		public static int CirclePageIndicator_fillColor = 1;
		public static int CirclePageIndicator_pageColor = 2;
		public static int CirclePageIndicator_strokeWidth = 7;
		public static int CirclePageIndicator_strokeColor = 6;
		public static int CirclePageIndicator_radius = 4;
		public static int CirclePageIndicator_orientation = 3;
		
		public static final int[] EditTextButton = new int[] {
			0x7f01002d
		};

		public static int EditTextButton_editstyle = 0;
		
		public static final int[] IconButton = new int[] {
			0x7f010074
		};

		public static int IconButton_iconPadding = 0;
		
		public static final int[] MapAttrs = new int[] {
			0x7f010000,
			0x7f010001,
			0x7f010002,
			0x7f010003,
			0x7f010004,
			0x7f010005,
			0x7f010006,
			0x7f010007,
			0x7f010008,
			0x7f010009,
			0x7f01000a,
			0x7f01000b,
			0x7f01000c,
			0x7f01000d
		};

		public static int MapAttrs_mapType = 0;

		public static int MapAttrs_cameraBearing = 1;

		public static int MapAttrs_cameraTargetLat = 2;

		public static int MapAttrs_cameraTargetLng = 3;

		public static int MapAttrs_cameraTilt = 4;

		public static int MapAttrs_cameraZoom = 5;

		public static int MapAttrs_uiCompass = 6;

		public static int MapAttrs_uiRotateGestures = 7;

		public static int MapAttrs_uiScrollGestures = 8;

		public static int MapAttrs_uiTiltGestures = 9;

		public static int MapAttrs_uiZoomControls = 10;

		public static int MapAttrs_uiZoomGestures = 11;

		public static int MapAttrs_useViewLifecycle = 12;

		public static int MapAttrs_zOrderOnTop = 13;
		
		public static final int[] Menu = new int[] {
			0x7f010066,
			0x7f010067,
			0x7f010068,
			0x7f010069,
			0x7f01006a,
			0x7f01006b
		};

		public static int Menu_showicon = 0;

		public static int Menu_icon = 1;

		public static int Menu_text = 2;

		public static int Menu_textstyle = 3;

		public static int Menu_showtext = 4;

		public static int Menu_shownextbutton = 5;
		
		public static final int[] PanelInput = new int[] {
			0x7f01002d,
			0x7f01002e,
			0x7f01002f,
			0x7f010030,
			0x7f010031,
			0x7f010032,
			0x7f010033,
			0x7f010034,
			0x7f010035,
			0x7f010036,
			0x7f010037,
			0x7f010038,
			0x7f010039,
			0x7f01003a,
			0x7f01003b
		};

		public static int PanelInput_editstyle = 0;

		public static int PanelInput_showcaption = 1;

		public static int PanelInput_caption = 2;

		public static int PanelInput_captionstyle = 3;

		public static int PanelInput_captioncentered = 4;

		public static int PanelInput_editwidth = 5;

		public static int PanelInput_editweight = 6;

		public static int PanelInput_buttondirectionwidth = 7;

		public static int PanelInput_buttondirectionweight = 8;

		public static int PanelInput_separator = 9;

		public static int PanelInput_separatorsize = 10;

		public static int PanelInput_separatorcolor = 11;

		public static int PanelInput_separatortype = 12;

		public static int PanelInput_layouttype = 13;

		public static int PanelInput_separatormargintop = 14;
		
		public static final int[] RotateLayout = new int[] {
			0x7f010075
		};

		public static int RotateLayout_angle = 0;
		
		public static final int[] Separator = new int[] {
			0x7f01003c,
			0x7f01003d,
			0x7f01003e,
			0x7f01003f
		};

		public static int Separator_visible = 0;

		public static int Separator_color = 1;

		public static int Separator_type = 2;

		public static int Separator_size = 3;
		
		public static final int[] SkyPlot = new int[] {
			0x7f01000e,
			0x7f01000f
		};

		public static int SkyPlot_satelliteTextSize = 0;

		public static int SkyPlot_coordinateTextSize = 1;
		
		public static final int[] SquarePageIndicator = new int[] {
			0x7f010050,
			0x7f010051,
			0x7f010052,
			0x7f010053,
			0x7f010055,
			0x7f010056,
			0x7f010057,
			0x7f010065
		};

		public static int SquarePageIndicator_centered = 0;

		public static int SquarePageIndicator_snap = 4;

		public static int SquarePageIndicator_fillColor = 1;

		public static int SquarePageIndicator_pageColor = 2;

		public static int SquarePageIndicator_strokeWidth = 6;

		public static int SquarePageIndicator_strokeColor = 5;

		public static int SquarePageIndicator_orientation = 3;

		public static int SquarePageIndicator_squaresize = 7;
		
		public static final int[] StakeoutArrow = new int[] {
			0x7f010073
		};

		public static int StakeoutArrow_labelsize = 0;
		
		public static final int[] StakeoutPanel = new int[] {
			0x7f010073
		};

		public static int StakeoutPanel_labelsize = 0;
		
		public static final int[] SwitchButton = new int[] {
			0x7f010041,
			0x7f010042,
			0x7f010043,
			0x7f010044
		};

		public static int SwitchButton_switchchecked = 0;

		public static int SwitchButton_switchimageOn = 1;

		public static int SwitchButton_switchimageOff = 2;

		public static int SwitchButton_switchimageOnDisabled = 3;
		
		public static final int[] SwitchButtonText = new int[] {
			0x7f010045,
			0x7f010046,
			0x7f010047,
			0x7f010048,
			0x7f010049,
			0x7f01004a
		};

		public static int SwitchButtonText_textOn = 0;

		public static int SwitchButtonText_textOff = 1;

		public static int SwitchButtonText_checked = 2;

		public static int SwitchButtonText_colorOn = 3;

		public static int SwitchButtonText_colorOff = 4;

		public static int SwitchButtonText_switchbuttonstyle = 5;
		
		public static final int[] TitlePageIndicator = new int[] {
			0x7f010058,
			0x7f010059,
			0x7f01005a,
			0x7f01005b,
			0x7f01005c,
			0x7f01005d,
			0x7f01005e,
			0x7f01005f,
			0x7f010060,
			0x7f010061,
			0x7f010062,
			0x7f010063,
			0x7f010064
		};

		public static int TitlePageIndicator_clipPadding = 0;

		public static int TitlePageIndicator_footerColor = 1;

		public static int TitlePageIndicator_footerLineHeight = 2;

		public static int TitlePageIndicator_footerIndicatorStyle = 3;

		public static int TitlePageIndicator_footerIndicatorHeight = 4;

		public static int TitlePageIndicator_footerIndicatorUnderlinePadding = 5;

		public static int TitlePageIndicator_footerPadding = 6;

		public static int TitlePageIndicator_selectedColor = 7;

		public static int TitlePageIndicator_selectedBold = 8;

		public static int TitlePageIndicator_textColor = 9;

		public static int TitlePageIndicator_textSize = 10;

		public static int TitlePageIndicator_titlePadding = 11;

		public static int TitlePageIndicator_topPadding = 12;
		
		public static final int[] ViewPagerIndicator = new int[] {
			0x7f01004b,
			0x7f01004c,
			0x7f01004d,
			0x7f01004e,
			0x7f01004f
		};

		public static int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;

		public static int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 1;

		public static int ViewPagerIndicator_vpiTabPageIndicatorStyle = 2;

		public static int ViewPagerIndicator_vpiTabTextStyle = 3;

		public static int ViewPagerIndicator_vpiSquarePageIndicatorStyle = 4;
	}

	public static final class layout {
        public static int about                         = 0x7f030000;
        
        public static int	aboutpage1	= 2130903041;
        public static int	aboutpage2	= 2130903042;
        public static int	aboutpage3	= 2130903043;
        public static int	action_item_horizontal	= 2130903044;
        public static int	action_item_vertical	= 2130903045;
        public static int	actionbar	= 2130903046;
        public static int	activatelicense	= 2130903047;
        public static int	activatelicenseauto	= 2130903048;
        public static int	appbar	= 2130903049;
        public static int	arcamera	= 2130903050;
        public static int	autosettings	= 2130903051;
        public static int	bonuspack_bubble	= 2130903052;
        public static int	btdevice	= 2130903053;
        public static int	btmanager	= 2130903054;
        public static int	btmanagerlistrow	= 2130903055;
        public static int	bubblecalibrate	= 2130903056;
        public static int	cadaddtext	= 2130903057;
        public static int	cadinfo	= 2130903058;
        public static int	cadinfolistrow	= 2130903059;
        public static int	cadinfopolyline	= 2130903060;
        public static int	cadinfopolyline_page1	= 2130903061;
        public static int	cadinfopolyline_page2	= 2130903062;
        public static int	cadobjectparcel	= 2130903063;
        public static int	cadobjectproperties	= 2130903064;
        public static int	cadobjectproperties_page1	= 2130903065;
        public static int	cadobjectproperties_page2	= 2130903066;
        public static int	cadsettings	= 2130903067;
        public static int	cadsettingspagecad	= 2130903068;
        public static int	cadsettingspagemain	= 2130903069;
        public static int	cadsettingspagepoints	= 2130903070;
        public static int	cadsettingspagesurvey	= 2130903071;
        public static int	calendaritem	= 2130903072;
        public static int	cameradevicesetup	= 2130903073;
        public static int	cartographicsystem	= 2130903074;
        public static int	cartographicsystem_page1	= 2130903075;
        public static int	cartographicsystem_page2	= 2130903076;
        public static int	cartographicsystems	= 2130903077;
        public static int	cartographicsystems_listrow	= 2130903078;
        public static int	charttoolbar	= 2130903079;
        public static int	checkdistpnt_gps_pagecheck	= 2130903080;
        public static int	checkdistpnt_tps_pagecheck	= 2130903081;
        public static int	cloudjob	= 2130903082;
        public static int	cogo_intersezione_page1	= 2130903083;
        public static int	cogo_inversa	= 2130903084;
        public static int	cogo_inversa_page1	= 2130903085;
        public static int	cogo_inversa_page3	= 2130903086;
        public static int	cogo_inversa_pageresult	= 2130903087;
        public static int	cogo_subdivision_page1	= 2130903088;
        public static int	cogo_subdivision_page2	= 2130903089;
        public static int	cogo_subdivision_page3	= 2130903090;
        public static int	cogodistoffset	= 2130903091;
        public static int	cogodistoffset_pageparam	= 2130903092;
        public static int	cogodistoffset_pageresult	= 2130903093;
        public static int	cogodistoffset_pagerif	= 2130903094;
        public static int	commsettings	= 2130903095;
        public static int	coordsystems	= 2130903096;
        public static int	coordsystemsmode	= 2130903097;
        public static int	datistatistici	= 2130903098;
        public static int	datistatistici_pagearch	= 2130903099;
        public static int	datistatistici_pageid	= 2130903100;
        public static int	datistatistici_pagequota	= 2130903101;
        public static int	datistatistici_pagestrum	= 2130903102;
        public static int	datum	= 2130903103;
        public static int	datum_listrow	= 2130903104;
        public static int	defaultmarkerinfowindow	= 2130903105;
        public static int	dialogcolors	= 2130903106;
        public static int	dialogcolorsitem	= 2130903107;
        public static int	dialogwithcheck	= 2130903108;
        public static int	dlgaltimetricprofile	= 2130903109;
        public static int	dlgantennaheight	= 2130903110;
        public static int	dlgaxisplay	= 2130903111;
        public static int	dlgaxisstakeout	= 2130903112;
        public static int	dlgaxisstakeoutoffset	= 2130903113;
        public static int	dlgaxisstakeoutprog	= 2130903114;
    }
    
    public static final class style {
        public static int TextAppearance_TabPageIndicator = 2131296263;
		
		public static int	ActionBar	= 2131296305;
		public static int	ActionBar_Button	= 2131296306;
		public static int	ActionBar_Gray	= 2131296309;
		public static int	ActionBar_Separator	= 2131296307;
		public static int	ActionBar_Text	= 2131296308;
		public static int	Animations	= 2131296267;
		public static int	Animations_PopDownMenu	= 2131296268;
		public static int	Animations_PopDownMenu_Center	= 2131296269;
		public static int	Animations_PopDownMenu_Left	= 2131296270;
		public static int	Animations_PopDownMenu_Reflect	= 2131296272;
		public static int	Animations_PopDownMenu_Right	= 2131296271;
		public static int	Animations_PopUpMenu	= 2131296273;
		public static int	Animations_PopUpMenu_Center	= 2131296274;
		public static int	Animations_PopUpMenu_Left	= 2131296275;
		public static int	Animations_PopUpMenu_Reflect	= 2131296277;
		public static int	Animations_PopUpMenu_Right	= 2131296276;
		public static int	AppBar	= 2131296310;
		public static int	AppBar_Button	= 2131296313;
		public static int	AppBar_Text	= 2131296312;
		public static int	AppBar_Title	= 2131296311;
		public static int	AutoCompleteText	= 2131296382;
		public static int	BoldFont	= 2131296351;
		public static int	BoldFont_Blue	= 2131296361;
		public static int	BoldFont_Blue_Large	= 2131296364;
		public static int	BoldFont_Blue_Small	= 2131296363;
		public static int	BoldFont_Blue_XLarge	= 2131296365;
		public static int	BoldFont_Blue_XSmall	= 2131296362;
		public static int	BoldFont_Gray	= 2131296371;
		public static int	BoldFont_Gray_Large	= 2131296373;
		public static int	BoldFont_Gray_Small	= 2131296372;
		public static int	BoldFont_Gray_XLarge	= 2131296374;
		public static int	BoldFont_Large	= 2131296354;
		public static int	BoldFont_Orange	= 2131296356;
		public static int	BoldFont_Orange_Large	= 2131296359;
		public static int	BoldFont_Orange_Small	= 2131296358;
		public static int	BoldFont_Orange_XLarge	= 2131296360;
		public static int	BoldFont_Orange_XSmall	= 2131296357;
		public static int	BoldFont_Small	= 2131296353;
		public static int	BoldFont_White	= 2131296366;
		public static int	BoldFont_White_Large	= 2131296369;
		public static int	BoldFont_White_Small	= 2131296368;
		public static int	BoldFont_White_XLarge	= 2131296370;
		public static int	BoldFont_White_XSmall	= 2131296367;
		public static int	BoldFont_XLarge	= 2131296355;
		public static int	BoldFont_XSmall	= 2131296352;
		public static int	BottomBar	= 2131296316;
		public static int	BottomBar_Button	= 2131296318;
		public static int	BottomBar_Separator	= 2131296317;
		public static int	Button	= 2131296297;
		public static int	ButtonStyle	= 2131296296;
		public static int	CheckBox	= 2131296384;
		public static int	Combo	= 2131296376;
		public static int	Combo_DropDown	= 2131296377;
		public static int	ComboDropDownItem	= 2131296380;
		public static int	ComboItem	= 2131296378;
		public static int	ComboItem_Text	= 2131296379;
		public static int	CustomCirclePageIndicator	= 2131296303;
		public static int	CustomSquarePageIndicator	= 2131296304;
		public static int	CustomTabPageIndicator	= 2131296299;
		public static int	CustomTabPageIndicator_Bottom	= 2131296301;
		public static int	CustomTabPageIndicator_Text	= 2131296302;
		public static int	CustomTabPageIndicator_Top	= 2131296300;
		public static int	CustomTitlePageIndicator	= 2131296256;
		public static int	DatePickDialog	= 2131296286;
		public static int	DialogMenu2	= 2131296287;
		public static int	DialogMenuItem	= 2131296289;
		public static int	DialogMenuItem_Text	= 2131296290;
		public static int	DialogWindowTitle	= 2131296288;
		public static int	EditText	= 2131296381;
		public static int	ImageButton	= 2131296298;
		public static int	ListView	= 2131296319;
		public static int	MessagePrompt	= 2131296324;
		public static int	MessagePrompt_Caption	= 2131296325;
		public static int	NormalFont	= 2131296326;
		public static int	NormalFont_Blue	= 2131296336;
		public static int	NormalFont_Blue_Large	= 2131296339;
		public static int	NormalFont_Blue_Small	= 2131296338;
		public static int	NormalFont_Blue_XLarge	= 2131296340;
		public static int	NormalFont_Blue_XSmall	= 2131296337;
		public static int	NormalFont_Gray	= 2131296346;
		public static int	NormalFont_Gray_Large	= 2131296349;
		public static int	NormalFont_Gray_Small	= 2131296348;
		public static int	NormalFont_Gray_XLarge	= 2131296350;
		public static int	NormalFont_Gray_XSmall	= 2131296347;
		public static int	NormalFont_Large	= 2131296329;
		public static int	NormalFont_Orange	= 2131296331;
		public static int	NormalFont_Orange_Large	= 2131296334;
		public static int	NormalFont_Orange_Small	= 2131296333;
		public static int	NormalFont_Orange_XLarge	= 2131296335;
		public static int	NormalFont_Orange_XSmall	= 2131296332;
		public static int	NormalFont_Small	= 2131296328;
		public static int	NormalFont_White	= 2131296341;
		public static int	NormalFont_White_Large	= 2131296344;
		public static int	NormalFont_White_Small	= 2131296343;
		public static int	NormalFont_White_XLarge	= 2131296345;
		public static int	NormalFont_White_XSmall	= 2131296342;
		public static int	NormalFont_XLarge	= 2131296330;
		public static int	NormalFont_XSmall	= 2131296327;
		public static int	PopupMenuItemSelectionStyle	= 2131296322;
		public static int	PopupMenuItemStyle	= 2131296321;
		public static int	PopupMenuStyle	= 2131296320;
		public static int	ProgressBar	= 2131296386;
		public static int	RadioButton	= 2131296383;
		public static int	RoundButton	= 2131296385;
		public static int	SwitchButtonTextStyle	= 2131296375;
		public static int	Theme	= 2131296278;
		public static int	Theme_Splash	= 2131296280;
		public static int	Theme_XPAD	= 2131296279;
		public static int	Theme_XPAD_Dialog	= 2131296283;
		public static int	Theme_XPAD_Dialog_Button_Borderless	= 2131296284;
		public static int	Theme_XPAD_DialogMenu	= 2131296285;
		public static int	Theme_XPAD_KeyboardDialog	= 2131296282;
		public static int	Theme_XPAD_TabPage_Custom	= 2131296293;
		public static int	Theme_XPAD_TabPage_Custom_Bottom	= 2131296295;
		public static int	Theme_XPAD_TabPage_Custom_Top	= 2131296294;
		public static int	Theme_XPAD_Transparent	= 2131296281;
		public static int	TitleBar	= 2131296314;
		public static int	TitleBar_Title	= 2131296315;
		public static int	Widget	= 2131296257;
		public static int	Widget_AutoCompleteTextViewLight	= 2131296291;
		public static int	Widget_CirclePageIndicator	= 2131296259;
		public static int	Widget_DropDownItemLight	= 2131296292;
		public static int	Widget_QuickAction	= 2131296264;
		public static int	Widget_QuickAction_Bar	= 2131296265;
		public static int	Widget_QuickAction_Bar_Item	= 2131296323;
		public static int	Widget_QuickAction_Item	= 2131296266;
		public static int	Widget_SquarePageIndicator	= 2131296260;
		public static int	Widget_TabPageIndicator	= 2131296261;
		public static int	Widget_TabPageIndicator_Text	= 2131296262;
		public static int	Widget_TitlePageIndicator	= 2131296258;
    }
}
