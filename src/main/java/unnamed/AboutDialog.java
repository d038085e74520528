/*
 * Full-screen about panel. On attachment it adds a framed box, a centred heading label and a text
 * pager holding the fixed lines below. Code 64 under key type 1 closes it by marking it not alive.
 */
package unnamed;

public final class AboutDialog extends PanelWindow {
    private TextPager aboutList;

    /**
     * Passed to the pager as its content in setParent.
     */
    private static final String[] aboutLines = {
            "\u6837\u672c\u8f6f\u4ef6\u5de5\u4f5c\u5ba4",
            "\u4e3a\u8363\u8000\u4f20\u8bf4\u6e38\u620f\u7684\u8f6f\u4ef6\u8457\u4f5c",
            "\u6743\u4eba\u3002\u6837\u672c\u8f6f\u4ef6\u5de5\u4f5c\u5ba4",
            "\u5728\u4e2d\u56fd\u5927\u9646\u4ece\u4e8b\u672c\u6e38",
            "\u620f\u7684\u5546\u4e1a\u8fd0\u8425\u3002",
            "\u6837\u672c\u8f6f\u4ef6\u5de5\u4f5c\u5ba4\u540c\u65f6\u8d1f\u8d23\u5904",
            "\u7406\u672c\u6e38\u620f\u8fd0\u8425\u7684\u76f8\u5173\u5ba2\u6237\u670d",
            "\u52a1\u53ca\u6280\u672f\u652f\u6301",
            "\u5ba2\u670d\u7535\u8bdd\uff1a4000000000",
            "\u5ba2\u670d\u90ae\u7bb1\uff1akefu@studio.example"
    };

    public AboutDialog() {
        this.setBounds(0, 0, Engine.getInstance().getWidth(), Engine.getInstance().getHeight());
        this.setTitles((String)null, "\u8fd4\u56de");
        this.pinTitlesToCorners(true);
    }

    @Override
    public final void setParent(final Container gameContainer) {
        super.setParent(gameContainer);
        this.addChild(new TitledBox(0, 0, 240, 320));
        this.addChild(new TextLabel("<< \u5173\u4e8e\u4fe1\u606f >>", this.getWidth() >> 1, 8, 17, 9660684, 16316664, true));
        // The pager is 16 px smaller than the dialog in each dimension, then moved to the
        // horizontal centre, 38 px from the top.
        this.addChild(this.aboutList = new TextPager(AboutDialog.aboutLines, this.getWidth() - 16, this.getHeight() - 16));
        this.aboutList.setPosition(this.getWidth() >> 1, 38);
        this.aboutList.setAlignment(17);
        this.aboutList.goToEnd();
    }

    @Override
    public final boolean handleKey(final int n, final int n2) {
        switch (n) {
            case 1: {
                if (n2 == 64) {
                    this.setAlive(false);
                }
                break;
            }
        }
        // Returns false for every key, including the one that closes the dialog.
        return false;
    }
}
