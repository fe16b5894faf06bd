package com.zenvevia.cloud.contact.recovery;

public final class R {

    public static final class anim {
        public static final int fadein = 2130771996;
        public static final int left_to_right = 2130771998;
        public static final int shake = 2130772018;

        private anim() {
        }
    }

    public static final class attr {
        public static final int gnt_template_type = 2130903604;
        public static final int icon = 2130903632;
        public static final int icon_a = 2130903640;
        public static final int reverse = 2130904048;
        public static final int reverse_a = 2130904050;
        public static final int threshold = 2130904291;
        public static final int threshold_a = 2130904292;

        private attr() {
        }
    }

    public static final class color {
        public static final int background_color = 2131034141;
        public static final int bg_color = 2131034146;
        public static final int black = 2131034147;
        public static final int black2 = 2131034148;
        public static final int black_fade = 2131034149;
        public static final int blue = 2131034150;
        public static final int colorHint = 2131034169;
        public static final int color_end = 2131034170;
        public static final int dark_grey = 2131034182;
        public static final int gray = 2131034229;
        public static final int green = 2131034230;
        public static final int greenn = 2131034231;
        public static final int grey = 2131034232;
        public static final int light_blue = 2131034235;
        public static final int light_grey = 2131034236;
        public static final int lightblue = 2131034237;
        public static final int mustard = 2131034892;
        public static final int orange = 2131034896;
        public static final int purple = 2131034905;
        public static final int purple_200 = 2131034906;
        public static final int purple_500 = 2131034907;
        public static final int purple_700 = 2131034908;
        public static final int red = 2131034909;
        public static final int splashBackground = 2131034916;
        public static final int success_text = 2131034917;
        public static final int teal_200 = 2131034924;
        public static final int teal_700 = 2131034925;
        public static final int text_black = 2131034926;
        public static final int text_blue = 2131034927;
        public static final int text_grey = 2131034928;
        public static final int text_light_grey = 2131034929;
        public static final int text_orange = 2131034930;
        public static final int transparent = 2131034933;
        public static final int white = 2131034934;
        public static final int yellow = 2131034935;

        private color() {
        }
    }

    public static final class dimen {
        public static final int custom_toast_vertical_margin = 2131100503;
        public static final int fab = 2131100557;
        public static final int gnt_text_row_weight = 2131100561;
        public static final int normal_icon_size = 2131101195;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int add_contacts = 2131165408;
        public static final int advance_contacts = 2131165412;
        public static final int animation_500_l64wwddw = 2131165413;
        public static final int arrow_black = 2131165414;
        public static final int backup = 2131165417;
        public static final int backup_img = 2131165418;
        public static final int backup_shape = 2131165419;
        public static final int backupp = 2131165420;
        public static final int backuppp = 2131165421;
        public static final int bg_ad_stroke = 2131165422;
        public static final int bg_ads = 2131165423;
        public static final int bg_premium = 2131165424;
        public static final int blue_circle = 2131165425;
        public static final int border = 2131165426;
        public static final int button_bg = 2131165435;
        public static final int circle = 2131165436;
        public static final int cloud = 2131165437;
        public static final int colored_boreder = 2131165438;
        public static final int consent_img = 2131165458;
        public static final int custom_progressbar = 2131165459;
        public static final int custom_radio_button_selector = 2131165460;
        public static final int delete = 2131165461;
        public static final int dot = 2131165467;
        public static final int drive = 2131165468;
        public static final int easy_to_use = 2131165469;
        public static final int edit_dialog = 2131165470;
        public static final int empty_shape = 2131165471;
        public static final int exactly = 2131165472;
        public static final int gifff = 2131165473;
        public static final int hollow_bg = 2131165476;
        public static final int hollow_shape = 2131165477;
        public static final int ic_add = 2131165478;
        public static final int ic_alert = 2131165479;
        public static final int ic_back = 2131165481;
        public static final int ic_baseline_mail_24 = 2131165482;
        public static final int ic_camera = 2131165489;
        public static final int ic_checked = 2131165490;
        public static final int ic_cloud = 2131165493;
        public static final int ic_download = 2131165494;
        public static final int ic_drawer_img = 2131165495;
        public static final int ic_englishhh = 2131165496;
        public static final int ic_favorite = 2131165497;
        public static final int ic_fetch_session = 2131165498;
        public static final int ic_finnish = 2131165499;
        public static final int ic_germany = 2131165500;
        public static final int ic_globe = 2131165501;
        public static final int ic_google = 2131165502;
        public static final int ic_group_download = 2131165503;
        public static final int ic_group_drawer = 2131165504;
        public static final int ic_group_profile = 2131165505;
        public static final int ic_group_upload = 2131165506;
        public static final int ic_guest = 2131165507;
        public static final int ic_launcher_background = 2131165509;
        public static final int ic_launcher_foreground = 2131165510;
        public static final int ic_launchernew_background = 2131165511;
        public static final int ic_mobile = 2131165515;
        public static final int ic_no_data_cuate = 2131165520;
        public static final int ic_option = 2131165521;
        public static final int ic_portegese = 2131165525;
        public static final int ic_privacy_policy = 2131165526;
        public static final int ic_profile = 2131165527;
        public static final int ic_rate = 2131165528;
        public static final int ic_ratingstarr = 2131165529;
        public static final int ic_restore = 2131165530;
        public static final int ic_russia = 2131165531;
        public static final int ic_russia1 = 2131165532;
        public static final int ic_spanish = 2131165534;
        public static final int ic_splash_bg = 2131165535;
        public static final int ic_stats = 2131165536;
        public static final int ic_sync_all = 2131165537;
        public static final int ic_thai = 2131165538;
        public static final int ic_turkey = 2131165539;
        public static final int ic_upload = 2131165540;
        public static final int ic_warning = 2131165541;
        public static final int icon_bg = 2131165542;
        public static final int language = 2131165544;
        public static final int login_img = 2131165545;
        public static final int login_success = 2131165546;
        public static final int main_pic = 2131165558;
        public static final int main_shape = 2131165559;
        public static final int mainicon = 2131165560;
        public static final int memory = 2131165571;
        public static final int native_border = 2131165609;
        public static final int no = 2131165611;
        public static final int noname_shape = 2131165612;
        public static final int onboards = 2131165628;
        public static final int overlay_permissions = 2131165629;
        public static final int picc = 2131165630;
        public static final int premium_1 = 2131165631;
        public static final int premium_dialog_icon = 2131165632;
        public static final int premium_icon = 2131165633;
        public static final int privac = 2131165634;
        public static final int pro = 2131165635;
        public static final int profile_img_shape = 2131165636;
        public static final int profile_shape = 2131165637;
        public static final int radio_button_text_selector = 2131165638;
        public static final int restore = 2131165639;
        public static final int restoree = 2131165640;
        public static final int restoreee = 2131165641;
        public static final int round = 2131165642;
        public static final int round1 = 2131165643;
        public static final int rounded_bg = 2131165644;
        public static final int rounded_corner = 2131165645;
        public static final int rounded_corner_green = 2131165646;
        public static final int rounded_corner_grry = 2131165647;
        public static final int rounded_corner_light_blue = 2131165648;
        public static final int rounded_corners_shape = 2131165649;
        public static final int safe = 2131165650;
        public static final int saveandaccess = 2131165651;
        public static final int shape = 2131165652;
        public static final int shape1 = 2131165653;
        public static final int shape_circle = 2131165654;
        public static final int star = 2131165655;
        public static final int start_bg = 2131165656;
        public static final int start_bg1 = 2131165657;
        public static final int start_bg2 = 2131165658;
        public static final int start_subscription_bg = 2131165659;
        public static final int start_subscription_bg1 = 2131165660;
        public static final int stats = 2131165661;
        public static final int stats_bg = 2131165662;
        public static final int stroke = 2131165663;
        public static final int sync = 2131165664;
        public static final int tab_indicator = 2131165665;
        public static final int tag = 2131165666;
        public static final int tag35 = 2131165667;
        public static final int tag45 = 2131165668;
        public static final int tick = 2131165670;
        public static final int toolbar_shape = 2131165671;
        public static final int toplayout_shape = 2131165674;
        public static final int transparent = 2131165675;

        private drawable() {
        }
    }

    public static final class font {
        public static final int font = 2131230720;
        public static final int interbold = 2131230721;
        public static final int interlight = 2131230722;
        public static final int intermedium = 2131230723;
        public static final int interregular = 2131230724;
        public static final int intersemibold = 2131230725;

        private font() {
        }
    }

    public static final class id {
        public static final int DutchFlag = 2131296260;
        public static final int DutchText = 2131296261;
        public static final int Dutchlayout = 2131296262;
        public static final int FinnishFlag = 2131296264;
        public static final int FinnishLayout = 2131296265;
        public static final int FinnishRadioButton = 2131296266;
        public static final int FinnishText = 2131296267;
        public static final int FrenchRadioButton = 2131296268;
        public static final int MainConstraint = 2131296270;
        public static final int OneMonth = 2131296272;
        public static final int PortugeseButton = 2131296273;
        public static final int PortugeseFlag = 2131296274;
        public static final int PortugeseLayout = 2131296275;
        public static final int PortugeseText = 2131296276;
        public static final int RussianFlag = 2131296277;
        public static final int RussianLayout = 2131296278;
        public static final int RussiannRadioButton = 2131296279;
        public static final int RussiannText = 2131296280;
        public static final int SpanishFlag = 2131296286;
        public static final int SpanishLayout = 2131296287;
        public static final int SpanishRadioButton = 2131296288;
        public static final int SpanishText = 2131296289;
        public static final int ThaiFlag = 2131296292;
        public static final int ThaiLayout = 2131296293;
        public static final int ThaiRadioButton = 2131296294;
        public static final int ThaiText = 2131296295;
        public static final int TurkishFlag = 2131296296;
        public static final int TurkishLayout = 2131296297;
        public static final int TurkishRadioButton = 2131296298;
        public static final int TurkishText = 2131296299;
        public static final int aaa = 2131296300;
        public static final int action_contactRestoreDownloadFragment_to_fragmentHome = 2131296346;
        public static final int action_contactsBackupFetchFragment_to_contactsBackupUploadFragment = 2131296347;
        public static final int action_contactsBackupUploadFragment_to_fragmentHome = 2131296348;
        public static final int action_contactsRestoreFetchFragment_to_contactRestoreDownloadFragment = 2131296349;
        public static final int action_contactsRestoreFetchFragment_to_contactsBackupFetchFragment = 2131296350;
        public static final int action_fragmentEntrance_to_fragmentHome = 2131296354;
        public static final int action_fragmentEntrance_to_fragmentLanguage = 2131296355;
        public static final int action_fragmentEntrance_to_fragmentPremium = 2131296356;
        public static final int action_fragmentHome_to_contactsBackupFetchFragment = 2131296357;
        public static final int action_fragmentHome_to_contactsRestoreFetchFragment = 2131296358;
        public static final int action_fragmentHome_to_fragmentFeature = 2131296359;
        public static final int action_fragmentHome_to_fragmentLanguage = 2131296360;
        public static final int action_fragmentHome_to_fragmentOnBoarding = 2131296361;
        public static final int action_fragmentHome_to_fragmentPremium = 2131296362;
        public static final int action_fragmentHome_to_fragmentSettings = 2131296363;
        public static final int action_fragmentLanguage_to_fragmentHome = 2131296364;
        public static final int action_fragmentLanguage_to_fragmentOnBoarding = 2131296365;
        public static final int action_fragmentOnBoarding_to_fragmentHome = 2131296366;
        public static final int action_fragmentOnBoarding_to_fragmentPremium = 2131296367;
        public static final int action_fragmentPremium_to_fragmentHome = 2131296368;
        public static final int adAppIcon = 2131296378;
        public static final int adAttribute = 2131296379;
        public static final int adBody = 2131296380;
        public static final int adCallToAction = 2131296381;
        public static final int adContainer = 2131296382;
        public static final int adHeadline = 2131296383;
        public static final int adMediaView = 2131296384;
        public static final int adPrice = 2131296385;
        public static final int adRate = 2131296386;
        public static final int ad_advertiser = 2131296387;
        public static final int ad_app_icon = 2131296388;
        public static final int ad_body = 2131296389;
        public static final int ad_call_to_action = 2131296390;
        public static final int ad_frame = 2131296391;
        public static final int ad_headline = 2131296392;
        public static final int ad_media = 2131296393;
        public static final int ad_notification_view = 2131296394;
        public static final int ad_price = 2131296395;
        public static final int ad_stars = 2131296396;
        public static final int ad_store = 2131296397;
        public static final int ad_view_container = 2131296398;
        public static final int addContact = 2131296400;
        public static final int addContact_img = 2131296401;
        public static final int addContact_text = 2131296402;
        public static final int addContacts = 2131296403;
        public static final int add_voice = 2131296404;
        public static final int advanceContacts = 2131296407;
        public static final int agree = 2131296408;
        public static final int alert1 = 2131296409;
        public static final int asaguest = 2131296423;
        public static final int back = 2131296430;
        public static final int backImg = 2131296431;
        public static final int back_arrow = 2131296432;
        public static final int background = 2131296433;
        public static final int backup = 2131296434;
        public static final int backupContact = 2131296435;
        public static final int backupContacts = 2131296436;
        public static final int backupText = 2131296437;
        public static final int bannerAdViewEntrance = 2131296438;
        public static final int bannerAdViewHome = 2131296439;
        public static final int barrier = 2131296440;
        public static final int bg_img = 2131296445;
        public static final int body = 2131296447;
        public static final int body1 = 2131296448;
        public static final int bottomLayout = 2131296450;
        public static final int bottomlayout = 2131296452;
        public static final int btnAddContact = 2131296462;
        public static final int btnBack = 2131296463;
        public static final int btnBackUpNow = 2131296464;
        public static final int btnClose = 2131296465;
        public static final int btnGoogleSignIn = 2131296466;
        public static final int btnGuestSignIn = 2131296467;
        public static final int btnRestore = 2131296468;
        public static final int btnShare = 2131296469;
        public static final int btnYes = 2131296470;
        public static final int btn_got_it = 2131296471;
        public static final int cancel = 2131296475;
        public static final int cancel_subscription = 2131296478;
        public static final int cardAd = 2131296479;
        public static final int cardContactsName = 2131296480;
        public static final int changeLanguageActivity = 2131296490;
        public static final int checkBox = 2131296491;
        public static final int check_cons = 2131296492;
        public static final int checkbox = 2131296493;
        public static final int checked = 2131296494;
        public static final int cons1 = 2131296505;
        public static final int conscent = 2131296506;
        public static final int consent_cons = 2131296507;
        public static final int constDropBox = 2131296508;
        public static final int constGmail = 2131296509;
        public static final int constMemory = 2131296510;
        public static final int constraint = 2131296511;
        public static final int constraintLayout = 2131296512;
        public static final int constraintLayout2 = 2131296513;
        public static final int constraintLayout3 = 2131296514;
        public static final int constraint_layout = 2131296515;
        public static final int contactEmail = 2131296516;
        public static final int contactEmailLayout = 2131296517;
        public static final int contactImage = 2131296518;
        public static final int contactName = 2131296519;
        public static final int contactNo = 2131296520;
        public static final int contactRestoreDownloadFragment = 2131296521;
        public static final int contactbackup = 2131296522;
        public static final int contactlist = 2131296523;
        public static final int contactname = 2131296524;
        public static final int contactsBackupFetchFragment = 2131296525;
        public static final int contactsBackupUploadFragment = 2131296526;
        public static final int contactsRestoreFetchFragment = 2131296527;
        public static final int content = 2131296529;
        public static final int continueLinearLayout = 2131296532;
        public static final int coursesspinner = 2131296538;
        public static final int cta = 2131296540;
        public static final int customToastLayout = 2131296544;
        public static final int delete = 2131296554;
        public static final int description = 2131296557;
        public static final int download = 2131296578;
        public static final int downloadFileSize = 2131296579;
        public static final int downloadFileSize1 = 2131296580;
        public static final int drawer = 2131296589;
        public static final int drawer_layout = 2131296590;
        public static final int drawerr = 2131296591;
        public static final int duplicate_text = 2131296593;
        public static final int duplicates = 2131296594;
        public static final int edit = 2131296600;
        public static final int englishFlag = 2131296609;
        public static final int englishLangLayout = 2131296610;
        public static final int englishRadioButton = 2131296611;
        public static final int englishText = 2131296612;
        public static final int fav = 2131296624;
        public static final int favorite = 2131296625;
        public static final int favoriteImage = 2131296626;
        public static final int favorite_cons = 2131296627;
        public static final int fcvContainerMain = 2131296628;
        public static final int firstlayout = 2131296638;
        public static final int fl_container = 2131296645;
        public static final int fragmentEntrance = 2131296649;
        public static final int fragmentFeature = 2131296650;
        public static final int fragmentHome = 2131296651;
        public static final int fragmentLanguage = 2131296652;
        public static final int fragmentOnBoarding = 2131296653;
        public static final int fragmentPremium = 2131296654;
        public static final int fragmentSettings = 2131296655;
        public static final int genderLayout = 2131296659;
        public static final int gender_type = 2131296660;
        public static final int germanFlag = 2131296661;
        public static final int germanLangLayout = 2131296662;
        public static final int germanRadioButton = 2131296663;
        public static final int germanText = 2131296664;
        public static final int getstart = 2131296665;
        public static final int gifImg = 2131296668;
        public static final int headline = 2131296682;
        public static final int home_text = 2131296687;
        public static final int icon = 2131296690;
        public static final int image = 2131296696;
        public static final int imageCloud = 2131296697;
        public static final int imageView = 2131296698;
        public static final int imageView2 = 2131296699;
        public static final int imageView3 = 2131296700;
        public static final int imageView4 = 2131296701;
        public static final int imageView5 = 2131296702;
        public static final int imageView6 = 2131296703;
        public static final int imageView7 = 2131296704;
        public static final int img = 2131296705;
        public static final int imgMonthly = 2131296706;
        public static final int img_cons = 2131296707;
        public static final int img_conscent = 2131296708;
        public static final int img_fav = 2131296709;
        public static final int img_home = 2131296710;
        public static final int img_inAppReview = 2131296711;
        public static final int img_layout = 2131296712;
        public static final int img_onboard = 2131296713;
        public static final int img_premium = 2131296714;
        public static final int img_privacy = 2131296715;
        public static final int img_setting = 2131296716;
        public static final int img_share = 2131296717;
        public static final int img_unsyncAll = 2131296718;
        public static final int inAppReview = 2131296720;
        public static final int inAppReview_cons = 2131296721;
        public static final int inDropBox = 2131296722;
        public static final int inGmail = 2131296723;
        public static final int inMemory = 2131296724;
        public static final int include_main_screen = 2131296725;
        public static final int iv_no_data = 2131296737;
        public static final int language = 2131296741;
        public static final int languageRadioGroup = 2131296742;
        public static final int language_cons = 2131296743;
        public static final int languagelayout = 2131296744;
        public static final int languagetxt = 2131296745;
        public static final int languagetxt2 = 2131296746;
        public static final int layout111 = 2131296749;
        public static final int layout2a = 2131296750;
        public static final int layoutBanner = 2131296751;
        public static final int layoutDots = 2131296752;
        public static final int layoutbottom = 2131296753;
        public static final int layoutt = 2131296754;
        public static final int line_progress = 2131296762;
        public static final int linearLayout = 2131296764;
        public static final int linearLayout2 = 2131296765;
        public static final int linearLayout3 = 2131296766;
        public static final int linearLayout4 = 2131296767;
        public static final int linearLayout6 = 2131296768;
        public static final int linearLayout7 = 2131296769;
        public static final int loadingText = 2131296772;
        public static final int login_img = 2131296774;
        public static final int lyt_parent = 2131296780;
        public static final int main_cons = 2131296782;
        public static final int main_layout = 2131296784;
        public static final int mbBackFeature = 2131296810;
        public static final int mbBackSettings = 2131296811;
        public static final int mbNavigateEntrance = 2131296812;
        public static final int merge = 2131296814;
        public static final int monthlyPrice = 2131296824;
        public static final int moreSpace = 2131296825;
        public static final int mtvAppOpenTextEntrance = 2131296850;
        public static final int mtvLoadingAds = 2131296851;
        public static final int mtvNativeTextEntrance = 2131296852;
        public static final int mtvRemoteConfigTextEntrance = 2131296853;
        public static final int mtv_bottom = 2131296854;
        public static final int name = 2131296856;
        public static final int nameLayout = 2131296857;
        public static final int nativeAdFeature = 2131296858;
        public static final int nativeAdLanguage = 2131296859;
        public static final int nativeAdOnBoarding = 2131296860;
        public static final int nativeAdSettings = 2131296861;
        public static final int nativeAdView = 2131296862;
        public static final int native_ad_view = 2131296863;
        public static final int nav_graph = 2131296865;
        public static final int nav_view = 2131296868;
        public static final int no = 2131296879;
        public static final int noBtn = 2131296880;
        public static final int no_name_contact = 2131296883;
        public static final int no_name_contact_text = 2131296884;
        public static final int nodata = 2131296885;
        public static final int number = 2131296892;
        public static final int onboard = 2131296901;
        public static final int onboardings = 2131296902;
        public static final int option = 2131296917;
        public static final int optionsLayout = 2131296918;
        public static final int parent2 = 2131296925;
        public static final int parentlayout = 2131296929;
        public static final int pbAllTransfers = 2131296933;
        public static final int percent = 2131296935;
        public static final int permisiionContent = 2131296936;
        public static final int phoneNumber = 2131296937;
        public static final int phoneNumberLayout = 2131296938;
        public static final int phone_contact = 2131296939;
        public static final int phone_text = 2131296940;
        public static final int pickImage = 2131296941;
        public static final int primary = 2131296946;
        public static final int privacy = 2131296947;
        public static final int privacy_cons = 2131296948;
        public static final int privacy_img = 2131296949;
        public static final int privacy_policy = 2131296950;
        public static final int privacycontent = 2131296951;
        public static final int processingProgress = 2131296952;
        public static final int profile = 2131296953;
        public static final int profile_background = 2131296954;
        public static final int profile_backgroundd = 2131296955;
        public static final int profile_img = 2131296956;
        public static final int profilee = 2131296957;
        public static final int progress = 2131296958;
        public static final int progressBar = 2131296959;
        public static final int progressBar1 = 2131296960;
        public static final int progressBar2 = 2131296961;
        public static final int progressCons = 2131296962;
        public static final int progress_cons = 2131296965;
        public static final int quarterPrice = 2131296969;
        public static final int radio_dutch = 2131296972;
        public static final int radio_english = 2131296973;
        public static final int radio_finnish = 2131296974;
        public static final int radio_french = 2131296975;
        public static final int radio_german = 2131296976;
        public static final int radio_portuguese = 2131296977;
        public static final int radio_russian = 2131296978;
        public static final int radio_spanish = 2131296979;
        public static final int rate_cons = 2131296980;
        public static final int rating_bar = 2131296981;
        public static final int recyclerView = 2131296984;
        public static final int recyclerViewFav = 2131296985;
        public static final int restore = 2131296988;
        public static final int restoreContact = 2131296989;
        public static final int restoreContacts = 2131296990;
        public static final int restoreall = 2131296991;
        public static final int restoreallImage = 2131296992;
        public static final int row_two = 2131297002;
        public static final int save = 2131297004;
        public static final int scrollView = 2131297013;
        public static final int search = 2131297015;
        public static final int secondary = 2131297027;
        public static final int secondlayout = 2131297028;
        public static final int setting = 2131297032;
        public static final int share = 2131297033;
        public static final int shimmerAdLoader = 2131297036;
        public static final int sigin = 2131297045;
        public static final int sixMonth = 2131297047;
        public static final int skip = 2131297048;
        public static final int splash_bg = 2131297063;
        public static final int start = 2131297074;
        public static final int startSubscription = 2131297076;
        public static final int stats = 2131297081;
        public static final int storageOptions = 2131297084;
        public static final int syncContact = 2131297089;
        public static final int syncContactText = 2131297090;
        public static final int syncall = 2131297091;
        public static final int syncallImage = 2131297092;
        public static final int syncedcontacts = 2131297093;
        public static final int tabLayoutMain = 2131297094;
        public static final int terminate = 2131297109;
        public static final int terminateTxt = 2131297110;
        public static final int terms_of_services = 2131297111;
        public static final int text = 2131297112;
        public static final int textNameTrimmed = 2131297115;
        public static final int textView = 2131297120;
        public static final int textView10 = 2131297121;
        public static final int textView11 = 2131297122;
        public static final int textView12 = 2131297123;
        public static final int textView13 = 2131297124;
        public static final int textView14 = 2131297125;
        public static final int textView16 = 2131297126;
        public static final int textView2 = 2131297127;
        public static final int textView3 = 2131297128;
        public static final int textView4 = 2131297129;
        public static final int textView5 = 2131297130;
        public static final int textView6 = 2131297131;
        public static final int textView7 = 2131297132;
        public static final int textView8 = 2131297133;
        public static final int textView9 = 2131297134;
        public static final int title = 2131297146;
        public static final int toastIcon = 2131297151;
        public static final int toastText = 2131297152;
        public static final int toolbar = 2131297154;
        public static final int toolbar_text = 2131297155;
        public static final int toolbarer = 2131297156;
        public static final int toplayout = 2131297160;
        public static final int total = 2131297161;
        public static final int totalContacts = 2131297162;
        public static final int totalContactsText = 2131297163;
        public static final int totalcontacts = 2131297164;
        public static final int totalnumber = 2131297165;
        public static final int tv1 = 2131297178;
        public static final int tv2 = 2131297179;
        public static final int tv3 = 2131297180;
        public static final int tvMessageDialog = 2131297181;
        public static final int tv_msg = 2131297182;
        public static final int tv_title = 2131297183;
        public static final int twelveMonth = 2131297184;
        public static final int txtMonthly = 2131297185;
        public static final int unsyncAll = 2131297189;
        public static final int unsyncAll_cons = 2131297190;
        public static final int unsyncContact = 2131297191;
        public static final int unsyncContactText = 2131297192;
        public static final int unsynced_text = 2131297193;
        public static final int unsyncedcontacts = 2131297194;
        public static final int uploadAll = 2131297196;
        public static final int uploaded = 2131297197;
        public static final int view1 = 2131297201;
        public static final int view2 = 2131297202;
        public static final int viewPagerMain = 2131297203;
        public static final int view_pager = 2131297205;
        public static final int welcomeText = 2131297215;
        public static final int worldicon = 2131297221;
        public static final int yearlyPrice = 2131297227;
        public static final int yes = 2131297228;
        public static final int yesBtn = 2131297229;
        public static final int yourcontact = 2131297230;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_advance = 2131492892;
        public static final int activity_app_open_ad = 2131492893;
        public static final int activity_change_language = 2131492894;
        public static final int activity_duplicate = 2131492896;
        public static final int activity_favorite = 2131492897;
        public static final int activity_fetch_auth = 2131492898;
        public static final int activity_main = 2131492899;
        public static final int activity_main2 = 2131492900;
        public static final int activity_main_base = 2131492901;
        public static final int activity_main_screen = 2131492902;
        public static final int activity_native_four = 2131492903;
        public static final int activity_no_name = 2131492904;
        public static final int activity_permission_policy = 2131492905;
        public static final int activity_profile = 2131492906;
        public static final int activity_splash = 2131492907;
        public static final int activity_stats = 2131492908;
        public static final int activity_subscription = 2131492909;
        public static final int alertdialog = 2131492911;
        public static final int alertdialog1 = 2131492912;
        public static final int contactbackup_item = 2131492915;
        public static final int contactlist = 2131492916;
        public static final int custom_dialog = 2131492917;
        public static final int custom_toast_layout = 2131492918;
        public static final int dialog_native_ad = 2131492939;
        public static final int dialog_premium = 2131492940;
        public static final int download_dialog = 2131492941;
        public static final int drawer_layout = 2131492943;
        public static final int duplicatelist = 2131492944;
        public static final int editlayout = 2131492946;
        public static final int favoritelist = 2131492947;
        public static final int fragment_cloud = 2131492948;
        public static final int fragment_contact_restore_download = 2131492949;
        public static final int fragment_contacts_backup_fetch = 2131492950;
        public static final int fragment_contacts_backup_upload = 2131492951;
        public static final int fragment_contacts_restore_fetch = 2131492952;
        public static final int fragment_entrance = 2131492953;
        public static final int fragment_feature = 2131492954;
        public static final int fragment_home = 2131492955;
        public static final int fragment_language = 2131492956;
        public static final int fragment_on_boarding = 2131492957;
        public static final int fragment_phone = 2131492958;
        public static final int fragment_premium = 2131492959;
        public static final int fragment_settings = 2131492960;
        public static final int fragment_stats = 2131492961;
        public static final int gnt_smallbanner_template_view = 2131492962;
        public static final int item_stepper = 2131492965;
        public static final int layout_native_large = 2131492966;
        public static final int layout_native_small = 2131492967;
        public static final int layout_progress_dialog = 2131492968;
        public static final int layout_terminate_dialog = 2131492969;
        public static final int loading_ad = 2131492970;
        public static final int login_dialog = 2131492971;
        public static final int medium_native_ad = 2131492991;
        public static final int merge_dialog = 2131492992;
        public static final int native_admob = 2131493025;
        public static final int noname_list = 2131493026;
        public static final int permission_alert = 2131493043;
        public static final int progress_dialog = 2131493044;
        public static final int quick_layout = 2131493045;
        public static final int s3_files_item_list = 2131493046;
        public static final int share_and_restore_layout = 2131493051;

        private layout() {
        }
    }

    public static final class menu {
        public static final int merge = 2131623937;
        public static final int popup = 2131623938;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_adaptive_back = 2131689473;
        public static final int ic_launcher_adaptive_fore = 2131689474;
        public static final int ic_launchernew = 2131689475;
        public static final int ic_launchernew_foreground = 2131689476;
        public static final int ic_launchernew_round = 2131689477;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int nav_graph = 2131755009;

        private navigation() {
        }
    }

    public static final class raw {
        public static final int amplifyconfiguration = 2131886080;
        public static final int awsconfiguration = 2131886081;
        public static final int done = 2131886084;
        public static final int downloading = 2131886085;
        public static final int uploading = 2131886089;

        private raw() {
        }
    }

    public static final class string {
        public static final int APP_ID = 2131951616;
        public static final int Grant_this_permission_to_receive_calls = 2131951617;
        public static final int Guest = 2131951618;
        public static final int Sure = 2131951619;
        public static final int _12_months = 2131951620;
        public static final int _1_month = 2131951621;
        public static final int _208 = 2131951622;
        public static final int _3_days_grace_period = 2131951623;
        public static final int _5 = 2131951624;
        public static final int _6_months = 2131951625;
        public static final int _80 = 2131951626;
        public static final int _92034513165 = 2131951627;
        public static final int _continue = 2131951628;
        public static final int access_to_all_features = 2131951656;
        public static final int access_to_the_advance_ncontact_feature = 2131951657;
        public static final int actionContainAd = 2131951658;
        public static final int add_contact = 2131951659;
        public static final int admob_app_id = 2131951660;
        public static final int admob_app_open_id = 2131951661;
        public static final int admob_banner_home_id = 2131951662;
        public static final int admob_inter_backup = 2131951663;
        public static final int admob_inter_language = 2131951664;
        public static final int admob_inter_on_boarding_id = 2131951665;
        public static final int admob_inter_premium = 2131951666;
        public static final int admob_inter_restore = 2131951667;
        public static final int admob_inter_splash_id = 2131951668;
        public static final int admob_native_full_screen_id = 2131951669;
        public static final int admob_native_home_id = 2131951670;
        public static final int admob_native_language_id = 2131951671;
        public static final int admob_native_on_boarding_id = 2131951672;
        public static final int admob_native_settings_id = 2131951673;
        public static final int admob_rewarded_ai_feature_id = 2131951674;
        public static final int admob_rewarded_inter_ai_feature_id = 2131951675;
        public static final int ads_free_experience = 2131951676;
        public static final int advance_contacts = 2131951677;
        public static final int agree = 2131951678;
        public static final int agree_amp_continue = 2131951679;
        public static final int allow = 2131951681;
        public static final int an_app_to_save_your_contacts_permanently_and_restore_them_when_needed = 2131951682;
        public static final int app_name = 2131951686;
        public static final int app_open_response = 2131951687;
        public static final int apply = 2131951689;
        public static final int are_you_sure = 2131951690;
        public static final int are_you_sure_you_want_to_restore_this_file = 2131951691;
        public static final int are_you_sure_you_want_to_terminate_the_process = 2131951692;
        public static final int aws_provider = 2131951693;
        public static final int backup = 2131951694;
        public static final int backup_your_contacts = 2131951695;
        public static final int backuped_contacts = 2131951696;
        public static final int bannerAd = 2131951697;
        public static final int best_value = 2131951698;
        public static final int by_continuing_you_agree_to_our = 2131951705;
        public static final int cancel = 2131951713;
        public static final int cancel_subscription = 2131951714;
        public static final int change_language = 2131951715;
        public static final int close = 2131951720;
        public static final int cloudFragment = 2131951721;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951722;
        public static final int completed = 2131951741;
        public static final int contact_fragment = 2131951742;
        public static final int contact_name = 2131951743;
        public static final int contact_uploaded_to_cloud = 2131951744;
        public static final int contacts = 2131951745;
        public static final int contacts_backup = 2131951746;
        public static final int contacts_list = 2131951747;
        public static final int continue_as_guest = 2131951748;
        public static final int continue_with_google = 2131951749;
        public static final int default_web_client_id = 2131951753;
        public static final int delete = 2131951754;
        public static final int delete_contact = 2131951755;
        public static final int don_t_merge = 2131951759;
        public static final int done = 2131951760;
        public static final int draw_over_other_apps_settings = 2131951761;
        public static final int duplicate_contact = 2131951762;
        public static final int duplicates = 2131951763;
        public static final int easy_to_use = 2131951764;
        public static final int easy_to_use_prank = 2131951765;
        public static final int edit_contact = 2131951766;
        public static final int email_address = 2131951767;
        public static final int enter_your_number = 2131951769;
        public static final int entrance_screen = 2131951770;
        public static final int exit_contact_backup = 2131951776;
        public static final int facebookAppId = 2131951780;
        public static final int favorite_contact = 2131951784;
        public static final int feature_screen = 2131951786;
        public static final int fetching_remote_config = 2131951787;
        public static final int for_canceling_subscription_at_any_time = 2131951792;
        public static final int fullAd = 2131951793;
        public static final int gcm_defaultSenderId = 2131951794;
        public static final int gender = 2131951795;
        public static final int get_amazing_features_with_premium = 2131951796;
        public static final int get_more_space = 2131951797;
        public static final int get_started = 2131951798;
        public static final int get_started_launcher = 2131951799;
        public static final int google_api_key = 2131951800;
        public static final int google_app_id = 2131951801;
        public static final int google_crash_reporting_api_key = 2131951802;
        public static final int google_storage_bucket = 2131951803;
        public static final int google_terms = 2131951804;
        public static final int grant_this_permission = 2131951805;
        public static final int hello_blank_fragment = 2131951806;
        public static final int home_screen = 2131951808;
        public static final int in_app_review = 2131951810;
        public static final int ironSourceAppId = 2131951815;
        public static final int language_screen = 2131951817;
        public static final int lets_start = 2131951818;
        public static final int loading_app_open = 2131951819;
        public static final int loading_native = 2131951820;
        public static final int login_successfull = 2131951822;
        public static final int make_fake_calls = 2131951841;
        public static final int maybe_later = 2131951864;
        public static final int merge = 2131951866;
        public static final int merge_contacts = 2131951867;
        public static final int message = 2131951868;
        public static final int my_profile = 2131951931;
        public static final int name = 2131951932;
        public static final int nativeAd = 2131951933;
        public static final int native_response = 2131951937;
        public static final int nav_close = 2131951940;
        public static final int nav_open = 2131951941;
        public static final int navigate = 2131951942;
        public static final int never_lose_a_contact = 2131951943;
        public static final int next = 2131951944;
        public static final int no_file_found = 2131951945;
        public static final int no_name = 2131951946;
        public static final int no_wait = 2131951947;
        public static final int on_boarding_screen = 2131951960;
        public static final int onboardings = 2131951961;
        public static final int open = 2131951962;
        public static final int openAppAd = 2131951963;
        public static final int open_the_app_select = 2131951964;
        public static final int permission_content = 2131951971;
        public static final int phone = 2131951972;
        public static final int phone_number = 2131951973;
        public static final int premium_screen = 2131951977;
        public static final int privacy = 2131951978;
        public static final int privacy_policy = 2131951979;
        public static final int profile = 2131951980;
        public static final int project_id = 2131951982;
        public static final int rate_us = 2131951983;
        public static final int recommended = 2131951984;
        public static final int restore = 2131951985;
        public static final int restore_all = 2131951986;
        public static final int restore_contact = 2131951987;
        public static final int restore_contacts = 2131951988;
        public static final int save = 2131951997;
        public static final int save_and_accsss = 2131951998;
        public static final int select_language = 2131952005;
        public static final int select_your_preferred_language_and_prank_with_ease = 2131952006;
        public static final int server_error = 2131952007;
        public static final int settings_screen = 2131952008;
        public static final int share = 2131952009;
        public static final int start_with_monthly_subscription = 2131952013;
        public static final int statistics = 2131952014;
        public static final int succesfully_downloaded_contacts = 2131952016;
        public static final int sucessfully_backuped = 2131952017;
        public static final int sync_all = 2131952018;
        public static final int synced = 2131952019;
        public static final int syncing = 2131952020;
        public static final int tap_to_backup_for_cloud = 2131952021;
        public static final int these_subscriptions_are_auto_renewable_and_will_be_re_activated_at_the_end_of_selected_period = 2131952022;
        public static final int total = 2131952023;
        public static final int unsync_all = 2131952024;
        public static final int unsynced = 2131952025;
        public static final int upgrade_now = 2131952026;
        public static final int upgrade_plan = 2131952027;
        public static final int user = 2131952028;
        public static final int user_name = 2131952029;
        public static final int visit_site = 2131952031;
        public static final int warning = 2131952033;
        public static final int welcome_hennry = 2131952035;
        public static final int yes_i_am = 2131952036;
        public static final int yes_merge = 2131952037;
        public static final int your_contacts = 2131952038;

        private string() {
        }
    }

    public static final class style {
        public static final int AdsButtonShapeAppearance = 2132017152;
        public static final int AdsButtonStyle = 2132017153;
        public static final int MyRadioButton = 2132017464;
        public static final int RelativeDialog = 2132017480;
        public static final int TabLayoutStyle = 2132017560;
        public static final int Theme_AdmobAds = 2132017686;
        public static final int Theme_AdmobAds_AdTheme = 2132017687;
        public static final int Theme_FirebaseAuthentication = 2132017716;
        public static final int Theme_Transparent = 2132017797;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148226;
        public static final int file_paths = 2132148227;
        public static final int gma_ad_services_config = 2132148229;
        public static final int remote_config_defaults = 2132148231;

        private xml() {
        }
    }

    public static final class styleable {
        public static final int SlideOneSideView_icon_a = 0;
        public static final int SlideOneSideView_reverse_a = 1;
        public static final int SlideOneSideView_threshold_a = 2;
        public static final int SwipeToAnswerView_icon = 0;
        public static final int SwipeToAnswerView_reverse = 1;
        public static final int SwipeToAnswerView_threshold = 2;
        public static final int TemplateView_gnt_template_type = 0;
        public static final int[] SlideOneSideView = {R.attr.icon_a, R.attr.reverse_a, R.attr.threshold_a};
        public static final int[] SwipeToAnswerView = {R.attr.icon, R.attr.reverse, R.attr.threshold};
        public static final int[] TemplateView = {R.attr.gnt_template_type};

        private styleable() {
        }
    }

    private R() {
    }
}
