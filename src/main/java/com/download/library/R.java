package com.download.library;

public final class R {
    private R() {
    }

    public static final class xml {
        public static final int download_files_public = 0x7f110004;

        private xml() {
        }
    }

    public static final class string {
        public static final int download_click_open = 0x7f0e00d8;
        public static final int download_coming_soon_download = 0x7f0e00d9;
        public static final int download_current_downloaded_length = 0x7f0e00da;
        public static final int download_current_downloading_progress = 0x7f0e00db;
        public static final int download_download_fail = 0x7f0e00dc;
        public static final int download_file_download = 0x7f0e00dd;
        public static final int download_paused = 0x7f0e00de;
        public static final int download_tips = 0x7f0e00df;
        public static final int download_trickter = 0x7f0e00e0;

        private string() {
        }
    }
}
