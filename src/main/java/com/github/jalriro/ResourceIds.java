/*
 * Groups fixed integer resource ids by kind (drawable, layout, view and string) as static
 * constants in nested holder classes; the values are hard-coded, so they must equal the ids the
 * packaged resources actually receive.
 */
package com.github.jalriro;

public final class ResourceIds {
    public static final class DrawableIds {
		public static final int toast_frame = 0x7f02012d;
	}
    public static final class LayoutIds {
        public static final int toast = 0x7f0400b0;
    }
    public static final class ViewIds {
        public static final int tv_message = 0x7f0e0283;
    }
    
    public static final class StringIds{
        public final static int jalriro_tips_request_on_loading = 2131165231;
        public final static int jalriro_tips_volley_error = 2131165232;
        public final static int jalriro_tips_repsonse_parser_error = 2131165230;
        public final static int jalriro_tips_no_net_error = 2131165229;
    }
}
