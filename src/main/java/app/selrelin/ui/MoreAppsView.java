/*
 * Empty view interface the more-apps fragment implements; it declares no members.
 */
package app.selrelin.ui;

public interface MoreAppsView {
}
