/*
 * Holds 366 named int identifiers in the nested class Ids, each a public static final field read
 * as ResourceIds.Ids.NAME. Together the values fill every number from 0x7f090000 to 0x7f09016d
 * exactly once. No two fields share a value. 273 fields get their value from a literal on their
 * declaration. The other 93 are blank finals that the static block assigns, so those values exist
 * only once the class is initialised. No method or mutable state exists, so no call order applies
 * beyond the language's own class-initialisation rules.
 */
package com.melbemex;

/**
 * Declares no fields or methods of its own and only encloses Ids, so every identifier lives one
 * level down in the nested class.
 */
public final class ResourceIds {

    /**
     * The nested class is static, so its constants need no ResourceIds instance. Each field is
     * final, so once set a value cannot be changed at run time. All values share the upper sixteen
     * bits 0x7f09 and differ only in the low sixteen bits, which here run from 0x0000 to 0x016d,
     * that is 0 to 365.
     */
    public final static class Ids{

        /**
         * ALT holds the lowest value in the set: 0x7f090000 is 127 * 16777216 + 9 * 65536 =
         * 2131296256. It is below 0x80000000, so it is a positive int, as is every other value
         * here, since the highest is 2131296621.
         */
        public final static int ALT=0x7f090000;

        /**
         * Java names are case-sensitive, so ALWAYS (0x7f090001) and always (0x7f090027) are
         * separate fields with different values. NEVER (0x7f090005) and never (0x7f0900c0) are
         * another such pair. Code that picks the wrong case compiles but gets the other number.
         */
        public final static int ALWAYS=0x7f090001;

        public final static int CTRL=0x7f090002;

        public final static int FUNCTION=0x7f090003;

        public final static int META=0x7f090004;

        public final static int NEVER=0x7f090005;

        public final static int OVER=0x7f090006;

        public final static int SHIFT=0x7f090007;

        public final static int SYM=0x7f090008;

        public final static int UNDER=0x7f090009;

        /**
         * The upper-case names end at UNDER with 0x7f090009, and action0 takes the next value,
         * 0x7f09000a. Values in this listing rise with the character-code order of the names, and
         * capital letters sort before lower-case ones.
         */
        public final static int action0=0x7f09000a;

        public final static int action_bar=0x7f09000b;

        public final static int action_bar_activity_content=0x7f09000c;

        public final static int action_bar_container=0x7f09000d;

        public final static int action_bar_root=0x7f09000e;

        public final static int action_bar_spinner=0x7f09000f;

        public final static int action_bar_subtitle=0x7f090010;

        public final static int action_bar_title=0x7f090011;

        public final static int action_container=0x7f090012;

        public final static int action_context_bar=0x7f090013;

        public final static int action_divider=0x7f090014;

        public final static int action_image=0x7f090015;

        public final static int action_menu_divider=0x7f090016;

        public final static int action_menu_presenter=0x7f090017;

        public final static int action_mode_bar=0x7f090018;

        public final static int action_mode_bar_stub=0x7f090019;

        public final static int action_mode_close_button=0x7f09001a;

        public final static int action_text=0x7f09001b;

        public final static int actions=0x7f09001c;

        public final static int activity_chooser_view_content=0x7f09001d;

        /**
         * The value 0x7f09001e is skipped here between activity_chooser_view_content (0x...1d) and
         * add (0x...1f). It belongs to adLayout, which the static block assigns. Gaps in this run
         * of literals are filled by blank finals, so each value still appears once across both
         * groups.
         */
        public final static int add=0x7f09001f;

        public final static int adjust_height=0x7f090023;

        public final static int adjust_width=0x7f090024;

        public final static int alertTitle=0x7f090025;

        public final static int all=0x7f090026;

        public final static int always=0x7f090027;

        public final static int async=0x7f090028;

        public final static int auto=0x7f090029;

        /**
         * bTitle is 0x7f09002d because bHistogramCheck, bReset and bSeek take 0x...2a to 0x...2c
         * in the static block. An upper-case 'T' sorts after 'H', 'R' and 'S', so bTitle comes
         * last of the four.
         */
        public final static int bTitle=0x7f09002d;

        public final static int barrier=0x7f09002f;

        public final static int basicTitle=0x7f090031;

        public final static int beginning=0x7f090033;

        public final static int below_section_mark=0x7f090034;

        public final static int blocking=0x7f090035;

        public final static int bottom_sides=0x7f090038;

        public final static int buttonPanel=0x7f09003b;

        public final static int cTitle=0x7f09003e;

        public final static int cancel_action=0x7f090040;

        public final static int center=0x7f090041;

        public final static int center_horizontal=0x7f090042;

        public final static int center_vertical=0x7f090043;

        public final static int chains=0x7f090044;

        public final static int checkbox=0x7f090046;

        public final static int chronometer=0x7f090047;

        public final static int clip_horizontal=0x7f090048;

        public final static int clip_vertical=0x7f090049;

        /**
         * The co- names interleave across both groups. coASeek is 0x4a in the static block,
         * coATitle is 0x4b here, coBSeek is 0x4c, and so on. coTitle at 0x54 precedes
         * collapseActionView at 0x55 because 'T' has a lower character code than 'l'.
         */
        public final static int coATitle=0x7f09004b;

        public final static int coBTitle=0x7f09004d;

        public final static int coGTitle=0x7f090050;

        public final static int coRTitle=0x7f090052;

        public final static int coTitle=0x7f090054;

        public final static int collapseActionView=0x7f090055;

        public final static int container=0x7f090058;

        public final static int content=0x7f090059;

        public final static int contentPanel=0x7f09005a;

        public final static int coordinator=0x7f09005d;

        public final static int custom=0x7f09005e;

        public final static int customPanel=0x7f09005f;

        public final static int dark=0x7f090060;

        public final static int date=0x7f090061;

        public final static int decor_content_parent=0x7f090063;

        public final static int default_activity_button=0x7f090064;

        public final static int delete=0x7f090065;

        public final static int design_bottom_sheet=0x7f090066;

        public final static int design_menu_item_action_area=0x7f090067;

        public final static int design_menu_item_action_area_stub=0x7f090068;

        public final static int design_menu_item_text=0x7f090069;

        public final static int design_navigation_view=0x7f09006a;

        public final static int detail=0x7f09006b;

        public final static int dialog_rating_button_feedback_cancel=0x7f09006c;

        public final static int dialog_rating_button_feedback_submit=0x7f09006d;

        public final static int dialog_rating_button_negative=0x7f09006e;

        public final static int dialog_rating_button_positive=0x7f09006f;

        public final static int dialog_rating_buttons=0x7f090070;

        public final static int dialog_rating_feedback=0x7f090071;

        public final static int dialog_rating_feedback_buttons=0x7f090072;

        public final static int dialog_rating_feedback_title=0x7f090073;

        public final static int dialog_rating_icon=0x7f090074;

        public final static int dialog_rating_rating_bar=0x7f090075;

        public final static int dialog_rating_title=0x7f090076;

        public final static int dimensions=0x7f090077;

        public final static int direct=0x7f090078;

        public final static int disableHome=0x7f090079;

        public final static int edit_query=0x7f09007d;

        public final static int end=0x7f09007f;

        public final static int end_padder=0x7f090080;

        public final static int enterAlways=0x7f090081;

        public final static int enterAlwaysCollapsed=0x7f090082;

        public final static int exitUntilCollapsed=0x7f090083;

        public final static int expand_activities_button=0x7f090084;

        public final static int expanded_menu=0x7f090085;

        /**
         * fReset (0x7f090086) from the static block sits just below fSeek, and fTitle follows at
         * 0x7f090088. The three f- names therefore form one contiguous run split across the two
         * groups.
         */
        public final static int fSeek=0x7f090087;

        public final static int fTitle=0x7f090088;

        public final static int fill=0x7f090089;

        public final static int fill_horizontal=0x7f09008a;

        public final static int fill_vertical=0x7f09008b;

        public final static int filled=0x7f09008c;

        public final static int fixed=0x7f090090;

        public final static int forever=0x7f090091;

        public final static int ghost_view=0x7f090093;

        public final static int gone=0x7f090094;

        public final static int group_divider=0x7f090095;

        public final static int groups=0x7f090096;

        public final static int guideline=0x7f090097;

        public final static int home=0x7f09009b;

        public final static int homeAsUp=0x7f09009c;

        public final static int icon=0x7f09009d;

        public final static int icon_group=0x7f09009e;

        public final static int icon_only=0x7f09009f;

        public final static int ifRoom=0x7f0900a0;

        public final static int info=0x7f0900a3;

        public final static int invisible=0x7f0900a4;

        public final static int italic=0x7f0900a5;

        public final static int item_touch_helper_previous_elevation=0x7f0900a6;

        public final static int labeled=0x7f0900a7;

        public final static int largeLabel=0x7f0900a8;

        public final static int left=0x7f0900a9;

        public final static int light=0x7f0900aa;

        public final static int line1=0x7f0900ab;

        public final static int line3=0x7f0900ac;

        public final static int listMode=0x7f0900ad;

        public final static int list_item=0x7f0900ae;

        public final static int location=0x7f0900b0;

        public final static int masked=0x7f0900b2;

        public final static int media_actions=0x7f0900b3;

        public final static int message=0x7f0900b4;

        public final static int middle=0x7f0900b5;

        public final static int mini=0x7f0900b6;

        public final static int mtrl_child_content_container=0x7f0900b7;

        public final static int mtrl_internal_children_alpha_tag=0x7f0900b8;

        public final static int multiply=0x7f0900b9;

        /**
         * nam is 0x7f0900ba, directly below name (0x...bb) and nameT (0x...bc), which the static
         * block assigns. The shorter name sorts first, which fixes this order.
         */
        public final static int nam=0x7f0900ba;

        public final static int nav_view=0x7f0900be;

        public final static int navigation_header_container=0x7f0900bf;

        public final static int never=0x7f0900c0;

        public final static int none=0x7f0900c1;

        public final static int normal=0x7f0900c2;

        public final static int notification_background=0x7f0900c3;

        public final static int notification_main_column=0x7f0900c4;

        public final static int notification_main_column_container=0x7f0900c5;

        public final static int outline=0x7f0900c8;

        public final static int packed=0x7f0900c9;

        public final static int parallax=0x7f0900ca;

        public final static int parent=0x7f0900cb;

        public final static int parentPanel=0x7f0900cc;

        public final static int parent_matrix=0x7f0900cd;

        public final static int percent=0x7f0900ce;

        public final static int pin=0x7f0900cf;

        public final static int progress_circular=0x7f0900d1;

        public final static int progress_horizontal=0x7f0900d2;

        public final static int qualityJpeg=0x7f0900d3;

        public final static int qualityPng=0x7f0900d4;

        public final static int radio=0x7f0900d9;

        public final static int resolution=0x7f0900dd;

        public final static int right=0x7f0900df;

        public final static int right_icon=0x7f0900e0;

        public final static int right_side=0x7f0900e1;

        public final static int sTitle=0x7f0900e4;

        public final static int save_image_matrix=0x7f0900e9;

        public final static int save_non_transition_alpha=0x7f0900ea;

        public final static int save_scale_type=0x7f0900eb;

        public final static int screen=0x7f0900ec;

        public final static int scroll=0x7f0900ed;

        public final static int scrollIndicatorDown=0x7f0900ee;

        public final static int scrollIndicatorUp=0x7f0900ef;

        public final static int scrollView=0x7f0900f0;

        public final static int scrollable=0x7f0900f1;

        public final static int search_badge=0x7f0900f2;

        public final static int search_bar=0x7f0900f3;

        public final static int search_button=0x7f0900f4;

        public final static int search_close_btn=0x7f0900f5;

        public final static int search_edit_frame=0x7f0900f6;

        public final static int search_go_btn=0x7f0900f7;

        public final static int search_mag_icon=0x7f0900f8;

        public final static int search_plate=0x7f0900f9;

        public final static int search_src_text=0x7f0900fa;

        public final static int search_voice_btn=0x7f0900fb;

        public final static int select_dialog_listview=0x7f0900fc;

        public final static int selected=0x7f0900fd;

        public final static int shortcut=0x7f0900fe;

        public final static int showCustom=0x7f0900ff;

        public final static int showHome=0x7f090101;

        public final static int showTitle=0x7f090103;

        public final static int sides=0x7f090104;

        public final static int size=0x7f090105;

        /**
         * size100 (0x7f090106) comes before size90 (0x7f090107) because the order compares
         * characters, not numbers, and '1' sorts before '9'. sizeT then takes 0x7f090108 from the
         * static block.
         */
        public final static int size100=0x7f090106;

        public final static int size90=0x7f090107;

        public final static int smallLabel=0x7f090109;

        public final static int snackbar_action=0x7f09010a;

        public final static int snackbar_text=0x7f09010b;

        public final static int snap=0x7f09010c;

        public final static int snapMargins=0x7f09010d;

        public final static int spacer=0x7f09010e;

        public final static int split_action_bar=0x7f09010f;

        public final static int spread=0x7f090110;

        public final static int spread_inside=0x7f090111;

        public final static int src_atop=0x7f090112;

        public final static int src_in=0x7f090113;

        public final static int src_over=0x7f090114;

        public final static int standard=0x7f090115;

        public final static int start=0x7f090116;

        public final static int status_bar_latest_event_content=0x7f090117;

        public final static int stretch=0x7f090118;

        public final static int submenuarrow=0x7f090119;

        public final static int submit_area=0x7f09011a;

        public final static int tabMode=0x7f09011c;

        public final static int tag_transition_group=0x7f09011d;

        public final static int tag_unhandled_key_event_manager=0x7f09011e;

        public final static int tag_unhandled_key_listeners=0x7f09011f;

        /**
         * The tc- identifiers form four groups of eight spaced 8 apart. tcAll (0x120) is followed
         * by tcAllCheck (0x121), the four Input/Output fields (0x122 to 0x125) and the two Point
         * fields (0x126 to 0x127). tcBlue starts at 0x128 and tcGreen at 0x130. tcRadioGroup takes
         * 0x138, which shifts tcRed to 0x139 and tcRedCheck to 0x13a.
         */
        public final static int tcAllCheck=0x7f090121;

        public final static int tcAllPoint1=0x7f090126;

        public final static int tcAllPoint2=0x7f090127;

        public final static int tcBlueCheck=0x7f090129;

        public final static int tcBluePoint1=0x7f09012e;

        public final static int tcBluePoint2=0x7f09012f;

        public final static int tcGreenCheck=0x7f090131;

        public final static int tcGreenPoint1=0x7f090136;

        public final static int tcGreenPoint2=0x7f090137;

        public final static int tcRedCheck=0x7f09013a;

        public final static int tcRedPoint1=0x7f09013f;

        public final static int tcRedPoint2=0x7f090140;

        public final static int tcTitle=0x7f090142;

        public final static int text=0x7f090143;

        public final static int text2=0x7f090144;

        public final static int textSpacerNoButtons=0x7f090145;

        public final static int textSpacerNoTitle=0x7f090146;

        public final static int textStart=0x7f090147;

        public final static int text_input_password_toggle=0x7f090148;

        public final static int textinput_counter=0x7f090149;

        public final static int textinput_error=0x7f09014a;

        public final static int textinput_helper_text=0x7f09014b;

        public final static int time=0x7f09014c;

        public final static int title=0x7f09014d;

        public final static int titleDividerNoCustom=0x7f09014e;

        public final static int titleQ=0x7f09014f;

        public final static int titleType=0x7f090150;

        public final static int title_template=0x7f090151;

        public final static int toneCurveFilter=0x7f090152;

        public final static int topPanel=0x7f090156;

        public final static int touch_outside=0x7f090157;

        public final static int transition_current_scene=0x7f090158;

        public final static int transition_layout_save=0x7f090159;

        public final static int transition_position=0x7f09015a;

        public final static int transition_scene_layoutid_cache=0x7f09015b;

        public final static int transition_transform=0x7f09015c;

        public final static int uniform=0x7f09015e;

        public final static int unlabeled=0x7f09015f;

        public final static int up=0x7f090160;

        public final static int useLogo=0x7f090161;

        public final static int vTitle=0x7f090164;

        public final static int view_offset_helper=0x7f090165;

        public final static int vintageFilter=0x7f090167;

        public final static int visible=0x7f090168;

        public final static int wide=0x7f09016a;

        public final static int withText=0x7f09016b;

        public final static int wrap=0x7f09016c;

        public final static int wrap_content=0x7f09016d;

        /**
         * These six literals are declared after wrap_content, yet their values (0x30, 0x39, 0x5b,
         * 0x56, 0x8d, 0xe5) fall inside the earlier range. A field's place in the source has no
         * effect on its number. Only the literal counts.
         */
        public final static int basicFilter=0x7f090030;

        public final static int brightnessFilter=0x7f090039;

        public final static int contrastFilter=0x7f09005b;

        public final static int colorOverlayFilter=0x7f090056;

        public final static int filterFilter=0x7f09008d;

        public final static int saturationFilter=0x7f0900e5;

        /**
         * From here on every field is a blank final with no initializer, and its value comes from
         * the static block below. Unlike the literal fields above, these are not constant
         * expressions. They cannot serve as switch case labels, and other classes read them at run
         * time instead of having the number copied into their own compiled code.
         */
        public final static int vignetteView;

        public final static int addImage;

        public final static int addImageBg;

        public final static int contrastView;

        public final static int addImageNav;

        public final static int adLayout;

        public final static int bHistogramCheck;

        public final static int bReset;

        public final static int bSeek;

        public final static int backImages;

        public final static int basicView;

        public final static int bottom;

        public final static int bottomMenu;

        public final static int brightnessView;

        public final static int cReset;

        public final static int cSeek;

        public final static int cancel;

        public final static int chart;

        public final static int coASeek;

        public final static int coBSeek;

        public final static int coColor;

        public final static int coGSeek;

        public final static int coRSeek;

        /**
         * coReset is 0x7f090053, coming from the static block. It lies between coRTitle (0x...52)
         * and coTitle (0x...54), which are literals. It shows again how the two groups share one
         * numbering.
         */
        public final static int coReset;

        public final static int colorOverlayView;

        public final static int dateT;

        public final static int doHistogramCheck;

        public final static int drawer;

        public final static int drawingView;

        public final static int editedView;

        public final static int fReset;

        public final static int filtersName;

        public final static int filtersView;

        public final static int gHistogramCheck;

        public final static int histogramB;

        public final static int histogramG;

        public final static int histogramR;

        public final static int image;

        public final static int imageView;

        public final static int loading;

        public final static int locationT;

        public final static int name;

        public final static int nameT;

        /**
         * navView is 0x7f0900bd and immediately precedes nav_view (0x7f0900be). Upper-case 'V'
         * sorts before '_', so the blank final gets the lower number.
         */
        public final static int navView;

        public final static int options;

        public final static int originalView;

        public final static int privacy;

        public final static int qualityRadio;

        public final static int rHistogramCheck;

        public final static int rLeft;

        public final static int rRight;

        public final static int rate;

        public final static int recyclerEdited;

        public final static int recyclerImages;

        public final static int resolutionT;

        public final static int sReset;

        public final static int sSeek;

        public final static int saturationView;

        public final static int save;

        public final static int saveImages;

        public final static int showHistogramCheck;

        public final static int showMenu;

        public final static int sizeT;

        public final static int switchImages;

        public final static int tcAll;

        public final static int tcAllInput1;

        public final static int tcAllInput2;

        public final static int tcAllOutput1;

        /**
         * tcAllOutput2 is 0x7f090125, the last of the four All Input/Output values. The literal
         * tcAllPoint1 follows at 0x126, so any field added to this group would collide with an
         * existing value.
         */
        public final static int tcAllOutput2;

        public final static int tcBlue;

        public final static int tcBlueInput1;

        public final static int tcBlueInput2;

        public final static int tcBlueOutput1;

        public final static int tcBlueOutput2;

        public final static int tcGreen;

        public final static int tcGreenInput1;

        public final static int tcGreenInput2;

        public final static int tcGreenOutput1;

        public final static int tcGreenOutput2;

        public final static int tcRadioGroup;

        public final static int tcRed;

        public final static int tcRedInput1;

        public final static int tcRedInput2;

        public final static int tcRedOutput1;

        /**
         * tcRedOutput2 is 0x7f09013e, the last of the Red Input/Output run. The literals
         * tcRedPoint1 (0x13f) and tcRedPoint2 (0x140) complete the group, and tcReset follows at
         * 0x141.
         */
        public final static int tcRedOutput2;

        public final static int tcReset;

        public final static int toneCurveView;

        public final static int toolbar;

        public final static int top;

        public final static int typeRadio;

        public final static int vReset;

        public final static int vSeek;

        /**
         * webview is the last of the 93 blank finals. The language requires each of them to be
         * assigned exactly once in a static initializer, or the class does not compile.
         */
        public final static int webview;

        static {
            // Runs once when Ids is initialised, before any of its blank finals can be read from
            // outside. The statements are not in value order: vignetteView comes first with
            // 0x7f090166, close to the top of the range. Their order has no effect because each
            // statement sets a different field.
            vignetteView=0x7f090166;
            addImage=0x7f090020;
            addImageBg=0x7f090021;
            contrastView=0x7f09005c;
            addImageNav=0x7f090022;
            adLayout=0x7f09001e;
            bHistogramCheck=0x7f09002a;
            bReset=0x7f09002b;
            bSeek=0x7f09002c;
            backImages=0x7f09002e;
            basicView=0x7f090032;
            bottom=0x7f090036;
            bottomMenu=0x7f090037;
            brightnessView=0x7f09003a;
            cReset=0x7f09003c;
            cSeek=0x7f09003d;
            cancel=0x7f09003f;
            chart=0x7f090045;
            coASeek=0x7f09004a;
            coBSeek=0x7f09004c;
            coColor=0x7f09004e;
            coGSeek=0x7f09004f;
            coRSeek=0x7f090051;
            coReset=0x7f090053;
            colorOverlayView=0x7f090057;
            dateT=0x7f090062;
            doHistogramCheck=0x7f09007a;
            drawer=0x7f09007b;
            drawingView=0x7f09007c;
            editedView=0x7f09007e;
            fReset=0x7f090086;
            filtersName=0x7f09008e;
            filtersView=0x7f09008f;
            gHistogramCheck=0x7f090092;
            histogramB=0x7f090098;
            histogramG=0x7f090099;
            histogramR=0x7f09009a;
            image=0x7f0900a1;
            imageView=0x7f0900a2;
            // loading is 0x7f0900af, which sits between list_item (0x...ae) and location
            // (0x...b0). location is a literal and locationT (0x...b1) is assigned on the next
            // line.
            loading=0x7f0900af;
            locationT=0x7f0900b1;
            name=0x7f0900bb;
            nameT=0x7f0900bc;
            navView=0x7f0900bd;
            options=0x7f0900c6;
            originalView=0x7f0900c7;
            privacy=0x7f0900d0;
            qualityRadio=0x7f0900d5;
            rHistogramCheck=0x7f0900d6;
            rLeft=0x7f0900d7;
            rRight=0x7f0900d8;
            rate=0x7f0900da;
            recyclerEdited=0x7f0900db;
            recyclerImages=0x7f0900dc;
            resolutionT=0x7f0900de;
            sReset=0x7f0900e2;
            sSeek=0x7f0900e3;
            saturationView=0x7f0900e6;
            save=0x7f0900e7;
            saveImages=0x7f0900e8;
            // showHistogramCheck is 0x7f090100 and showMenu is 0x7f090102. They interleave with
            // the literals showCustom (0xff), showHome (0x101) and showTitle (0x103), so the show-
            // names form one unbroken run of five.
            showHistogramCheck=0x7f090100;
            showMenu=0x7f090102;
            sizeT=0x7f090108;
            switchImages=0x7f09011b;
            tcAll=0x7f090120;
            tcAllInput1=0x7f090122;
            tcAllInput2=0x7f090123;
            tcAllOutput1=0x7f090124;
            tcAllOutput2=0x7f090125;
            tcBlue=0x7f090128;
            tcBlueInput1=0x7f09012a;
            tcBlueInput2=0x7f09012b;
            tcBlueOutput1=0x7f09012c;
            tcBlueOutput2=0x7f09012d;
            tcGreen=0x7f090130;
            tcGreenInput1=0x7f090132;
            tcGreenInput2=0x7f090133;
            tcGreenOutput1=0x7f090134;
            tcGreenOutput2=0x7f090135;
            // tcRadioGroup (0x7f090138) and tcRed (0x7f090139) are the two values between the
            // Green Point fields (0x136 to 0x137) and tcRedCheck (0x13a). This is why the Red
            // group begins one value later than the spacing of the other groups suggests.
            tcRadioGroup=0x7f090138;
            tcRed=0x7f090139;
            tcRedInput1=0x7f09013b;
            tcRedInput2=0x7f09013c;
            tcRedOutput1=0x7f09013d;
            tcRedOutput2=0x7f09013e;
            tcReset=0x7f090141;
            toneCurveView=0x7f090153;
            toolbar=0x7f090154;
            top=0x7f090155;
            typeRadio=0x7f09015d;
            vReset=0x7f090162;
            vSeek=0x7f090163;
            // webview gets 0x7f090169, between vintageFilter's neighbour visible (0x...168) and
            // wide (0x...16a). After this statement all 93 blank finals hold their values. The
            // range's top value, 0x7f09016d for wrap_content, equals 2131296256 + 365 =
            // 2131296621.
            webview=0x7f090169;
        }

    }
}
