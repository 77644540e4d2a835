package helper;

/**
 * Room helper the 1v1 room keeps a field of; the room reads no member of it.
 */
public class LiveRoomHelper {
}
