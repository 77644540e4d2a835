package member;

/**
 * Marks a screen that loads a group's members (for picking one to mention).
 */
public interface MemberLoadHost {
}
