/*
 * Extends the icon sprite with the skill's description and a cost line, stacked under the skill's
 * row. setNode refreshes both texts, and paint lays out the row, then the description, then the
 * cost 4 px lower for repeatable skills only.
 */
package unnamed;

public final class SkillDetailPanel extends NodeIconSprite
{
    private TextPager description;
    private TextLabel costLabel;
    
    public SkillDetailPanel(final Skill skill, final int x, final int y, final int width, final int height) {
        super(skill);
        // The x and y arguments are ignored; the panel is always placed at (8, 8).
        this.setBounds(8, 8, width, height);
        // The superclass constructor's setNode call has already created costLabel but not
        // description, so description is built here.
        if (this.description == null) {
            (this.description = new TextPager(skill.getDescription(), width, height)).setClipped(true);
        }
        this.description.setColor(16316664);
        this.description.goToEnd();
    }
    
    public final void setNode(final Skill node) {
        // This override also runs from the NodeSprite constructor, before description exists. That
        // is why both labels are null-checked.
        super.setNode(node);
        if (this.description != null) {
            this.description.setText(node.getDescription());
            this.description.goToEnd();
        }
        if (this.costLabel == null) {
            (this.costLabel = new TextLabel("\u6d88\u8017:" + node.getCost() / 10000 + Skill.categories[GameData.getCurrentParty().getClassId()])).setColor(16711680);
            return;
        }
        this.costLabel.setText("\u6d88\u8017:" + node.getCost() / 10000 + Skill.categories[GameData.getCurrentParty().getClassId()]);
    }
    
    public final void paint(final Graphics2 graphics2) {
        // drawRow returns the y just below the drawn row, which becomes the top of the
        // description.
        int n = this.getNode().drawRow(graphics2, this.getX(), this.getY());
        if (this.description != null) {
            this.description.setPosition(this.getX(), n);
            this.description.paint(graphics2);
            n += this.description.getContentHeight();
        }
        final int n2 = n + 4;
        if (this.costLabel != null && this.getNode().isRepeatable()) {
            this.costLabel.setPosition(this.getX(), n2);
            this.costLabel.paint(graphics2);
        }
    }
}
