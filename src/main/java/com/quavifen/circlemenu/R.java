package com.quavifen.circlemenu;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int firstChildPosition = 2130968741;
        public static final int isRotating = 2130968772;
        public static final int name = 2130968859;
        public static final int radius = 2130968892;
        public static final int speed = 2130968925;
        private attr() {
        }
    }

    public static final class id {
        public static final int East = 2131361799;
        public static final int North = 2131361805;
        public static final int South = 2131361808;
        public static final int West = 2131361812;
        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755045;
        private string() {
        }
    }
    public static final class styleable {
        public static final int[] CircleImageView;
        public static final int CircleImageView_name = 0;
        public static final int[] CircleLayout;
        public static final int CircleLayout_firstChildPosition = 0;
        public static final int CircleLayout_isRotating = 1;
        public static final int CircleLayout_radius = 2;
        public static final int CircleLayout_speed = 3;

        private styleable() {
        }

        static {
            CircleImageView = new int[]{R.attr.name};
            CircleLayout = new int[]{R.attr.firstChildPosition, R.attr.isRotating, R.attr.radius, R.attr.speed};
        }
    }
}
