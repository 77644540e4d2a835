package member;

/**
 * Marks a screen where a group member can be picked.
 */
public interface MemberSelectHost {
}
