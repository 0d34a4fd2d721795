package com.mindorks.placeholderview.$;

public final class R {
    private R() {}

    public static final class layout {
        public static final int CountryView = 2131492912;
        public static final int IpView = 2131492996;

        private layout() {}
    }

    public static final class id {
        public static final int childsignal = 2131296786;
        public static final int flag = 2131296556;
        public static final int flagImg = 2131296556;
        public static final int headerText = 2131296433;
        public static final int ipText = 2131296572;
        public static final int part = 2131296709;
        public static final int premium = 2131296525;
        public static final int serverItem = 2131296777;
        public static final int totalText = 2131296869;

        private id() {}
    }
}
