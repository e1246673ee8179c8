package com.lib.czxing;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int czxing_background_touch_normal = 2131034185;
        public static final int czxing_background_touch_press = 2131034186;
        public static final int czxing_black = 2131034187;
        public static final int czxing_button_normal = 2131034188;
        public static final int czxing_button_press = 2131034189;
        public static final int czxing_color_accent = 2131034190;
        public static final int czxing_color_primary = 2131034191;
        public static final int czxing_color_primaryDark = 2131034192;
        public static final int czxing_line_border = 2131034193;
        public static final int czxing_line_corner = 2131034194;
        public static final int czxing_line_mask = 2131034195;
        public static final int czxing_scan_1 = 2131034196;
        public static final int czxing_scan_2 = 2131034197;
        public static final int czxing_scan_3 = 2131034198;
        public static final int czxing_text_big = 2131034199;
        public static final int czxing_text_normal = 2131034200;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int background_button = 2131165278;
        public static final int background_touch_view = 2131165279;
        public static final int ic_arrow_back_white_24dp = 2131165325;
        public static final int ic_highlight_close_24dp = 2131165326;
        public static final int ic_highlight_open_24dp = 2131165327;
    }

    public static final class id {
        private id() {
        }

        public static final int button_scan_copy = 2131230822;
        public static final int image_scan_back = 2131230941;
        public static final int layout_scan_title = 2131230984;
        public static final int surface_view_scan = 2131231157;
        public static final int text_view_scan_album = 2131231185;
        public static final int text_view_scan_result = 2131231186;
        public static final int text_view_scan_title = 2131231187;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_camera_scan = 2131427357;
        public static final int activity_scan_result = 2131427358;
    }

    public static final class raw {
        private raw() {
        }

        public static final int voice_correct = 2131623936;
    }

    public static final class string {
        private string() {
        }

        public static final int QRCode = 2131689472;
        public static final int album = 2131689500;
        public static final int copy = 2131689683;
        public static final int czxing_click_close_flash_light = 2131689687;
        public static final int czxing_click_open_flash_light = 2131689688;
        public static final int czxing_scan_notice = 2131689689;
        public static final int module_name = 2131689700;
    }

    public static final class style {
        private style() {
        }

        public static final int ScanResultTheme = 2131755284;
        public static final int ScanTheme = 2131755285;
    }
}
