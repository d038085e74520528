/*
 * Sends one text message through a small state machine that onBeforeUpdate advances;
 * Container.update calls it each tick while the widget is updatable. startSending moves from idle
 * to prompting, and the next update moves to sending. A later update performs the send and reports
 * onSent or onFailed. paint draws the children, then the prompt or sending overlay for the current
 * state.
 */
package unnamed;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class SmsSender extends Container {
    /**
     * When false, the sending state reports onSent without opening a connection.
     */
    public static boolean enabled = false;    
    private boolean sent;
    // 0 = idle, 1 = prompting, 2 = sending
    private byte state = 0;
    private String number = null;
    private String text = null;

    public SmsSender(String number, String text) {}

    public final void setNumber(String number) {
        this.number = number;
    }

    public final void setText(String text) {
        this.text = text;
    }
 
    public final void onBeforeUpdate() {
        switch (state) {
            case 0:
                break;
            case 1:        
                state = 2;                
                break;
            case 2:
                if (SmsSender.enabled == true) {
                    if (sent == true) {
                        int code;
                        // Only 0 counts as success; both 1 and -1 lead to onFailed.
                        if ((code = SmsSender.sendSms(number, text)) == 0) {
                            onSent();
                        } else {
                            onFailed();
                        }
                        state = 0;                        
                    } else {
                        // The first pass in the sending state only sets this flag, so at least one
                        // more update passes before sendSms runs.
                        sent = true;
                    }
                } else {
                    onSent();
                }
                break;

        }
    }

    public final void paint(Graphics2 g) {
        super.paint(g);
        switch (state) {
            case 1:
                paintPrompt(g);
                break;
            case 2:
                paintSending(g);
                break;            
        }
    }

    public final byte getState() {
        return state;
    }
    
    public void paintPrompt(Graphics2 g) {}
    
    public void paintSending(Graphics2 g) {}

    public final void startSending() {
        if (state == 0) {
            state = 1;
        }
    }
    
    private static int sendSms(String number, String text) {
        // Returns 1 when number or text is null, -1 when opening or sending throws, and 0 once the
        // message is sent and the connection closed.
        if (number != null && text != null) {
            try {
                MessageConnection connection = (MessageConnection)Connector.open("sms://" + number);
                TextMessage message = (TextMessage)connection.newMessage(MessageConnection.TEXT_MESSAGE);
                message.setPayloadText(text);
                connection.send(message);
                connection.close();
                return 0;
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        } else {
            return 1;
        }
    }   
    
    protected void onSent() {}
    protected void onFailed() {}
}
