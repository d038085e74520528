/*
 * Shared blank 1x1 image handed out when an image fails to load.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public interface FallbackImages {
    Image image = Image.createImage(1, 1);
}
