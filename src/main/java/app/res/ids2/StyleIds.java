/*
 * Holds one fixed style identifier as a compile-time integer constant.
 */
package app.res.ids2;

public final class StyleIds {
  public static final int style = 2131951616;
}
