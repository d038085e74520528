/*
 * Runs a paid SMS purchase for one of several numbered options and applies that option's effect to
 * the saved game once enough messages have been sent. Attaching the screen through setParent
 * builds the frames, labels and description pager. Key code 1 << 5 then starts sending through the
 * inherited SmsSender, and 1 << 6 closes the screen. onSent counts sent messages per option in
 * GameData; when the count reaches smsCount it resets the counter, runs the option's effect, shows
 * a result, saves and closes. The static active flag is raised by the constructor and cleared
 * whenever setAlive(false) runs.
 */
package unnamed;

import game.Drawable;
import game.FadeTransition;

/**
 * A sub-menu screen for SMS-based purchases (item purchase, level up, etc.).
 *
 * <p>Displays a description of the paid content, price information, and
 * buy/cancel buttons. On purchase confirmation, sends an SMS and applies
 * the effect to the local game state.
 *
 * <p>{@code setParent()} initialises widgets, {@code handleKey()} processes
 * input, {@code onSent()} applies the effect.
 */
public final class SmsPurchaseScreen extends SmsSender implements Drawable {

    /**
     * Indexed by option to form the opening of the description text in refreshPriceInfo.
     */
    private static final String[] messages = {
        "\u5F00\u542F\u6B64\u529F\u80FD\u540E\uFF0C\u60A8\u7684\u5168\u90E8\u89D2\u8272\u5C06\u83B7\u5F97\u4E09\u500D\u7ECF\u9A8C\u6210\u957F\u548C\u4E09\u500D\u91D1\u94B1\u83B7\u53D6\u3002",
        "\u8D2D\u4E70\u8BE5\u795E\u5668\u6CE8\u610F\uFF01\u8BF7\u68C0\u67E5\u60A8\u7684\u80CC\u5305\u6709\u8DB3\u591F\u7684\u7A7A\u95F4\uFF0C\u5426\u5219\u5C06\u65E0\u6CD5\u5F97\u5230\u8D2D\u4E70\u7684\u88C5\u5907\u3002",
        "\u7A76\u6781\u5F3A\u5316\u88C5\u5907\uFF0C\u88AB\u5F3A\u5316\u7684\u88C5\u5907\u5C06\u76F4\u63A5\u63D0\u5347\u81F320\u7EA7\u3002",
        "\u4F7F\u5F53\u524D\u89D2\u8272\u8FDE\u5347\u4E09\u7EA7\u5E76\u83B7\u5F9750000\u91D1\u5E01\u3002",
        "\u5F00\u542F\u6B64\u529F\u80FD\u540E\uFF0C\u60A8\u7684\u5168\u90E8\u89D2\u8272\u83B7\u5F97\u7A00\u6709\u7269\u54C1\u7684\u51E0\u7387\u63D0\u5347\u81F3\u4E24\u500D\u3002",
        "\u91CD\u7F6E\u5F53\u524D\u89D2\u8272\u7684\u5C5E\u6027\u4E0E\u6280\u80FD\u70B9\u3002",
        "\u5F00\u542F\u6B64\u529F\u80FD\u540E\uFF0C\u60A8\u7684\u6240\u6709\u89D2\u8272\u7B49\u7EA7\u4E0A\u9650\u5C06\u753135\u7EA7\u63D0\u9AD8\u523099\u7EA7\u3002",
        "\u8BD5\u73A9\u5173\u5361\u5DF2\u7ED3\u675F\uFF0C\u5982\u7EE7\u7EED\u6E38\u620F\uFF0C\u8BF7\u8D2D\u4E70\u5168\u90E8\u5173\u5361\u3002\u8D2D\u4E70\u540E\uFF0C\u5C06\u4E3A\u60A8\u7684\u6240\u6709\u89D2\u8272\u5F00\u542F\u5168\u90E8\u5173\u5361\u3002",
        "\u7ACB\u5373\u539F\u5730\u590D\u6D3B\uFF0C\u590D\u6D3B\u540E\u83B7\u5F9750000\u91D1\u94B1\u3002"
    };

    /**
     * Nine entries each, the same count as messages.
     */
    private static final String[] numbers = {"02", "03", "02", "02", "04", "03", "04", "01", "03"};
    private static final String[] texts = {"13", "04", "12", "15", "03", "03", "11", "01", "02"};

    /** Whether a purchase screen is currently open. */
    public static boolean active = false;

    /**
     * Picks the description, the GameData counter slot and the effect branch in onSent.
     */
    private int option;
    /**
     * Needed only by options 1 (added to bag or storage) and 2 (enhanced); the one-argument
     * constructor leaves it null.
     */
    private Equipment item;
    private TextPager infoField;
    /**
     * With price 2 and smsCount 1, the description shows a per-message cost of 2 / 1 = 2.
     */
    private int price;
    /**
     * Number of successful sends required before onSent applies the effect.
     */
    private int smsCount;

    public SmsPurchaseScreen(int option) {
        this(option, null);
    }

    /**
     * Widgets are not built here; setParent builds them after the screen is attached.
     */
    public SmsPurchaseScreen(int option, Equipment item) {
        super(null, null);
        setBounds(0, 0, Engine.getInstance().getWidth(), Engine.getInstance().getHeight());
        this.option = option;
        this.item = item;
        this.price = 2;
        this.smsCount = 1;
        active = true;
        enabled = true;
    }

    /**
     * The black band is 32 px tall and vertically centred: for a height of 320 it spans y 144–176,
     * and the text is centred at y 160.
     */
    public void paintPrompt(Graphics2 g) {
        g.setColor(0x000000);
        g.fillRect(0, (getHeight() - 32) >> 1, getWidth(), 32);
        g.setColor(0xFFFFFF);
        g.drawString("\u53D1\u9001\u77ED\u4FE1\u4E2D\uFF0C\u8BF7\u7A0D\u540E", getWidth() >> 1,
                getHeight() >> 1, 3);
    }

    /**
     * Draws the same band and text as paintPrompt.
     */
    public void paintSending(Graphics2 g) {
        g.setColor(0x000000);
        g.fillRect(0, (getHeight() - 32) >> 1, getWidth(), 32);
        g.setColor(0xFFFFFF);
        g.drawString("\u53D1\u9001\u77ED\u4FE1\u4E2D\uFF0C\u8BF7\u7A0D\u540E", getWidth() >> 1,
                getHeight() >> 1, 3);
    }

    @Override
    public void setParent(Container c) {
        // Attaches first, so that the screen already has a root when refreshPriceInfo's error path
        // adds a MessageBox to getRoot().
        super.setParent(c);

        // Upper frame fills everything above the 32 px bottom bar that holds the two buttons.
        addChild(new FilledCornerFrame(0, 0, getWidth(), getHeight() - 32));

        FilledCornerFrame f;

        // The bottom bar is split into two half-width frames; for a width of 240, each is 120 wide
        // and the right one starts at x 120.
        f = new FilledCornerFrame(0, getHeight() - 32, getWidth() >> 1, 32);
        addChild(f);

        f = new FilledCornerFrame(getWidth() >> 1, getHeight() - 32, getWidth() >> 1, 32);
        addChild(f);

        refreshPriceInfo();

        TextLabel label;

        // Labels are centred on each half of the bar (x = width/4 and 3·width/4, y = height − 16),
        // so for a width of 240 they sit at x 60 and 180.
        label = new TextLabel("\u8D2D\u4E70", getWidth() / 4, getHeight() - 16,
                3, 0x93690C, 0xF8F8F8, true);
        addChild(label);

        label = new TextLabel("\u53D6\u6D88", (getWidth() * 3) / 4, getHeight() - 16,
                3, 0x93690C, 0xF8F8F8, true);
        addChild(label);
    }

    private void refreshPriceInfo() {
        try {
            // The pager is created once; later calls from onSent only replace its text, which
            // avoids stacking duplicate pagers.
            if (infoField == null) {
                // The 8 px offset with a width of width − 10 keeps the text inside the upper
                // frame.
                infoField = new TextPager("", getWidth() - 10, getHeight());
                infoField.setPosition(8, 8);
                addChild(infoField);
            }

            StringBuffer buffer = new StringBuffer();
            String n1 = "000";
            String n2 = "ff";
            // Fixed number and text values are passed to the inherited SmsSender before any send
            // starts.
            setNumber(n1);
            setText(n2);

            GameData.getCounter(option);

            buffer.append(messages[option]);
            // Appends price, message count and the integer per-message cost price / smsCount to
            // the option's description.
            buffer.append("\u9700\u652F\u4ED8\u4FE1\u606F\u8D39" + price + "\u5143\uFF0C\u9700\u8981\u53D1\u9001" + smsCount + "\u6761\u77ED\u4FE1\uFF0C" +
                    (price / smsCount) + "\u5143/\u6761(\u4E0D\u542B\u901A\u4FE1\u8D39)");

            infoField.setText(buffer.toString());
            infoField.goToEnd();
        } catch (Exception e) {
            MessageBox box = new MessageBox("\u8BA1\u8D39\u4FE1\u606F\u9519\u8BEF\uFF01");
            getRoot().addChild(box);
            setAlive(false);
            setUpdatable(false);
            setVisible(false);
        }
    }

    public boolean handleKey(int type, int code) {
        // Input is ignored unless getState() is 0, so keys pressed during a send do nothing.
        if (getState() == 0 && type == 1) {
            if (code == (1 << 5)) {
                startSending();
            } else if (code == (1 << 6)) {
                // Closing through setAlive(false) also clears the static active flag through the
                // override below.
                setAlive(false);
                setUpdatable(false);
                setVisible(false);
            }
        }

        return false;
    }

    protected void onSent() {
        // The counter is stored per option in GameData, so progress survives between screens; the
        // save in the early-return branch keeps it.
        GameData.setCounter(option, GameData.getCounter(option) + 1);
        // With smsCount fixed at 1, a counter starting at 0 becomes 1 here and goes straight to
        // the effect.
        if (GameData.getCounter(option) < smsCount) {
            refreshPriceInfo();
            MessageBox moreBar = new MessageBox("\u53D1\u9001\u77ED\u4FE1\u6210\u529F\uFF01");
            getRoot().addChild(moreBar);
            GameData.saveSystem();
            return;
        }
        // Reset before applying the effect, so the next purchase of this option starts counting
        // from zero.
        GameData.setCounter(option, 0);
        switch (option) {
            case 0:
                GameData.setSecretSeen();
                GameData.saveSystem();

                MessageBox b1 = new MessageBox(new String[]{"\u5F00\u542F\u529F\u80FD\u6210\u529F\uFF01", "\u6E38\u620F\u5DF2\u4FDD\u5B58"});
                getRoot().addChild(b1);
                break;
            case 1:

                MessageBox b2;
                // Tries the bag first and falls back to addToStorage. If both return false, no save
                // is made.
                if (GameData.addToCards(item)) {
                    b2 = new MessageBox(new String[]{"\u8D2D\u4E70\u795E\u5668\u6210\u529F", "\u6E38\u620F\u5DF2\u4FDD\u5B58"});
                    getRoot().addChild(b2);
                    GameData.saveHeroes();
                } else if (GameData.addToStorage(item)) {
                    b2 = new MessageBox(new String[]{"\u8D2D\u4E70\u795E\u5668\u6210\u529F", "\u80CC\u5305\u5DF2\u6EE1", "\u88C5\u5907\u5DF2\u653E\u5165\u4ED3\u5E93", "\u6E38\u620F\u5DF2\u4FDD\u5B58"});
                    getRoot().addChild(b2);
                    GameData.saveSystem();
                } else {
                    b2 = new MessageBox(new String[]{"\u8D2D\u4E70\u795E\u5668\u5931\u8D25\uFF01\uFF01", "\u80CC\u5305\u548C\u4ED3\u5E93\u90FD\u6EE1\u4E86", "\u6E38\u620F\u5DF2\u4FDD\u5B58"});
                    getRoot().addChild(b2);
                }

                break;

            case 2:
                // Requires the item passed to the two-argument constructor; the party is refreshed
                // afterwards so its derived stats include the change.
                item.setEnhanceToMax();
                GameData.getCurrentParty().refresh();
                GameData.saveHeroes();

                MessageBox b3 = new MessageBox(new String[]{"\u7A76\u6781\u5F3A\u5316\u6210\u529F\uFF01", "\u6E38\u620F\u5DF2\u4FDD\u5B58"});
                getRoot().addChild(b3);
                break;

            case 3:

                // Caps the gain at level 99: level 97 gives min(3, 2) = 2 level-ups, and level 99
                // gives 0. The 50000 gold is still added.
                int count = Math.min(3, 99 - GameData.getCurrentParty().getLevel());
                GameData.addGold(50000);
                for (int i = 0; i < count; i++) {
                    GameData.getCurrentParty().levelUp();
                }
                GameData.getCurrentParty().setExp(0);
                GameData.getCurrentParty().refresh();
                // When a world is active, it is notified so the field can react to the changed
                // party.
                if (World.current != null) {
                    World.current.onMenuAction(World.current.getField());
                }

                MessageBox b4 = new MessageBox(new String[]{"\u5347\u7EA7\u5B8C\u6210\uFF01", "\u6E38\u620F\u5DF2\u4FDD\u5B58"});
                getRoot().addChild(b4);
                GameData.saveHeroes();
                break;

            case 4:
                GameData.setHelpSeen();
                GameData.saveSystem();

                MessageBox b5 = new MessageBox(new String[]{"\u5F00\u542F\u529F\u80FD\u6210\u529F\uFF01", "\u6E38\u620F\u5DF2\u4FDD\u5B58"});
                getRoot().addChild(b5);
                break;

            case 5:
                GameData.getCurrentParty().resetStats();

                MessageBox b6 = new MessageBox(new String[]{"\u5C5E\u6027\u548C\u6280\u80FD\u70B9\u5DF2\u91CD\u7F6E\uFF01", "\u6E38\u620F\u5DF2\u4FDD\u5B58"});
                getRoot().addChild(b6);
                GameData.saveHeroes();
                break;

            case 6:
                GameData.setFastMode();
                GameData.saveSystem();

                MessageBox b7 = new MessageBox(new String[]{"\u5F00\u542F\u529F\u80FD\u6210\u529F\uFF01", "\u6E38\u620F\u5DF2\u4FDD\u5B58"});
                getRoot().addChild(b7);
                break;

            case 7:
                GameData.setHintOn();
                GameData.saveSystem();

                MessageBox b8 = new MessageBox(new String[]{"\u5F00\u542F\u529F\u80FD\u6210\u529F\uFF01", "\u6E38\u620F\u5DF2\u4FDD\u5B58"});
                getRoot().addChild(b8);
                break;

            // Options 9 and 10 set a flag, save, reset a slot, select player 0 and fade into a new
            // StoryScene, with no message box.
            case 9:
                GameData.setEndingSeen();
                GameData.saveSystem();

                GameData.resetSlot(1);
                GameData.setPlayerIndex(0);

                getRoot().addChild(new FadeTransition(new StoryScene()));
                break;

            case 10:
                GameData.setExtraSeen();
                GameData.saveSystem();

                GameData.resetSlot(2);
                GameData.setPlayerIndex(0);

                getRoot().addChild(new FadeTransition(new StoryScene()));
                break;

            // Option 8 and any other unlisted value apply no effect and only close the screen.
            default:
                break;
        }

        // Every branch of the switch ends here, so the screen always closes once the effect step
        // runs.
        setAlive(false);
        setUpdatable(false);
        setVisible(false);
    }

    /**
     * Only reports the failure; the counter is unchanged and the screen stays alive.
     */
    protected void onFailed() {
        MessageBox b = new MessageBox("\u53D1\u9001\u77ED\u4FE1\u5931\u8D25\uFF01");
        getRoot().addChild(b);
    }

    /**
     * Clears the static flag whenever the screen is killed, including the error path in
     * refreshPriceInfo; setAlive(true) leaves it as it is.
     */
    public void setAlive(boolean a) {
        super.setAlive(a);

        if (!a) {
            active = false;
        }
    }
}
