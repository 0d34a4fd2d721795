// Stand-in for the outside library smartdevelop.ir.eram.showcaseviewlib (GuideView), written for this project.
package smartdevelop.ir.eram.showcaseviewlib.config;

/**
 * What dismisses a guide: a tap anywhere on it.
 */
public enum DismissType {
    anywhere
}
