// Stand-in for the outside library smartdevelop.ir.eram.showcaseviewlib (GuideView), written for this project.
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * A one-step guide: a dimmed overlay over the whole activity with a title and a text placed below
 * (or above, when the target is in the lower half) the target view. A tap anywhere removes it and
 * calls the listener with the target.
 */
public class GuideView extends FrameLayout {

    private static final int DIM_COLOR = 0xB3000000;
    private static final int PANEL_COLOR = 0xFF263238;

    private final View targetView;
    private final GuideListener listener;

    private GuideView(Builder builder) {
        super(builder.context);
        targetView = builder.targetView;
        listener = builder.listener;

        setBackgroundColor(DIM_COLOR);
        setOnClickListener(v -> dismiss());

        LinearLayout panel = new LinearLayout(builder.context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(PANEL_COLOR);
        int padding = dp(16);
        panel.setPadding(padding, padding, padding, padding);
        panel.addView(text(builder.title, builder.titleTextSize, true));
        panel.addView(text(builder.contentText, builder.contentTextSize, false));
        addView(panel);
    }

    /** Adds the guide over the activity's content and places the text box by the target. */
    public void show() {
        ViewGroup root = ((Activity) getContext()).findViewById(android.R.id.content);

        int[] rootPos = new int[2];
        int[] targetPos = new int[2];
        root.getLocationOnScreen(rootPos);
        targetView.getLocationOnScreen(targetPos);
        int targetTop = targetPos[1] - rootPos[1];
        int targetBottom = targetTop + targetView.getHeight();

        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        panelParams.leftMargin = dp(24);
        panelParams.rightMargin = dp(24);
        if (targetTop + targetView.getHeight() / 2 <= root.getHeight() / 2) {
            panelParams.gravity = android.view.Gravity.TOP | android.view.Gravity.CENTER_HORIZONTAL;
            panelParams.topMargin = targetBottom + dp(8);
        } else {
            panelParams.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL;
            panelParams.bottomMargin = root.getHeight() - targetTop + dp(8);
        }
        getChildAt(0).setLayoutParams(panelParams);

        root.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
        if (listener != null) {
            listener.onDismiss(targetView);
        }
    }

    private TextView text(String value, int sizeSp, boolean bold) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Collects a guide's settings; build() makes the view and show() displays it. */
    public static class Builder {

        private final Context context;
        private String title;
        private String contentText;
        private View targetView;
        private int titleTextSize = 16;
        private int contentTextSize = 14;
        private GuideListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        /** Only {@link Gravity#center} exists: the text box is centered horizontally. */
        public Builder setGravity(Gravity gravity) {
            return this;
        }

        /** Only {@link DismissType#anywhere} exists: a tap anywhere on the guide dismisses it. */
        public Builder setDismissType(DismissType dismissType) {
            return this;
        }

        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        /** @param size in sp */
        public Builder setContentTextSize(int size) {
            this.contentTextSize = size;
            return this;
        }

        /** @param size in sp */
        public Builder setTitleTextSize(int size) {
            this.titleTextSize = size;
            return this;
        }

        public Builder setGuideListener(GuideListener listener) {
            this.listener = listener;
            return this;
        }

        public GuideView build() {
            return new GuideView(this);
        }
    }
}
