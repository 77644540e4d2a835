// Stands in for Agora RTM SDK 1.x (io.agora.rtm, not served): the options of a send (offline delivery to an absent peer, channel history).
package io.agora.rtm;

public class SendMessageOptions {
    public boolean enableOfflineMessaging;
    public boolean enableHistoricalMessaging;
}
