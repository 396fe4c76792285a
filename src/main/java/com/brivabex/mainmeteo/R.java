package com.brivabex.mainmeteo;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f060000;
        public static final int white=0x7f060001;
        public static final int GREY=0x7f060002;
    }
    public static final class drawable {
        public static final int aereonautica_militare=0x7f020000;
        public static final int bck_texture=0x7f020001;
        public static final int cfs_ncep_logo=0x7f020002;
        public static final int dwd_logo=0x7f020003;
        public static final int eumetsat_logo=0x7f020004;
        public static final int freccia_destra=0x7f020005;
        public static final int freccia_destra_b=0x7f020006;
        public static final int freccia_destra_v=0x7f020007;
        public static final int freccia_sinistra=0x7f020008;
        public static final int freccia_sinistra_b=0x7f020009;
        public static final int freccia_sinistra_v=0x7f02000a;
        public static final int fulmini=0x7f02000b;
        public static final int gauge=0x7f02000c;
        public static final int gem=0x7f02000d;
        public static final int gfs4c=0x7f02000e;
        public static final int hpa500=0x7f02000f;
        public static final int hpa850=0x7f020010;
        public static final int icon=0x7f020011;
        public static final int icons_new=0x7f020012;
        public static final int interest_selected2x=0x7f020013;
        public static final int jetstream=0x7f020014;
        public static final int jmalogo_cm=0x7f020015;
        public static final int lamma=0x7f020016;
        public static final int layers=0x7f020017;
        public static final int load1=0x7f020018;
        public static final int logo_ecmwf=0x7f020019;
        public static final int meteo=0x7f02001a;
        public static final int meteobkg=0x7f02001b;
        public static final int mimetica2=0x7f02001c;
        public static final int noa=0x7f02001d;
        public static final int nuvolosita=0x7f02001e;
        public static final int obj_lens=0x7f02001f;
        public static final int precipitazioni=0x7f020020;
        public static final int radar=0x7f020021;
        public static final int riassunto=0x7f020022;
        public static final int satellite=0x7f020023;
        public static final int stub=0x7f020024;
        public static final int sunny=0x7f020025;
        public static final int temp=0x7f020026;
        public static final int temperatura=0x7f020027;
        public static final int ukmo_logo=0x7f020028;
        public static final int vento2m=0x7f020029;
        public static final int wait=0x7f02002a;
        public static final int world=0x7f02002b;
        public static final int zerotermico=0x7f02002c;
    }
    public static final class id {
        public static final int FrameLayout1=0x7f090001;
        public static final int ImageView_carta=0x7f090002;
        public static final int LinearLayout1=0x7f09000e;
        public static final int RelativeLayout1=0x7f090008;
        public static final int btn_delete_data=0x7f090009;
        public static final int btn_start=0x7f09000a;
        public static final int button_next=0x7f090005;
        public static final int button_previous=0x7f090004;
        public static final int dettaglio_carta_txtView=0x7f090003;
        public static final int gridview=0x7f090000;
        public static final int image=0x7f090006;
        public static final int item1=0x7f09001c;
        public static final int item2=0x7f09001d;
        public static final int linearLayout1=0x7f09000b;
        public static final int linearLayout2=0x7f09000f;
        public static final int list=0x7f09001a;
        public static final int menu_modelli_listView=0x7f09000d;
        public static final int menu_modelli_part_desc_text=0x7f090011;
        public static final int menu_modelli_part_item_image=0x7f090010;
        public static final int menu_modelli_titolo_texview=0x7f09000c;
        public static final int menu_part_button1=0x7f090013;
        public static final int menu_part_button2=0x7f090014;
        public static final int menu_part_button3=0x7f090015;
        public static final int menu_part_desc_text=0x7f090018;
        public static final int menu_part_item_image=0x7f090017;
        public static final int menu_part_text=0x7f090012;
        public static final int menu_part_titolo_text=0x7f090016;
        public static final int menu_principale_listView1=0x7f090019;
        public static final int new_game=0x7f09001e;
        public static final int text=0x7f090007;
        public static final int webView1=0x7f09001b;
    }
    public static final class layout {
        public static final int elementi_grid=0x7f030000;
        public static final int filexml5=0x7f030001;
        public static final int image_open=0x7f030002;
        public static final int item=0x7f030003;
        public static final int main_view=0x7f030004;
        public static final int menu_modelli=0x7f030005;
        public static final int menu_modelli_part=0x7f030006;
        public static final int menu_part=0x7f030007;
        public static final int menu_part_b=0x7f030008;
        public static final int menu_principale=0x7f030009;
        public static final int modello=0x7f03000a;
        public static final int webview_open=0x7f03000b;
    }
    public static final class menu {
        public static final int image_open_menu=0x7f080000;
        public static final int open_map=0x7f080001;
    }
    public static final class raw {
        public static final int filejson=0x7f050000;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int err_connection=0x7f070001;
        public static final int menu_modelli_titolo=0x7f070002;
        public static final int menu_p_GFS_titolo=0x7f070003;
        public static final int menu_p_ECMWF_titolo=0x7f070004;
        public static final int menu_p_UKMO_titolo=0x7f070005;
        public static final int menu_p_NOGAPS_titolo=0x7f070006;
        public static final int menu_p_GME_DWD_titolo=0x7f070007;
        public static final int menu_p_JMA_titolo=0x7f070008;
        public static final int menu_p_JEM_titolo=0x7f070009;
        public static final int chiamaActivityModello=0x7f07000a;
        public static final int campi_modelli_500hPa=0x7f07000b;
        public static final int campi_modelli_850hPa=0x7f07000c;
        public static final int campi_modelli_Precipitazioni=0x7f07000d;
        public static final int campi_modelli_Riassunto=0x7f07000e;
        public static final int campi_modelli_JetStream=0x7f07000f;
        public static final int campi_modelli_Altezza_tropopausa=0x7f070010;
        public static final int campi_modelli_Altezza_zero_termico=0x7f070011;
        public static final int campi_modelli_Theta_E_850hPa=0x7f070012;
        public static final int campi_modelli_Temperatura_2m=0x7f070013;
        public static final int campi_modelli_Temperatura_10hPa_stratosfera=0x7f070014;
        public static final int campi_modelli_Vento_850hpa=0x7f070015;
        public static final int campi_modelli_Carta_emisfero_nord=0x7f070016;
        public static final int xmlTag_modelli=0x7f070017;
        public static final int xmlTag_modello=0x7f070018;
        public static final int xmlTag_descModello=0x7f07001a;
        public static final int xmlTag_nomeModello=0x7f070019;
        public static final int xmlTag_immagineModello=0x7f07001b;
        public static final int xmlTag_nomeCarta=0x7f07001e;
        public static final int xmlTag_carta=0x7f07001d;
        public static final int xmlTag_urlBase=0x7f07001c;
        public static final int xmlTag_immagineCarta=0x7f07001f;
        public static final int xmlTag_urlsCarta=0x7f070020;
        public static final int xmlTag_urlModello=0x7f070021;
        public static final int xmlTag_urlsOreTag=0x7f070022;
    }
    public static final class xml {
        public static final int filexml=0x7f040000;
        public static final int filexml10=0x7f040001;
        public static final int filexml11=0x7f040002;
        public static final int filexml2=0x7f040003;
        public static final int filexml3=0x7f040004;
        public static final int filexml4=0x7f040005;
        public static final int filexml5=0x7f040006;
        public static final int filexml6=0x7f040007;
        public static final int filexml7=0x7f040008;
        public static final int filexml8=0x7f040009;
        public static final int filexml9=0x7f04000a;
    }
}
