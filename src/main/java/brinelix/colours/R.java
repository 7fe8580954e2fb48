package brinelix.colours;

public final class R {
    private R() {}

    public static final class array {
        private array() {}
        public static int languages=0x7f030004;
    }
    public static final class color {
        private color() {}
        public static int amarilloabogados=0x7f060023;
        public static int black=0x7f060044;
        public static int black_grey=0x7f060045;
        public static int black_overlay=0x7f060046;
        public static int black_transparente=0x7f060047;
        public static int blanco=0x7f060048;
        public static int colorBarraSuperiorFicha=0x7f06005b;
        public static int colorTabInhabilitada=0x7f06005c;
        public static int colorTabNoSeleccionada=0x7f06005d;
        public static int colorTabSelecionada=0x7f06005e;
        public static int colorTabTexto=0x7f06005f;
        public static int colorTabTextoInhabilitada=0x7f060060;
        public static int colorTextoBarraSuperiorFicha=0x7f060061;
        public static int colorfondobarramenumapa=0x7f060062;
        public static int colorfondoficha=0x7f060063;
        public static int colorfondolista=0x7f060064;
        public static int doradoabogados=0x7f06007e;
        public static int doradoabogadosspine=0x7f06007f;
        public static int fondospine=0x7f06008a;
        public static int negrosemitransparente=0x7f0600e8;
        public static int rojooscuro=0x7f0600f6;
        public static int textoLink=0x7f060102;
    }
    public static final class dimen {
        private dimen() {}
        public static int activity_horizontal_margin=0x7f07004e;
        public static int activity_vertical_margin=0x7f07004f;
    }
    public static final class drawable {
        private drawable() {}
        public static int adaopciones=0x7f080060;
        public static int barraopciones1=0x7f0800e6;
        public static int barraopciones2=0x7f0800e7;
        public static int fondoaxouxere=0x7f08015f;
        public static int fondoopciones=0x7f080160;
        public static int gaxouxere=0x7f080165;
        public static int ic_launcher_2_background=0x7f08017d;
        public static int logocoloursdaltonicos=0x7f080180;
        public static int logocoloursdaltonicosenblanco=0x7f080181;
        public static int minilogocolours=0x7f080209;
        public static int sellocolor=0x7f08021c;
    }
    public static final class id {
        private id() {}
        public static int ButtonCerrar=0x7f0a0001;
        public static int RelativeLayout1=0x7f0a0006;
        public static int SwitchMusica=0x7f0a000c;
        public static int SwitchSonido=0x7f0a000d;
        public static int TextView01=0x7f0a000e;
        public static int action_settings=0x7f0a0045;
        public static int buttonCreditos=0x7f0a00c8;
        public static int imageView1=0x7f0a0196;
        public static int imageView2=0x7f0a0197;
        public static int scrollView1=0x7f0a02ca;
        public static int switchAutologin=0x7f0a0305;
        public static int switchDaltonicos=0x7f0a0306;
        public static int switchVibracion=0x7f0a0307;
        public static int tableRow3=0x7f0a030b;
        public static int tableRow4=0x7f0a030c;
        public static int textViewOpciones=0x7f0a031f;
        public static int textviewAprobado=0x7f0a0321;
    }
    public static final class layout {
        private layout() {}
        public static int opciones=0x7f0d0092;
    }
    public static final class menu {
        private menu() {}
        public static int main=0x7f0e0001;
    }
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher_2=0x7f0f0000;
        public static int ic_launcher_2_foreground=0x7f0f0001;
        public static int ic_launcher_2_round=0x7f0f0002;
    }
    public static final class string {
        private string() {}
        public static int Gapp_id=0x7f120000;
        public static int action_settings=0x7f12001c;
        public static int app_name=0x7f120055;
        public static int gamehelper_app_misconfigured=0x7f1200d8;
        public static int gamehelper_license_failed=0x7f1200d9;
        public static int gamehelper_sign_in_failed=0x7f1200da;
        public static int gamehelper_unknown_error=0x7f1200db;
        public static int id_AdMob=0x7f1200e2;
        public static int leaderboard_Acumula=0x7f1200e3;
        public static int leaderboard_Apagalo=0x7f1200e4;
    }
    public static final class style {
        private style() {}
        public static int AppBaseTheme=0x7f130005;
        public static int AppTheme=0x7f130027;
    }
    public static final class xml {
        private xml() {}
        public static int network_security_config=0x7f150001;
    }
}
