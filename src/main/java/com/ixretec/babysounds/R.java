package com.ixretec.babysounds;

public final class R {
    private R() {}

    public static final class color {
        private color() {}
        public static int TitleColor = 2131034112;
        public static int buttonBackgroundColor = 2131034156;
        public static int buttonPressedColor = 2131034157;
        public static int buttonShadowColor = 2131034158;
        public static int buttonTextColor = 2131034159;
        public static int colorAccent = 2131034168;
        public static int colorAnaSayfa = 2131034169;
        public static int colorButton = 2131034170;
        public static int colorButtonPrimary = 2131034171;
        public static int colorItemBack = 2131034172;
        public static int colorPrimary = 2131034173;
        public static int colorPrimaryDark = 2131034174;
        public static int dialogBackgroundColor = 2131034224;
        public static int favoriArka = 2131034231;
        public static int favoriColor = 2131034232;
        public static int ic_launcher_background = 2131034237;
        public static int itemTextColor = 2131034238;
        public static int koyuColor = 2131034239;
        public static int messageTextColor = 2131034839;
        public static int textAboutColor = 2131034917;
        public static int textColor = 2131034918;
        public static int titleTextColor = 2131034919;
        public static int toolbarColor = 2131034920;
    }

    public static final class dimen {
        private dimen() {}
        public static int recycler_view_spacing = 2131100445;
    }

    public static final class drawable {
        private drawable() {}
        public static int button_background = 2131165317;
        public static int custom_progress_bar = 2131165337;
        public static int dialog_background = 2131165343;
        public static int heart = 2131165346;
        public static int heartfill = 2131165347;
        public static int hearttool = 2131165348;
        public static int ic_info = 2131165358;
        public static int ic_launcher_background = 2131165360;
        public static int ic_launcher_foreground = 2131165361;
        public static int ic_share = 2131165370;
        public static int image_border = 2131165371;
        public static int logo = 2131165373;
        public static int play_btn = 2131165448;
        public static int rounded_frame = 2131165449;
        public static int soundicon = 2131165450;
        public static int splash_background = 2131165451;
        public static int stop_btn = 2131165452;
    }

    public static final class id {
        private id() {}
        public static int action_about = 2131230771;
        public static int action_favorites = 2131230782;
        public static int action_share = 2131230789;
        public static int ad_view_container = 2131230793;
        public static int buttonAction = 2131230829;
        public static int buttonExit = 2131230830;
        public static int buttonRate = 2131230832;
        public static int dialogMessage = 2131230884;
        public static int dialogTitle = 2131230885;
        public static int favoritesRecyclerView = 2131230921;
        public static int imageView = 2131230960;
        public static int imageViewFavorite = 2131230961;
        public static int imageViewLogo = 2131230962;
        public static int noFavorites = 2131231055;
        public static int progressBar = 2131231103;
        public static int recyclerView = 2131231109;
        public static int sucrul = 2131231178;
        public static int textViewAppName = 2131231201;
        public static int textViewDesc = 2131231202;
        public static int textViewDescription = 2131231203;
        public static int textViewMail = 2131231204;
        public static int textViewPrivacy = 2131231205;
        public static int toolbar = 2131231220;
    }

    public static final class layout {
        private layout() {}
        public static int activity_about = 2131427356;
        public static int activity_favorites = 2131427357;
        public static int activity_main = 2131427358;
        public static int activity_splash = 2131427359;
        public static int dialog_rate = 2131427379;
        public static int image_item = 2131427380;
    }

    public static final class menu {
        private menu() {}
        public static int toolbar_menu = 2131558400;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_background = 2131623937;
        public static int ic_launcher_foreground = 2131623938;
        public static int ic_launcher_round = 2131623939;
    }

    public static final class raw {
        private raw() {}
        public static int babbling = 2131755008;
        public static int babblingiki = 2131755009;
        public static int baby_saying_mummy = 2131755010;
        public static int baby_saying_papa = 2131755011;
        public static int baby_sneeze = 2131755012;
        public static int babysound = 2131755013;
        public static int babytalk = 2131755014;
        public static int babytalkiki = 2131755015;
        public static int bebeaglaalti = 2131755016;
        public static int bebeaglabes = 2131755017;
        public static int bebeaglabir = 2131755018;
        public static int bebeagladort = 2131755019;
        public static int bebeaglaiki = 2131755020;
        public static int bebeaglasekiz = 2131755021;
        public static int bebeaglauc = 2131755022;
        public static int bebeaglayedi = 2131755023;
        public static int bebegulalti = 2131755024;
        public static int bebegulbes = 2131755025;
        public static int bebegulbir = 2131755026;
        public static int bebeguldokuz = 2131755027;
        public static int bebeguldort = 2131755028;
        public static int bebegulon = 2131755029;
        public static int bebegulonbir = 2131755030;
        public static int bebegulsekiz = 2131755031;
        public static int bebeguluc = 2131755032;
        public static int bebegulyedi = 2131755033;
        public static int bebescream = 2131755034;
        public static int boyflicklipswithfingerwithvocal = 2131755035;
        public static int boysayyummy = 2131755036;
        public static int cough = 2131755037;
        public static int easter_egg = 2131755038;
        public static int fork_media_human_baby_crying = 2131755039;
        public static int fork_media_human_baby_early_vocalisations = 2131755040;
        public static int human_baby_toddler_male_onbes_months_vocal_hello = 2131755041;
        public static int human_baby_toddler_male_onbes_months_vocal_whats_that = 2131755042;
        public static int kizginagla = 2131755043;
        public static int laughtitter = 2131755044;
        public static int newborncrying = 2131755045;
        public static int newborncryingiki = 2131755046;
        public static int newborncryinguc = 2131755047;
        public static int onsekizmonthsboysaybanana = 2131755048;
        public static int scream_of_joy = 2131755049;
        public static int several_babies_crying = 2131755050;
        public static int singlelaugh = 2131755051;
        public static int sneezebir = 2131755052;
        public static int sound_anger = 2131755053;
        public static int sound_anger_crying = 2131755054;
        public static int sound_babbling = 2131755055;
        public static int sound_babblingalti = 2131755056;
        public static int sound_babblingbes = 2131755057;
        public static int sound_babblingdokuz = 2131755058;
        public static int sound_babblingdort = 2131755059;
        public static int sound_babblingiki = 2131755060;
        public static int sound_babblingsekiz = 2131755061;
        public static int sound_babblinguc = 2131755062;
        public static int sound_babblingyedi = 2131755063;
        public static int sound_baby_playing_with_mummy = 2131755064;
        public static int sound_baby_saying_mummy = 2131755065;
        public static int sound_baby_saying_papa = 2131755066;
        public static int sound_biberon = 2131755067;
        public static int sound_cough = 2131755068;
        public static int sound_coughiki = 2131755069;
        public static int sound_crying_on_class = 2131755070;
        public static int sound_evil_baby = 2131755071;
        public static int sound_evil_babyiki = 2131755072;
        public static int sound_fart = 2131755073;
        public static int sound_laughing_with_brother = 2131755074;
        public static int sound_laughing_with_daddy = 2131755075;
        public static int sound_laughing_with_mummy_and_daddy = 2131755076;
        public static int sound_laughing_with_mummy_and_daddyiki = 2131755077;
        public static int sound_little_cries = 2131755078;
        public static int sound_newborn_first_cries = 2131755079;
        public static int sound_newborn_forcing = 2131755080;
        public static int sound_playing_with_plastic_tips = 2131755081;
        public static int sound_scream = 2131755082;
        public static int sound_scream_of_joy = 2131755083;
        public static int sound_several_babies_crying = 2131755084;
        public static int sound_sigh = 2131755085;
        public static int sound_singing_1 = 2131755086;
        public static int sound_singing_2 = 2131755087;
        public static int sound_sneeze_1 = 2131755088;
        public static int sound_sneeze_2 = 2131755089;
        public static int sound_sneeze_3 = 2131755090;
        public static int sound_sneeze_and_fart = 2131755091;
    }

    public static final class string {
        private string() {}
        public static int ad_banner = 2131820571;
        public static int ad_gecisli = 2131820572;
        public static int ad_id = 2131820573;
        public static int ad_open = 2131820574;
        public static int app_about = 2131820576;
        public static int app_company = 2131820577;
        public static int app_desc = 2131820578;
        public static int app_favorites = 2131820579;
        public static int app_html = 2131820580;
        public static int app_mail = 2131820581;
        public static int app_mail_about = 2131820582;
        public static int app_mail_body = 2131820583;
        public static int app_mail_email = 2131820584;
        public static int app_name = 2131820585;
        public static int app_no_favorites = 2131820586;
        public static int app_privacy = 2131820587;
        public static int app_share = 2131820588;
        public static int app_share_title = 2131820589;
        public static int app_space = 2131820590;
        public static int exit_app = 2131820630;
        public static int feedback_text = 2131820637;
        public static int feedback_title = 2131820638;
        public static int puanla = 2131820761;
    }

    public static final class style {
        private style() {}
        public static int AppTheme = 2131886091;
        public static int Base_Theme_SoundBoard = 2131886201;
        public static int CustomDialog = 2131886372;
        public static int RoundedImageView = 2131886407;
        public static int Theme_SoundBoard = 2131886713;
        public static int ToolbarTitleStyle = 2131886828;
    }

    public static final class xml {
        private xml() {}
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
    }
}
