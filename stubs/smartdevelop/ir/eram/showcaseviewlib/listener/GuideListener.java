// Stand-in for the outside library smartdevelop.ir.eram.showcaseviewlib (GuideView), written for this project.
package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

/**
 * Told when a guide is dismissed.
 */
public interface GuideListener {

    /** @param view the guide's target view */
    void onDismiss(View view);
}
