/*
 * Draws one rectangular region of an image at the widget's position. sourceX and sourceY give the
 * region's top-left inside the image, and the widget's width and height give its size. flipMode
 * and anchor are passed through as the transform and anchor of Graphics2.drawRegion. Every
 * constructor ends in the seven-argument one.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public class ImageWidget extends Widget {
    private int sourceX;
    private int sourceY;
    private Image image;
    private int anchor = 0;
    private int flipMode = 0;

    public ImageWidget(Image image) {
        // Shows the whole image at (0, 0); the image must not be null, since its size is read
        // here.
        this(image, image.getWidth(), image.getHeight());
    }

    private ImageWidget(Image image, int width, int height) {
        this(image, 0, 0, width, height);
    }

    public ImageWidget(Image image, int sourceX, int frameHeight, int width, int height) {
        // The region starts at row 0 of the image, and the widget sits at (0, 0).
        this(image, sourceX, 0, width, height, 0, 0);
    }
    
    public ImageWidget(Image image, int sourceX, int sourceY, int width, int height, int x, int y) {
        this.image = image;
        setSourceXY(sourceX, sourceY);
        setSize(width, height);
        setPosition(x, y);
    }
    
    public final void setSourceXY(int columnIndex, int rowIndex) {
        sourceX = columnIndex;
        sourceY = rowIndex;
    }
 
    public final void setAnchor(int amount) {
        anchor = amount;
    }

    public final int getAnchor() {
        return anchor;
    }        
    
    public final void setImage(Image image) {
        this.image = image;
    }
    
    public final void setFlipMode(int value) {
        flipMode = value;
    }        
    
    public final void resetSize() {
        // setImage leaves the size alone, so this is needed after swapping in an image of another
        // size to show all of it.
        setSize(image.getWidth(), image.getHeight());
    }
   
    public void paint(Graphics2 g) {
        if (isVisible() == true) {
            drawRegion(
                g,
                sourceX,    
                sourceY,    
                getWidth(),  
                getHeight(),
                flipMode,
                getX(),  
                getY(),        
                anchor
            );
        }
    }
      
    protected final void drawRegion(
        Graphics2 g,
        int spriteX,
        int spriteY,
        int spriteWidth,    
        int spriteHeight,        
        int rotation,
        int destX,
        int destY,
        int anchor) {
        // An empty or negative region, or no image, draws nothing.
        if (spriteWidth > 0 && spriteHeight > 0) {
            if (image != null) {
                g.drawRegion(
                    image,
                    spriteX,    
                    spriteY,    
                    spriteWidth,    
                    spriteHeight,        
                    rotation,
                    destX,    
                    destY,        
                    anchor
                );
            }
        }
    }    
}
