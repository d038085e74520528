/*
 * Draws one string at the widget's position with a stored alignment. With shadow on, it uses the
 * Graphics2 drawString form that takes background and foreground colors; otherwise it sets the
 * foreground color and draws plainly. toString returns the text, which is what SelectList passes
 * to onItemActivated.
 */
package unnamed;

public class TextLabel extends Widget {
    private String text;
    private int color = 0xFFFFFF;
    private int backgroundColor = 0;
    private int align;
    private boolean shadow;

    public TextLabel(String text) {
        this.text = text;
    }

    public TextLabel(String text_string, int x, int y, int alignment, int width, int height, boolean hasShadow) {
        text = text_string;
        setPosition(x, y);
        align = alignment;
        // This constructor replaces the default color pair on the fields with a fixed one.
        backgroundColor = 0x93690C;
        color = 0xF8F8F8;
        shadow = hasShadow;
    }
    
    public final String getText() {
        return text;
    }        

    public final void enableShadow(boolean value) {
        shadow = value;
    }

    public String toString() {
        return text;
    }

    public final void setAlign(int value) {
        align = value;
    }
        
    public final void setColor(int value) {
        color = value;
    }        

    public final void setBackgroundColor(int value) {
        backgroundColor = value;
    }    

    public final void setText(String value) {
        text = value;
    }
    
    public void paint(Graphics2 g) {
        if (isVisible() == true) {
            String label = text;
            int bg = backgroundColor;
            int fg = color;
            int x = getX();
            int y = getY();
            int align2 = align;
            // The background color is used only on this path.
            if (shadow)
            g.drawString(label, x, y, align2, bg, fg);
            else {
                g.setColor(fg);
                g.drawString(label, x, y, align2);                
            }
        }
    }
}
