/*
 * Plays one sequence of a FrameData as a widget. setSequence resets to frame 0 and sets skipNext,
 * so the next update leaves that frame on screen. Each later update advances one frame until
 * FrameData reports the end, then calls restart. Painting hands the current sequence, frame and
 * anchor to the FrameData, and attaching to a parent loads the frame image.
 */
package unnamed;

public class AnimatedSprite extends Widget {
    private FrameData sprite;
    private int sequence;
    private int frame;
    private boolean skipNext;
    private int anchor;
    private int repeat;

    public AnimatedSprite(FrameData sprite) {
        this.sprite = sprite;
        // Runs onFrameChanged during construction, before any subclass fields are initialised.
        this.setSequence(0);
    }
    
    public final FrameData getSprite() {
        return this.sprite;
    }
    
    public final int getSequence() {
        return this.sequence;
    }
    
    public final int getFrame() {
        return this.frame;
    }

    public final int getAnchor() {
        return this.anchor;
    }
    
    public final void setSequence(int newSequence) {
        this.sequence = newSequence;
        this.setFrame(0);
        this.skipNext = true;
    }
    
    public final void setFrame(int newFrame) {
        this.setSequenceFrame(newFrame, 0);
    }
    
    private void setSequenceFrame(int newFrame, int newRepeat) {
        this.frame = newFrame;
        this.onFrameChanged(newFrame);
        this.repeat = newRepeat;
    }

    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }
    
    public final boolean isAtEnd() {
        return this.sprite.isAtEnd(this.sequence, this.frame);
    }
    
    protected void setParent(Container parent) {
        super.setParent(parent);
        this.sprite.loadImage();
    }
    
    public void update() {
        try {
            if (this.skipNext) {
                this.skipNext = false;
            } else if (this.isAtEnd()) {
                this.restart();
            } else {
                this.setSequenceFrame(this.frame + 1, 0);
            }
        } catch (Exception e) {
            System.out.println("载入图片错误 " + this.sprite.getPath());
        }

    }
    
    public void paint(Graphics2 graphics) {
        if (this.isVisible()) {
            this.paintAt(graphics, this.getX(), this.getY(), this.anchor);
        }

    }

    public void paintAt(Graphics2 graphics, int x, int y, int transform) {
        if (this.sprite != null) {
            this.sprite.draw(graphics, this.sequence, this.frame, x, y, transform);
        }

    }

    protected void onFrameChanged(int frame) {
    }
    
    protected void restart() {
        this.setSequenceFrame(0, 0);
    }
}
