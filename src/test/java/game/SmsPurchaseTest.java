package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.microedition.io.Connection;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.junit.Test;
import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.io.ConnectorDelegate;

/**
 * The SMS purchase behind a locked bag tab. MicroEmulator's WMA cannot send, so the purchase
 * answers unpaid and nothing changes; only a message connection that lies among the tests can
 * make it paid.
 */
public class SmsPurchaseTest {
    /** Town, then RSK for the menu, 道具装备, and down to the bag tabs; the cursor ends on tab 4. */
    static Object lockedTab(GameRun run) throws Exception {
        ShopTest.tap(run, GameRun.RSK);
        run.waitFor("MainMenuScreen", 3000);
        ShopTest.waitState(run, run.top(), 1);
        ShopTest.tap(run, GameRun.RIGHT, GameRun.FIRE);
        run.waitFor("ItemBagScreen", 3000);
        Object bag = run.top();
        ShopTest.waitState(run, bag, 1);
        ShopTest.tap(run, GameRun.DOWN, GameRun.DOWN, GameRun.DOWN, GameRun.RIGHT, GameRun.RIGHT, GameRun.RIGHT, GameRun.RIGHT);
        assertFalse(((Boolean) GameRun.call(run.stat("GameData", "getAbility", 4), "hasItem")).booleanValue());
        return bag;
    }

    static String state(GameRun run) throws Exception {
        Object party = run.stat("GameData", "getCurrentParty");
        return "gold " + run.stat("GameData", "getGold") + " level " + GameRun.call(party, "getLevel") + " exp " + GameRun.call(party, "getExp")
            + " counter " + run.stat("GameData", "getCounter", 3) + " tab " + GameRun.call(run.stat("GameData", "getAbility", 4), "hasItem");
    }

    /**
     * The locked tab asks to extend the bag: backed out once with RSK, then 激活 opens the purchase
     * of option 3; 购买 sends, the send fails and the screen says so; gold, level, experience,
     * the purchase counter and the tab stay as they were, and RSK cancels.
     */
    @Test
    public void lockedBagTabAnswersUnpaid() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        String before = state(run);
        lockedTab(run);
        ShopTest.tap(run, GameRun.FIRE);
        run.waitFor("ConfirmDialog", 3000);
        ShopTest.tap(run, GameRun.RSK);
        run.waitFor("ItemBagScreen", 3000);
        ShopTest.tap(run, GameRun.FIRE);
        run.waitFor("ConfirmDialog", 3000);
        ShopTest.tap(run, GameRun.LSK);
        run.waitFor("SmsPurchaseScreen", 3000);
        Object sms = run.top();
        ShopTest.tap(run, GameRun.LSK);
        assertEquals("\u53d1\u9001\u77ed\u4fe1\u5931\u8d25\uff01", ShopTest.message(run, "SmsPurchaseScreen"));
        assertEquals(before, state(run));
        ShopTest.tap(run, GameRun.RSK);
        run.waitFor("ItemBagScreen", 3000);
        assertEquals(Boolean.FALSE, GameRun.call(sms, "isAlive"));
        assertEquals(before, state(run));
    }

    /**
     * The one exception: a message connection among the tests makes the send succeed, and the
     * paid option 3 gives exactly three levels and 50000 gold, once.
     */
    @Test
    public void paidLevelPackAppliesOnce() throws Exception {
        GameRun run = GameRun.continueInTown(0, 5);
        Object party = run.stat("GameData", "getCurrentParty");
        int gold = ((Number) run.stat("GameData", "getGold")).intValue();
        int level = ((Number) GameRun.call(party, "getLevel")).intValue();
        lockedTab(run);
        ShopTest.tap(run, GameRun.FIRE);
        run.waitFor("ConfirmDialog", 3000);
        ShopTest.tap(run, GameRun.LSK);
        run.waitFor("SmsPurchaseScreen", 3000);
        Sms sms = new Sms();
        ImplFactory.registerGCF("sms", sms);
        try {
            ShopTest.tap(run, GameRun.LSK);
            assertEquals("\u5347\u7ea7\u5b8c\u6210\uff01\u6e38\u620f\u5df2\u4fdd\u5b58", ShopTest.message(run, "ItemBagScreen"));
            run.frames(10);
        } finally {
            ImplFactory.unregistedGCF("sms", sms);
        }
        assertEquals("[sms://000 ff]", sms.sent.toString());
        assertEquals("gold " + (gold + 50000) + " level " + (level + 3) + " exp 0 counter 0 tab false", state(run));
    }

    /** Opens a connection that sends every text message it is given. */
    private static final class Sms implements ConnectorDelegate {
        final List sent = new ArrayList();

        public Connection open(String name) {
            return new Link(name, sent);
        }

        public Connection open(String name, int mode) {
            return open(name);
        }

        public Connection open(String name, int mode, boolean timeouts) {
            return open(name);
        }

        public DataInputStream openDataInputStream(String name) {
            throw new UnsupportedOperationException();
        }

        public DataOutputStream openDataOutputStream(String name) {
            throw new UnsupportedOperationException();
        }

        public InputStream openInputStream(String name) {
            throw new UnsupportedOperationException();
        }

        public OutputStream openOutputStream(String name) {
            throw new UnsupportedOperationException();
        }
    }

    private static final class Link implements MessageConnection {
        private final String name;
        private final List sent;

        Link(String name, List sent) {
            this.name = name;
            this.sent = sent;
        }

        public Message newMessage(String type) {
            return new Text();
        }

        public Message newMessage(String type, String address) {
            return new Text();
        }

        public int numberOfSegments(Message message) {
            return 1;
        }

        public Message receive() {
            throw new UnsupportedOperationException();
        }

        public void send(Message message) {
            sent.add(name + " " + ((TextMessage) message).getPayloadText());
        }

        public void setMessageListener(MessageListener listener) {
        }

        public void close() {
        }
    }

    private static final class Text implements TextMessage {
        private String text;
        private String address;

        public String getPayloadText() {
            return text;
        }

        public void setPayloadText(String text) {
            this.text = text;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Date getTimestamp() {
            return null;
        }
    }
}
