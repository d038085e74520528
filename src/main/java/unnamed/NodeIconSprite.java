/*
 * Draws a skill's icon at the sprite's position, its label 24 px to the right, and its
 * requirements 30 px lower.
 */
package unnamed;

public class NodeIconSprite extends NodeSprite
{
    public NodeIconSprite(final Skill skill) {
        super(skill);
    }
    
    public void paint(final Graphics2 graphics2) {
        final int x = this.getX();
        final int y = this.getY();
        this.getNode().drawIcon(graphics2, x, y);
        this.getNode().drawLabel(graphics2, x + 24, y + 10, 6);
        this.getNode().drawRequirements(graphics2, x + 4, y + 30, 6);
    }
}
