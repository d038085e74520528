package game;

/**
 * Marks the game's drawn widgets and holds the frame size {width, height} of each
 * monster_face_<n>.png strip, whose three frames lie side by side.
 */
public interface Drawable {
    byte[][] faceSizes = {{40, 40}, {40, 40}, {40, 40}, {40, 40}, {40, 40}, {40, 40}, {40, 40},
        {40, 40}, {40, 40}, {40, 40}, {40, 40}, {40, 40}, {40, 40}};
    byte[][] SIZES = faceSizes;
}
