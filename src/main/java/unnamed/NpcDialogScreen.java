/*
 * Shows one tutorial NPC's portrait and paged speech at the bottom of the screen. When the player
 * confirms on the last page, it grants that NPC's reward and sets GameData's tutorial stage to the
 * NPC type plus one. npcType picks the dialogue line, and through imageIndices it picks the
 * portrait name from QuestScreen.imageNames. After a reward, a gold total of at least 100000000
 * with no medal yet triggers either a network prompt or a blocking NpcDialogCheckTask whose reply
 * is shown. Removing the screen saves data and, for the last NPC, opens the main menu.
 */
package unnamed;

public final class NpcDialogScreen extends PanelWindow
{
    /**
     * Indexed by npcType; with five entries, only types 0 to 4 have a line.
     */
    private static final String[] dialogueLines;
    /**
     * Maps npcType to an index into QuestScreen.imageNames for the portrait.
     */
    private static final byte[] imageIndices;
    private MapScreen parentMap;
    private int npcType;
    private ImageWidget iconSprite;
    private TextPager textLabel;
    /**
     * Filled by NpcDialogCheckTask on its own thread; read only after that thread has been joined.
     */
    String[] responseParts;
    
    static {
        dialogueLines = new String[] { "\u4f60\u5c31\u662f\u8fd1\u536b\u519b\u6700\u5f3a\u7684\u6218\u58eb\u5427\uff0c\u8c22\u5929\u8c22\u5730\uff01\u4f60\u7ec8\u4e8e\u6765\u4e86\u3002|\u56fd\u738b\u965b\u4e0b\u7ed9\u4f60\u51c6\u5907\u4e86\u6b66\u5668\u5728\u94c1\u5320\u94fa\uff0c\u8ddf\u968f\u9ec4\u8272\u611f\u53f9\u53f7\u7684\u6307\u5f15\u3002|2846\u79fb\u52a8\u5149\u6807\u53ef\u4ee5\u627e\u5230\u4ed6\u3002", "\u8fd9\u662f\u4f60\u9700\u8981\u7684\u6b66\u5668\uff0c\u6253\u5f00\u9053\u5177\u83dc\u5355\u628a\u4ed6\u88c5\u5907\u4e0a\u5427! |\u53e6\u5916\u6211\u8fd9\u91cc\u51fa\u552e\u5404\u79cd\u9ad8\u7ea7\u6b66\u5668\u3002|\u53bb\u533b\u5e08\u90a3\u91cc\u770b\u770b\u5427\uff01\u4ed6\u6709\u5f88\u591a\u8bdd\u8981\u5bf9\u4f60\u8bf4\u3002", "\u5728\u6218\u6597\u4e2d\u514d\u4e0d\u4e86\u53d7\u4f24\u7684\u591a\u6765\u6211\u8fd9\u91cc\u770b\u770b\u5427\uff01|\u8fd9\u4e9b\u836f\u6c34\u7ed9\u4f60\u3002|\u53bb\u9274\u5b9a\u5e08\u90a3\u91cc\u770b\u770b\u5427\uff01\u4ed6\u53ef\u4ee5\u5e2e\u52a9\u4f60\u5b8c\u6210\u88c5\u5907\u7684\u9274\u5b9a\u3002", "\u968f\u4fbf\u770b\u770b\u5427\uff01|\u6211\u53ef\u662f\u51fa\u4e86\u540d\u7684\u9274\u5b9a\u5927\u5e08\uff01\u88c5\u5907\u9274\u5b9a\u4e4b\u540e\u4f1a\u6709\u610f\u60f3\u4e0d\u5230\u7684\u6548\u679c\u3002|\u53bb\u4ed3\u5e93\u7ba1\u7406\u5458\u90a3\u91cc\u770b\u770b\u5427\uff01\u4ed6\u6709\u5f88\u591a\u8bdd\u8981\u5bf9\u4f60\u8bf4\u3002", "\u6211\u662f\u57ce\u4e3b\u7684\u52a9\u624b\uff0c\u4e5f\u662f\u4ed3\u5e93\u7ba1\u7406\u5458\uff0c\u6211\u8fd9\u91cc\u53ef\u4ee5\u4fdd\u7ba1\u4f60\u7684\u79c1\u4eba\u7269\u54c1\u3002\u8fd9\u91cc\u6709\u57ce\u4e3b\u8ba9\u6211\u4ea4\u7ed9\u4f60\u7684\u4e00\u4e9b\u94b1\uff0c\u73b0\u5728\u53bb\u57ce\u4e3b\u90a3\u91cc\u63a5\u4efb\u52a1\u5427\u3002" };
        imageIndices = new byte[] { 2, 4, 5, 6, 3, 2, 4, 5, 6, 3, 3, 2, 3, 1, 3, 5, 6, 3, 3 };
    }
    
    public NpcDialogScreen(final MapScreen parentMap, final int npcType) {
        this.npcType = npcType;
        this.parentMap = parentMap;
        // Bounds are set here so that setParent can lay out the children from the screen height.
        this.setBounds(0, 0, Engine.getInstance().getWidth(), Engine.getInstance().getHeight());
    }
    
    public final void setParent(final Container parent) {
        super.setParent(parent);
        // An 80 px frame across the bottom. The text is placed 8 px inside it and is 64 px tall,
        // which fits it inside the frame.
        this.addChild(new FilledCornerFrame(0, this.getHeight() - 80, this.getWidth(), 80));
        final byte b = NpcDialogScreen.imageIndices[this.npcType];
        (this.iconSprite = new ImageWidget(ResourceCache.loadImage(QuestScreen.imageNames[b] + ".png"))).setPosition(0, this.getHeight() - 80);
        // Anchor 36 is the lcdui BOTTOM|LEFT sum; positioned at the frame's top edge, this puts
        // the portrait's bottom on the frame, so it stands above it.
        this.iconSprite.setAnchor(36);
        (this.textLabel = new TextPager(NpcDialogScreen.dialogueLines[this.npcType], this.getWidth() - 16, 64)).setPosition(8, this.getHeight() - 72);
        this.addChild(this.iconSprite);
        this.addChild(this.textLabel);
    }
    
    /**
     * Always returns false. On event type 1, any of the three confirm keys advances the text a
     * page; once the text is done, the same keys claim the reward instead.
     */
    public final boolean handleKey(final int eventType, final int keyCode) {
        switch (eventType) {
            case 1: {
                switch (keyCode) {
                    case 16:
                    case 32:
                    case 16384: {
                        // Before setParent runs there is no text yet, so the key is ignored.
                        if (this.textLabel == null) {
                            return false;
                        }
                        if (this.textLabel.isDone()) {
                            // A dialog already closed by an earlier key grants nothing more.
                            if (this.isAlive()) {
                                switch (this.npcType) {
                                    case 0: {
                                        // Each NPC sets the tutorial stage to its own type plus
                                        // one, which MapCursor uses to allow only the next NPC's
                                        // node.
                                        GameData.setPoints(1);
                                        this.setAlive(false);
                                        break;
                                    }
                                    case 1: {
                                        GameData.setPoints(2);
                                        // The reward is a template item for the current party's
                                        // class, added to the cards; its name is shown in the
                                        // message.
                                        final Equipment equipment = Equipment.createFromTemplate(GameData.getCurrentParty().getClassId());
                                        GameData.addToCards(equipment);
                                        getRoot().addChild(new MessageBox("\u83b7\u5f97" + equipment.getName()));
                                        this.setAlive(false);
                                        break;
                                    }
                                    case 2: {
                                        GameData.setPoints(3);
                                        // Sets energy to 10 rather than adding to it, and shows a
                                        // message.
                                        GameData.setEnergy(10);
                                        getRoot().addChild(new MessageBox("\u83b7\u5f97\u8840\u74f610\u4e2a"));
                                        this.setAlive(false);
                                        break;
                                    }
                                    case 3: {
                                        GameData.setPoints(4);
                                        this.setAlive(false);
                                        break;
                                    }
                                    case 4: {
                                        GameData.setPoints(5);
                                        // The last tutorial NPC adds 2000 gold.
                                        GameData.addGold(2000);
                                        getRoot().addChild(new MessageBox("\u83b7\u5f972000\u91d1\u5e01"));
                                        this.setAlive(false);
                                        break;
                                    }
                                }
                                // The gold check runs after the reward, so gold just added by NPC
                                // type 4 already counts toward the threshold.
                                if (GameData.getTotalGold() >= 100000000 && !GameData.isMedalEarned()) {
                                    if (!NetService.isOnline()) {
                                        getRoot().addChild(new NetworkPromptScreen(5));
                                    }
                                    else {
                                        // Run the server check in the background and wait for its answer
                                        final NpcDialogCheckTask runnable = new NpcDialogCheckTask(this);
                                        // The UI thread joins it, so responseParts is read as
                                        // NpcDialogCheckTask left it.
                                        final Thread thread;
                                        (thread = new Thread(runnable)).start();
                                        try {
                                            thread.join();
                                        }
                                        catch (InterruptedException ex) {
                                            ex.printStackTrace();
                                        }
                                        String[] array;
                                        // The reply's second part is split after 8 characters into
                                        // two message lines; for example, a 12-character reply
                                        // becomes lines of 8 and 4. This relies on the reply
                                        // having at least two parts.
                                        if (this.responseParts[1].length() > 8) {
                                            array = new String[] { this.responseParts[1].substring(0, 8), this.responseParts[1].substring(8, this.responseParts[1].length()) };
                                        }
                                        else {
                                            array = new String[] { this.responseParts[1] };
                                        }
                                        final MessageBox box;
                                        (box = new MessageBox(array)).resetTimer(1000);
                                        getRoot().addChild(box);
                                    }
                                }
                            }
                            break;
                        }
                        this.textLabel.advancePage();
                        break;
                    }
                }
                break;
            }
        }
        return false;
    }
    
    /**
     * Saves both the system and hero data each time the dialog leaves its parent. For NPC type 4,
     * it then asks the map for scene 8, which opens the main menu.
     */
    public final void clearParent(final Container container) {
        super.clearParent(container);
        GameData.saveSystem();
        GameData.saveHeroes();
        if (this.npcType == 4) {
            this.parentMap.goToScene(8);
        }
    }
}
