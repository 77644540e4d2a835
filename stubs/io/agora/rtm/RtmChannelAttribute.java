// Stands in for Agora RTM SDK 1.x (io.agora.rtm, not served): a channel attribute, passed to RtmChannelListener.onAttributesUpdated.
package io.agora.rtm;

public class RtmChannelAttribute {
}
