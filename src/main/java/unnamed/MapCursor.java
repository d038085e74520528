/*
 * Moves a cursor over the town map and opens whatever the selected node leads to. Direction keys
 * move it 8 px per press, setBounds keeps it inside the map, and onMoved finds the first node
 * position near it and starts or stops that node's PlaceLabel. On the confirm key, tutorial stages
 * 0 to 4 from GameData.getPoints each allow only one node. After the tutorial, the other nodes
 * open a quest or a shop and the last node leaves for the world, unless the story state blocks it.
 */
package unnamed;

import game.Assets;
import game.FadeTransition;

public final class MapCursor extends Widget
{
    private MapScreen map;
    /**
     * Index into MapScreen.nodes of the node under the cursor; -1 means none.
     */
    private int currentIndex;
    
    public MapCursor(final MapScreen map, final int x, final int y, final int width, final int height) {
        // The width and height arguments are ignored; the cursor is always 16 by 16.
        super(x, y, 16, 16);
        this.currentIndex = -1;
        this.map = map;
    }
    
    /**
     * Clamps the cursor point so it stays at least width and height away from each map edge. For
     * example, with a map 240 wide and width 16, an x of 300 becomes 224 and an x of 5 becomes 16.
     * Until the constructor assigns map, it is null and no clamping happens.
     */
    public final void setBounds(int x, int y, final int width, final int height) {
        if (this.map != null) {
            if (x < width) {
                x = width;
            }
            if (y < height) {
                y = height;
            }
            if (x > this.map.getWidth() - width) {
                x = this.map.getWidth() - width;
            }
            if (y > this.map.getHeight() - height) {
                y = this.map.getHeight() - height;
            }
        }
        super.setBounds(x, y, width, height);
    }
    
    /**
     * Acts only when the index changes, so moving within the same node does not restart its label
     * or add another PulseFrame. The old label is stopped before the new one is started and
     * highlighted.
     */
    private void setCurrentNode(final int currentIndex) {
        if (this.currentIndex != currentIndex) {
            if (this.currentIndex != -1) {
                this.map.nodes[this.currentIndex].stop();
            }
            if (currentIndex != -1) {
                this.map.nodes[currentIndex].start();
                this.map.highlightNode(currentIndex);
            }
        }
        this.currentIndex = currentIndex;
    }
    
    public final void onMoved(final int x, final int y) {
        // The search box is twice the cursor's size and centred on it. For example, a 16 by 16
        // cursor at (100, 100) gives a box at (84, 84) that is 32 by 32.
        final Rect rect = new Rect(this.getX() - this.getWidth(), this.getY() - this.getHeight(), this.getWidth() << 1, this.getHeight() << 1);
        for (int i = 0; i < MapScreen.nodePositions.length; ++i) {
            // Nodes are tested in array order and the first hit wins, so overlapping nodes resolve
            // to the lower index.
            if (rect.contains(MapScreen.nodePositions[i][0], MapScreen.nodePositions[i][1])) {
                this.setCurrentNode(i);
                return;
            }
        }
        this.setCurrentNode(-1);
    }
    
    public final void paint(final Graphics2 graphics2) {
        if (this.isVisible()) {
            final int x = this.getX();
            final int y = this.getY();
            // The 32 by 32 cursor image is drawn 16 px up and left of the cursor point, which
            // centres it there.
            graphics2.drawRegion(Assets.getInstance().cursorImage, 0, 0, 32, 32, 0, x - 16, y - 16, 0);
        }
    }
    
    /**
     * Always returns false, whatever key is handled. Event type 1 with key 64 opens the main menu,
     * and event type 2 handles movement and the confirm key; each direction accepts two key codes.
     */
    public final boolean handleKey(final int eventType, final int keyCode) {
        switch (eventType) {
            case 1: {
                switch (keyCode) {
                    case 64: {
                        this.getRoot().addChild(new MainMenuScreen(true));
                        break;
                    }
                }
                break;
            }
            case 2: {
                switch (keyCode) {
                    case 1:
                    case 2048: {
                        this.move(0, -8);
                        break;
                    }
                    case 2:
                    case 131072: {
                        this.move(0, 8);
                        break;
                    }
                    case 4:
                    case 8192: {
                        this.move(-8, 0);
                        break;
                    }
                    case 8:
                    case 32768: {
                        this.move(8, 0);
                        break;
                    }
                    case 16:
                    case 16384: {
                        // Stages 0 and 1 both require node 5 and open scene 1; stages 2, 3 and 4
                        // require nodes 4, 2 and 0 and open scenes 2, 3 and 4. Any other node
                        // shows a message and changes nothing.
                        switch (GameData.getPoints()) {
                            case 0:
                            case 1: {
                                if (this.currentIndex == 5) {
                                    this.map.goToScene(1);
                                    break;
                                }
                                this.getRoot().addChild(new MessageBox("\u5148\u53bb\u94c1\u5320\u90a3\u91cc\u5427\uff01"));
                                break;
                            }
                            case 2: {
                                if (this.currentIndex == 4) {
                                    this.map.goToScene(2);
                                    break;
                                }
                                this.getRoot().addChild(new MessageBox("\u5148\u53bb\u533b\u5e08\u90a3\u91cc\u5427\uff01"));
                                break;
                            }
                            case 3: {
                                if (this.currentIndex == 2) {
                                    this.map.goToScene(3);
                                    break;
                                }
                                this.getRoot().addChild(new MessageBox("\u5148\u53bb\u9274\u5b9a\u5e08\u5427\uff01"));
                                break;
                            }
                            case 4: {
                                if (this.currentIndex == 0) {
                                    this.map.goToScene(4);
                                    break;
                                }
                                this.getRoot().addChild(new MessageBox("\u5148\u53bb\u4e00\u6b21\u4ed3\u5e93\u5427\uff01"));
                                break;
                            }
                            default: {
                                // Every node except the last is an NPC node; the last index is
                                // handled in the else branch below.
                                if (this.currentIndex >= 0 && this.currentIndex < MapScreen.nodePositions.length - 1) {
                                    // The check against 96 bounds the nodeLevels lookup. When the
                                    // story state's node is the one selected, the quest for that
                                    // state opens instead of the shop.
                                    if (GameData.getStoryProgress().getStoryState() < 96 && this.currentIndex == MapScreen.nodeLevels[GameData.getStoryProgress().getStoryState()]) {
                                        this.getRoot().addChild(new QuestScreen(GameData.getStoryProgress().getStoryState()));
                                        break;
                                    }
                                    if (GameData.getStoryProgress().getStoryState() < 96) {
                                        this.getRoot().addChild(new NpcShopWindow(this.map.listener, this.currentIndex));
                                        break;
                                    }
                                    this.getRoot().addChild(new NpcShopWindow(this.map.listener, this.currentIndex));
                                    break;
                                }
                                else {
                                    // The last node leaves the town
                                    if (this.currentIndex >= 0) {
                                        // Story state 74 keeps the player in town and shows a
                                        // message instead of leaving.
                                        if (GameData.getStoryProgress().getStoryState() == 74) {
                                            this.getRoot().addChild(new MessageBox("\u5148\u53bb\u56fd\u738b\u90a3\u91cc\u5427\uff01"));
                                            break;
                                        }
                                        // Leaves the town by fading into a new WorldState.
                                        this.getRoot().addChild(new FadeTransition(new WorldState()));
                                        break;
                                    }
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }
        return false;
    }
}
