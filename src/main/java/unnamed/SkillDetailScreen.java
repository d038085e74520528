/*
 * Shows a read-only view of one skill in a frame inset 4 pixels from the panel's edges, with 24
 * pixels left free at the bottom and only a back title.
 */
package unnamed;

public final class SkillDetailScreen extends SlidingPanel {

    private Skill source;
    private FilledCornerFrame scrollPanel;

    public SkillDetailScreen( Skill source ) {
        this.source = source;
    }

    public void setParent( Container parent ){
        super.setParent(parent);
        addChild( scrollPanel = new FilledCornerFrame( 4, 4, getWidth() - 8, getHeight() - 28));
        scrollPanel.cornerFlags[0] = true;
        scrollPanel.cornerFlags[3] = true;
        // The detail panel is sized from the frame's width and height, so the frame has to be
        // created first.
        addChild( new SkillDetailPanel(source, 8, 8, scrollPanel.getWidth() - 16, scrollPanel.getHeight() - 16));
        setTitles(null,"返回");
        pinTitlesToCorners(true);
    }

}
