/*
 * Destinations a share can go to; OTHER opens the system chooser.
 */
package share;

public enum ShareTarget {
    VK,
    TWITTER,
    INSTAGRAM,
    FILE,
    OTHER
}
