/*
 * Shows a two-level help screen: in mode 0 a menu of the four section titles with a highlight bar,
 * and in mode 1 one page of a section's text, wrapped, clipped and scrollable. Event type 1 keys
 * move the highlight, turn pages, enter a section or back out, while event type 2 keys scroll the
 * open page in steps of 10 pixels. Every entry into a page goes through loadPage, which refreshes
 * the wrapped lines, the content height and both indices and resets scrolling, so painting and
 * scrolling always work from the current page.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class HelpScreen
extends PanelWindow {
    private static final String[] menuTitles = new String[]{"1.操作说明", "2.人物属性", "3.物品装备", "4.城镇功能"};
    /**
     * Indexed [tab][page] with one row per menu title; rows 0 and 1 hold one page each, rows 2 and
     * 3 hold five each.
     */
    private static final String[][] helpTexts = new String[][]{{"左移: 4键/左键|右移: 6键/右键|上移: 2键/上键|下移: 8键/下键|攻击: 5键/确认键|技能快捷键: 9/#/0/*键|战斗小地图: 7键|使用血瓶: 3键|确定: 5键/确认键/左软键|取消和主菜单: 右软键|游戏存档：本游戏存档为自动保存，为了避免存档异常，请尽量正常退出游戏。|本游戏具有互动功能，使用互动功能将会产生流量，流量资费按中国移动流量资费标准收取。"}, {"属性点数可根据自己的喜好分配到力量、敏捷、智力、耐力、幸运五项属性中。亚瑟的主要属性为力量，凯瑟琳是智力。"}, {"宝石：掉落的宝石根据颜色区分有不同的属性。属性宝石分为五种，分别是地、水、火、风、雷，地宝石增加地属性攻击，水属性抗性；水宝石增加水属性攻击，火属性抗性；火宝石增加火属性攻击，风属性抗性；风宝石增加风属性攻击，雷属性抗性；雷宝石增加雷属性攻击，地属性抗性。", "装备鉴定：装备鉴定会有白色、绿色、蓝色和紫色4种品质。白色装备是没有鉴定的装备，绿色则带有2个镶嵌槽、蓝色3个、紫色4个。", "装备镶嵌：装备可以通过宝石镶嵌增加附加属性。", "装备等级：装备分为普通、噩梦、地狱3个等级。在普通难度下只能获得普通等级装备，噩梦和地狱难度下分别获得相应等级的装备，随着等级的提高，装备能力值会大幅增强。", "装备强化：在铁匠铺中可以对自己的装备进行强化，最高可以强化至20级，装备的能力值会大幅增强"}, {"医师：出售战斗补给药剂。", "鉴定师：鉴定之后镶嵌各种宝石。", "铁匠铺：铁匠铺中可以买到各种一般质量的武器装备。", "贤者：贤者提供装备升级服务", "仓库：玩家可以将背包中的物品存放到仓库中。仓库对与玩家角色是通用的。"}};
    private Image arrowImage;
    /**
     * 0 while the section menu is shown and 1 while a page is open; every mode switch below tests
     * only these two values.
     */
    private int mode;
    private int tabIndex;
    private int pageIndex;
    /**
     * Pixel heights of all wrapped lines and of the text window; scrolling happens only when the
     * first exceeds the second, and scrollOffset then stays between 0 and contentHeight -
     * viewHeight.
     */
    private int contentHeight;
    private int viewHeight;
    private int scrollOffset;
    /**
     * Null until the first loadPage; mode 1 is only entered through loadPage, so painting a page
     * never meets it unset.
     */
    private String[] wrappedLines;

    public HelpScreen() {
        this.setBounds(0, 0, Engine.getInstance().getWidth(), Engine.getInstance().getHeight());
        this.setTitles((String) null, "\u8fd4\u56de");
        this.pinTitlesToCorners(true);
        this.arrowImage = ResourceCache.loadImage("coverArrow.png");
        // The text window is the panel height minus 120 pixels; for example, a height of 320
        // leaves 200.
        this.viewHeight = this.getHeight() - 120;
        this.scrollOffset = 0;
    }

    private void loadPage(int tab, int page) {
        // The wrap width leaves an 80-pixel margin, and '|' is the character that separates the
        // entries in the first section's text.
        this.wrappedLines = MathUtil.wrapText(helpTexts[tab][page], Fonts.font, '|', this.getWidth() - 80);
        // For example, 15 wrapped lines in a 16-pixel font give a contentHeight of 240.
        this.contentHeight = this.wrappedLines.length * Fonts.font.getHeight();
        this.tabIndex = tab;
        this.pageIndex = page;
        this.scrollOffset = 0;
    }

    public final boolean handleKey(int eventType, int keyCode) {
        // Event type 1 handles discrete actions; each case pairs two key codes (three for
        // confirm), and the inner switch on mode ignores keys that do not apply to the current
        // mode.
        if (eventType == 1) {
            switch (keyCode) {
                case 2048: 
                case 1: {
                    switch (this.mode) {
                        case 0: {
                            // Tab moves wrap: stepping back from tab 0 lands on tab 3, and only
                            // the highlight moves until a page is opened.
                            if (this.tabIndex > 0) {
                                --this.tabIndex;
                                break;
                            }
                            this.tabIndex = menuTitles.length - 1;
                            break;
                        }
                    }
                    break;
                }
                case 131072: 
                case 2: {
                    switch (this.mode) {
                        case 0: {
                            if (this.tabIndex < menuTitles.length - 1) {
                                ++this.tabIndex;
                                break;
                            }
                            this.tabIndex = 0;
                            break;
                        }
                    }
                    break;
                }
                case 8192: 
                case 4: {
                    switch (this.mode) {
                        case 1: {
                            // Page moves also wrap and reload through loadPage; in tab 2, stepping
                            // back from page 0 opens page 4, while a one-page tab just reloads
                            // page 0.
                            if (this.pageIndex > 0) {
                                this.loadPage(this.tabIndex, this.pageIndex - 1);
                                break;
                            }
                            this.loadPage(this.tabIndex, helpTexts[this.tabIndex].length - 1);
                            break;
                        }
                    }
                    break;
                }
                case 32768: 
                case 8: {
                    switch (this.mode) {
                        case 1: {
                            if (this.pageIndex < helpTexts[this.tabIndex].length - 1) {
                                this.loadPage(this.tabIndex, this.pageIndex + 1);
                                break;
                            }
                            this.loadPage(this.tabIndex, 0);
                            break;
                        }
                    }
                    break;
                }
                case 16384: 
                case 16: 
                case 32: {
                    switch (this.mode) {
                        case 0: {
                            // Opening a section always starts at its first page, whichever page
                            // was read last.
                            this.mode = 1;
                            this.loadPage(this.tabIndex, 0);
                            break;
                        }
                    }
                    break;
                }
                case 64: {
                    // Key 64 steps back one level: from a page to the menu, and from the menu it
                    // ends the screen via setAlive(false).
                    switch (this.mode) {
                        case 1: {
                            this.mode = 0;
                            break;
                        }
                        case 0: {
                            this.setAlive(false);
                            break;
                        }
                    }
                }
            }
        } else if (eventType == 2) {
            // Event type 2 scrolls by 10 pixels, clamped to the range; for example, with
            // contentHeight 240 and viewHeight 200 the offset runs 0, 10, 20, 30, 40 and then
            // stops.
            switch (keyCode) {
                case 2048: 
                case 1: {
                    switch (this.mode) {
                        case 1: {
                            if (this.contentHeight <= this.viewHeight || this.scrollOffset <= 0) break;
                            this.scrollOffset = MathUtil.max(0, this.scrollOffset - 10);
                            break;
                        }
                    }
                    break;
                }
                case 131072: 
                case 2: {
                    switch (this.mode) {
                        case 1: {
                            if (this.contentHeight <= this.viewHeight || this.scrollOffset >= this.contentHeight - this.viewHeight) break;
                            this.scrollOffset = MathUtil.min(this.contentHeight - this.viewHeight, this.scrollOffset + 10);
                            break;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final void paintBackground(Graphics2 graphics) {
        TitledBox.drawFrame(graphics, 11, 36, 218, 250);
        switch (this.mode) {
            case 0: {
                // Rows split the height into five bands, with the titles on the band lines; for
                // example, a height of 320 gives 64-pixel rows, so tab 0 sits at y 64 with a
                // 24-pixel bar from 52 to 76.
                int rowHeight = this.getHeight() / (menuTitles.length + 1);
                graphics.setColor(1003394);
                graphics.fillRect(32, (this.tabIndex + 1) * rowHeight - 12, this.getWidth() - 64, 24);
                int index = 0;
                while (index < menuTitles.length) {
                    graphics.drawString(menuTitles[index], this.getWidth() >> 1, (index + 1) * rowHeight, 3, 9660684, 16316664);
                    ++index;
                }
                break;
            }
            case 1: {
                // Scroll arrows appear only when the text overflows: the upper one while scrolled
                // down, and the lower one until the bottom is reached.
                if (this.viewHeight < this.contentHeight) {
                    graphics.setColor(16777215);
                    if (this.scrollOffset > 0) {
                        graphics.drawRegion(this.arrowImage, 0, 0, 15, 13, 5, this.getWidth() - 25, 50, 24);
                    }
                    if (this.scrollOffset < this.contentHeight - this.viewHeight) {
                        graphics.drawRegion(this.arrowImage, 0, 0, 15, 13, 6, this.getWidth() - 25, 70 + this.viewHeight, 40);
                    }
                }
                // The returned clip is kept and restored after the text, which is limited to a
                // window starting at y 70 and shifted up by scrollOffset.
                Rect clip = graphics.setClip(null);
                graphics.drawString(menuTitles[this.tabIndex], this.getWidth() >> 1, 44, 17, 9660684, 16316664);
                graphics.clipRect(8, 70, this.getWidth() - 24, this.viewHeight);
                graphics.setColor(16777215);
                int lineY = 70 - this.scrollOffset;
                for (int i = 0; i < this.wrappedLines.length; ++i) {
                    graphics.drawString(this.wrappedLines[i], 40, lineY, 20);
                    lineY += Fonts.font.getHeight();
                }
                graphics.setClip(clip);
                // Page arrows are drawn only for sections with more than one page.
                if (helpTexts[this.tabIndex].length > 1) {
                    graphics.drawRegion(this.arrowImage, 0, 0, 15, 13, 0, this.getWidth() - 96 >> 1, this.getHeight() - 20, 3);
                    graphics.drawRegion(this.arrowImage, 0, 0, 15, 13, 2, this.getWidth() + 96 >> 1, this.getHeight() - 20, 3);
                }
                // The counter, built from pageIndex + 1 and the section's page count, is drawn
                // four times offset by one pixel in each direction in one colour, then once
                // centred in another, which outlines the text.
                graphics.setColor(0);
                graphics.drawString(new StringBuffer("\u7b2c").append(this.pageIndex + 1).append("/").append(helpTexts[this.tabIndex].length).append("\u9875").toString(), (this.getWidth() >> 1) - 1, this.getHeight() - 20, 3);
                graphics.drawString(new StringBuffer("\u7b2c").append(this.pageIndex + 1).append("/").append(helpTexts[this.tabIndex].length).append("\u9875").toString(), (this.getWidth() >> 1) + 1, this.getHeight() - 20, 3);
                graphics.drawString(new StringBuffer("\u7b2c").append(this.pageIndex + 1).append("/").append(helpTexts[this.tabIndex].length).append("\u9875").toString(), this.getWidth() >> 1, this.getHeight() - 20 - 1, 3);
                graphics.drawString(new StringBuffer("\u7b2c").append(this.pageIndex + 1).append("/").append(helpTexts[this.tabIndex].length).append("\u9875").toString(), this.getWidth() >> 1, this.getHeight() - 20 + 1, 3);
                graphics.setColor(16777215);
                graphics.drawString(new StringBuffer("\u7b2c").append(this.pageIndex + 1).append("/").append(helpTexts[this.tabIndex].length).append("\u9875").toString(), this.getWidth() >> 1, this.getHeight() - 20, 3);
            }
        }
    }
}
