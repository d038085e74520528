/*
 * Sliding panel that shows a PuzzleMap inside a framed area, with a legend of an icon and a label
 * for the player's room and the boss room. setParent builds everything once the panel has a size.
 * handleKey starts closing on one key and passes every key on to SlidingPanel.
 */
package unnamed;

/**
 *  选择房间的界面
 */
public final class RoomSelectPanel extends SlidingPanel {

    public RoomSelectPanel(PuzzleMap map)
    {
        roomMap = map;
        setTitles((String)null, "返回");
        pinTitlesToCorners(true);
    }

    protected final void setParent(Container container)
    {
        super.setParent(container);
        roomPanel = new Container(2, 3, getWidth() - 4, getHeight() - 10);
        addChild(roomPanel);
        scrollArea = new FilledCornerFrame(0, 0, roomPanel.getWidth(), roomPanel.getHeight());
        roomPanel.addChild(scrollArea);
        scrollArea.cornerFlags[0] = true;
        scrollArea.cornerFlags[1] = true;
        scrollArea.cornerFlags[2] = true;
        scrollArea.cornerFlags[3] = true;
        roomPanel.addChild(roomMap);
        roomMap.setPosition(2, 13);
        // roomIcons is sized from roomNames and the loop indexes both, so each added name needs an
        // icon created here.
        roomIcons = new ImageWidget[roomNames.length];
        roomIcons[0] = new ImageWidget(ResourceCache.createImage("/dituzhizhen.png"));
        roomIcons[0].setSize(16, 16);
        roomIcons[1] = new ImageWidget(ResourceCache.createImage("/ui_mini_boss.png"));
        for(int i = 0; i < roomNames.length; i++)
        {
            TextLabel label = new TextLabel(
            roomNames[i], 40, 260+ i * 24, 6, 0x93690c, 0xf8f8f8, true);
            roomPanel.addChild(label);
            roomPanel.addChild(roomIcons[i]);
            roomIcons[i].setPosition(10, 253+ i * 24);
        }

        int mapWidth = roomMap.getWidth();
        int mapHeight = roomMap.getHeight();
        // Shift binds looser than minus, so the map is centred horizontally: a 236-wide panel with
        // a 200-wide map gives x 18. It is also centred in a 144-pixel band starting at 8: height
        // 100 gives y 30.
        roomMap.setPosition(roomPanel.getWidth() - mapWidth >> 1, 8 + (144 - mapHeight >> 1));
    }

    public final boolean handleKey(int i, int j)
    {
        switch(i)
        {
        // Event 1 with code 65536 starts closing, but the key still reaches SlidingPanel.
        case 1:
            switch(j)
            {
            case 65536:
                startClosing();
                break;
            }
            break;
        }
        return super.handleKey(i, j);
    }

    private static final String[] roomNames = {
        "玩家当前房间", "BOSS房间"
    };

    private ImageWidget roomIcons[];
    private Container roomPanel;
    private PuzzleMap roomMap;
    private FilledCornerFrame scrollArea;
}
