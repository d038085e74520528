package unnamed;

final class ScoreSubmitTask implements Runnable
{
    private NetworkPromptScreen owner;

    ScoreSubmitTask(final NetworkPromptScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (!NetService.isOnline()) {
            NetService.connect();
        }
        // The isAvailable branch accepts any first reply ending in "0". The other branch calls
        // the two-argument submitScore and needs exactly "0". Both switch the screen to state 1
        // before setting the message.
        if (NetService.isAvailable()) {
            final String[] reply = NetService.submitScore(GameData.getScore());
            NetworkPromptScreen.setState(this.owner, 1);
            if (reply[0].endsWith("0")) {
                NetworkPromptScreen.setMessage(this.owner, "\u6210\u7ee9\u5df2\u7ecf\u63d0\u4ea4");
            }
            else {
                NetworkPromptScreen.setMessage(this.owner, "\u7cfb\u7edf\u6b63\u5fd9\uff0c\u63d0\u4ea4\u5931\u8d25");
            }
        }
        else {
            final String[] reply = NetService.submitScore(GameData.getScore(), "0");
            NetworkPromptScreen.setState(this.owner, 1);
            if (reply[0].equals("0")) {
                NetworkPromptScreen.setMessage(this.owner, "\u6210\u7ee9\u5df2\u7ecf\u63d0\u4ea4");
            }
            else {
                NetworkPromptScreen.setMessage(this.owner, "\u7cfb\u7edf\u6b63\u5fd9\uff0c\u63d0\u4ea4\u5931\u8d25");
            }
        }
    }
}
