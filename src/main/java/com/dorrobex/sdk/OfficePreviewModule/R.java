package com.dorrobex.sdk.OfficePreviewModule;

public final class R {

    public static final class style {
        public static final int AppTheme = 2131361802;
        public static final int translucent = 2131361861;
    }

    public static final class color {
        public static final int translucent = 2131296326;
        public static final int yi_office_blue = 2131296329;
        public static final int yi_office_dark_gray_bg = 2131296330;
    }

    public static final class layout {
        public static final int yf_office_preview = 2130903103;
    }

    public static final class id {
        public static final int yj_office_progressBar_download = 2131558623;
        public static final int yj_office_rl_tbsView = 2131558621;
        public static final int yj_office_tv_download = 2131558622;
    }

    public static final class drawable {
        public static final int yi_office_progressbar_color = 2130837558;
    }
}
