// Stands in for Agora RTM SDK 1.x (io.agora.rtm, not served): a text message sent to a channel or a peer.
package io.agora.rtm;

public class RtmMessage {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
