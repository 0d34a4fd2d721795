// Stand-in for the outside library smartdevelop.ir.eram.showcaseviewlib (GuideView), written for this project.
package smartdevelop.ir.eram.showcaseviewlib.config;

/**
 * Where the guide's text box sits relative to its target: centered.
 */
public enum Gravity {
    center
}
