package selroro.tm.prime.core.entity;

/**
 * One stream entry of a VideoPlayBean; nothing reads a member of it here.
 */
public class FmtStreamMap {
}
